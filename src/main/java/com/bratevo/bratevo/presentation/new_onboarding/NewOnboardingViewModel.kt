/*
 * Backs the new onboarding screens: it loads the current user, saves the user's name and country,
 * fetches a selling price for a traffic format, and activates an eSIM. Each action calls one use
 * case with a "Bearer " header built from getApiToken() and collects the returned flow in
 * viewModelScope. Each Loading, Success or Error emission is turned into a fresh state object
 * written to a private mutable State, which the UI reads through its read-only twin. Because every
 * emission replaces the whole object, a new Loading clears the data and error from the previous
 * attempt. The four actions share no state and can be called in any order.
 */
package com.bratevo.bratevo.presentation.new_onboarding

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.data.remote.dto.user.PostUserRequestBodyModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.activate_bics_esim.PostActivateBicsESimUseCase
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase
import com.bratevo.bratevo.domain.usecase.user.PostUserUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.landing.UserState
import com.bratevo.bratevo.presentation.profile.PostUserState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies every dependency; remoteConfigManager and sharedPreferencesManager are public so
 * the UI can use them directly, while the use cases stay private.
 */
@HiltViewModel
class NewOnboardingViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    val remoteConfigManager: RemoteConfigManager,
    private val getSellingPriceRSUseCase: GetSellingRSPriceUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val postUserUseCase: PostUserUseCase,
    private val postActivateBicsESimUseCase: PostActivateBicsESimUseCase,
    val sharedPreferencesManager: SharedPreferencesManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(tokenManager, appEventTracker) {
    /**
     * This is the manager's own StateFlow, not a copy, so collectors see every status change the
     * manager publishes.
     */
    val fetchingStatus: StateFlow<RemoteConfigManager.FetchStatus> = remoteConfigManager.fetchingStatus

    /**
     * Only this class writes the mutable holders; the UI gets the State views below, and the same
     * pattern repeats for each of the four states.
     */
    private val _activateBicsESimState = mutableStateOf(ActivateBicsESimState())
    val activateBicsESimState: State<ActivateBicsESimState> = _activateBicsESimState

    private val _sellingPriceState = mutableStateOf(SellingPriceState())
    val sellingPriceState: State<SellingPriceState> = _sellingPriceState

    private val _userState = mutableStateOf(UserState())
    val userState: State<UserState> = _userState

    private val _postUserState = mutableStateOf(PostUserState())
    val postUserState: State<PostUserState> = _postUserState

    /**
     * Never returns null: an absent token becomes an empty string, so callers cannot detect a
     * missing token by null. Requests below use getApiToken() instead.
     */
    fun getToken(): String {
        return tokenManager.getToken() ?: ""
    }

    /**
     * No Job is returned, so the caller cannot wait for or cancel this load. Calling it twice runs
     * two collections that write the same state, and the last emission wins.
     */
    fun getUser() {
        viewModelScope.launch {
            // flowOn(Dispatchers.Main) affects only the upstream use-case flow; the collect block
            // runs in viewModelScope's context.
            getUserUseCase(bearerToken = "Bearer ${getApiToken()}").flowOn(Dispatchers.Main)
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> _userState.value = UserState(isLoading = true)

                        is Resource.Success -> {
                            // A fresh UserState drops isLoading and any earlier error, so the UI
                            // sees exactly one of loading, data or error.
                            _userState.value = UserState(
                                userDetails = result.data
                            )
                        }

                        is Resource.Error -> {
                            // A null message falls back to the generic text, so an Error emission
                            // always leaves a non-null error.
                            _userState.value = UserState(
                                error = result.message ?: "An unexpected error occurred."
                            )
                        }
                    }
                }
        }
    }

    /**
     * Returns the launched Job, so a caller can join it to wait until the final state is written,
     * or cancel it. A null countryCode is passed into the request body unchanged.
     */
    fun postUser(firstName: String, lastName: String, countryCode: String?): Job {
        return viewModelScope.launch {
            postUserUseCase(
                bearerToken = "Bearer ${getApiToken()}",
                requestBodyModel = PostUserRequestBodyModel(
                    firstName = firstName, lastName = lastName, countryCode = countryCode
                )
            ).flowOn(Dispatchers.Main).collect { result ->
                when (result) {
                    is Resource.Loading -> _postUserState.value = PostUserState(isLoading = true)

                    is Resource.Success -> {
                        // responseMessage holds the use case's success payload; any previous error
                        // is cleared.
                        _postUserState.value = PostUserState(
                            responseMessage = result.data
                        )
                    }

                    is Resource.Error -> {
                        _postUserState.value = PostUserState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike getUser and postUser, this has no flowOn, so the use-case flow runs in
     * viewModelScope's own context.
     */
    fun getSellingPrice(format: TrafficFormat): Job {
        return viewModelScope.launch {
            getSellingPriceRSUseCase(
                bearerToken = "Bearer ${getApiToken()}",
                format = format
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> _sellingPriceState.value = SellingPriceState(
                        isLoading = true
                    )

                    is Resource.Success -> {
                        _sellingPriceState.value = SellingPriceState(
                            sellingPriceResponse = result.data
                        )
                    }

                    is Resource.Error -> {
                        _sellingPriceState.value = SellingPriceState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                }
            }
        }
    }

    /**
     * Each emission replaces the whole eSIM state, and a missing HTTP status is stored as -1, so
     * callers can always read errorStatus. Nothing is returned, so this collection cannot be
     * awaited or cancelled by the caller; it ends with viewModelScope.
     */
    fun postActivateBicsESim() {
        // onEach plus launchIn starts collection at once without an enclosing launch. For example,
        // an Error with statusCode 404 stores errorStatus 404, while an Error without a status
        // stores -1.
        postActivateBicsESimUseCase.invokePostActivateBicsESim("Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> _activateBicsESimState.value = ActivateBicsESimState(
                    isLoading = true
                )

                is Resource.Success -> _activateBicsESimState.value =
                    ActivateBicsESimState(
                        activateBicsESimResponse = result.data
                    )

                is Resource.Error -> _activateBicsESimState.value =
                    ActivateBicsESimState(
                        error = result.message ?: "An unexpected error occurred.",
                        errorStatus = result.statusCode ?: -1
                    )
            }
        }.launchIn(viewModelScope)
    }
}
