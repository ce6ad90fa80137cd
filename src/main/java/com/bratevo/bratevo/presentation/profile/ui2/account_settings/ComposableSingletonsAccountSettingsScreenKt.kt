/*
 * Renders AccountSettingsCoreScreen with fixed content through a stored composable lambda. The
 * lambda builds four Normal items and two SSO items, each enabled and holding an Exist value. It
 * then passes them positionally, followed by eight empty lambdas and a final true flag.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.AccountSettingsItemModel
import com.bratevo.bratevo.domain.model.SSOProvider

object `ComposableSingletons$AccountSettingsScreenKt` {
  /**
   * Declared as an internal var, so code in the same module can read or replace this composable.
   */
  internal var lambda: @Composable () -> Unit = @Composable {
    val fullName = AccountSettingsItemModel.Normal(
      buttonType = AccountSettingsItemModel.ButtonType.Set,
      fieldValue = AccountSettingsItemModel.FieldValue.Exist("John Doe"),
      buttonState = AccountSettingsItemModel.ButtonState.Enabled
    )

    val homeCountry = AccountSettingsItemModel.Normal(
      buttonType = AccountSettingsItemModel.ButtonType.Set,
      fieldValue = AccountSettingsItemModel.FieldValue.Exist("tr"),
      buttonState = AccountSettingsItemModel.ButtonState.Enabled
    )

    val email = AccountSettingsItemModel.Normal(
      buttonType = AccountSettingsItemModel.ButtonType.Set,
      fieldValue = AccountSettingsItemModel.FieldValue.Exist("user@mail.example"),
      buttonState = AccountSettingsItemModel.ButtonState.Enabled
    )

    val password = AccountSettingsItemModel.Normal(
      buttonType = AccountSettingsItemModel.ButtonType.Set,
      fieldValue = AccountSettingsItemModel.FieldValue.Exist("exist"),
      buttonState = AccountSettingsItemModel.ButtonState.Enabled
    )

    // The two SSO items differ only in ssoProvider. Both are non-null with Exist values, so
    // neither takes the null case that Success allows for these fields.
    val google = AccountSettingsItemModel.SSO(
      fieldValue = AccountSettingsItemModel.FieldValue.Exist("user@mail.example"),
      buttonState = AccountSettingsItemModel.ButtonState.Enabled,
      ssoProvider = SSOProvider.Google
    )

    val facebook = AccountSettingsItemModel.SSO(
      fieldValue = AccountSettingsItemModel.FieldValue.Exist("user@mail.example"),
      buttonState = AccountSettingsItemModel.ButtonState.Enabled,
      ssoProvider = SSOProvider.Facebook
    )

    // Arguments are positional, so their order must match AccountSettingsCoreScreen's parameter
    // list. The eight empty lambdas do nothing when invoked.
    AccountSettingsCoreScreen(
      fullName,
      homeCountry,
      email,
      password,
      google,
      facebook,

      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},

      true
    )
  }
}
