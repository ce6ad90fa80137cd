/*
 * Holds the profile screen's display state as one immutable value, with every field defaulting to
 * empty, zero or false until filled in.
 */
package com.bratevo.bratevo.presentation.profile.main

import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * As a data class, it gets a generated copy, which changes single fields and keeps the rest.
 */
data class ProfileScreenState(
    val isLoading: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val userBalance: Dollar = Dollar(0.0),
    val selectedLanguage: String = "",
    val isUserFromBratevo: Boolean = false,
    val isDeveloperBuild: Boolean = false,
    val appVersionName: String = "",
    val isLogoutBottomSheetVisible: Boolean = false
)
