/*
 * Builds a lazy-list item key for an index by passing the index and the model at that position to
 * the key function.
 */
package com.bratevo.bratevo.presentation.destinations

internal class DataTabSectionKey(
    private val key: (Int, DestinationUI2ScreenCountryModel) -> Any,
    private val items: List<DestinationUI2ScreenCountryModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
