/*
 * Immutable value pairing an activation code string with an ICCID string.
 */
package com.bratevo.bratevo.domain.model

data class ActivateBicsESimResponse (
    val activationCode: String,
    val iccid: String
)
