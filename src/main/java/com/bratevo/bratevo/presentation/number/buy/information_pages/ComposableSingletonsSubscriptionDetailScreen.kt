/*
 * Holds the composable lambdas for the body of a subscription details page as properties of one
 * object. The body lambda receives the caller's PaddingValues and builds a scrolling column of six
 * BratevoStepper rows. Each row pairs a title and subtitle string with one of the six icon lambdas
 * below. The fifth row builds its subtitle from four separate strings, and the sixth is the only
 * one with isDashLineVisible set to false.
 */
package com.bratevo.bratevo.presentation.number.buy.information_pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.theme.Design

/**
 * Property initializers of an object run once, on first access, so every lambda here is created
 * once and the same instance is passed on each recomposition.
 */
object `ComposableSingletons$SubscriptionDetailScreenKt` {
  /**
   * The caller's padding is applied before the vertical M padding and the scroll modifier, so
   * scrolling content stays inside both insets. spacedBy(SM) sets the gap between each pair of
   * neighbouring steppers.
   */
  internal val `lambda$-593577316`: @Composable() (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
        .padding(innerPadding)
        .padding(vertical = Design.Spacing.M.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each stepper's icon lambda is referenced by name from this object, so adding or
        // reordering steps means updating the title, the subtitle and the icon lambda together.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$-1018891995`,
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_1),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_1)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$1925155676`,
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_2),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_2)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$2003276765`,
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_3),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_3)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$2081397854`,
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_4),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_4)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$-2135448353`,
            isDashLineVisible = true,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_5),
            subTitle = buildString {
                // The four strings are joined with a newline between each and none after the last.
                // Parts A, B, C and D therefore become "A\nB\nC\nD", which shows as four lines
                // inside one subtitle.
                append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_1))
                append("\n")
                append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_2))
                append("\n")
                append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_3))
                append("\n")
                append(stringResource(R.string.subscription_detail_screen_stepper_sub_title_5_4))
            }
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$-2057327264`,
            isDashLineVisible = false,
            title = stringResource(R.string.subscription_detail_screen_stepper_title_6),
            subTitle = stringResource(R.string.subscription_detail_screen_stepper_sub_title_6)
        )
    }
  }

  /**
   * Every icon on this screen uses the Accent color through BratevoIcon, so a color change here
   * should be made in all six lambdas.
   */
  internal val `lambda$-1018891995`: @Composable() (ColumnScope.() -> Unit) = {
    BratevoIcon(
        tintColor = Design.Colors.Icon.Accents.Accent,
        resource = R.drawable.flag_01
    )
  }

  /**
   * Like every icon lambda here, this one needs a ColumnScope receiver, so the stepper that gets
   * it must invoke it from inside a column.
   */
  internal val `lambda$1925155676`: @Composable() (ColumnScope.() -> Unit) = {
    BratevoIcon(
        tintColor = Design.Colors.Icon.Accents.Accent,
        resource = R.drawable.simcard
    )
  }

  internal val `lambda$2003276765`: @Composable() (ColumnScope.() -> Unit) = {
    BratevoIcon(
        tintColor = Design.Colors.Icon.Accents.Accent,
        resource = R.drawable.receipt_check
    )
  }

  internal val `lambda$2081397854`: @Composable() (ColumnScope.() -> Unit) = {
    BratevoIcon(
        tintColor = Design.Colors.Icon.Accents.Accent,
        resource = R.drawable.x_close
    )
  }

  internal val `lambda$-2135448353`: @Composable() (ColumnScope.() -> Unit) = {
    BratevoIcon(
        tintColor = Design.Colors.Icon.Accents.Accent,
        resource = R.drawable.credit_card_x
    )
  }

  /**
   * This is the icon for the sixth and final step, the row that passes isDashLineVisible = false.
   * If a step is appended after it, that false stays on a row that is no longer last unless it is
   * changed as well.
   */
  internal val `lambda$-2057327264`: @Composable() (ColumnScope.() -> Unit) = {
    BratevoIcon(
        tintColor = Design.Colors.Icon.Accents.Accent,
        resource = R.drawable.refresh_cw_05
    )
  }
}
