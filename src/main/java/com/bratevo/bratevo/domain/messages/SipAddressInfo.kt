package com.bratevo.bratevo.domain.messages

/**
 * isR2R and isVerified are separate flags; neither is derived from the other.
 */
data class SipAddressInfo(
    val username: String,
    val isR2R: Boolean,
    val isVerified: Boolean,
)
