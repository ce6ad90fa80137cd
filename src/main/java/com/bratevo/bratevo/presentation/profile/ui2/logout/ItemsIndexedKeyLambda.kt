package com.bratevo.bratevo.presentation.profile.ui2.logout

import com.bratevo.bratevo.domain.model.DeviceModel

// Builds the lazy list key for the item at the given index.
internal class ItemsIndexedKeyLambda(
    private val key: (Int, DeviceModel) -> Any,
    private val items: List<DeviceModel>
) : Function1<Int, Any?> {
    /**
     * Index i must be within items; the key lambda receives both the index and the device at it.
     */
    override fun invoke(i: Int): Any? {
        return key(i, items[i])
    }
}
