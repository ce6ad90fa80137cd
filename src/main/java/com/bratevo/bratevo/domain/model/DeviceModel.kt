/*
 * Describes one device for display: its kind, name, location, whether it is current, and a
 * preformatted last-seen string.
 */
package com.bratevo.bratevo.domain.model

data class DeviceModel(
    val type: DeviceType,
    val name: String,
    val location: String,
    val isCurrent: Boolean,
    val lastTimeAgoString: String
) {
    /**
     * Sealed with only singleton objects, so exhaustive when expressions need no else branch;
     * distinct from the top-level DeviceType enum.
     */
    sealed interface DeviceType {
        data object Android : DeviceType
        data object Apple : DeviceType
        data object Web : DeviceType
        data object Windows : DeviceType
        data object Linux : DeviceType
        data object Unknown : DeviceType
    }
}
