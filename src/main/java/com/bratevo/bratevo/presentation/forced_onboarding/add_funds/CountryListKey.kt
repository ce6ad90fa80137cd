/*
 * Item-key lambda for a lazy list that passes each index and its rate to the supplied key
 * function.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import com.bratevo.bratevo.data.remote.dto.selling_price.Rate

class CountryListKey(
    private val key: (Int, Rate) -> Any,
    private val items: List<Rate>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
