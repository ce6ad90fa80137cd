/*
 * Draws one rate row of a lazy list, followed by a divider unless the row is the last one of the
 * filtered list.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.data.remote.dto.selling_price.Rate
import com.bratevo.bratevo.ui.theme.countryListDividerColor

@Composable
fun LazyItemScope.CountryListItemContent(
    items: List<Rate>,
    index: Int,
    enteredAmount: Int,
    filteredItems: List<Rate>,
) {
    // The row comes from items, but the divider check below counts against filteredItems.
    val rate = items[index]
    // The whole amount is widened to a float, so 25 becomes 25.0f.
    CountryListItem(rate, enteredAmount.toFloat())
    // With 3 filtered items lastIndex is 2, so rows 0 and 1 get a divider and row 2 does not.
    if (index < filteredItems.lastIndex) Divider(
        thickness = 1.dp,
        color = countryListDividerColor
    )
}
