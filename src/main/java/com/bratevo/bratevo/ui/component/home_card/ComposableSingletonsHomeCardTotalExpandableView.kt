/*
 * Holds five ready-made composable lambdas that each draw HomeCardTotalExpandableView inside a
 * white Box aligned top-start, with one TotalExpandable state per lambda and empty click handlers.
 * Each lambda has a ColumnScope receiver, so it must be invoked inside a Column. Since they are
 * vals on an object, each lambda is created once and the same instance is reused.
 */
package com.bratevo.bratevo.ui.component.home_card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.theme.Design

// Preview contents for the BratevoPreview column of HomeCardTotalExpandableView.
object `ComposableSingletons$HomeCardTotalExpandableViewKt` {

  /**
   * Shows the NoAvailableData state; the add-credit and get-a-plan callbacks do nothing, so taps
   * here have no effect.
   */
  internal val `lambda$2083184338`: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.background(Color.White),contentAlignment = Alignment.TopStart) {
      HomeCardTotalExpandableView(model = HomeCardUiModel.TotalExpandable.NoAvailableData, onAddCreditClick = {}, onGetAPlanClick = {}, useDashedDivider = true)
    }
  }

  /**
   * Shows DataRunningLow with an amount of 1.5, for comparison with the same state at 1.0 further
   * down.
   */
  internal val `lambda$-1668007493`: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.background(Color.White),contentAlignment = Alignment.TopStart) {
      HomeCardTotalExpandableView(model = HomeCardUiModel.TotalExpandable.DataRunningLow(CellularData(1.5)), onAddCreditClick = {}, onGetAPlanClick = {}, useDashedDivider = true)
    }
  }

  internal val `lambda$-1322091001`: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.background(Color.White),contentAlignment = Alignment.TopStart) {
      // DataRunningLowAlert is created with a call, unlike NoAvailableData and AlmostOutOfData,
      // which are used without one.
      HomeCardTotalExpandableView(model = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(), onAddCreditClick = {}, onGetAPlanClick = {}, useDashedDivider = true)
    }
  }

  internal val `lambda$-243714621`: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.background(Color.White),contentAlignment = Alignment.TopStart) {
      // Shows the AlmostOutOfData state with the dashed divider.
      HomeCardTotalExpandableView(model = HomeCardUiModel.TotalExpandable.AlmostOutOfData, onAddCreditClick = {}, onGetAPlanClick = {}, useDashedDivider = true)
    }
  }

  /**
   * Repeats the DataRunningLow state with an amount of 1.0.
   */
  internal val `lambda$-1026994590`: @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.background(Color.White),contentAlignment = Alignment.TopStart) {
      // This is the only preview without the dashed divider, and the only one with
      // Design.Spacing.M padding.
      HomeCardTotalExpandableView(modifier = Modifier.padding(Design.Spacing.M.dp), model = HomeCardUiModel.TotalExpandable.DataRunningLow(CellularData(1.0)), onAddCreditClick = {}, onGetAPlanClick = {}, useDashedDivider = false)
    }
  }
}
