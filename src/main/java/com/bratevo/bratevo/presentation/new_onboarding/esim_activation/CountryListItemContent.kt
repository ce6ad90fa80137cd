/*
 * Renders one country list row: the item at the index is cast to RateData and shown with the
 * entered amount, then a divider follows unless this is the last filtered row.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.CountryListItem
import com.bratevo.bratevo.ui.theme.countryListDividerColor

import kotlin.jvm.internal.Ref

// Lambda for itemsIndexed in CountryList
internal class CountryListItemContent(
    private val items: List<Any?>,
    private val enteredAmount: Int,
    private val filteredItems: Ref.ObjectRef<*>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not RateData.
        val item = items[index] as RateData
        CountryListItem(rate = item, enteredAmount = enteredAmount)

        // The bound is read from filteredItems at draw time. With 3 filtered rows lastIndex is 2,
        // so rows 0 and 1 get a divider and row 2 does not.
        if (index < (filteredItems.element as List<*>).lastIndex) {
            HorizontalDivider(
                thickness = 1.dp,
                color = countryListDividerColor
            )
        }
    }
}
