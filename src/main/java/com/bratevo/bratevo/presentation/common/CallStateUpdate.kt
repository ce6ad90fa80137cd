package com.bratevo.bratevo.presentation.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import org.linphone.core.Call
import org.linphone.core.Reason

internal class CallStateUpdate(
    private val manager: BratevoLinphoneManager,
    private val snapshot: CallSnapshot,
    private val call: Call
) {
    suspend operator fun invoke() {
        val contactInfo = manager.getContactInfoFromNumber(snapshot.formattedPhoneNumber)
        snapshot.callId?.let { callId ->
            @Suppress("UNCHECKED_CAST")
            (manager.callIdToCallInfoMap as MutableStateFlow<Map<String, CallInfo>>).update {
                val map = it.toMutableMap()
                map[callId] =
                    CallInfo(snapshot.dir, snapshot.isR2R, snapshot.formattedPhoneNumber, contactInfo)
                map
            }
        }
        withContext(manager.coreDispatcher) {
            call.decline(Reason.Declined)
        }
    }
}
