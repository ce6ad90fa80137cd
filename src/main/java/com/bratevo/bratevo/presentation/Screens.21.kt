package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import kotlinx.serialization.Serializable

sealed interface Screens {

    /**
     * Channel must be serializable too, because the generated serializer covers every constructor
     * property.
     */
    @Serializable
    data class SubmitBenefitCodeBottomSheet(
        val preSelectedCode: String = "",
        val shouldShowDetailPageButton: Boolean,
        val channel: SubmitBenefitCodeRequest.Channel
    ) : Screens

    @Serializable
    data object TransactionHistory : Screens

    @Serializable
    data object Support : Screens

    @Serializable
    data object TroubleshootOptions : Screens

    /**
     * The title is the only value this destination carries.
     */
    @Serializable
    data class TroubleshootOptionDetails(val title: String) : Screens

    @Serializable
    data object TripSummary : Screens

    @Serializable
    data object UpgradeESIM : Screens

}
