package com.bratevo.bratevo.presentation.landing.calls_v3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.usecase.favorites.DeleteFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites.GetFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.recents_v3.GetRecentV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallsV3ViewModel(
    private val linphoneManager: BratevoLinphoneManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val getRecentV3UseCase: GetRecentV3UseCase,
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val applicationContext: Context,
) : AnalyticsBaseViewModel() {

    private val _uiState = MutableStateFlow(CallsTabState())

    private fun getRecent() {
        getRecentV3UseCase.invoke()
            .onStart {
                // The spinner shows only when nothing is listed yet. A reload with entries already
                // shown keeps them visible and leaves isLoading false.
                if (uiState.value.recentSubTabState.recentList.isEmpty()) {
                    _uiState.update { state ->
                        state.copy(recentSubTabState = state.recentSubTabState.copy(isLoading = true))
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(
                            recentSubTabState = state.recentSubTabState.copy(
                                recentList = uiState.value.recentSubTabState.recentList,
                                isLoading = false
                            )
                        )
                    }
                }
            }
            .onCompletion {
                // onCompletion sits upstream of catch, so it runs on success and on failure and
                // always clears isLoading. A failure also empties the list.
                _uiState.update { state ->
                    state.copy(recentSubTabState = state.recentSubTabState.copy(isLoading = false))
                }
            }
            .catch { e ->
                _uiState.update { state ->
                    state.copy(
                        recentSubTabState = state.recentSubTabState.copy(
                            error = ThrowableResolver.resolve(e),
                            recentList = listOf()
                        )
                    )
                }
            }
            .onEach {
                // The list is shown in the reverse of the order the use case emits it, so [a, b,
                // c] becomes [c, b, a]. The same reversed list is then handed to the contact sync.
                val freshRecent = it.reversed()
                _uiState.update { state ->
                    state.copy(
                        recentSubTabState = state.recentSubTabState.copy(
                            recentList = freshRecent
                        )
                    )
                }
                syncRecentWithContacts(freshRecent)
            }
            .launchIn(viewModelScope)
    }

    fun getLabelOfPhoneNumber(phoneNumber: String): String {
        var friendLabel: String? = null
        viewModelScope.launch {
            val contactInfo = linphoneManager.getContactInfoFromNumber(phoneNumber)
            friendLabel = contactInfo?.label
        }
        return friendLabel ?: ""
    }

    /**
     * Anonymous maps to its server id. A number is sent as E.164 without the plus, so "+15550100"
     * becomes "15550100".
     */
    fun UserNumbersModel.getUserNumber(): String =
        when (this) {
            UserNumbersModel.Anonymous -> {
                NumberType.ANONYMOUS.serverId
            }

            is UserNumbersModel.BratevoNumber, is UserNumbersModel.Verified -> {
                (this as UserNumbersModel.HasNumber).phoneNumber.number.toE164().removePrefix("+")
            }
        }

    private fun deleteFavorite(favoriteId: String) = viewModelScope.launch {
        // An unknown favoriteId stops here, so nothing is deleted and no callback fires.
        val favoriteToDelete = getFavoriteUseCase.invoke(favoriteId) ?: return@launch
        deleteFavoriteUseCase.invoke(favoriteToDelete.id.toString())
        launch {
            onFavoriteDeleted(favoriteToDelete)
        }
    }

    private fun getEmergencyCallNumbers(): List<String> {
        // A value like "911-112" gives ["911", "112"]. An empty value gives a list holding one
        // empty string.
        return remoteConfigManager.emergencyCallNumbers.split("-")
    }

    private fun openKeypadOfSystem(emergencyPhoneNumber: String) {
        // ACTION_DIAL only opens the system dialer prefilled with the number; the user still
        // places the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$emergencyPhoneNumber")
            // NEW_TASK is required because the activity is started from the application context,
            // not from an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        applicationContext.startActivity(intent)
    }

}
