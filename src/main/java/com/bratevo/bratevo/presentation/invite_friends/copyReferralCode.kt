/*
 * Marks the confirmation popup as shown, then puts the referral code's current value on the
 * clipboard as plain text.
 */
package com.bratevo.bratevo.presentation.invite_friends

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal fun copyReferralCode(showPopup: MutableState<Boolean>, clipboardManager: ClipboardManager, referralCode: MutableState<String>) {
    showPopup.value = true
    clipboardManager.setText(AnnotatedString(referralCode.value))
}
