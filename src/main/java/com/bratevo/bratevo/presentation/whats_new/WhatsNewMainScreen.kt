/*
 * Builds the "what's new" screen: a scrolling page with a header and three tappable feature cards,
 * each opening its own detail screen. WhatsNewMainScreen turns navigation actions into plain
 * callbacks and passes them to a stateless core screen, so the layout itself never touches the
 * NavController. Each card is drawn by one shared card composable, which receives a drawable,
 * three string resources and a click callback from a small per-section wrapper. Closing the screen
 * pops the back stack.
 */
package com.bratevo.bratevo.presentation.whats_new

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.TextChip
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Navigation entry point. It maps each card callback to a fixed destination in Screens. The close
 * button pops this screen off the back stack instead of navigating forward.
 */
@Composable
fun WhatsNewMainScreen(navController: NavController, model: WhatsNewViewModel = hiltViewModel()) {

    // Arguments are passed by name, so each lambda reaches the matching card no matter what order
    // the core screen declares its parameters in.
    WhatsNewMainCoreScreen(onCloseClick = {
        navController.popBackStack()
    }, onFlexFixRewardClick = {
        navController.navigate(Screens.WhatsNewFlexFixRewardCardScreen)
    }, onNewDataSectionClick = {
        navController.navigate(Screens.WhatsNewNewDataSectionScreen)
    }, onEnhancedProfileClick = {
        navController.navigate(Screens.WhatsNewEnhancedProfileScreen)
    })
}

/**
 * Stateless layout that depends only on its four callbacks. The Preview at the end can render it
 * with no-op lambdas, with no navigation or injection set up.
 */
@Composable
private fun WhatsNewMainCoreScreen(
    onCloseClick: () -> Unit,
    onFlexFixRewardClick: () -> Unit,
    onNewDataSectionClick: () -> Unit,
    onEnhancedProfileClick: () -> Unit
) {
    // The toolbar's right side holds a close button wired to onCloseClick. containerColor sets the
    // background colour shown behind the whole page.
    Scaffold(
        topBar = {
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            // Sections stack top to bottom in this order. The enclosing Column applies the
            // Scaffold's inner padding before verticalScroll, so content starts below the toolbar
            // and the header and all cards scroll together as one unit.
            TopLabelContent()
            FlexFixRewardContent(onFlexFixRewardClick = onFlexFixRewardClick)
            NewDataSectionContent(onNewDataSectionClick = onNewDataSectionClick)
            EnhancedProfileSectionContent(onProfileClick = onEnhancedProfileClick)
        }
    }
}

/**
 * Header block with a chip, a title and a muted description. Its bottom padding of L separates it
 * from the first card.
 */
@Composable
private fun TopLabelContent() {
    Column(
        modifier = Modifier.padding(
            bottom = Design.Spacing.L.dp
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The Row only gives the chip its start and top padding and keeps it left-aligned at its
        // own width rather than stretched.
        Row(
            modifier = Modifier.padding(
                start = Design.Spacing.L.dp,
                top = Design.Spacing.S.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextChip(text = stringResource(R.string.ui2_whats_new_main_chip_text))
        }
        BratevoTitle(title = stringResource(R.string.ui2_whats_new_main_title))
        // The description gets its own start padding of L so its left edge lines up with the chip
        // above it.
        Text(
            text = stringResource(R.string.ui2_whats_new_main_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
            modifier = Modifier.padding(start = Design.Spacing.L.dp)
        )
    }
}

/**
 * Shared card layout used by all three sections: a full-width image, then a bold title, a muted
 * label and a link-styled action line. The whole card is the click target, so a tap anywhere on it
 * calls onLearnMoreClicked, not only a tap on the action text.
 */
@Composable
private fun CommonCardContent(
    painter: Painter,
    title: String,
    label: String,
    buttonText: String,
    onLearnMoreClicked: () -> Unit
) {
    // Each card has its own outer Column painting the light gray fill. The gray shows in the
    // padding margins around the white card, and stacked cards form one continuous gray band.
    Column(
        modifier = Modifier.background(color = Design.Colors.Fill.Gray.Light.color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes before clickable in the modifier chain. The margins therefore stay
        // outside the tap area, and only the card itself responds.
        Card(
            modifier = Modifier
                .padding(
                    start = Design.Spacing.L.dp,
                    end = Design.Spacing.L.dp,
                    top = Design.Spacing.M.dp,
                    bottom = Design.Spacing.S.dp
                )
                .clickable {
                    onLearnMoreClicked()
                },
            shape = RoundedCornerShape(Design.Radius.Large.dp),
            colors = CardDefaults.cardColors(
                containerColor = Design.Colors.Naturals.White.color,
            ),
            border = BorderStroke(Design.Stroke.Thick.dp, Design.Colors.Stroke.Gray.Light.color)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // FillWidth scales the image to the card's width and keeps its aspect ratio, so
                // the card's height follows the drawable's proportions. A null contentDescription
                // marks the image as decorative for accessibility services.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // The text block uses the same start, end, top and bottom spacing as the card's
                // outer margins, keeping the inner text aligned with the card edges.
                Column(
                    modifier = Modifier.padding(
                        start = Design.Spacing.L.dp,
                        end = Design.Spacing.L.dp,
                        top = Design.Spacing.M.dp,
                        bottom = Design.Spacing.S.dp,
                    )
                ) {
                    Text(
                        text = title,
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Secondary)
                            .build()
                    )
                    // An XS gap separates the title from the label. The same spacing follows below
                    // before the action line.
                    Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
                    Text(
                        text = label,
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size14()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                    Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
                    // This row looks like a button but has no click handler of its own. Taps on it
                    // reach the card-level clickable.
                    Row(
                        modifier = Modifier.padding(
                            vertical = Design.Spacing.XS.dp
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = buttonText,
                            style = Design.StyleBuilder()
                                .weightBold()
                                .heightRegular()
                                .size14()
                                .setColor(Design.Colors.Text.Link.Link_2)
                                .build()
                        )
                        // The chevron is decorative, with a null contentDescription. The action
                        // text before it carries the meaning for screen readers.
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Small.dp),
                            tint = Design.Colors.Icon.Accents.Accent.color
                        )
                    }

                }
            }
        }
    }
}

/**
 * Each section wrapper only selects its drawable and strings and forwards its callback. Adding a
 * card means writing another wrapper like this, placing a call in the core screen's Column and
 * wiring a new callback in WhatsNewMainScreen.
 */
@Composable
private fun FlexFixRewardContent(onFlexFixRewardClick: () -> Unit) {
    CommonCardContent(
        painter = painterResource(id = R.drawable.flex_fix_reward_card),
        title = stringResource(R.string.ui2_whats_new_main_fix_flex_reward_card_title),
        label = stringResource(R.string.ui2_whats_new_main_fix_flex_reward_card_label),
        buttonText = stringResource(R.string.ui2_whats_new_main_fix_flex_reward_card_button),
        onLearnMoreClicked = onFlexFixRewardClick
    )
}

@Composable
private fun NewDataSectionContent(onNewDataSectionClick: () -> Unit) {
    CommonCardContent(
        painter = painterResource(id = R.drawable.new_data_section_card),
        title = stringResource(R.string.ui2_whats_new_main_new_data_section_card_title),
        label = stringResource(R.string.ui2_whats_new_main_new_data_section_card_label),
        buttonText = stringResource(R.string.ui2_whats_new_main_new_data_section_card_button),
        onLearnMoreClicked = onNewDataSectionClick
    )
}

@Composable
private fun EnhancedProfileSectionContent(onProfileClick: () -> Unit) {
    CommonCardContent(
        painter = painterResource(id = R.drawable.enhanced_profile_section_card),
        title = stringResource(R.string.ui2_whats_new_main_enhanced_profile_section_card_title),
        label = stringResource(R.string.ui2_whats_new_main_enhanced_profile_section_card_label),
        buttonText = stringResource(R.string.ui2_whats_new_main_enhanced_profile_section_card_button),
        onLearnMoreClicked = onProfileClick
    )
}

/**
 * Renders the core layout with empty callbacks, so taps in the preview do nothing and no
 * NavController or Hilt view model is needed.
 */
@Preview
@Composable
private fun Preview() {
    WhatsNewMainCoreScreen(
        onCloseClick = { },
        onFlexFixRewardClick = { },
        onNewDataSectionClick = { },
        onEnhancedProfileClick = { },
    )
}
