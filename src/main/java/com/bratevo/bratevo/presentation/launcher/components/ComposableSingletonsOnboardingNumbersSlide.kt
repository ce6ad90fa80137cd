/*
 * Builds a composable lambda that draws a column of five phone number rows inside a width-aware
 * box, with the middle row raised on a shadowed card. Every size is multiplied by one scale factor
 * taken from the available width, so the layout keeps its proportions on any screen width.
 * NumberItem draws each row from an alpha, a country code, a number and that scale, and only the
 * middle row passes isCenter.
 */
package com.bratevo.bratevo.presentation.launcher.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

/**
 * Runs with BoxWithConstraintsScope as its receiver, which is what supplies maxWidth; for example,
 * if maxWidth were twice BASE_WIDTH_DP, scale would be 2 and every dp value below would double.
 */
internal val `lambda-1779531909`: @Composable BoxWithConstraintsScope.() -> Unit = {
    // Scale all sizes relative to the design's base width
    val scale = maxWidth.value / BASE_WIDTH_DP.value
    Column(
      modifier = Modifier.fillMaxWidth().padding(vertical = 50.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // alpha runs 0.2, 0.4, 1, 0.4, 0.2, mirrored around the featured row.
      NumberItem(
        alpha = 0.2F,
        countryCode = "au",
        number = "+61 491 570 157",
        scale = scale,
      )
      Spacer(modifier = Modifier.height(Design.Spacing.SM.dp * scale))
      NumberItem(
        alpha = 0.4F,
        countryCode = "gb",
        number = "+44 161 496 0123",
        scale = scale,
      )
      Spacer(modifier = Modifier.height(Design.Spacing.S.dp * scale))
      // Modifier order matters here: the shadow and white background are drawn first, then the 8.8
      // dp padding insets the green background so a white rim shows around it, and the last 19 dp
      // padding keeps the row off the green edge. All layers share the same scaled 17.6 dp corner
      // radius so their outlines line up.
      Box(
        modifier = Modifier
          .dropShadow(
            shape = RoundedCornerShape(17.6f.dp * scale),
            shadow = Shadow(
              radius = 40f.dp * scale,
              color = Color(0x99CDD5DF),
              spread = 0.dp,
              offset = DpOffset(x = 0.dp, y = 13.2f.dp * scale),
            ),
          )
          .background(
            color = Design.Colors.Naturals.White.color,
            shape = RoundedCornerShape(17.6f.dp * scale),
          )
          .padding(8.8f.dp * scale)
          .background(
            color = Design.Colors.Surface.Green.color,
            shape = RoundedCornerShape(17.6f.dp * scale),
          )
          .padding(19f.dp * scale),
        contentAlignment = Alignment.TopStart,
      ) {
        // The featured row is the only one at full opacity and the only one with isCenter set;
        // what that flag changes is decided inside NumberItem.
        NumberItem(
          alpha = 1F,
          countryCode = "gb",
          number = "+44 161 496 0123",
          isCenter = true,
          scale = scale,
        )
      }
      // The gaps below the card use fixed dp values instead of Design.Spacing, but they are still
      // multiplied by scale.
      Spacer(modifier = Modifier.height(16.5f.dp * scale))
      NumberItem(
        alpha = 0.4F,
        countryCode = "ca",
        number = "+1 647 555 0123",
        scale = scale,
      )
      Spacer(modifier = Modifier.height(13f.dp * scale))
      NumberItem(
        alpha = 0.2F,
        countryCode = "au",
        number = "+61 491 570 110",
        scale = scale,
      )
    }
  }
