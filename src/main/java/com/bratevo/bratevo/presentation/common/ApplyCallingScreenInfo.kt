package com.bratevo.bratevo.presentation.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ApplyCallingScreenInfo(
    private val manager: BratevoLinphoneManager,
    private val snapshot: CallSnapshot
) {
    suspend operator fun invoke() {
        val contactInfo = manager.getContactInfoFromNumber(snapshot.formattedPhoneNumber)
        @Suppress("UNCHECKED_CAST")
        (manager.callingScreenValues as MutableStateFlow<CallInfo>).update {
            CallInfo(snapshot.dir, snapshot.isR2R, snapshot.formattedPhoneNumber, contactInfo)
        }
    }
}
