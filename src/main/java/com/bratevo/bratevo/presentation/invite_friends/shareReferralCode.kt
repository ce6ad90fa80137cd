/*
 * Reads the referral code's current value and passes it, with the context, to shareCodeWithIntent.
 */
package com.bratevo.bratevo.presentation.invite_friends

import android.content.Context
import androidx.compose.runtime.MutableState

internal fun shareReferralCode(context: Context, referralCode: MutableState<String>) {
    shareCodeWithIntent(context, referralCode.value)
}
