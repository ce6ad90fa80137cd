/*
 * Content-type lambda for a lazy list of rates that returns null for every valid index.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import com.bratevo.bratevo.data.remote.dto.selling_price.Rate

class CountryListContentType(private val items: List<Rate>) : (Int) -> Any? {
    // Items carry no content type.
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw before null is returned.
        items[index]
        return null
    }
}
