/*
 * Keeps composable lambdas in a single object, so each lambda is created once and every use shares
 * the same instance. The ColumnScope lambda draws a Scaffold on the light contrast surface color.
 * Its content lambda fills the area left inside the Scaffold padding and pins
 * NumberLimitDetailsContent to the bottom center.
 */
package com.bratevo.bratevo.presentation.number

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.ui.theme.Design

internal object ComposableSingletonsNumberLimitDetailsBottomSheetKt {
  /**
   * An empty composable that draws nothing.
   */
  public val lambda_161776303: @Composable () -> Unit = {}

  // Scaffold content: the details content pinned to the bottom of the padded area
  public val lambda_619602738: @Composable (PaddingValues) -> Unit = { padding ->
    Box(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentAlignment = Alignment.BottomCenter
    ) {
      // remember keeps the same no-op callback across recompositions, so the content always gets a
      // stable dismiss argument.
      val onDismiss: () -> Unit = remember { {} }
      NumberLimitDetailsContent(onDismiss)
    }
  }

  public val lambda_1532355197: @Composable ColumnScope.() -> Unit = {
    Scaffold(
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        content = lambda_619602738
    )
  }
}
