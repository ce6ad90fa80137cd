/*
 * Adapts an (index, item) key function to an index-only key lambda by looking up the item.
 */
package com.bratevo.bratevo.presentation.destinations.rates

internal class BaseCountryItemKey(
    private val key: (index: Int, item: NonOriginRatesUIModel) -> Any,
    private val items: List<NonOriginRatesUIModel>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
