package com.bratevo.bratevo.presentation.common

import org.linphone.core.Call

/**
 * A point-in-time view of a Linphone [Call].
 *
 * Extraction rules (e.g. the strip-`+` rule for [aNumber]) live in [toSnapshot].
 */
data class CallSnapshot(
    val callId: String?,
    val dir: Call.Dir,
    val duration: Int,
    val remoteDomain: String?,
    val remoteUsername: String?,
    val remotePartyIdHeader: String,
    val protocolCode: Int?,
    val status: Call.Status?,
    val state: Call.State?,
    /** True when the remote domain is the R2R remote address. */
    val isR2R: Boolean,
    /** Number decoded from `Remote-Party-ID`, or the remote username when that header is empty. */
    val formattedPhoneNumber: String,
    /** Final ANI for the notification: stripped of leading `+`. */
    val aNumber: String,
)
