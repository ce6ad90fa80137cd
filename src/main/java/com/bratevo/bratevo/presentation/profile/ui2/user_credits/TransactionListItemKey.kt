package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import com.bratevo.bratevo.domain.model.CreditHistoryModel

/**
 * Maps a list index to the key computed from the item at that position.
 *
 * @param key Key function taking the index and the item
 * @param items Items of the list
 */
class TransactionListItemKey(
    private val key: (index: Int, item: CreditHistoryModel) -> Any,

    private val items: List<CreditHistoryModel>
) : (Int) -> Any {
    /**
     * Index must lie within items; an out-of-range index throws instead of yielding a key.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
