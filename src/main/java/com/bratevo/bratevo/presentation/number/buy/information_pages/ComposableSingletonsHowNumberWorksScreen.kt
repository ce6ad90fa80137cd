/*
 * Holds, as properties of one object, the composable lambdas that draw the body of a how-it-works
 * information page. The main lambda takes the PaddingValues from its caller and lays out a
 * scrolling column: an intro text, a small spacer, three BratevoStepper rows and a closing text,
 * from top to bottom. Each stepper gets its icon from one of the three smaller lambdas further
 * down, which the body reads by name. Reordering the steps therefore means moving the string pair
 * and the icon lambda together.
 */
package com.bratevo.bratevo.presentation.number.buy.information_pages

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.verify_number.welcome.ArrowIcon
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.theme.Design

/**
 * The object's property initializers run once, on first access, so each lambda here is built once
 * and shared by every composition that uses it.
 */
object `ComposableSingletons$HowNumberWorksScreenKt` {
  /**
   * innerPadding is applied before the extra vertical padding and the scroll modifier, so the
   * scrolling area sits inside both insets rather than scrolling beneath them.
   */
  internal val `lambda$305443260`: @Composable() (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier
        .padding(innerPadding)
        .padding(vertical = Design.Spacing.M.dp)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
        text = stringResource(R.string.how_number_works_screen_sub_title),
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Primary)
            .build()
        )
        // spacedBy also puts a gap on each side of this spacer, so the distance from the intro
        // text to the first stepper is SM + XS + SM rather than SM alone.
        Spacer(Modifier
            .size(Design.Spacing.XS.dp))
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$1601864005`,
            isDashLineVisible = true,
            title = stringResource(R.string.how_number_works_screen_stepper_title_1),
            subTitle = stringResource(R.string.how_number_works_screen_stepper_sub_title_1)
        )
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$-1550695812`,
            isDashLineVisible = true,
            title = stringResource(R.string.how_number_works_screen_stepper_title_2),
            subTitle = stringResource(R.string.how_number_works_screen_stepper_sub_title_2)
        )
        // Only this last step passes isDashLineVisible = false, while the two above pass true.
        BratevoStepper(
            modifier = Modifier
                .fillMaxWidth(),
            iconContent = `lambda$1743215613`,
            isDashLineVisible = false,
            title = stringResource(R.string.how_number_works_screen_stepper_title_3),
            subTitle = stringResource(R.string.how_number_works_screen_stepper_sub_title_3)
        )
        // Uses the same horizontal padding and style as the intro text, whereas the steppers fill
        // the full width and get no horizontal padding from this column.
        Text(
        text = stringResource(R.string.how_number_works_screen_end_information),
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp),
        style = Design.StyleBuilder()
            .size14()
            .weightRegular()
            .setColor(Design.Colors.Text.Primary)
            .build()
        )
    }
  }

  /**
   * The ColumnScope receiver in the type means whoever runs this lambda must supply a ColumnScope,
   * so the stepper has to call it from inside a column.
   */
  internal val `lambda$1601864005`: @Composable() (ColumnScope.() -> Unit) = {
    ArrowIcon()
  }

  internal val `lambda$-1550695812`: @Composable() (ColumnScope.() -> Unit) = {
    ArrowIcon()
  }

  /**
   * contentDescription = null makes accessibility services treat this check icon as decorative. It
   * replaces the arrow used by the first two steps and is tinted with the Accent color.
   */
  internal val `lambda$1743215613`: @Composable() (ColumnScope.() -> Unit) = {
    Icon(
        painter = painterResource(R.drawable.check_circle_v3),
        contentDescription = null,
        modifier = Modifier
            .size(Design.IconSize.Medium.dp),
        tint = Design.Colors.Icon.Accents.Accent.color
    )
  }
}
