/*
 * Holds the profile screen's state and drives its server calls. Each action builds a bearer header
 * from getApiToken(), calls a use case, collects the Resource flow it returns, and maps Loading,
 * Success and Error onto a fresh state object that the UI observes. signOut and killAllSessions
 * both write to the same signOutState. postUser reads the current userState to choose which save
 * banner to show, so it relies on getUser having loaded the user first. Reset methods put a state
 * back to its empty default, and the local cleanup steps (database, preferences, saved state,
 * token) are separate calls the screen makes itself.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.data.remote.dto.user.PostUserRequestBodyModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.active_sessions.GetActiveSessionsUseCase
import com.bratevo.bratevo.domain.usecase.clear_db_usecase.ClearDatabaseUseCase
import com.bratevo.bratevo.domain.usecase.delete_user.PutDeleteUserUseCase
import com.bratevo.bratevo.domain.usecase.selling_price.GetSellingRSPriceUseCase
import com.bratevo.bratevo.domain.usecase.sign_out.PostKillSessionsUseCase
import com.bratevo.bratevo.domain.usecase.sign_out.PostSignOutUseCase
import com.bratevo.bratevo.domain.usecase.user.GetUserUseCase
import com.bratevo.bratevo.domain.usecase.user.PostUserUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SavedStateHandlerManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.forced_onboarding.DeleteUserState
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.landing.SignOutState
import com.bratevo.bratevo.presentation.landing.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt injects every constructor argument. tokenManager is also handed to AnalyticsBaseViewModel,
 * and linphoneManager and deviceManager are public so the screen can reach them directly.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val postUserUseCase: PostUserUseCase,
    private val getSellingPriceRSUseCase: GetSellingRSPriceUseCase,
    private val putDeleteUserUseCase: PutDeleteUserUseCase,
    private val postSignOutUseCase: PostSignOutUseCase,
    private val postKillSessionsUseCase: PostKillSessionsUseCase,
    private val activeSessionsUseCase: GetActiveSessionsUseCase,
    private val tokenManager: TokenManager,
    val linphoneManager: BratevoLinphoneManager,
    val deviceManager: DeviceManager,
    private val clearDatabaseUseCase: ClearDatabaseUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    appEventTracker: AppEventTracker,
    private val savedStateHandlerManager: SavedStateHandlerManager
) : AnalyticsBaseViewModel(tokenManager, appEventTracker) {


    /**
     * Shared by signOut and killAllSessions, so it holds whichever of their flows emitted last.
     */
    private val _signOutState = mutableStateOf(SignOutState())
    val signOutState: State<SignOutState> = _signOutState

    /**
     * Exposed as a StateFlow rather than Compose State, and read synchronously by postUser when a
     * save succeeds.
     */
    private val _userState = MutableStateFlow(UserState())
    val userState: StateFlow<UserState> = _userState.asStateFlow()

    private val _postUserState = mutableStateOf(PostUserState())
    val postUserState: State<PostUserState> = _postUserState

    private val _sellingPriceState = mutableStateOf(SellingPriceState())
    val sellingPriceState: State<SellingPriceState> = _sellingPriceState

    private val _deleteUserState = mutableStateOf(DeleteUserState())
    val deleteUserState: State<DeleteUserState> = _deleteUserState

    private val _getActiveSessionsState = mutableStateOf(GetActiveSessionsState())
    val getActiveSessionsState: State<GetActiveSessionsState> = _getActiveSessionsState

    /**
     * Set either by postUser after a successful, non-silent save or directly through
     * setProfileSaveInfo.
     */
    private val _showProfileSaveInfo = MutableStateFlow(ProfileSaveInfo())
    val showProfileSaveInfo = _showProfileSaveInfo.asStateFlow()



    fun getActiveSessions() {
        // launchIn ties collection to viewModelScope, so it stops when the ViewModel is cleared.
        // Calls are not de-duplicated, and two overlapping calls both write to the same state.
        activeSessionsUseCase.invokeGetActiveSessions("Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Each emission replaces the whole state object, so Loading drops any earlier
                    // response or error.
                    _getActiveSessionsState.value = GetActiveSessionsState(isLoading = true)
                }

                is Resource.Success -> {
                    _getActiveSessionsState.value = GetActiveSessionsState(
                        activeSessionsResponse = result.data
                    )
                }

                is Resource.Error -> {
                    // A null error message falls back to a fixed generic text, so the error field
                    // is never null on failure.
                    _getActiveSessionsState.value = GetActiveSessionsState(
                        error = result.message ?: "An unexpected error occurred"
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetActiveSessionsState() {
        _getActiveSessionsState.value = GetActiveSessionsState()
    }

    /**
     * Returns the launched Job so a caller can join or cancel it. flowOn affects only the upstream
     * part of the flow, while collect runs on viewModelScope's dispatcher.
     */
    fun getUser() = viewModelScope.launch {
        getUserUseCase.invoke("Bearer ${getApiToken()}")
            .flowOn(Dispatchers.Main)
            .collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _userState.value = UserState(isLoading = true)
                    }

                    is Resource.Success -> {
                        _userState.value = UserState(userResponse = result.data)
                    }

                    is Resource.Error -> {
                        _userState.value = UserState(
                            error = result.message ?: "An unexpected error occurred."
                        )
                    }
                }
            }
    }

    /**
     * With silentUpdate set, the request is still sent and its flow fully collected, but no state
     * changes, so the UI sees neither loading nor a result.
     */
    fun postUser(firstName: String, lastName: String, countryCode: String?,silentUpdate : Boolean = false) =
        viewModelScope.launch {
            postUserUseCase.invoke(
                "Bearer ${getApiToken()}", PostUserRequestBodyModel(
                    firstName, lastName, countryCode
                )
            ).collect { result ->
                if(!silentUpdate) {
                    when (result) {
                        is Resource.Loading -> {
                            _postUserState.value = PostUserState(isLoading = true)
                        }

                        is Resource.Success -> {
                            _postUserState.value = PostUserState(postUserResponse = result.data)
                            // Nothing is shown if no user has been loaded. Example: a stored
                            // homeCountryCode of "DE" and a countryCode of "FR" set
                            // countryCodeSaved, while "DE" against "DE" sets otherInfoSaved. A
                            // null countryCode against "DE" also counts as a country change.
                            // userState is not refreshed here, so later saves compare against the
                            // last getUser result.
                            _userState.value.userResponse?.let {
                                if (it.homeCountryCode != countryCode)
                                    _showProfileSaveInfo.value =
                                        ProfileSaveInfo(countryCodeSaved = true)
                                else
                                    _showProfileSaveInfo.value =
                                        ProfileSaveInfo(otherInfoSaved = true)
                            }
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
     * Clears the last save result so the screen does not react to it again after recomposition.
     */
    fun resetPostUserState() {
        _postUserState.value = PostUserState()
    }

    /**
     * Passes the chosen TrafficFormat through to the use case unchanged, together with the bearer
     * header.
     */
    fun getSellingRSPrice(format: TrafficFormat) = viewModelScope.launch {
        getSellingPriceRSUseCase.invoke("Bearer ${getApiToken()}",format).collect { result ->
            when (result) {
                is Resource.Loading -> {
                    _sellingPriceState.value = SellingPriceState(isLoading = true)
                }

                is Resource.Success -> {
                    _sellingPriceState.value = SellingPriceState(sellingPriceRSResponse = result.data)
                }

                is Resource.Error -> {
                    _sellingPriceState.value = SellingPriceState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }
    }

    /**
     * Only the server request. The result lands in deleteUserState, and any follow-up such as
     * clearing local data has to be triggered by whoever observes that state.
     */
    fun deleteUser() {
        putDeleteUserUseCase.invokeDeleteUser("Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _deleteUserState.value = DeleteUserState(isLoading = true)
                }

                is Resource.Success -> {
                    _deleteUserState.value = DeleteUserState(deleteUserResponse = result.data)
                }

                is Resource.Error -> {
                    _deleteUserState.value = DeleteUserState(
                        error = result.message ?: "An unexpected error occurred."
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun resetDeleteUserState() {
        _deleteUserState.value = DeleteUserState()
    }

    /**
     * Only tells the server. Local data is removed separately through clearAllDatabase,
     * clearPreferences, clearSavedStateHandler and deleteToken.
     */
    fun signOut() {

        postSignOutUseCase.invokeSignOut("Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _signOutState.value = SignOutState(isLoading = true)
                }

                is Resource.Success -> {
                    _signOutState.value = SignOutState(signOutResponse = result.data)
                }

                is Resource.Error -> {
                    _signOutState.value =
                        SignOutState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the Job so a caller can wait for the database to be cleared before moving on.
     */
    fun clearAllDatabase() = viewModelScope.launch {
        clearDatabaseUseCase.invoke()
    }

    fun clearPreferences() {
        sharedPreferencesManager.deleteAllPreferenceData()
    }

    fun clearSavedStateHandler() {
        savedStateHandlerManager.clearSavedStateHandler()
    }

    /**
     * Reports into signOutState rather than its own state, so the screen handles ending all
     * sessions exactly like a normal sign-out.
     */
    fun killAllSessions() {

        postKillSessionsUseCase.invokeKillSessions("Bearer ${getApiToken()}").onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    _signOutState.value = SignOutState(isLoading = true)
                }

                is Resource.Success -> {
                    _signOutState.value = SignOutState(signOutResponse = result.data)
                }

                is Resource.Error -> {
                    _signOutState.value =
                        SignOutState(error = result.message ?: "An unexpected error occurred.")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds ProfileSaveInfo positionally, with countrySaved as the first argument and
     * otherInfoSaved as the second, whereas postUser uses named arguments.
     */
    fun setProfileSaveInfo(otherInfoSaved : Boolean, countrySaved : Boolean = false){

       _showProfileSaveInfo.value = ProfileSaveInfo(countrySaved, otherInfoSaved)

    }

    /**
     * Restores the empty default, including after killAllSessions, since both flows share this
     * state.
     */
    fun resetSignOutState() {
        _signOutState.value = SignOutState()
    }

    /**
     * A missing token becomes an empty string, so callers never receive null.
     */
    fun getToken(): String {
        return tokenManager.getToken() ?: ""
    }

    /**
     * Returns deleteToken's Unit result. It affects only the locally stored token and sends no
     * server request.
     */
    fun deleteToken() {
        return tokenManager.deleteToken()
    }

}
