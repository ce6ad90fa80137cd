/*
 * Immutable landing screen state, where a null event means no navigation is pending and loading
 * starts false.
 */
package com.bratevo.bratevo.presentation.landing

data class LandingScreenState(
    val isLoading: Boolean = false,
    val event: LandingScreenEvent? = null
)
