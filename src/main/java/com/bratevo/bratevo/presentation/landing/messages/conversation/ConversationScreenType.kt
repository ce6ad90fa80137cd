/*
 * Serializable sealed type for the conversation screen, letting callers match exhaustively on
 * Existing or Draft, both exposing domainFriend and selectedANumber.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import com.bratevo.bratevo.domain.model.UserNumbersModel
import kotlinx.serialization.Serializable

@Serializable
sealed interface ConversationScreenType {
    val domainFriend: DomainFriend
    val selectedANumber: UserNumbersModel.HasNumber?

    @Serializable
    data class Existing(
        override val domainFriend: DomainFriend,
        override val selectedANumber: UserNumbersModel.HasNumber?
    ) : ConversationScreenType

    /**
     * Draft narrows selectedANumber to non-null, whereas Existing accepts null.
     */
    @Serializable
    data class Draft(
        override val domainFriend: DomainFriend,
        override val selectedANumber: UserNumbersModel.HasNumber
    ) : ConversationScreenType
}
