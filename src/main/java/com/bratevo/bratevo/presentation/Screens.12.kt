package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import kotlinx.serialization.Serializable

@Serializable
sealed interface Screens {


    @Serializable
    data object MicAndBluetoothPermission : Screens


    /**
     * ConversationScreenType must itself be serializable to be a property here.
     */
    @Serializable
    data class MessageDetails(val screenType: ConversationScreenType) : Screens


    @Serializable
    data class MissingInformation(val firsName: String, val lastName: String, val homeCountryCode: String) : Screens


    @Serializable
    data object MonthlyUsage : Screens

}
