/*
 * Always returns a null content type; reading items[index] still throws if index is out of range.
 */
package com.bratevo.bratevo.presentation.profile.ui2

class PurchaseListContentTypeFunction(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
