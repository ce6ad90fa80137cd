package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.RecentWrapper

class RecentListV3ItemsIndexedContentType(
    private val items: List<RecentWrapper>
) : (Int) -> Any? {
    // All items share the same (unspecified) content type
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here, even though null is returned.
        items[index]
        return null
    }
}
