/*
 * Carries an eSIM activation code and ICCID, plus a status that may be null.
 */
package com.bratevo.bratevo.domain.model

data class AssignESimModel(
    val activationCode: String,
    val iccid: String,
    val status: Int?
)
