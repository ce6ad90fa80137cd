/*
 * Renders a scrollable "what's new" page about an enhanced profile and connects its back, close
 * and learn-more actions to navigation. The public composable turns a NavController into three
 * plain callbacks and passes them to a private core screen, so the layout and the preview never
 * touch navigation. The core screen stacks a header image, a headline section, three titled info
 * blocks, a divider and a continue-learning section inside a Scaffold. The content reads only
 * string and drawable resources and keeps no state apart from the remembered scroll position.
 */
package com.bratevo.bratevo.presentation.whats_new

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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

@Composable
fun WhatsNewEnhancedProfileScreen(
    navController: NavController
) {
    // Back pops only the current entry, returning to whatever screen sits below it on the back
    // stack.
    val onBackClick: () -> Unit = {
        navController.popBackStack()
    }

    // Close returns to Landing no matter how deep the user went: popUpTo pops every entry above
    // Landing before navigating.
    val onCloseClick = {
        navController.navigate(Screens.Landing) {
            popUpTo(Screens.Landing) {
                // Keeping inclusive false preserves the existing Landing entry; with true it would
                // be popped too and rebuilt as a new instance.
                inclusive = false
            }
            // Prevents a second Landing from being pushed on top of the Landing entry that popUpTo
            // kept.
            launchSingleTop = true
        }
    }

    // Replaces this screen rather than stacking on it, so pressing back on the next screen skips
    // this page. The pop must come first; navigating and then popping would remove the newly
    // opened screen instead.
    val onLearnMoreClick = {
        navController.popBackStack()
        navController.navigate(Screens.WhatsNewFlexFixRewardCardScreen)
    }

    // Only lambdas cross into the core screen, which lets the preview below render it with no-op
    // callbacks.
    WhatsNewEnhancedProfileCoreScreen(
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        onLearnMoreClick = onLearnMoreClick,
    )
}

@Composable
private fun WhatsNewEnhancedProfileCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Only the Scaffold's top padding is applied below, so the content clears the toolbar but
    // receives no bottom inset.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Fill.Gray.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                ),
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(rememberScrollState())
        ) {
            // FillWidth stretches the image to the column width and scales its height to keep the
            // aspect ratio; a null contentDescription marks it as decorative for accessibility
            // services.
            Image(
                painter = painterResource(R.drawable.whatsnew_enhancedprofile_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // Inside verticalScroll the incoming height is unbounded, so the fillMaxSize in these
            // sections effectively fills only the width and each section takes its natural height.
            MainContent()
            InfoContent()

            // Separates the info sections from the continue-learning section that follows.
            HorizontalDivider(
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            )

            // Resources are resolved here and handed over as values, and the learn-more callback
            // is passed through unchanged.
            ContinueLearningContent(
                painter = painterResource(R.drawable.continue_learning_enhanced_profile_logo),
                title = stringResource(R.string.ui2_whats_new_enhanced_profile_continue_learning_title),
                label = stringResource(R.string.ui2_whats_new_enhanced_profile_continue_learning_card_label),
                buttonText = stringResource(R.string.ui2_whats_new_enhanced_profile_continue_learning_card_button),
                onLearnMoreClick = onLearnMoreClick,
            )
        }
    }
}

@Composable
private fun MainContent() {
    // Large spacing on all four sides; with the same padding in InfoContent, the gap between the
    // two sections is two L spacings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.L.dp
            )
    ) {
        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightLarge()
                .size28()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        // A small gap ties the label to its headline, in contrast to the large gaps between
        // blocks.
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
    }
}

@Composable
private fun InfoContent() {
    // Lays out three title-and-label pairs, with an image after each of the first two. Each gap is
    // small under a title and large before and after an image, so a new pair starts clearly apart
    // from the preceding image.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.L.dp
            )
    ) {
        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_info_content_title_1),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_info_content_label_1),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

        // Decorative illustration, scaled to the full width with its aspect ratio kept.
        Image(
            painter = painterResource(R.drawable.enhanced_profile_card_sections),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_info_content_title_2),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_info_content_label_2),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

        // Second decorative illustration, placed between the second and third title-and-label
        // pairs.
        Image(
            painter = painterResource(R.drawable.promo_referral_codes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_info_content_title_3),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

        Text(
            text = stringResource(R.string.ui2_whats_new_enhanced_profile_info_content_label_3),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build()
        )
    }
}

/**
 * Uses the core screen with empty callbacks because a preview has no NavController to navigate
 * with.
 */
@Composable
@Preview
private fun Preview() {
    WhatsNewEnhancedProfileCoreScreen(
        onBackClick = {},
        onCloseClick = {},
        onLearnMoreClick = {}
    )
}
