/*
 * Gives every index a null content type, after first reading the item at that index.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage

private class IndexedItemTypeLambda(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let {
        null
    }
}
