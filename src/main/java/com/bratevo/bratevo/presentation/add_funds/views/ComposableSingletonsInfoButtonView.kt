/*
 * Holds a single stored composable lambda that takes a BalloonWindow and draws a small info icon
 * with the tertiary tint; tapping the icon shows that balloon aligned below its anchor.
 */
package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design
import com.skydoves.balloon.compose.BalloonWindow

internal object `ComposableSingletons$InfoButtonViewKt` {
  /**
   * The caller that invokes this lambda supplies the BalloonWindow; the icon's only action on it
   * is showAlignBottom, so hiding the balloon is left to other code.
   */
  internal val `lambda$_1330393639`: @Composable (BalloonWindow) -> Unit =
    @Composable { balloonWindow: BalloonWindow ->
      Icon(
        painter = painterResource(R.drawable.info_circle_custom),
        contentDescription = null,
        modifier = Modifier.size(Design.IconSize.Small.dp)
          .clickable { balloonWindow.showAlignBottom() },
        tint = Design.Colors.Icon.Tertiary.color
      )
    }
}
