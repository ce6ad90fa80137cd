/*
 * Produces a list key for an index by passing that index and its item to the supplied key
 * function.
 */
package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

// Lambda for itemsIndexed in CountryList
internal class CountryListKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
