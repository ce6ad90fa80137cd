/*
 * Turns a Linphone call into a CallSnapshot from its call log, remote address and custom headers.
 * Incoming calls take the ANI from the to-address display name when R2R, else from the Diversion
 * header; outgoing calls take it from their own Remote-Party-ID. Empty or unparsable values become
 * ANONYMOUS.
 */
@file:JvmName("CallSnapshotKt")

package com.bratevo.bratevo.presentation.common

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.common.decodeANumberFromRemotePartyHeader
import com.bratevo.bratevo.common.extractTelNumber
import org.linphone.core.Call
import org.linphone.core.Factory

/**
 * Captures a [CallSnapshot] from this call.
 */
fun Call.toSnapshot(): CallSnapshot {
    val ld = callLog
    val isIncoming = ld.dir == Call.Dir.Incoming
    val domain = remoteAddress.domain
    // R2R is decided by an exact match of the remote domain against the value the manager returns
    // for the argument true.
    val isR2R = domain == BratevoLinphoneManager.getRemoteAddressURL(true)

    val remotePartyHeader = remoteParams?.getCustomHeader("Remote-Party-ID").orEmpty()
    val remoteUsername = remoteAddress.username.orEmpty()
    // With no Remote-Party-ID header, the raw username is used without decoding.
    val remoteNumber = if (remotePartyHeader.isEmpty()) {
        remoteUsername
    } else {
        remotePartyHeader.decodeANumberFromRemotePartyHeader()
    }

    // The plus is stripped after resolution, so "+123" gives "123" and ANONYMOUS passes through
    // unchanged.
    val aNumber = resolveANumber(call = this, isIncoming = isIncoming, isR2R = isR2R)
        .removePrefix("+")

    return CallSnapshot(
        callId = ld.callId,
        dir = dir,
        duration = duration,
        remoteDomain = domain,
        remoteUsername = remoteUsername,
        remotePartyIdHeader = remotePartyHeader,
        protocolCode = ld.errorInfo?.protocolCode,
        status = ld.status,
        state = state,
        isR2R = isR2R,
        formattedPhoneNumber = remoteNumber,
        aNumber = aNumber,
    )
}

/**
 * Pick the ANI shown to the user.
 * - R2R incoming: `toAddress.displayName`.
 * - Standard incoming: username of the `Diversion` header address.
 * - Outgoing: the number in the `Remote-Party-ID` header of the call params, if it parses as a phone number.
 */
private fun resolveANumber(call: Call, isIncoming: Boolean, isR2R: Boolean): String {
    return if (isIncoming) {
        resolveIncomingANumber(call, isR2R)
    } else {
        resolveOutgoingANumber(call)
    }
}

private fun resolveIncomingANumber(call: Call, isR2R: Boolean): String {
    val raw = if (isR2R) {
        call.toAddress.displayName.orEmpty()
    } else {
        // When createAddress returns null, the username becomes empty and so ends as ANONYMOUS.
        Factory.instance()
            .createAddress(call.remoteParams?.getCustomHeader("Diversion").orEmpty())
            ?.username
            .orEmpty()
    }
    return raw.ifEmpty { "ANONYMOUS" }
}

private fun resolveOutgoingANumber(call: Call): String {
    val remotePartyHeader = call.params.getCustomHeader("Remote-Party-ID").orEmpty()
    return runCatching {
        val phoneNumber = remotePartyHeader.extractTelNumber()
        // The parse only validates: any exception from extraction or parsing yields ANONYMOUS, and
        // the unprefixed digits are returned.
        PhoneNumberUtil.getInstance().parse("+$phoneNumber", "")
        phoneNumber
    }.getOrDefault("ANONYMOUS")
}
