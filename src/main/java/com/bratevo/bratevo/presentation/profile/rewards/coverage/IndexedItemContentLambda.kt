/*
 * Draws one lazy-list row at a given index. It casts the item at that index to
 * NonOriginRatesUIModel, which throws if the item is any other type, and shows it as a CountryItem
 * with the reward amount.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesUIModel

private class IndexedItemContentLambda(
    private val items: List<Any?>,
    private val rewardAmount: Dollar,
    private val filteredCountries: State<List<String>>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        val model = item as NonOriginRatesUIModel
        // Only the row whose index equals the last index of filteredCountries, not of items, skips
        // its divider; with three countries, rows 0 and 1 get dividers.
        CountryItem(
            model = model,
            rewardAmount = rewardAmount,
            isDivider = index != filteredCountries.value.lastIndex
        )
    }
}
