package com.bratevo.bratevo.presentation.profile.ui2.user_credits

import com.bratevo.bratevo.domain.model.CreditHistoryModel

/**
 * Content type of a list item; every item has the default `null` type.
 *
 * @param items Items of the list
 */
class TransactionListContentType(
    private val items: List<CreditHistoryModel>
) : (Int) -> Any? {
    /**
     * Returns null for every valid index; an index outside items still throws.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
