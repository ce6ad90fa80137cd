/*
 * Gathers the sign-up form fields and device details into a SignUpRequestBodyModel and hands it,
 * with the password-strength flag, to the view model's signUp. Each invoke reads the states'
 * current values, so the request reflects whatever the fields hold at that moment. AppsFlyer and
 * OneSignal supply tracking identifiers.
 */
package com.bratevo.bratevo.presentation.sign_up

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.bratevo.bratevo.common.getDigitsFromString
import com.bratevo.bratevo.data.remote.dto.sign_in.FacebookEventData
import com.bratevo.bratevo.data.remote.dto.sign_up.SignUpRequestBodyModel

class SignUpSubmit(private val viewModel: SignUpViewModel, private val firstNameTextState: MutableState<TextFieldValue>,
                   private val lastNameTextState: MutableState<TextFieldValue>,
                   private val emailTextState: MutableState<TextFieldValue>,
                   private val passwordTextState: MutableState<TextFieldValue>,
                   private val recaptchaToken: MutableState<String>,
                   private val context: Context,
                   private val firebaseInstanceId: String,
                   private val isPasswordOK: MutableState<Boolean>) {
    operator fun invoke() {
        // Both names are trimmed, but email and password go exactly as typed; signUpMode and
        // triggeredFrom are fixed, a null AppsFlyer ID becomes an empty string, and the Facebook
        // OS version is derived from osVersion through getDigitsFromString.
        viewModel.signUp(isPasswordStrong = isPasswordOK.value, request = SignUpRequestBodyModel(
            firstName = firstNameTextState.value.text.trim(),
            lastName = lastNameTextState.value.text.trim(),
            emailId = emailTextState.value.text,
            signUpMode = "EMAIL",
            password = passwordTextState.value.text,
            reCaptchaToken = recaptchaToken.value,
            deviceType = viewModel.deviceManager.deviceType,
            triggeredFrom = "signup",
            appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: "",
            osVersion = viewModel.deviceManager.osVersion,
            firebaseInstanceId = firebaseInstanceId,
            facebookEventData = FacebookEventData(deviceModel = viewModel.deviceManager.deviceModelName, deviceOsVersion = getDigitsFromString(viewModel.deviceManager.osVersion)),
            oneSignalId = OneSignal.User.onesignalId
        )
        )
    }
}
