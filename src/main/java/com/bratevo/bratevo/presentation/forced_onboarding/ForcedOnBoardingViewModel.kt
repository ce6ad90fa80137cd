/*
 * Runs the forced-onboarding flow's backend calls and exposes each call's progress as a Compose
 * State that the UI reads. Each call builds a "Bearer " header from getApiToken(), which comes
 * from BaseViewModel, and passes it with a request body to a use case that returns a Resource
 * flow. That flow is collected in viewModelScope, and each emission replaces the matching state
 * object, normally with Loading first and then Success or Error. A finished result stays in its
 * state until the matching reset method puts back the default object, so one result is never read
 * twice as new. Selling prices go into two separate states chosen by traffic format, while the
 * token and the remote-config status are passed straight through.
 */
package com.bratevo.bratevo.presentation.forced_onboarding

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.referral_code.SubmitReferralCodeRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.data.remote.dto.stripe_payment_intent.StripePaymentIntentRequestBodyModel
import com.bratevo.bratevo.data.remote.dto.update_onboarding_status.UpdateOnboardingStatusRequestBodyModel
import com.bratevo.bratevo.domain.usecase.delete_user.PutDeleteUserUseCase
import com.bratevo.bratevo.domain.usecase.referral_code.PostSubmitReferralCodeUseCase
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase
import com.bratevo.bratevo.domain.usecase.sign_out.PostSignOutUseCase
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase
import com.bratevo.bratevo.domain.usecase.update_onboarding_status.PutUpdateOnboardingStatusUseCase
import com.bratevo.bratevo.presentation.BaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.StripePaymentIntentState
import com.bratevo.bratevo.presentation.landing.SignOutState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects all dependencies. The same tokenManager goes to BaseViewModel and is also kept
 * privately further down. The device, shared-preferences and remote-config managers are public
 * vals so screens can reach them through this view model.
 */
@HiltViewModel
class ForcedOnBoardingViewModel @Inject constructor(
    private val postSignOutUseCase: PostSignOutUseCase,
    private val putDeleteUserUseCase: PutDeleteUserUseCase,
    private val postSubmitReferralCodeUseCase: PostSubmitReferralCodeUseCase,
    private val getSellingPriceRSUseCase: GetSellingRSPriceUseCase,
    private val postStripePaymentPriceUseCase: PostStripePaymentPriceUseCase,
    private val putUpdateOnboardingStatusUseCase: PutUpdateOnboardingStatusUseCase,
    tokenManager: TokenManager,
    val deviceManager: DeviceManager,
    val sharedPreferencesManager: SharedPreferencesManager,
    val remoteConfigManager: RemoteConfigManager
): BaseViewModel(tokenManager) {

    /**************************************************************************************************************************************************************************
     ****************************************************************************** Sign Out API Call *******************************************************************************
     **************************************************************************************************************************************************************************/
    private val _signOutState = mutableStateOf(SignOutState())
    /**
     * Only this class writes the private mutable backing field; callers get a read-only State
     * whose changes trigger recomposition.
     */
    val signOutState: State<SignOutState> = _signOutState

    /**
     * Each call starts a new collection with launchIn and does not cancel earlier ones. Calling it
     * twice runs two flows at once against the same state, and whichever emits last decides what
     * the UI shows.
     */
    fun signOut() {
        postSignOutUseCase.invokeSignOut(bearerToken = "Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // The whole state object is replaced, not copied, so entering Loading also
                    // clears any data or error from a previous call.
                    _signOutState.value = SignOutState(isLoading = true)
                }
                is Resource.Success -> {
                    _signOutState.value = SignOutState(data = result.data)
                }
                is Resource.Error -> {
                    // A null message falls back to generic text, so the error field is always
                    // non-empty after a failure.
                    _signOutState.value = SignOutState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Restores the default state, with no loading, data or error, so a later recomposition does
     * not act on a sign-out result that was already handled.
     */
    fun resetSignOutState() {
        _signOutState.value = SignOutState()
    }

    /**************************************************************************************************************************************************************************
     ***************************************************************************** Delete User API Call *****************************************************************************
     **************************************************************************************************************************************************************************/
    private val _deleteUserState = mutableStateOf(DeleteUserState())
    val deleteUserState: State<DeleteUserState> = _deleteUserState

    /**
     * Uses the same Loading, Success and Error to state mapping as signOut, but through the
     * delete-user use case and its own state holder.
     */
    fun deleteUser() {
        putDeleteUserUseCase.invokeDeleteUser(bearerToken = "Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _deleteUserState.value = DeleteUserState(isLoading = true)
                }
                is Resource.Success -> {
                    _deleteUserState.value = DeleteUserState(data = result.data)
                }
                is Resource.Error -> {
                    _deleteUserState.value = DeleteUserState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetDeleteUserState() {
        _deleteUserState.value = DeleteUserState()
    }

    /**************************************************************************************************************************************************************************
     ************************************************************************** Submit Referral Code API Call ***********************************************************************
     **************************************************************************************************************************************************************************/
    private val _submitReferralCodeState = mutableStateOf(SubmitReferralCodeState())
    val submitReferralCodeState: State<SubmitReferralCodeState> = _submitReferralCodeState

    /**
     * The request body carries the entered code and the device id, and passes empty strings for
     * its last three constructor arguments.
     */
    fun submitReferralCode(code: String, deviceId: String) {
        postSubmitReferralCodeUseCase.invokeSubmitReferralCode(
            bearerToken = "Bearer ${getApiToken()}",
            body = SubmitReferralCodeRequestBodyModel(code, deviceId, "", "", "")
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _submitReferralCodeState.value = SubmitReferralCodeState(isLoading = true)
                }
                is Resource.Success -> {
                    _submitReferralCodeState.value = SubmitReferralCodeState(data = result.data)
                }
                is Resource.Error -> {
                    _submitReferralCodeState.value = SubmitReferralCodeState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears the referral result so the screen can submit another code and see a fresh Loading,
     * Success or Error sequence.
     */
    fun resetSubmitReferralCodeState() {
        _submitReferralCodeState.value = SubmitReferralCodeState()
    }

    /**************************************************************************************************************************************************************************
     ************************************************************************** Get Selling Price API Call **************************************************************************
     **************************************************************************************************************************************************************************/
    private val _sellingPriceState = mutableStateOf(SellingPriceState())
    /**
     * Holds the selling-price result for the DATA traffic format.
     */
    val sellingPriceState: State<SellingPriceState> = _sellingPriceState

    /**
     * Holds the result for every other TrafficFormat value, so a data request and a calls request
     * can run at once without overwriting each other.
     */
    private val _sellingPriceForCallsState = mutableStateOf(SellingPriceState())
    val sellingPriceForCallsState: State<SellingPriceState> = _sellingPriceForCallsState

    /**
     * Unlike the other calls, this one collects inside viewModelScope.launch and returns the
     * resulting Job, which the caller may keep to cancel the request. No reset method exists for
     * either selling-price state.
     */
    fun getSellingPrice(format: TrafficFormat) = viewModelScope.launch {
        getSellingPriceRSUseCase.invoke(
            bearerToken = "Bearer ${getApiToken()}",
            currencyFormat = format
        ).collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // The branch is chosen by the format argument, not by the response. For
                    // example, TrafficFormat.DATA writes to _sellingPriceState, and any other
                    // value writes to _sellingPriceForCallsState.
                    if (format == TrafficFormat.DATA) {
                        _sellingPriceState.value = SellingPriceState(isLoading = true)
                    } else {
                        _sellingPriceForCallsState.value = SellingPriceState(isLoading = true)
                    }
                }
                is Resource.Success -> {
                    if (format == TrafficFormat.DATA) {
                        _sellingPriceState.value = SellingPriceState(data = result.data)
                    } else {
                        _sellingPriceForCallsState.value = SellingPriceState(data = result.data)
                    }
                }
                is Resource.Error -> {
                    if (format == TrafficFormat.DATA) {
                        // Only the selling-price errors record a status code. When the Resource
                        // carries none, errorCode becomes -1, so the UI can tell "no code" apart
                        // from a real HTTP status.
                        _sellingPriceState.value = SellingPriceState(
                            error = result.message ?: "An unexpected error occurred",
                            errorCode = result.statusCode ?: -1
                        )
                    } else {
                        _sellingPriceForCallsState.value = SellingPriceState(
                            error = result.message ?: "An unexpected error occurred",
                            errorCode = result.statusCode ?: -1
                        )
                    }
                }
            }
        }
    }

    /**************************************************************************************************************************************************************************
     ***************************************************************************** Stripe Payment API Call ******************************************************************
     **************************************************************************************************************************************************************************/

    private val _stripePaymentIntentState = mutableStateOf(StripePaymentIntentState())
    val stripePaymentIntentState: State<StripePaymentIntentState> = _stripePaymentIntentState

    /**
     * amount and currency are passed unchanged into the request body, followed by three empty
     * strings. Any conversion of the amount is left to the caller and the backend.
     */
    fun postStripePaymentIntent(amount: Int, currency: String) {
        postStripePaymentPriceUseCase.invokePostStripePaymentIntent(
            bearerToken = "Bearer ${getApiToken()}",
            body = StripePaymentIntentRequestBodyModel(amount, currency, "", "", "")
            ).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _stripePaymentIntentState.value = StripePaymentIntentState(isLoading = true)
                    }
                    is Resource.Success -> {
                        _stripePaymentIntentState.value = StripePaymentIntentState(data = result.data)
                    }
                    is Resource.Error -> {
                        _stripePaymentIntentState.value = StripePaymentIntentState(error = result.message ?: "An unexpected error occurred.")
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Clears the payment-intent result so an earlier intent is not acted on again when the screen
     * recomposes or retries.
     */
    fun resetStripePaymentIntentState() {
        _stripePaymentIntentState.value = StripePaymentIntentState()
    }

    /**************************************************************************************************************************************************************************
     ************************************************************************** Update Onboarding Status **********************************************************************
     **************************************************************************************************************************************************************************/

    private val _updateOnboardingStatusState = mutableStateOf(UpdateOnboardingStatusState())
    val updateOnboardingStatusState: State<UpdateOnboardingStatusState> = _updateOnboardingStatusState

    /**
     * Reports which onboarding screen the user reached. The use case takes the header through a
     * parameter named token instead of bearerToken, but it is built the same way as in the other
     * calls.
     */
    fun updateOnboardingStatus(screenName: String) {
        putUpdateOnboardingStatusUseCase.invokeUpdateOnboardingStatus(
            token = "Bearer ${getApiToken()}",
            updateOnboardingStatusRequestBodyModel = UpdateOnboardingStatusRequestBodyModel(screenName = screenName)
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _updateOnboardingStatusState.value = UpdateOnboardingStatusState(isLoading = true)
                }
                is Resource.Success -> {
                    _updateOnboardingStatusState.value = UpdateOnboardingStatusState(data = result.data)
                }
                is Resource.Error -> {
                    _updateOnboardingStatusState.value = UpdateOnboardingStatusState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the onboarding-status state to its default after the UI has handled the result.
     */
    fun resetUpdateOnboardingStatusState() {
        _updateOnboardingStatusState.value = UpdateOnboardingStatusState()
    }

    /**
     * The constructor parameter is not a property, so it is stored here to let getToken and
     * deleteToken reach the same manager instance that BaseViewModel received.
     */
    private val tokenManager = tokenManager
    /**
     * Returns an empty string when the manager holds no token, so callers never receive null. The
     * API calls above use getApiToken() from the base class, not this method.
     */
    fun getToken(): String {
        return tokenManager.getToken() ?: ""
    }

    /**
     * Removes the stored token through the manager only. No state holder is reset, so results from
     * earlier calls stay visible until their own reset methods run.
     */
    fun deleteToken() {
        tokenManager.deleteToken()
    }

    /**************************************************************************************************************************************************************************
     ************************************************************************* Remote Config Data Fetching **********************************************************************
     **************************************************************************************************************************************************************************/
    val fetchingStatus = remoteConfigManager.fetchingStatus
}
