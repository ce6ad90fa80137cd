package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import kotlinx.serialization.Serializable

interface Screens {

    // Conversation detail for the given conversation target
    @Serializable
    data class ConversationDetail(val target: ConversationScreenType) : Screens

    /**
     * Plain object rather than data object, so it keeps the default toString.
     */
    @Serializable
    object DynamicIslandScreen : Screens

    @Serializable
    data class CountryDetails(val countryCode : String, val isUserLogin: Boolean, val preSelectedFixPlanAmount : String? = null) : Screens
    /**
     * Both preselection fields default to null and can be left out independently of each other.
     */
    @Serializable
    data class GlobalDetails(val countryCode : String, val isUserLogin: Boolean, val preSelectedFixPlanAmount : String? = null,val preSelectedFixPlanDataCapacity :String? = null) : Screens

    @Serializable
    data class CheckData(val orderId: String,val simNumber: String,val showThankU: Boolean,val preSelectedFixPlanAmount : String? = null) : Screens
    @Serializable
    data object CreateAccount : Screens
    @Serializable
    data class CreateAccountPassword(val userEmail : String) : Screens

    @Serializable
    object PlansSupportScreen : Screens

    @Serializable
    data object DataESimSettingsScreen : Screens

}
