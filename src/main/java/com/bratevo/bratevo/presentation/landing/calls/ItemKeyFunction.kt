/*
 * Produces a list item's key by calling key with the index and its phone number.
 */
package com.bratevo.bratevo.presentation.landing.calls

internal class ItemKeyFunction(
    private val key: (Int, PhoneNumber) -> Any,
    private val items: List<PhoneNumber>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
