/*
 * Holds a call's direction, R2R flag, formatted number and optional contact; isR2R defaults to
 * false.
 */
package com.bratevo.bratevo.presentation.common

import com.bratevo.bratevo.presentation.calling.ContactInfo
import org.linphone.core.Call

data class CallInfo(
    val callDir: Call.Dir,
    val isR2R : Boolean = false,
    val formattedPhoneNumber: String,
    val contactInfo: ContactInfo?
)
