/*
 * Builds the fixed content of a screen that explains how calls work. The screen is made of four
 * icon lambdas and one body lambda. Each lambda is stored once in an object field, so the same
 * instance is reused on every composition. The body takes padding from its caller and lays out a
 * white scrollable column with an intro label. It then passes each icon lambda to a
 * BratevoStepper, together with a matching title and subtitle string resource.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.theme.Design

/**
 * Object vals are created once, when the object is first accessed, and are shared after that. The
 * body val is declared last, so all four icon fields exist before it does.
 */
object `ComposableSingletons$HowCallsWorkScreenKt` {
  /**
   * First step icon. It is the only one drawn with Icon, so the eye-off drawable is recoloured
   * with the tertiary icon tint. A null contentDescription marks it as decorative for
   * accessibility services. The ColumnScope receiver matches the type that the stepper's
   * iconContent expects.
   */
  internal val `lambda$156562176`: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(
          156562176,
          false,
          @Composable { it: ColumnScope ->
            Icon(
                painter = painterResource(id = R.drawable.eye_off_solid),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
                tint = Design.Colors.Icon.Tertiary.color,
            )
          },
      ) as @Composable ColumnScope.() -> Unit

  /**
   * Second step icon. Image applies no tint, so the drawable keeps its own colours, at the same
   * medium size as the other icons.
   */
  internal val `lambda$849332905`: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(
          849332905,
          false,
          @Composable { it: ColumnScope ->
            Image(
                painter = painterResource(id = R.drawable.product_icon),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
            )
          },
      ) as @Composable ColumnScope.() -> Unit

  /**
   * Third step icon, built the same way as the second but with a different drawable.
   */
  internal val `lambda$1750400840`: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(
          1750400840,
          false,
          @Composable { it: ColumnScope ->
            Image(
                painter = painterResource(id = R.drawable.product_icon_2),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
            )
          },
      ) as @Composable ColumnScope.() -> Unit

  /**
   * Fourth step icon, drawing the call drawable untinted at medium size.
   */
  internal val `lambda$_1643498521`: @Composable ColumnScope.() -> Unit =
      composableLambdaInstance(
          -1643498521,
          false,
          @Composable { it: ColumnScope ->
            Image(
                painter = painterResource(id = R.drawable.product_call),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Medium.dp),
            )
          },
      ) as @Composable ColumnScope.() -> Unit

  // Screen body: intro text followed by the four call steps.
  internal val `lambda$1909769065`: @Composable (PaddingValues) -> Unit =
      composableLambdaInstance(
          1909769065,
          false,
          @Composable { innerPadding: PaddingValues ->
            Column(modifier = Modifier
                          .fillMaxSize()
                          .background(Design.Colors.Naturals.White.color)
                          .padding(innerPadding)
                          .verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
              // Modifier order in the Column matters. Background comes before padding, so the
              // white fill also covers the inset area. Padding comes before verticalScroll, so the
              // scrolling viewport sits inside the insets. rememberScrollState keeps the scroll
              // offset across recompositions.
              Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
              // The intro spans the full width but is padded horizontally only. Its style (size
              // 14, regular weight, small line height, primary text colour) is assembled through
              // the Design style builder.
              Text(text = stringResource(R.string.how_calls_work_label), modifier = Modifier.fillMaxWidth().padding(horizontal = Design.Spacing.M.dp), style = Design.StyleBuilder().size14().weightRegular().heightSmall().setColor(Design.Colors.Text.Primary).build())
              // A larger L gap separates the intro from the first step, while the gaps between
              // steps use ML.
              Spacer(modifier = Modifier.size(Design.Spacing.L.dp))
              // Each stepper receives a reference to one of the singleton icon fields, a
              // positional false, and a title and subtitle resource pair numbered 1 to 4 in screen
              // order.
              BratevoStepper(modifier = Modifier.fillMaxWidth(), iconContent = `lambda$156562176`, false, title = stringResource(R.string.how_calls_work_label_feature_title_1), subTitle = stringResource(R.string.how_calls_work_label_feature_label_1))
              Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
              BratevoStepper(modifier = Modifier.fillMaxWidth(), iconContent = `lambda$849332905`, false, title = stringResource(R.string.how_calls_work_label_feature_title_2), subTitle = stringResource(R.string.how_calls_work_label_feature_label_2))
              Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
              BratevoStepper(modifier = Modifier.fillMaxWidth(), iconContent = `lambda$1750400840`, false, title = stringResource(R.string.how_calls_work_label_feature_title_3), subTitle = stringResource(R.string.how_calls_work_label_feature_label_3))
              Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))
              // No spacer follows the last step, so the scrollable content ends at the bottom edge
              // of the fourth stepper.
              BratevoStepper(modifier = Modifier.fillMaxWidth(), iconContent = `lambda$_1643498521`, false, title = stringResource(R.string.how_calls_work_label_feature_title_4), subTitle = stringResource(R.string.how_calls_work_label_feature_label_4))
            }
          },
      ) as @Composable (PaddingValues) -> Unit
}
