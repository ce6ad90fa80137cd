package com.bratevo.bratevo.presentation

import kotlinx.serialization.Serializable

sealed interface Screens {

    @Serializable
    data object DeleteCurrentESIM : Screens

    @Serializable
    data object DataPlan : Screens

    @Serializable
    data object DataUsage : Screens

    @Serializable
    data object DeleteAccount : Screens

    /**
     * Fields are serialized, so renaming or retyping one changes the encoded form; defaults fill
     * in when values are missing.
     */
    @Serializable
    data class Destinations(
        val isUserLogin: Boolean,
        val preSelectedTabIndex: Int = 0 ,
        val preSelectedFilter:String? = null
    ) : Screens

    @Serializable
    data class DestinationInfoDetailsBottomSheet(
        val countryCode: String
    ) : Screens

}
