/*
 * Lists the user actions and lifecycle events the new-message screen can raise as one sealed type,
 * so an exhaustive `when` expression over it must handle each case. Objects are plain signals, and
 * data classes carry their payload.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.domain.model.UserNumbersModel

sealed interface NewMessageIntent {

    data object NavigateUp : NewMessageIntent

    data object OnToClick : NewMessageIntent

    data object OnANumberDropDownClick : NewMessageIntent

    data object OnANumberContinueClick : NewMessageIntent

    data object OnSelectNumberDismiss : NewMessageIntent

    /**
     * Only the `HasNumber` variant is accepted, so a number change always carries a model that
     * holds a number.
     */
    data class OnUserNumberChange(val userNumbersModel: UserNumbersModel.HasNumber) : NewMessageIntent

    data class OnUserNumberDetailClicked(val subscriptionId: String) : NewMessageIntent

    /**
     * `TextFieldValue` carries cursor and selection along with the text, unlike the plain String
     * in `OngoingSearchClick`.
     */
    data class OnSearchQueryChange(val query: TextFieldValue) : NewMessageIntent

    data class OngoingSearchClick(val text: String) : NewMessageIntent

    data class PhoneNumberClick(val phoneNumber: String) : NewMessageIntent

    data class UpdateContactPermission(val context: Context) : NewMessageIntent

    data object RequestContactPermission : NewMessageIntent

    data object YouCantMessageYourselfDialogDismiss : NewMessageIntent

    data class Init(
        val context: Context,
        val preSelectedPhoneNumberE164: String
    ) : NewMessageIntent
}
