package com.bratevo.bratevo.presentation.profile.ui2.logout

import com.bratevo.bratevo.domain.model.DeviceModel

// Content type of every device item is null.
internal class ItemsIndexedContentTypeLambda(
    private val items: List<DeviceModel>
) : Function1<Int, Any?> {
    /**
     * Reads items[i] only so an out-of-range index still throws; every device row has a null
     * content type.
     */
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
