/*
 * Supplies Compose previews with three balance-type cases in order, null, Single and Multiple, so
 * each renders as its own preview.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BalanceTypePreviewProvider : PreviewParameterProvider<NonOriginRatesPageOptions.BalanceType?> {
  override val values =
    sequenceOf(
      null,
      NonOriginRatesPageOptions.BalanceType.Single,
      NonOriginRatesPageOptions.BalanceType.Multiple,
    )
}
