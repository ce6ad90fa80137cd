/*
 * Draws one row of a lazy country list. The item at index i is cast to Rate and shown with the
 * entered amount, and rows are separated by 1dp dividers.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.data.remote.dto.selling_price.Rate
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.CountryListItem
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import kotlin.jvm.internal.Ref

class CountryListItemContent(
    private val items: List<Any>,
    private val enteredAmount: Float,
    private val filteredItems: Ref.ObjectRef<List<Rate>>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val rate = items[i] as Rate
        CountryListItem(rate, enteredAmount)
        // The divider is skipped only at the last index of filteredItems. For example, with three
        // filtered rates (lastIndex 2), rows 0 and 1 get dividers and row 2 does not.
        if (i < filteredItems.element.lastIndex) {
            Divider(color = countryListDividerColor, thickness = 1.dp)
        }
    }
}
