/*
 * Holds the calls tab's whole state as one immutable value: nested states for each sub-tab and for
 * calling, the user's numbers and call rates, the selected recent with its matched contact and
 * rate, and flags for two popups.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.domain.model.CallRateV3Model
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.calling.InternetConnectionType

/**
 * Every property has a default, so CallsTabState() is a full starting state with no selection or
 * event and callsTabIndex 3; as a data class, it is changed through copy, which keeps all fields
 * not named.
 */
data class CallsTabState(
    val userNumbersModelState: UserNumbersModelState = UserNumbersModelState(),
    val callRatesV3ModelState: CallRatesV3ModelState = CallRatesV3ModelState(),

    val favoriteSubTabState: FavoriteSubTabState = FavoriteSubTabState(),
    val recentSubTabState: RecentSubTabState = RecentSubTabState(),
    val contactsSubTabState: ContactsSubTabState = ContactsSubTabState(),
    val keypadSubTabState: KeypadSubTabState = KeypadSubTabState(),
    val callingState: CallingState = CallingState(),

    val callsTabIndex: Int = 3,

    val event: CallTabEvent? = null,
    val selectedRecent: RecentWrapper? = null,
    val selectedRecentUserNumber: UserNumbersModel? = null,
    val matchedContactInfo: ContactInfo? = null,
    val matchedCallRate: CallRateV3Model? = null,
    val internetConnectionType: InternetConnectionType? = null,
    val isE2EEncryptionInfoBottomSheetVisible: Boolean = false,
    val isYouCantCallOrMessageYourselfDialogVisible: Boolean = false,
)
