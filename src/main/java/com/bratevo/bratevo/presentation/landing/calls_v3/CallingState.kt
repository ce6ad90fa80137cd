/*
 * Holds immutable UI state for the calling screen. Its nullable flags start as null, which is
 * distinct from false, and copy yields updated states.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import org.linphone.core.AudioDevice

data class CallingState(

    val isSpeakerButtonHighlighted : Boolean? = null,
    val isMicButtonHighlighted : Boolean? = null,

    val isKeypadVisible : Boolean = false,

    val enteredNumberOnCallingScreen : String = "",

    val isAudioDeviceListDialogVisible : Boolean? = null,

    val selectedAudioDevice : AudioDevice? = null

)
