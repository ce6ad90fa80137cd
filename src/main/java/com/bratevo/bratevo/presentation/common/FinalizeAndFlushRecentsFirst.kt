package com.bratevo.bratevo.presentation.common

internal class FinalizeAndFlushRecentsFirst(
    private val manager: BratevoLinphoneManager,
    private val snapshot: CallSnapshot,
    private val callsNb: Int
) {
    suspend operator fun invoke() {
        manager.finalizeRecentSuspend(snapshot)
        manager.flushPendingRecentsSuspend(callsNb)
    }
}
