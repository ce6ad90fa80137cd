/*
 * Draws one chip-style tab for each page title and keeps every chip in step with the shared pager
 * state. The selected chip animates its background to the primary color and shows white text,
 * while the other chips animate back to the idle chip colors. Clicking a chip launches a coroutine
 * in the given scope that hides the soft keyboard and then scrolls the pager to that page.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.animation.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.NoRippleInteractionSource
import com.bratevo.bratevo.ui.theme.chipTabBackgroundColor
import com.bratevo.bratevo.ui.theme.chipTabTextColorIdle
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallsTabItems(
  private val pages: List<String>,
  private val pagerState: PagerState,
  private val coroutineScope: CoroutineScope,
  private val keyboardController: SoftwareKeyboardController?,
) {
  @Composable
  operator fun invoke() {

    pages.forEachIndexed { index, title ->
      val backgroundColor = remember {
        Animatable(chipTabBackgroundColor)
      }

      // The effect is keyed on whether this tab is selected, so it restarts only when that flips.
      // For example, a move from page 0 to page 1 restarts tabs 0 and 1 but leaves tab 2 alone.
      LaunchedEffect(pagerState.currentPage == index) {
        backgroundColor.animateTo(
          when (pagerState.currentPage == index) {
            true -> bratevoPrimaryColor
            else -> chipTabBackgroundColor
          },
        )
      }

      Tab(
        selected = pagerState.currentPage == index,
        onClick = {
          coroutineScope.launch {
            // The keyboard is hidden before the scroll starts. With a null controller, only the
            // scroll runs.
            keyboardController?.hide()
            pagerState.animateScrollToPage(index)
          }
        },
        modifier = Modifier
          .padding(3.dp)
          .background(backgroundColor.value, RoundedCornerShape(24.dp)),
        interactionSource = remember {
          // Remembered per tab, so the same no-ripple interaction source is reused across
          // recompositions.
          NoRippleInteractionSource()
        },
        text = {
          Text(
            text = title,
            style = TextStyle(
              color = when (pagerState.currentPage == index) {
                // The text color switches at once on selection, while the background reaches its
                // new color only through the animation above.
                true -> Color.White
                else -> chipTabTextColorIdle
              },
              fontSize = 12.sp,
              fontWeight = FontWeight(600),
              fontFamily = FontFamily(Font(R.font.manrope_regular)),
              textAlign = TextAlign.Center,
              lineHeight = 12.sp,
            ),
          )
        },
      )
    }
  }
}
