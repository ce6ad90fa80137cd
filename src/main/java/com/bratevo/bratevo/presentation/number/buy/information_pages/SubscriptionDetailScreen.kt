/*
 * Shows a subscription details screen: a Scaffold with a back-button toolbar over a scrolling
 * column of six BratevoStepper items. Each item has an accent-tinted icon and a title and subtitle
 * read from string resources. The fifth subtitle is joined from four separate strings. The screen
 * holds no state, and the back button only forwards to onCloseClick.
 */
package com.bratevo.bratevo.presentation.number.buy.information_pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * The only input is the close callback, which is wired to the toolbar's back button and called
 * nowhere else.
 */
@Composable
fun SubscriptionDetailScreen(
    onCloseClick: () -> Unit
) {
    // innerPadding from the Scaffold is passed into the content, where it keeps the list clear of
    // the toolbar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(id = R.string.subscription_detail_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = { onCloseClick() })
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        content = { innerPadding -> SubscriptionDetailContent(innerPadding) }
    )
}

/**
 * The preview supplies a no-op close callback, so only the layout is checked.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    SubscriptionDetailScreen(onCloseClick = {})
}

/** The steps list shown under the toolbar, padded by the Scaffold's inner padding. */
@Composable
private fun SubscriptionDetailContent(innerPadding: PaddingValues) {
    // Because the padding is applied before verticalScroll, the toolbar inset and the vertical M
    // padding stay fixed while the steppers scroll. spacedBy puts an SM gap between each of the
    // six steps.
    Column(
        modifier = Modifier
        .padding(innerPadding)
        .padding(vertical = Design.Spacing.M.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // All six steps use BratevoIcon with the same Accent tint and differ only in drawable and
        // strings. The first five pass isDashLineVisible = true.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                BratevoIcon(
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.flag_01
                )
            },
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_1),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_1)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                BratevoIcon(
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.simcard
                )
            },
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_2),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_2)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                BratevoIcon(
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.receipt_check
                )
            },
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_3),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_3)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                BratevoIcon(
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.x_close
                )
            },
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_4),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_4)
        )
        // Unlike the other steps, the fifth step's subtitle is not a single resource. It is built
        // from four resources so that each one appears on its own line.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = {
                BratevoIcon(
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.credit_card_x
                )
            },
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_5),
            subTitle = buildString {
                            // stringResource can be called here because buildString is inline, so
                            // its lambda runs inside the composable.
                            append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_1))
                            // The separators are placed between parts, so the four strings produce
                            // three newlines and no trailing newline. If a part is added, a
                            // newline must be appended before it.
                            append("\n")
                            append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_2))
                            append("\n")
                            append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_3))
                            append("\n")
                            append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_4))
                        }
                    )
                    // The last step is the only one with isDashLineVisible = false, which sets it
                    // apart from the earlier steps. Any step added after it should take over the
                    // false value.
                    BratevoStepper(
                        modifier = Modifier
                            .fillMaxWidth(),
                        iconContent = {
                BratevoIcon(
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.refresh_cw_05
                )
            },
            isDashLineVisible = false,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_6),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_6)
        )
    }
}
