/*
 * Wraps one Android string resource id, checked by @StringRes, for an error message to display.
 */
package com.bratevo.bratevo.presentation.login.password

import androidx.annotation.StringRes

data class LoginPasswordUI2ScreenErrorViewData(
    @StringRes val messageResource: Int,
)
