/*
 * Declares the closed set of user and lifecycle events that the calls screen sends to its handler.
 * The events are grouped into nested sealed interfaces by area: an active call, an incoming call,
 * shared screen events, contacts, recents, the keypad and favorites. Because every group extends
 * CallsIntent and is sealed, a handler can first match the group and then its members exhaustively
 * with when. Objects carry no data and stand for a single event each; data classes carry the value
 * the handler needs, such as a digit, a phone number or a database wrapper.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.ui.text.input.TextFieldValue
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.landing.calls.Contact
import org.linphone.core.AudioDevice

sealed interface CallsIntent {

    /**
     * Events raised while a call is in progress, from the in-call controls and the audio device
     * picker.
     */
    sealed interface Calling : CallsIntent {
        /**
         * Shares its name with Keypad.OnDigitPressed but is a separate type, so a digit typed
         * during a call is matched apart from one typed on the dial pad.
         */
        data class OnDigitPressed(val digit: String) : Calling
        data class OnAudioDeviceSelected(val audioDevice: AudioDevice) : Calling

        /**
         * Incoming has its own object with this name; the two are different types and each must be
         * handled on its own.
         */
        object OnReadyToNavigateToLanding : Calling

        object OnKeypadButtonPressed : Calling
        object OnMicButtonPressed : Calling
        object OnSpeakerButtonPressed : Calling
        object OnCallEndButtonPressed : Calling
        object OnCallBackButtonPressed : Calling
        object OnSwapButtonPressed : Calling
        object OnKeypadHidePressed : Calling

        object AudioDeviceListDialogMustBeUnVisible : Calling
    }

    sealed interface Incoming : CallsIntent {
        object OnReadyToNavigateToLanding : Incoming

        object OnAcceptButtonPressed : Incoming
        object OnDeclineButtonPressed : Incoming

    }

    sealed interface Common : CallsIntent {
        object OnTopCallCardClicked : Common
        object OnTopCallCardEndClicked : Common
        object NavigateToMessages : Calling
        object YouCantCallOrMessageYourselfDialogMustBeUnVisible : Calling
        object E2EEncryptionInfoBottomSheetMustBeInVisible : Common
        object E2EEncryptionInfoBottomSheetMustBeVisible : Common

        /**
         * The number arrives only with this event, as a plain String; OnCallDeeplinkReady carries
         * no data, so the handler must keep bNumber from here if it needs it later.
         */
        data class OnCallDeeplink(val bNumber: String) : Common
        object OnCallDeeplinkReady : Common

        /**
         * The index is a raw Int with no range check here, so the receiver has to bound it against
         * its own tab list.
         */
        data class OnTabIndexChanged(val index: Int) : Common
        object OnCallsTabInit: Common
    }

    sealed interface Contacts : CallsIntent {
        object GetContacts : Contacts

        object OnBlockUserClick : Contacts

        data class OnEmailClick(val email: String) : Contacts

        object OnVerifyNumberClicked : Contacts
        object OnGetBratevoNumberClicked: Contacts
        /**
         * Takes a TextFieldValue rather than a String, so the cursor and selection travel with the
         * query text.
         */
        data class OnSearchQueryChanged(val query: TextFieldValue) : Contacts

        data class OnUserNumberChanged(val userNumberItem: UserNumbersModel) :
            Contacts

        object UserNumbersBottomSheetMustBeUnVisible : Contacts
        object MultiplePhoneNumberListDialogMustBeVisible : Contacts
        object MultiplePhoneNumberListDialogMustBeInvisible : Contacts
        object UserNumbersBottomSheetMustBeVisible : Contacts
        object OnContactInfoBack : Contacts
        object OnR2RCallButtonClick : Contacts
        object OnR2RSMSButtonClick : Contacts
        data class OnUserNumberDetailClicked(val subscriptionId: String) : Contacts
        object OnClearSearch : Contacts
        /**
         * isR2R defaults to false whenever the caller omits it.
         */
        data class OnCallButtonClicked(val formattedPhoneNumber: String, val isR2R: Boolean = false) : Contacts
        data class OnSMSButtonClick(val formattedPhoneNumber: String) : Contacts
        data class GetRatesOfContactPhoneNumbers(val contact: Contact) : Contacts
        data class OnContactClick(val contact: Contact) : Contacts
        data class OnContactsPermissionUpdate(val state: PermissionState): Contacts
    }

    sealed interface Recent : CallsIntent {
        object OnRecentInit : Recent
        object GetRatesOfRecentPhoneNumbers : Recent
        /**
         * Recent events pass whole RecentWrapper rows, so the handler reads the number and details
         * from the row itself.
         */
        data class OnRecentClicked(val recent: RecentWrapper) : Recent

        data class OnRecentInfoClicked(val recent: RecentWrapper) : Recent
        data class OnRecentDelete(val recent: RecentWrapper) : Recent

        object OnSMSButtonClicked: Recent
        object OnCallButtonClicked: Recent
    }


    sealed interface Keypad : CallsIntent {
        data class OnDigitPressed(val digit: String) : Keypad
        object OnBackspacePressed : Keypad
        object OnBackspaceLongPressed : Keypad
        object OnCallButtonClicked : Keypad
        object EmergencyCallLabelMustBeInvisible : Keypad


    }

    sealed interface Favorites : CallsIntent {
        data class OnFavoriteClicked(val favorite: FavoritesWrapper) : Favorites
        data class OnFavoriteInfoClicked(val favorite: FavoritesWrapper) : Favorites
        data class OnFavoriteDelete(val favorite: FavoritesWrapper) : Favorites
        /**
         * Adding a favorite needs the contact id, phone number and SIP user name as plain strings,
         * while removing one needs only favoriteId.
         */
        data class OnAddFavoriteClick(
            val contactId: String,
            val phoneNumber: String,
            val sipUserName: String
        ) : Favorites

        data class OnRemoveFavoriteClick(val favoriteId: String) : Favorites
    }
}
