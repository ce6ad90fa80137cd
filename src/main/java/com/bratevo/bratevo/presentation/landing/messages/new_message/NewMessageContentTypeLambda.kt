package com.bratevo.bratevo.presentation.landing.messages.new_message

class NewMessageContentTypeLambda(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    // No content type is set; the lookup only checks that the index is valid.
    override fun invoke(index: Int): Any? {
        // Indexing here makes an out-of-range index throw instead of returning null.
        items[index]
        return null
    }
}
