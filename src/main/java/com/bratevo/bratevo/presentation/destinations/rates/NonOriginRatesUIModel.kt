/*
 * One destination row for the rates lists: country, label, Dollar rate, two location flags and
 * visible text, which is empty unless given.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.dollar.Dollar

data class NonOriginRatesUIModel(
  val country: Country,
  val destination: String,
  val isCurrentLocation: Boolean,
  val isDisplayedBaseCountry: Boolean,
  val rate: Dollar,
  val visibleText: String = "",
)
