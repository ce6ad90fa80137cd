/*
 * Shows a scrollable page about a new data section: a toolbar, a header image, a heading and intro
 * text, two illustrated explanation blocks, a divider and a continue-learning card. The public
 * screen turns a NavController into three callbacks and passes them to a private layout that only
 * takes plain lambdas, so the layout and its preview need no navigation setup. Back pops one
 * entry, close goes to the landing destination, and the card's button swaps this screen for the
 * enhanced-profile screen. The content sections take no parameters and read only string and
 * drawable resources.
 */
package com.bratevo.bratevo.presentation.whats_new

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Entry point for the navigation graph; it holds no state and only wires navigation actions into
 * the core layout.
 */
@Composable
fun WhatsNewNewDataSectionScreen(navController: NavController) {
    // For the learn-more action, popping before navigating means the new screen replaces this one,
    // so going back from it skips this page.
    WhatsNewNewDataSectionCoreScreen(
        onBackClick = { navController.popBackStack() },
        onCloseClick = {
            navController.navigate(Screens.Landing) {
                popUpTo(Screens.Landing) {
                    inclusive = false
                }
                // Stops a second Landing copy from being pushed on top of the Landing entry that
                // popUpTo kept.
                launchSingleTop = true
            }
        },
        onLearnMoreClick = {
            // Remove WhatsNew screen
            navController.popBackStack()
            navController.navigate(Screens.WhatsNewEnhancedProfileScreen)
        }
    )
}

/**
 * Stateless layout driven only by its three callbacks, which lets the preview render it with no-op
 * lambdas.
 */
@Composable
private fun WhatsNewNewDataSectionCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Only the top inset from the Scaffold is applied to the column, which moves the content below
    // the toolbar. The column scrolls, so the whole page moves as one, including the header image
    // and the card.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Fill.Gray.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton { onBackClick() },
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton { onCloseClick() }
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .verticalScroll(rememberScrollState())
        ) {
            // Whats New Section top image
            Image(
                painter = painterResource(id = R.drawable.whatsnew_data_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Main Content
            MainContent()
            // Info Content
            InfoContent()
            // Horizontal Divider
            HorizontalDivider(
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            )
            // Continue learning content
            ContinueLearningContent(
                painter = painterResource(id = R.drawable.continue_learning_new_data_logo),
                title = stringResource(id = R.string.ui2_whats_new_new_data_section_continue_learning_title),
                label = stringResource(id = R.string.ui2_whats_new_new_data_section_continue_learning_card_label),
                buttonText = stringResource(id = R.string.ui2_whats_new_new_data_section_continue_learning_card_button),
                onLearnMoreClick = { onLearnMoreClick() }
            )
        }
    }
}

/**
 * Heading block: a large bold title over a regular body line, inset by the large spacing on all
 * four sides.
 */
@Composable
private fun MainContent() {
    // Inside the parent's vertical scroll the height is unbounded, so fillMaxSize in effect only
    // fills the width here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.L.dp
            )
    ) {
        Text(
            text = stringResource(id = R.string.ui2_whats_new_new_data_section_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightLarge()
                .size28()
                .setColor(color = Design.Colors.Text.Secondary)
                .build()
        )
        // The small gap keeps the title close to its body text; the large gaps in this file
        // separate blocks.
        Spacer(modifier = Modifier.height(height = Design.Spacing.S.dp))
        Text(
            text = stringResource(id = R.string.ui2_whats_new_new_data_section_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(color = Design.Colors.Text.Tertiary)
                .build()
        )
    }
}

/**
 * Two explanation groups in the same order: a bold title, a small gap, body text, a large gap,
 * then a full-width illustration.
 */
@Composable
private fun InfoContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.L.dp
            )
    ) {
        Text(
            text = stringResource(id = R.string.ui2_whats_new_new_data_section_info_content_title_1),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(color = Design.Colors.Text.Secondary)
                .build()
        )
        Spacer(modifier = Modifier.height(height = Design.Spacing.S.dp))
        Text(
            text = stringResource(id = R.string.ui2_whats_new_new_data_section_info_content_label_1),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(color = Design.Colors.Text.Tertiary)
                .build()
        )
        // Large gap between the first body text and its illustration.
        Spacer(modifier = Modifier.height(height = Design.Spacing.L.dp))
        // A null contentDescription marks the image as decorative for accessibility. FillWidth
        // scales the image to the column width and keeps its aspect ratio, so its height follows
        // the drawable.
        Image(
            painter = painterResource(id = R.drawable.trip_breakdown),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // Large gap that ends the first group before the second title.
        Spacer(modifier = Modifier.height(height = Design.Spacing.L.dp))
        Text(
            text = stringResource(id = R.string.ui2_whats_new_new_data_section_info_content_title_2),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(color = Design.Colors.Text.Secondary)
                .build()
        )
        // Same small title-to-body gap as in the first group.
        Spacer(modifier = Modifier.height(height = Design.Spacing.S.dp))
        Text(
            text = stringResource(id = R.string.ui2_whats_new_new_data_section_info_content_label_2),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(color = Design.Colors.Text.Tertiary)
                .build()
        )
        // Large gap before the second illustration, matching the spacing in the first group.
        Spacer(modifier = Modifier.height(height = Design.Spacing.L.dp))
        Image(
            painter = painterResource(id = R.drawable.monthly_insights),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Renders the core layout without a NavController, so all three actions do nothing in the preview.
 */
@Preview
@Composable
private fun Preview() {
    WhatsNewNewDataSectionCoreScreen(
        onBackClick = {},
        onCloseClick = {},
        onLearnMoreClick = {}
    )
}
