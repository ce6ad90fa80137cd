/*
 * Holds the logout screen state; the defaults mean an idle screen with no error, no devices and no
 * logout yet.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout

import com.bratevo.bratevo.domain.model.DeviceModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class LogoutState(
    val isLoading: Boolean = false,
    val errorModel : ErrorModel? = null,
    val deviceList: List<DeviceModel> = listOf(),
    val isLoggedOut: Boolean = false
)
