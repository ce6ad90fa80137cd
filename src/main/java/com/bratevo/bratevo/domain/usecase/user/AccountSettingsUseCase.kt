/*
 * Builds the account settings screen state from the current user. It reads one user snapshot from
 * UserInfoUseCase. Each field becomes an item with a button type, a value that is present or
 * absent, and an enabled or disabled state. Whether the user has a password decides the password
 * row and also enables or disables the email and SSO rows. The flow emits one Success value on the
 * injected dispatcher and then completes.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.AccountSettingsItemModel
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.model.UserModel
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.AccountSettingsState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountSettingsUseCase @Inject constructor(
    private val userInfoUseCase: UserInfoUseCase,
    val sharedPreferencesManager: SharedPreferencesManager,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The flow is cold, so each collection reads the user again and emits exactly one state.
     */
    operator fun invoke(): Flow<AccountSettingsState.Success> {
        return flow {
            // first() takes only the earliest user emission and then stops collecting; if the user
            // flow completes without emitting, first() throws and the exception reaches the
            // collector.
            val userInfo: UserModel = userInfoUseCase().first()

            // The name row is always Exist and always editable; e.g. firstName "Ada" with an empty
            // lastName gives "Ada " with a trailing space.
            val userName = "${userInfo.firstName} ${userInfo.lastName}"
            val countryOfResidence = userInfo.homeCountryCode
            val emailAddress = userInfo.emailAddress
            val hasPassword = userInfo.isUserPasswordExist
            // With several entries for one provider only the first is used; with none the value is
            // null and that SSO row is omitted from the state.
            val googleInfo = userInfo.ssoInfos.firstOrNull { it.provider == SSOProvider.Google }
            val facebookInfo = userInfo.ssoInfos.firstOrNull { it.provider == SSOProvider.Facebook }

            val name = AccountSettingsItemModel.Normal(
                buttonType = AccountSettingsItemModel.ButtonType.Edit,
                fieldValue = AccountSettingsItemModel.FieldValue.Exist(userName),
                buttonState = AccountSettingsItemModel.ButtonState.Enabled,
            )
            // An empty country code gives a Set button with NotExist, e.g. "" → Set/NotExist,
            // while "DE" → Edit/Exist("DE").
            val country = AccountSettingsItemModel.Normal(
                buttonType = if (countryOfResidence.isEmpty()) AccountSettingsItemModel.ButtonType.Set else AccountSettingsItemModel.ButtonType.Edit,
                fieldValue = if (countryOfResidence.isEmpty()) AccountSettingsItemModel.FieldValue.NotExist else AccountSettingsItemModel.FieldValue.Exist(
                    countryOfResidence
                ),
                buttonState = AccountSettingsItemModel.ButtonState.Enabled,
            )
            // The email button type is always Edit, but without a password it is disabled with an
            // info message; an empty address is shown as NotExist.
            val email = AccountSettingsItemModel.Normal(
                buttonType = AccountSettingsItemModel.ButtonType.Edit,
                fieldValue = if (emailAddress.isEmpty()) AccountSettingsItemModel.FieldValue.NotExist else AccountSettingsItemModel.FieldValue.Exist(
                    emailAddress
                ),
                buttonState = if (hasPassword) AccountSettingsItemModel.ButtonState.Enabled else AccountSettingsItemModel.ButtonState.Disabled(
                    R.string.ui2_account_settings_email_info_message
                ),
            )
            // The password itself is never shown; the placeholder only marks the field as set
            val password = AccountSettingsItemModel.Normal(
                buttonType = if (hasPassword) AccountSettingsItemModel.ButtonType.Change else AccountSettingsItemModel.ButtonType.Set,
                fieldValue = if (hasPassword) AccountSettingsItemModel.FieldValue.Exist("this_is_only_for_not_empty_check") else AccountSettingsItemModel.FieldValue.NotExist,
                buttonState = AccountSettingsItemModel.ButtonState.Enabled
            )
            // A linked Google account is shown with its own email address; like Facebook below, it
            // can only be acted on when a password exists, otherwise it is disabled with the SSO
            // info message.
            val gmail = if (googleInfo != null) {
                AccountSettingsItemModel.SSO(
                    fieldValue = AccountSettingsItemModel.FieldValue.Exist(googleInfo.emailAddress),
                    buttonState = if (hasPassword) AccountSettingsItemModel.ButtonState.Enabled else AccountSettingsItemModel.ButtonState.Disabled(
                        R.string.ui2_account_settings_sso_info_message
                    ),
                    ssoProvider = SSOProvider.Google
                )
            } else {
                null
            }
            val facebook = if (facebookInfo != null) {
                AccountSettingsItemModel.SSO(
                    fieldValue = AccountSettingsItemModel.FieldValue.Exist(facebookInfo.emailAddress),
                    buttonState = if (hasPassword) AccountSettingsItemModel.ButtonState.Enabled else AccountSettingsItemModel.ButtonState.Disabled(
                        R.string.ui2_account_settings_sso_info_message
                    ),
                    ssoProvider = SSOProvider.Facebook
                )
            } else {
                null
            }

            // google and facebook stay null when the user has no linked account for that provider.
            val result = AccountSettingsState.Success(
                fullName = name,
                homeCountry = country,
                email = email,
                password = password,
                google = gmail,
                facebook = facebook
            )
            emit(result)
        }.flowOn(dispatcher)
    }
}
