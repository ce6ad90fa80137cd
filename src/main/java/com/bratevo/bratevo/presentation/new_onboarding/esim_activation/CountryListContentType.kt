package com.bratevo.bratevo.presentation.new_onboarding.esim_activation

// Content type for itemsIndexed in CountryList: the item is looked up, but no type is given
internal class CountryListContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Null puts every row in one shared content type; the lookup still throws for a bad index.
        items[index]
        return null
    }
}
