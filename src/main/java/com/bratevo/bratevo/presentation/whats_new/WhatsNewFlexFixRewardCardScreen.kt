/*
 * A scrolling "what's new" page built with Jetpack Compose, describing the Flex, Fix and Reward
 * features through static resource strings, images and Design tokens. The public entry point turns
 * the NavController into three remembered callbacks and passes them to a private core screen that
 * has no navigation dependency. The core screen places a toolbar in a Scaffold, then stacks a top
 * image, several section composables separated by dividers, and a continue-learning card at the
 * end. The sections hold no state and take no parameters, so each one recomposes only from
 * resources. The Preview renders the core screen with no-op callbacks so it needs no
 * NavController.
 */
package com.bratevo.bratevo.presentation.whats_new

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AllInclusive
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Entry point used by the navigation graph. It builds the screen's navigation actions here so that
 * the layout below only ever receives plain lambdas.
 */
@Composable
fun WhatsNewFlexFixRewardCardScreen(
    navController: NavController,
) {
    // The explicit () -> Unit type is required because popBackStack returns Boolean, so a lambda
    // ending in that call would otherwise be inferred as () -> Boolean and would not match the
    // back-click parameter. Keying remember on navController keeps the lambda stable across
    // recompositions and rebuilds it only if a different controller is passed in.
    val onBackClick = remember<() -> Unit>(navController) {
        { navController.popBackStack() }
    }
    // Close does not simply pop this screen. It navigates to Landing and clears everything above
    // it, so the user leaves the whole what's-new flow in one step.
    val onCloseClick = remember(navController) {
        {
            // popUpTo with inclusive = false removes the destinations above Landing but keeps
            // Landing itself on the stack. launchSingleTop then reuses that existing entry instead
            // of pushing a second Landing on top of it.
            navController.navigate(Screens.Landing) {
                popUpTo(Screens.Landing) { inclusive = false }
                launchSingleTop = true
            }
        }
    }
    // The order of these two calls matters. Popping first removes this screen, so the data-section
    // screen takes its place, and Back from there returns to whatever was under this screen.
    // Calling navigate first and popBackStack afterwards would pop the screen that had just been
    // opened.
    val onLearnMoreClick = remember(navController) {
        {
            navController.popBackStack()
            navController.navigate(Screens.WhatsNewNewDataSectionScreen)
        }
    }

    // The callbacks are passed by position, so they must stay in the order back, close, learn more
    // to match the core screen's parameter list.
    WhatsNewFlexFixRewardCardCoreScreen(onBackClick, onCloseClick, onLearnMoreClick)
}

/**
 * This layout never touches NavController; every user action leaves through one of the three
 * callbacks. That is what lets the Preview at the end of the file render it with empty lambdas.
 */
@Composable
private fun WhatsNewFlexFixRewardCardCoreScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Only the top of innerPadding is applied below, which starts the scrolling column under the
    // toolbar. rememberScrollState keeps the scroll position across recompositions.
    Scaffold(containerColor = Design.Colors.Surface.Regular.color, topBar = { BratevoToolbar(
        backgroundColor = Design.Colors.Fill.Gray.Regular,
        leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
        rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick),
    ) }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .verticalScroll(rememberScrollState())
        ) {
            // Top image
            Image(
                painter = painterResource(R.drawable.whatsnew_flexfixreward_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            // Title & Label
            MainContent()

            // Sections set their own padding but leave no bottom gap toward the next block, so
            // spacing between blocks comes from Spacers and dividers placed here.
            Spacer(modifier = Modifier.height(Design.Spacing.X2L.dp))
            // Flex info
            FlexInfoContent()

            Spacer(modifier = Modifier.height(Design.Spacing.X2L.dp))
            // R info
            HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
            RInfoContent()
            // Fix info
            HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
            FixInfoContent()
            // Reward info
            HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
            RewardInfoContent()
            // Learn more
            HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Light.color)
            // onLearnMoreClick is forwarded into this card, and it is the callback that opens the
            // data-section screen from here. The logo, title, label and button text are all passed
            // in from this screen's resources.
            ContinueLearningContent(
                painter = painterResource(R.drawable.continue_learning_flex_fix_reward_logo),
                title = stringResource(
                    R.string.ui2_whats_new_flex_fix_reward_card_continue_learning_title
                ),
                label = stringResource(
                    R.string.ui2_whats_new_flex_fix_reward_card_continue_learning_card_label
                ),
                buttonText = stringResource(
                    R.string.ui2_whats_new_flex_fix_reward_card_continue_learning_card_button
                ),
                onLearnMoreClick = onLearnMoreClick,
            )
        }
    }
}

/**
 * Title and subtitle block under the top image. Its padding covers start, top and end only, so the
 * gap after it comes from the Spacer in the core screen. Inside the vertical scroll the height is
 * unbounded, so fillMaxSize effectively fills only the width.
 */
@Composable
private fun MainContent() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Design.Colors.Surface.Regular.color)
        .padding(
            start = Design.Spacing.L.dp,
            top = Design.Spacing.L.dp,
            end = Design.Spacing.L.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses bold weight, large line height, size 28 and the secondary text color. The
        // label below uses regular weight, size 16 and the tertiary color, which sets the
        // hierarchy for the rest of the page.
        Text(
            text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightLarge()
                .size28()
                .setColor(Design.Colors.Text.Secondary)
                .build(),
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
    }
}

/**
 * Flex section: a header row with logo, title and a pill-shaped chip, followed by three lines of
 * body text. Horizontal padding only; the vertical spacing around it comes from the Spacers in the
 * core screen.
 */
@Composable
private fun FlexInfoContent() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Design.Colors.Surface.Regular.color)
        .padding(
            horizontal = Design.Spacing.L.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title with Flex logo
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo is decorative and has a null contentDescription, so accessibility services
            // read only the title text next to it. Its size comes from the medium icon token,
            // which keeps it in line with the other section headers.
            Image(
                modifier = Modifier.size(Design.IconSize.Medium.dp),
                painter = painterResource(R.drawable.flex_logo),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.general_credits),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .size20()
                    .setColor(Design.Colors.Text.Secondary)
                    .alignCenter()
                    .build(),
            )
            // A slightly wider SM gap separates the title from the chip than the S gap used
            // between logo and title.
            Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
            // Background comes before padding in the modifier chain, so the purple fill covers the
            // padded area as well. The Full radius token draws the fill as a pill around the icon
            // and label.
            Row(modifier = Modifier
                .background(
                    Design.Colors.Fill.Accents.Purple.ExtraLight.color,
                    RoundedCornerShape(Design.Radius.Full.dp),
                )
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.S.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon tint and the chip label share the Link_2 color, so the chip reads as
                // one colored unit on its light purple fill.
                Icon(
                    modifier = Modifier.size(Design.IconSize.Small.dp),
                    imageVector = Icons.Default.AllInclusive,
                    contentDescription = null,
                    tint = Design.Colors.Text.Link.Link_2.color,
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_chip_label),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .size12()
                        .setColor(Design.Colors.Text.Link.Link_2)
                        .alignCenter()
                        .build(),
                )
            }
        }
        // Body text follows. The three labels below share size 16 and regular weight, and only the
        // middle one mixes in a second color.
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        // Label
        Text(
            text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_label_1),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        // Label
        Text(
            text = buildAnnotatedString {
                // Two spans are appended in order into one paragraph and wrap together as a single
                // sentence. They differ only in color, so the second part stands out in the link
                // color. toSpanStyle keeps only character-level attributes, so line-height and
                // alignment set on the builder do not carry into the span.
                withStyle(
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build().toSpanStyle()
                ) {
                    append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_label_2_1))
                }

                withStyle(
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Link.Link_2)
                        .build().toSpanStyle()
                ) {
                    append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_label_2_2))
                }
            },
        )
        // Label
        Text(
            text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_label_3),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
    }
}

/**
 * Centered block showing an exchange pill followed by a three-part explanation. The outer Column
 * supplies the surface background; the inner Column adds the L horizontal and X2L vertical
 * padding, so the background reaches the dividers on both sides.
 */
@Composable
private fun RInfoContent() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Design.Colors.Surface.Regular.color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = Design.Spacing.L.dp,
                vertical = Design.Spacing.X2L.dp,
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The border comes first in the chain, so it wraps the background and is drawn on top
            // of its fill, and both follow the same Full-radius shape. Padding is applied last, so
            // it insets the row's content and not the outline.
            Row(
                modifier = Modifier
                    .border(
                        Design.Stroke.Default.dp,
                        Design.Colors.Stroke.Gray.Light.color,
                        RoundedCornerShape(Design.Radius.Full.dp)
                    )
                    .background(
                        Design.Colors.Surface.Regular.color,
                        RoundedCornerShape(Design.Radius.Full.dp)
                    )
                    .padding(
                        horizontal = Design.Spacing.S.dp,
                        vertical = Design.Spacing.XS.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // CircleShape rounds each corner by 50% of the shorter side. On this 60 by 40 box
                // that gives a 20dp radius, so the shape draws as a pill rather than a circle.
                // Both value boxes use the same fixed size so they match in width.
                Box(modifier = Modifier
                    .width(60.dp)
                    .height(40.dp)
                    .background(
                        Design.Colors.Fill.Gray.Light.color,
                        CircleShape,
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // This value is a literal string, not a resource, so it reads the same in
                    // every locale.
                    Text(
                        text = "1 USD",
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Secondary)
                            .build(),
                    )
                }

                // The middle text uses size 14, one step smaller than the two values, which sits
                // it visually between them.
                Text(
                    text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_r_info_middle_text),
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .size14()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build(),
                )

                Box(modifier = Modifier
                    .width(60.dp)
                    .height(40.dp)
                    .background(
                        Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                        CircleShape
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // The displayed text comes from the Dollar model's own formatting for an
                    // amount of 1, with true passed for the sign argument. Any change in that
                    // formatter shows up here unchanged.
                    Text(
                        text = Dollar(amount = 1).toStringWithSign(true),
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Negative)
                            .build(),
                    )
                }
            }
            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            // Label
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Secondary)
                            .build().toSpanStyle()
                    ) {
                        append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_r_info_label_1))
                    }

                    withStyle(
                        style = Design.StyleBuilder()
                            .weightRegular()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build().toSpanStyle()
                    ) {
                        append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_r_info_label_2))
                    }

                    withStyle(
                        style = Design.StyleBuilder()
                            .weightBold()
                            .heightRegular()
                            .size16()
                            .setColor(Design.Colors.Text.Secondary)
                            .build().toSpanStyle()
                    ) {
                        append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_r_info_label_3))
                    }
                },
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Fix section with header, mixed-weight text, a full-width illustration and a closing label.
 * Unlike the Flex block, it has its own XL vertical padding, since it sits between dividers with
 * no Spacers around it.
 */
@Composable
private fun FixInfoContent() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Design.Colors.Surface.Regular.color)
        .padding(
            horizontal = Design.Spacing.L.dp,
            vertical = Design.Spacing.XL.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title with Fix logo
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(Design.IconSize.Medium.dp),
                painter = painterResource(R.drawable.fix_logo),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.product_plan),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .size20()
                    .setColor(Design.Colors.Text.Secondary)
                    .alignCenter()
                    .build(),
            )
        }
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        // Label
        Text(
            text = buildAnnotatedString {
                // Both spans share the tertiary color and size 16. Only the weight changes, so the
                // second half of the sentence is emphasized in bold without a color shift.
                withStyle(
                    style = Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build().toSpanStyle()
                ) {
                    append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_info_label_1_1))
                }

                withStyle(
                    style = Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build().toSpanStyle()
                ) {
                    append(stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_info_label_1_2))
                }
            },
        )
        Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
        // Image
        Image(
            painter = painterResource(R.drawable.fix_info_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
        // Label
        Text(
            text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_fix_info_label_2),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
    }
}

/**
 * Reward section with a logo header and one paragraph. Its L vertical padding is smaller than the
 * XL used by the Fix block.
 */
@Composable
private fun RewardInfoContent() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Design.Colors.Surface.Regular.color)
        .padding(
            horizontal = Design.Spacing.L.dp,
            vertical = Design.Spacing.L.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title with Reward logo
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header pattern matches the Flex and Fix sections: medium icon size, S spacing,
            // and a bold size-20 title with medium line height.
            Image(
                modifier = Modifier.size(Design.IconSize.Medium.dp),
                painter = painterResource(R.drawable.reward_filled_logo),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.ui2_home_tab_reward),
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightMedium()
                    .size20()
                    .setColor(Design.Colors.Text.Secondary)
                    .alignCenter()
                    .build(),
            )
        }
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        // Label
        Text(
            text = stringResource(R.string.ui2_whats_new_flex_fix_reward_card_reward_info_label),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
    }
}

/**
 * Renders the core screen directly with empty callbacks, so the layout can be checked in the IDE
 * without a NavController or navigation graph.
 */
@Preview
@Composable
private fun Preview() {
    WhatsNewFlexFixRewardCardCoreScreen(
        onBackClick = {},
        onCloseClick = {},
        onLearnMoreClick = {},
    )
}
