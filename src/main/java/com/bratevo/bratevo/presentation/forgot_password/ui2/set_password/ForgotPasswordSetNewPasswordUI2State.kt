/*
 * Holds one snapshot of the set-new-password screen: a loading flag, an optional login prompt, a
 * redirect flag and an optional error.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class ForgotPasswordSetNewPasswordUI2State(
    val isLoading: Boolean = false,
    val needLoginState: NeedLoginState? = null,
    val shouldRedirectToAccountSettingsForgotPasswordSuccess:Boolean=false,
    val errorModel: ErrorModel? = null) {
    /**
     * Carries the newly chosen password when the user must sign in afterwards.
     */
    data class NeedLoginState(
        val userPassword: String
    )
}
