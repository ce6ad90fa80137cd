/*
 * Names the screen that opened the user-numbers bottom sheet and derives visibility flags from it.
 * The OR section shows only for Landing. The anonymous option shows for every caller except
 * NewMessage and MessageDetails. The manage button needs a non-message caller and at least one
 * number that is not Anonymous.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.domain.model.UserNumbersModel

sealed interface UserNumbersBottomSheetCaller {
    data object Landing : UserNumbersBottomSheetCaller
    data object NewMessage : UserNumbersBottomSheetCaller
    data object MessageDetails : UserNumbersBottomSheetCaller
    data object ContactInfo : UserNumbersBottomSheetCaller
}

val UserNumbersBottomSheetCaller.showORSection: Boolean
    get() =
        when (this) {
            is UserNumbersBottomSheetCaller.Landing -> true
            else -> false
        }

val UserNumbersBottomSheetCaller.showAnonymous: Boolean
    get() =
        when (this) {
            is UserNumbersBottomSheetCaller.NewMessage, is UserNumbersBottomSheetCaller.MessageDetails -> false
            else -> true
        }

fun UserNumbersBottomSheetCaller.showManageButton(userNumbers: List<UserNumbersModel>): Boolean {
    return when (this) {
        is UserNumbersBottomSheetCaller.NewMessage,
        is UserNumbersBottomSheetCaller.MessageDetails -> {
            false
        }
        else -> {
            when {
                // Example: a list of only Anonymous entries gives false, and adding one other
                // entry gives true.
                userNumbers.isEmpty() -> false
                else -> userNumbers.any { it !is UserNumbersModel.Anonymous }
            }
        }
    }
}
