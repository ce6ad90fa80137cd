/*
 * Immutable snapshot of the new-message screen, holding its search text, contact-list content,
 * contact-permission status, the user's own numbers, and flags for loading, dialogs and the
 * number-picker sheet.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend

/**
 * Defaults describe a screen that is still loading and not yet initialized, with permission not
 * requested, an empty flat list, and no selection, event or pending payment.
 */
data class NewMessageState(
    val isLoading: Boolean = true,
    val event: NewMessageEvent? = null,
    val searchQuery: TextFieldValue = TextFieldValue(""),
    val contactPermissionState: PermissionState = PermissionState.NOT_REQUESTED,
    val content: ContactListContent = ContactListContent.Flat(emptyList()),
    val selectANumberState: SelectANumberState? = null,
    val userNumbers: List<UserNumbersModel.HasNumber> = emptyList(),
    val conversationScreenType: ConversationScreenType? = null,
    val isSelectNumberBottomSheetVisible: Boolean = false,
    val isInitialized: Boolean = false,
    val isYouCantMessageYourselfDialogVisible: Boolean = false,
    val paymentWaitingNumber: UserNumbersModel.BratevoNumber? = null,
) {
    /**
     * Pairs a friend with one of the user's numbers; the outer field is nullable, so null means no
     * pairing is set.
     */
    data class SelectANumberState(
        val domainFriend: DomainFriend,
        val selectedANumber: UserNumbersModel.HasNumber,
    )
}
