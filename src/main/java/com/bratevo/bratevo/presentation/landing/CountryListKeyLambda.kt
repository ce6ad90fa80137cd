/*
 * Turns an (index, item) key function into an index-only key lookup for lazy list items.
 */
package com.bratevo.bratevo.presentation.landing

class CountryListKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(param: Int): Any {
        val idx = param
        return this.key(idx, this.items[idx])
    }
}
