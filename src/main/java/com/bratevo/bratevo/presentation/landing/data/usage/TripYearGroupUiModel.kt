/*
 * Groups trips under one year in an immutable list.
 */
package com.bratevo.bratevo.presentation.landing.data.usage

import kotlinx.collections.immutable.ImmutableList

data class TripYearGroupUiModel(
    val year: Int,
    val trips: ImmutableList<TripUiModel>
)
