/*
 * Supplies the welcome screen's reusable composable lambdas: three icon slots for stepper rows,
 * and a scrollable body that takes scaffold padding. The body lambda stacks a title, a subtitle, a
 * how-to heading and three BratevoStepper rows, separated by design-token spacers. The first two
 * rows get the arrow lambdas and the last row gets the check lambda. Because these are vals of an
 * object, each lambda is created once and the same instance is passed on every composition.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design

internal object ComposableSingletonsVerifyMyNumberWelcomeScreenKt {
    /**
     * The two arrow lambdas have identical bodies but are separate values, one for each of the
     * first two stepper rows.
     */
    val stepperArrowFirst: @Composable ColumnScope.() -> Unit = {
        ArrowIcon()
    }

    val stepperArrowSecond: @Composable ColumnScope.() -> Unit = {
        ArrowIcon()
    }

    /**
     * A null content description marks the check icon as decorative, so accessibility services
     * skip it and only the accent tint carries its meaning.
     */
    val stepperCheck: @Composable ColumnScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.check_circle_v3),
            null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Accents.Accent.color,
        )
    }

    /**
     * Padding is applied before verticalScroll, so the scaffold inset sits outside the scroll
     * container and the content scrolls inside the padded area. rememberScrollState keeps the
     * scroll position across recompositions.
     */
    val content: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        Column(modifier = Modifier.padding(innerPadding).verticalScroll(rememberScrollState())) {
            BratevoTitle(title = stringResource(R.string.verify_number_welcome_screen_title))
            Spacer(Modifier.size(Design.Spacing.S.dp))
            // The subtitle uses regular weight and the tertiary colour, which sets it apart
            // visually from the bold, primary-coloured how-to heading below.
            Text(
                stringResource(R.string.verify_number_welcome_screen_sub_title),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                style = Design
                    .StyleBuilder()
                    .size16()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )
            // The larger L gap separates the introduction from the how-to section, while the S
            // gaps keep the stepper rows close together.
            Spacer(Modifier.size(Design.Spacing.L.dp))
            Text(
                stringResource(R.string.verify_number_welcome_screen_how_to_title),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                style = Design
                    .StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
            Spacer(Modifier.size(Design.Spacing.M.dp))
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = stepperArrowFirst,
                title = stringResource(R.string.verify_number_welcome_screen_how_to_item_1_title),
                subTitle = stringResource(R.string.verify_number_welcome_screen_how_to_item_1_desc),
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = stepperArrowSecond,
                title = stringResource(R.string.verify_number_welcome_screen_how_to_item_2_title),
                subTitle = stringResource(R.string.verify_number_welcome_screen_how_to_item_2_desc),
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
            // The last step shows a check mark and passes false for the third parameter explicitly
            BratevoStepper(
                Modifier.fillMaxWidth(),
                stepperCheck,
                false,
                stringResource(R.string.verify_number_welcome_screen_how_to_item_3_title),
                stringResource(R.string.verify_number_welcome_screen_how_to_item_3_desc),
            )
        }
    }
}
