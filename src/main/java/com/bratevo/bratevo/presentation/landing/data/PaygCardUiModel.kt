/*
 * Carries what PaygCard displays: only a null countryName is replaced there, while null data or
 * rate pass straight through.
 */
package com.bratevo.bratevo.presentation.landing.data

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar

data class PaygCardUiModel(
    val countryCode: String,
    val countryName: String?,
    val balance: Dollar,
    val data: CellularData?,
    val rate: Dollar?,
)
