package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle
import kotlinx.serialization.Serializable

// Serializable screen types, including the reactivation, refer-a-friend
// and region destinations bottom sheet screens.
sealed interface Screens {
    /**
     * Every field must be serializable for this screen to encode; dueAmount goes through
     * DollarSerializer.
     */
    @Serializable
    data class ReactivateBratevoNumber(
        val purchasedPhoneNumber: PurchasedPhoneNumber,
        @Serializable(with = DollarSerializer::class) val dueAmount: Dollar
    ) :
        Screens

    @Serializable
    data object ReferAFriend : Screens

    /**
     * The title and destination list travel inside the screen, so both are encoded with it.
     */
    @Serializable
    data class RegionDestinationsBottomSheet(
        val title: RegionDestinationsBottomSheetTitle,
        val visibleDestinations: List<String>
    ) : Screens

}
