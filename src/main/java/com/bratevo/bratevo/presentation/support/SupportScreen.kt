/*
 * Renders a support menu whose rows lead to troubleshooting, an FAQ web page, a help form and a
 * feedback form. SupportScreen turns a NavController and a view model into plain click lambdas and
 * hands them to the stateless SupportCoreScreen. SupportCoreScreen lays out a title, a description
 * and two sections built from SubTitleView headings and tappable ItemView rows. Each tap runs its
 * lambda, which either pops the back stack or navigates to a Screens destination. Preview passes
 * empty lambdas to the same core screen, so it renders without navigation or a view model.
 */
package com.bratevo.bratevo.presentation.support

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.noDoubleClick
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Deprecated("It's deprecated with Intercom but still in use with fallback of Intercom")
@Composable
fun SupportScreen(navController: NavController, supportViewModel: SupportViewModel = hiltViewModel()) {

    // stringResource is composable and cannot be called inside the click lambda, so the FAQ title
    // is resolved here during composition and captured by the onFAQClick closure.
    val keyFaq = stringResource(R.string.ui2_support_faq_label)
    // The lambdas only capture values. domainFlow.value is read when the FAQ row is tapped, so the
    // URL uses the domain current at that moment, not the one at composition time.
    SupportCoreScreen(
        onBackClick = { navController.popBackStack() },
        onTroubleShootOptionsClick = { navController.navigate(Screens.TroubleshootOptions) },
        onFAQClick = {
            navController.navigate(
                Screens.WebView(
                    Constants.Links.getFaq(supportViewModel.domainProvider.domainFlow.value.webViewDomain),
                    keyFaq,
                )
            )
        },
        onGetHelpClick = { navController.navigate(Screens.GetHelp) },
        onShareFeedbackClick = { navController.navigate(Screens.ShareFeedback) },
    )
}

/**
 * Takes only callbacks and no NavController or view model, so it holds no state of its own and the
 * preview below can render it directly.
 */
@Composable
private fun SupportCoreScreen(
    onBackClick: () -> Unit,
    onTroubleShootOptionsClick: () -> Unit,
    onFAQClick: () -> Unit,
    onGetHelpClick: () -> Unit,
    onShareFeedbackClick: () -> Unit,
) {

    // innerPadding keeps the column below the toolbar. verticalScroll keeps the lower rows
    // reachable when the screen is too short for the whole list.
    Scaffold(
        modifier = Modifier,
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_support_title))

            Spacer(
                modifier = Modifier
                    .height(Design.Spacing.XS.dp)
            )

            // Indented by Spacing.L, the same start inset that SubTitleView and ItemView use, so
            // all text lines up on one edge.
            Text(
                text = stringResource(R.string.ui2_support_description),
                modifier = Modifier.padding(
                    start = Design.Spacing.L.dp,
                ),
                style = Design.StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )

            Spacer(
                modifier = Modifier
                    .height(Design.Spacing.SM.dp),
            )

            // First section: a heading, a small gap, then two rows. The rows appear on screen in
            // call order.
            SubTitleView(titleId = R.string.ui2_support_find_answer_label)
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // Each ItemView draws its own divider underneath, so the last row of a section is also
            // followed by a line.
            ItemView(
                onClick = onTroubleShootOptionsClick,
                iconId = R.drawable.tool_01,
                titleId = R.string.ui2_support_troubleshooting_label,
            )
            ItemView(
                onClick = onFAQClick,
                iconId = R.drawable.help_circle,
                titleId = R.string.ui2_support_faq_label,
            )

            // The XL gap separates the two sections. It is the largest vertical space on the
            // screen.
            Spacer(
                modifier = Modifier
                    .height(Design.Spacing.XL.dp),
            )

            // Second section: rows that navigate to the help and feedback screens.
            SubTitleView(titleId = R.string.ui2_support_write_to_us_label)
            ItemView(
                onClick = onGetHelpClick,
                iconId = R.drawable.message,
                titleId = R.string.ui2_support_get_help_label,
            )

            ItemView(
                onClick = onShareFeedbackClick,
                iconId = R.drawable.hearts,
                titleId = R.string.ui2_support_share_feedback_label,
            )

        }
    }
}

/**
 * Section heading: bold 16 text in the secondary text colour. It is not clickable and is inset by
 * Spacing.L to match the rows.
 */
@Composable
private fun SubTitleView(
    titleId: Int,
) {
    Text(
        text = stringResource(titleId),
        modifier = Modifier.padding(
            start = Design.Spacing.L.dp,
        ),
        style = Design.StyleBuilder()
            .size16()
            .heightRegular()
            .weightBold()
            .setColor(Design.Colors.Text.Secondary)
            .build(),
    )
}

/**
 * One tappable menu row: an icon and a label on the left, a chevron on the right and a divider
 * below. Only the inner Row reacts to taps.
 */
@Composable
private fun ItemView(
    onClick: () -> Unit,
    iconId: Int,
    titleId: Int,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // padding comes before clickable in the chain, so the Spacing.L side margins sit outside
        // the tap area. The handler is wrapped in noDoubleClick rather than passed directly.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.L.dp)
                .clickable(onClick = noDoubleClick { onClick() }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The vertical padding sits on this inner Row, so it sets the row's height. It also
            // lies inside the clickable area, which enlarges the touch target.
            Row(
                modifier = Modifier
                    .padding(vertical = Design.Spacing.M.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // A null contentDescription marks the icon as decorative for accessibility
                // services; the label text carries the meaning.
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Tertiary.color,
                )

                Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
                Text(
                    text = stringResource(titleId),
                    style = Design.StyleBuilder()
                        .size14()
                        .heightRegular()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build(),
                )
            }

            // SpaceBetween on the outer Row pushes the chevron to the far end, whatever the
            // label's length.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Tertiary.color,
            )
        }
        // The divider is outside the clickable Row, so tapping the line does not trigger the row's
        // action.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color,
        )

    }
}

@Preview
@Composable
private fun Preview() {
    // Every callback is a no-op, so taps in the preview do nothing.
    SupportCoreScreen(
        onBackClick = {},
        onTroubleShootOptionsClick = {},
        onFAQClick = {},
        onGetHelpClick = {},
        onShareFeedbackClick = {},
    )
}
