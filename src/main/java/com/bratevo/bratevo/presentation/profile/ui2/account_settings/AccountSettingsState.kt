/*
 * Holds the account settings screen state. Every field defaults to an idle value: not loading, no
 * error, no loaded content, and the set-password email not triggered.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings

import com.bratevo.bratevo.domain.model.AccountSettingsItemModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class AccountSettingsState(

    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val success: Success? = null,
    val isSetPasswordEmailTriggered: Boolean = false,

    ) {
    /**
     * Loaded content. The four Normal rows are always present, while the Google and Facebook
     * entries may be null.
     */
    data class Success(
        val fullName: AccountSettingsItemModel.Normal,
        val homeCountry: AccountSettingsItemModel.Normal,
        val email: AccountSettingsItemModel.Normal,
        val password: AccountSettingsItemModel.Normal,
        val google: AccountSettingsItemModel.SSO?,
        val facebook: AccountSettingsItemModel.SSO?,
    )
}
