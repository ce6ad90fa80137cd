/*
 * Renders one other-country row for a lazy list: invoke takes the model at the index and passes
 * it, with the shared funds and tab, to CountryItem.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.dollar.Dollar

internal class OtherCountryItemContent(
    private val items: List<NonOriginRatesUIModel>,
    private val visibleBalanceType: NonOriginRatesPageOptions.BalanceType?,
    private val otherCountries: List<NonOriginRatesUIModel>,
    private val selectedFunds: Dollar,
    private val selectedTab: NonOriginRatesPageOptions.Tab
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val hasInfo = visibleBalanceType != null
        // Only index otherCountries.lastIndex drops the divider; with two countries, index 1 has
        // none, and an empty list (lastIndex -1) keeps every divider.
        val hasDivider = index != otherCountries.lastIndex
        CountryItem(model = item, selectedFunds = selectedFunds, selectedTab = selectedTab, isHorizontalDividerVisible = hasDivider, isBalanceTypeExist = hasInfo)
    }
}
