package com.bratevo.bratevo.presentation.landing

class CountryListContentTypeLambda(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    /**
     * An index outside items still throws, even though nothing is returned.
     */
    override fun invoke(param: Int): Any? {
        // Only the index lookup is done; there is no content type.
        this.items[param]
        return null
    }
}
