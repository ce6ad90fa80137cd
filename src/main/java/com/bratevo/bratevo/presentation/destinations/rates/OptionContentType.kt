package com.bratevo.bratevo.presentation.destinations.rates

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

class OptionContentType(
    private val items: List<PhoneNumber?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside items.
        items[index]
        // All items share the same content type
        return null
    }
}
