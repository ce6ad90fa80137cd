/*
 * Computes a list item's key by passing the index and the phone number at that index to key.
 */
package com.bratevo.bratevo.presentation.landing.calls

class PhoneNumberKeyFunction(
    private val key: (Int, PhoneNumber) -> Any,
    private val items: List<PhoneNumber>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
