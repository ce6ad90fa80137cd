/*
 * Pairs a clicked flag with the clicked number's text, both empty by default.
 */
package com.bratevo.bratevo.presentation.landing.calls

data class ClickedNumber(
    val onNumberClicked: Boolean = false,
    val clickedNumber: String = ""
)
