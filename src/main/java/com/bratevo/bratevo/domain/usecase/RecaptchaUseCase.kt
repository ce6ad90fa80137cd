/*
 * Obtains a reCAPTCHA token for a given action and emits it once as a RecaptchaModel in a cold
 * Flow. Collecting the flow uses the Firebase app's context to fetch a client with the site key,
 * then runs the action. The work happens on the injected dispatcher. A failed execution and a
 * RecaptchaException both surface as ClientErrorThrowable carrying RecaptchaError, so collectors
 * handle one error type.
 */
package com.bratevo.bratevo.domain.usecase

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaException
import com.google.firebase.FirebaseApp
import com.bratevo.bratevo.Secrets
import com.bratevo.bratevo.domain.model.RecaptchaModel
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RecaptchaUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
) {

    companion object {
        /**
         * Action name strings, reachable from outside as RecaptchaUseCase.Actions.
         */
        object Actions {
            const val CREATE_ACCOUNT = "register"
            const val LOGIN = "authenticateWithPassword"
            const val PAY = "payment_add"
            const val NUMBER_SUBSCRIPTION_METHOD_UPDATE =
                "number_subscription_method_update"
        }
    }

    operator fun invoke(recaptchaAction: RecaptchaAction): Flow<RecaptchaModel> =
        flow {

            try {
                // fetchClient needs an Application, so the context is cast to one.
                val application = FirebaseApp.getInstance().applicationContext as Application
                val recaptchaClient = Recaptcha.fetchClient(
                    application = application,
                    siteKey = Secrets.RECAPTCHA_SITE_KEY,
                )
                // The timeout is in milliseconds, so 30_000 waits up to 30 seconds.
                recaptchaClient.execute(
                    action = recaptchaAction,
                    timeout = 30_000
                ).onSuccess { token ->
                    emit(RecaptchaModel(token))
                }.onFailure {
                    // This is not a RecaptchaException, so it passes through the catch below and
                    // reaches the collector.
                    throw ClientErrorThrowable(ClientError.RecaptchaError)
                }
            } catch (e: RecaptchaException) {
                // fetchClient can throw RecaptchaException; it is mapped to the same client error
                // as a failed execution.
                throw ClientErrorThrowable(ClientError.RecaptchaError)
            }
        }.flowOn(dispatcher)
}
