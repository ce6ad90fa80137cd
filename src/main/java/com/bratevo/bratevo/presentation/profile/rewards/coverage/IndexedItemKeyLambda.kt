/*
 * Turns a key function that takes an index and an item into a lookup by index alone over a fixed
 * list.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

private class IndexedItemKeyLambda(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(index, items[index])
}
