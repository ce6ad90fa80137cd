package com.bratevo.bratevo.presentation.landing.calls

class PhoneNumberContentTypeFunction(
    private val items: List<PhoneNumber>,
) : (Int) -> Any? {
    // All items share one content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws IndexOutOfBoundsException instead of returning null.
        items[index]
        return null
    }
}
