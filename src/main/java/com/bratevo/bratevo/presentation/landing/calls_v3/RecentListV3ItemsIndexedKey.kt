/*
 * Turns an (index, item) key lambda into an index-only function by first looking up items[index].
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.RecentWrapper

class RecentListV3ItemsIndexedKey(
    private val key: ((index: Int, item: RecentWrapper) -> Any),
    private val items: List<RecentWrapper>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
