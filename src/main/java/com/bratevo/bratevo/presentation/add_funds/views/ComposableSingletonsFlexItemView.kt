package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar

internal object `ComposableSingletons$FlexItemViewKt` {
  internal val `lambda$_1581765206`: @Composable () -> Unit =
    @Composable {
      // Fixed inputs: selectedAmount Dollar(20), CellularData(20.0), and the literal string "de" as
      // countryCode.
      FlexItemView(
        countryCode = "de",
        selectedAmount = Dollar(20),
        cellularData = CellularData(20.0)
      )
    }
}
