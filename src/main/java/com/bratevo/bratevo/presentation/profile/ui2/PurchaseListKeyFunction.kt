/*
 * Builds each lazy list key by passing the index and its item to key.
 */
package com.bratevo.bratevo.presentation.profile.ui2

class PurchaseListKeyFunction(
    private val key: (
        index: Int,
        item: Any?
    ) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
