/*
 * Flags for whether the country or other profile info was updated, both false by default.
 */
package com.bratevo.bratevo.presentation.profile

data class ProfileSaveInfo(
    val isCountryUpdated: Boolean = false,
    val otherInfoUpdated: Boolean = false
)
