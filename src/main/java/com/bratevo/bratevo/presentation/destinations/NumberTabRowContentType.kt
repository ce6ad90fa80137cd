package com.bratevo.bratevo.presentation.destinations

internal class NumberTabRowContentType(
    private val items: List<DestinationUI2ScreenCountryModel>
) : (Int) -> Any? {
    // All rows share the default content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // Kept for its bounds check: an out-of-range index throws here.
        items[index]
        return null
    }
}
