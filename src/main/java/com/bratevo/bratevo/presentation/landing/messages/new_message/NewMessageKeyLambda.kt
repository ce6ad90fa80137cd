/*
 * Builds a row key by calling the supplied key function with the index and the item at that index.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

class NewMessageKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
