/*
 * Content-type lambda for the lazy list that gives null for every index; an index outside the list
 * still throws.
 */
package com.bratevo.bratevo.presentation.destinations.rates

internal class BaseCountryItemType(
    private val items: List<NonOriginRatesUIModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
