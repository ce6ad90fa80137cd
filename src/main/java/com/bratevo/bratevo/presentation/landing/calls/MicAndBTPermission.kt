/*
 * Records whether microphone and Bluetooth permissions were each permanently denied; both flags
 * default to false.
 */
package com.bratevo.bratevo.presentation.landing.calls

data class MicAndBTPermission(
    val isMicDeniedPermanently :Boolean = false,
    val isBTDeniedPermanently:Boolean = false,
)
