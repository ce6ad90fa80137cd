/*
 * Verifies an emailed code for one of several flows and emits true once the repository call
 * returns. The invoke flow maps the calling screen to a server mail-type string and sends it in
 * the request. If the flow is account creation, it then saves a preferences flag and fires a
 * sign_up analytics event. Everything runs on the injected dispatcher. If verifyCode throws,
 * nothing after it runs and the collector gets the exception.
 */
package com.bratevo.bratevo.domain.usecase.verify_account

import com.bratevo.bratevo.data.remote.request.VerifyCodeRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyCodeUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val appEventTracker: AppEventTracker,
    private val sharedPreferencesManager: SharedPreferencesManager,

    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        pageSource: Source,
        email: String,
        code: String
    ): Flow<Boolean> = flow {
        // The email is trimmed but the code is sent exactly as typed, and identifierType is always
        // "EMAIL".
        repository.verifyCode(
            VerifyCodeRequest(
                identifier = email.trim(),
                identifierType = "EMAIL",
                code = code,
                verificationMailType = when (pageSource) {
                    // This when has no else branch, so adding a Source value will not compile
                    // until it is mapped here. Both forgot-password sources share the
                    // FORGOT_PASSWORD key.
                    Source.CreateAccount -> VerificationMailType.Verification.serverKey()
                    Source.ForgotPassword,
                    Source.ForgotPasswordFromAccountSettings -> VerificationMailType.ForgotPassword.serverKey()

                    Source.ChangeEmailAddress -> VerificationMailType.ChangeEmailAddress.serverKey()
                    Source.SetPassword -> VerificationMailType.SetPassword.serverKey()
                }
            )
        )
        // A failing sign-up event must not fail the verification
        if (pageSource == Source.CreateAccount) {
            // The flag is saved before the event is attempted, so it stays set even when the event
            // call throws.
            sharedPreferencesManager.saveShouldCompleteRegistrationEventSent(BratevoEventParameters.SignupMethods.Email.value)
            runCatching { sendSignupEvent() }
        }

        // The flow never emits false: a failed verification surfaces as an exception from
        // verifyCode instead.
        emit(true)
    }.flowOn(dispatcher)

    private fun sendSignupEvent() {
        sendSignupFirebaseEvent()
    }

    private fun sendSignupFirebaseEvent() {
        val data = hashMapOf<String, Any?>()
        data[BratevoEventParameters.Keys.ACTIVATION_METHOD.key] = BratevoEventParameters.SignupMethods.Email.value
        appEventTracker.sendFirebaseProtocolEvent("sign_up", data)
    }

    companion object {
        /**
         * Each object returns the fixed string placed in the request's verificationMailType field.
         */
        sealed interface VerificationMailType {
            fun serverKey(): String

            data object Verification : VerificationMailType {
                override fun serverKey(): String = "VERIFICATION"
            }

            data object ChangeEmailAddress : VerificationMailType {
                override fun serverKey(): String = "CHANGE_MAIL"
            }

            data object ForgotPassword : VerificationMailType {
                override fun serverKey(): String = "FORGOT_PASSWORD"
            }

            data object SetPassword : VerificationMailType {
                override fun serverKey(): String = "SET_PASSWORD"
            }
        }

        /**
         * The screen that started verification: it picks the mail type and decides whether the
         * sign-up steps run.
         */
        enum class Source {
            CreateAccount,
            ForgotPassword,
            ForgotPasswordFromAccountSettings,
            ChangeEmailAddress,
            SetPassword
        }
    }
}
