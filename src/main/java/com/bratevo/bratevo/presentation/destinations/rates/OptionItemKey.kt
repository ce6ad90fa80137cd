/*
 * Turns an (index, item) key function into an index-only one by reading the item from the captured
 * list.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

class OptionItemKey(
    private val key: (index: Int, item: PhoneNumber?) -> Any,
    private val items: List<PhoneNumber?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
