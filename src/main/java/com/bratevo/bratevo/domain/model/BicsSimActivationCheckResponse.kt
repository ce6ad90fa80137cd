/*
 * Carries a single boolean, activationNeeded, as an immutable data-class value.
 */
package com.bratevo.bratevo.domain.model

data class BicsSimActivationCheckResponse(
    val activationNeeded: Boolean
)
