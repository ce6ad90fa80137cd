/*
 * Holds what the data tab shows: usage and cost for today and yesterday, plus an optional payg
 * card and a list of package cards.
 */
package com.bratevo.bratevo.presentation.landing.data

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * payg and packages may be omitted; they default to null and an empty list.
 */
data class DataTabUiModel(
    val hasUsage: Boolean,
    val today: CellularData,
    val todayCost: Dollar,
    val yesterday: CellularData,
    val yesterdayCost: Dollar,
    val payg: PaygCardUiModel? = null,
    val packages: ImmutableList<DataPackageCardUiModel> = persistentListOf(),
)
