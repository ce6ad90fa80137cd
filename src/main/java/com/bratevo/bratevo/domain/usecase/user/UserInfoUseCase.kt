/*
 * Loads the signed-in user from the repository, maps it to a UserModel and gives its
 * analyticsTrackerId to crash reporting, AppsFlyer, Mixpanel and Dengage before saving the user
 * locally. invoke returns a cold flow, so nothing runs until it is collected, and the work runs on
 * the injected dispatcher. Two tracking events are conditional: a registration method stored in
 * shared preferences triggers an AppsFlyer completion event, and a CreateAccount page source
 * triggers a Mixpanel created-account event. Failures in fetching, mapping or saving end the flow
 * with an error, while failures in the signup event, Intercom login and number refresh are
 * discarded.
 */
package com.bratevo.bratevo.domain.usecase.user

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.dengage.sdk.Dengage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.data.remote.mapper.toUserModel
import com.bratevo.bratevo.domain.model.UserModel
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.CrashReporter
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.AFKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.SignupMethods
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val addOrUpdateUserToDBUseCase: AddOrUpdateUserToDBUseCase,
    private val appEventTracker: AppEventTracker,
    private val loginIntercomUseCase: LoginIntercomUseCase,
    private val getUserNumbersUseCase: GetUserNumbersUseCase,
    private val crashReporter: CrashReporter,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context
) {

    /**
     * Emits the model once, after every step below has finished; pageSource and ssoProvider only
     * affect the created-account event.
     */
    operator fun invoke(pageSource: Source? = null, ssoProvider: String? = null): Flow<UserModel> =
        flow {
            val user = userRepository.getUser(
                "2.2.0",
                "797",
                "android",
            )
            val userModel = user.toUserModel()
            val analyticsTrackerId = userModel.analyticsTrackerId

            crashReporter.setUser(analyticsTrackerId)
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(analyticsTrackerId, context)
            // If sending the event throws, the clearing on the next line is skipped, so the stored
            // method remains for a later call; any error is discarded either way.
            runCatching {
                sendSignupAppsflyerEvent()
                sharedPreferencesManager.saveShouldCompleteRegistrationEventSent("")
            }
            MixpanelAPI.getInstance(context, Constants.MIXPANEL_TOKEN, true)
                .identify(analyticsTrackerId)
            Dengage.setContactKey(analyticsTrackerId)
            sendCreateAccountEventWithTrackerId(pageSource, ssoProvider)
            // Not wrapped in runCatching, so a failure here ends the flow before anything is
            // emitted; first() waits for one emission and cancels the rest.
            addOrUpdateUserToDBUseCase(userModel).first()
            runCatching {
                loginIntercomUseCase().first()
            }
            runCatching {
                getUserNumbersUseCase(true).first()
            }
            emit(userModel)
        }.flowOn(dispatcher)

    private fun sendCreateAccountEventWithTrackerId(
        pageSource: Source? = null,
        ssoProvider: String? = null,
    ) {
        // Example: Source.CreateAccount with a null ssoProvider records SignupMethods.Email.value
        // as the registration type; any other source, or null, sends nothing.
        if (pageSource == Source.CreateAccount) {
            appEventTracker.sendEvent(
                eventName = BratevoEventNames.MP_CREATED_ACCOUNT,
                eventValues = hashMapOf(
                    Pair(
                        MPKeys.REGISTRATION_TYPE.key,
                        ssoProvider ?: SignupMethods.Email.value
                    ),
                ),
                eventFrequency = EventFrequency.PostToMixpanel,
            )
        }
    }

    private fun sendSignupAppsflyerEvent() {
        val shouldCompleteRegistrationEvent = sharedPreferencesManager.getShouldCompleteRegistrationEventSent()
        // An empty stored value sends nothing, which is the state left after the invoke step that
        // clears it succeeds.
        if (shouldCompleteRegistrationEvent.isNotEmpty()) {
            appEventTracker.sendEvent(
                eventName = BratevoEventNames.AF_COMPLETE_REGISTRATION,
                eventValues = hashMapOf(
                    Pair(
                        AFKeys.REGISTRATION_METHOD.key,
                        shouldCompleteRegistrationEvent
                    ),
                ),
                eventFrequency = EventFrequency.PostToAppsFlyer,
            )
        }
    }
}
