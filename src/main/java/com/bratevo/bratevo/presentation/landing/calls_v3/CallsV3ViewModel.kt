package com.bratevo.bratevo.presentation.landing.calls_v3

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.DeeplinkManager
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase
import com.bratevo.bratevo.domain.usecase.call.FormatAndGetCallRateV3UseCase
import com.bratevo.bratevo.domain.usecase.call.UpdateCallingScreenInfoUseCase
import com.bratevo.bratevo.domain.usecase.contacts.GetContactsV3UseCase
import com.bratevo.bratevo.domain.usecase.favorites.AddFavoriteContactUseCase
import com.bratevo.bratevo.domain.usecase.favorites.DeleteFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites.GetFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites.UpdateFavoriteUseCase
import com.bratevo.bratevo.domain.usecase.favorites_v3.GetFavoritesV3UseCase
import com.bratevo.bratevo.domain.usecase.home.GetUserNumbersUseCase
import com.bratevo.bratevo.domain.usecase.location.FusedLocationUseCase
import com.bratevo.bratevo.domain.usecase.recent.DeleteRecentUseCase
import com.bratevo.bratevo.domain.usecase.recent.UpdateRecentUseCase
import com.bratevo.bratevo.domain.usecase.recents_v3.GetRecentV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import dagger.hilt.android.qualifiers.ApplicationContext
import jakarta.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.linphone.core.AudioDevice

/**
 * Holds the calls tab state and keeps its audio device selection in step with the device list from
 * linphoneManager.
 */
class CallsV3ViewModel @Inject constructor(
    val linphoneManager: BratevoLinphoneManager,
    val userStateManager: UserStateManager,
    val permissionManager: PermissionManager,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val deeplinkManager: DeeplinkManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val tokenManager: TokenManager,
    private val userNumbersUseCase: GetUserNumbersUseCase,
    private val formatAndGetCallRateV3UseCase: FormatAndGetCallRateV3UseCase,
    private val callRateV3UseCase: CallRateV3UseCase,
    private val updateCallingScreenInfoUseCase: UpdateCallingScreenInfoUseCase,
    private val getContactsV3UseCase: GetContactsV3UseCase,
    private val getFavoritesV3UseCase: GetFavoritesV3UseCase,
    private val getRecentV3UseCase: GetRecentV3UseCase,
    internal val addFavoriteContactUseCase: AddFavoriteContactUseCase,
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val deleteRecentUseCase: DeleteRecentUseCase,
    internal val updateRecentUseCase: UpdateRecentUseCase,
    private val fusedLocationUseCase: FusedLocationUseCase,
    private val localizationManager: LocalizationManager,
    @ApplicationContext private val applicationContext: Context,
    private val appScope: CoroutineScope,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    private val _uiState = MutableStateFlow(CallsTabState())
    // A read-only view, so only this ViewModel writes the calls tab state.
    val uiState: StateFlow<CallsTabState>
        get() = _uiState

    // Permission states
    val navigateToMicPermissionScreen: StateFlow<PermissionState> = permissionManager.micPermissionState
    val contactsPermissionState: StateFlow<PermissionState> = permissionManager.contactsPermissionState

    init {
        // Collect audio devices
        viewModelScope.launch {
            // Each emission rebuilds the audio state from the full device list. Collection runs
            // until viewModelScope is cancelled when the ViewModel is cleared.
            linphoneManager.latestAudioDeviceList.collect {
                val speakers = it.filter { device -> device.type == AudioDevice.Type.Speaker }
                // Read the previous selection before the state is replaced, so it can be kept when
                // no speaker is offered.
                val currentList = _uiState.value.audioDevices?.selectedAudioDevice
                val activeSpeaker = speakers.lastOrNull()
                // The selected device is the last speaker if the list has one. Otherwise it is the
                // first device when nothing was selected yet, or else the earlier selection is
                // kept. Example: [Earpiece, Speaker A, Speaker B] selects Speaker B; [Earpiece,
                // Bluetooth] with no prior selection selects Earpiece; an empty list with no prior
                // selection leaves it null.
                _uiState.value = _uiState.value.copy(
                    audioDevices = CallAudioState(
                        audioDevices = it,
                        selectedAudioDevice = activeSpeaker ?: if (currentList == null && it.isNotEmpty()) it.first() else currentList
                    ),
                    btnsState = _uiState.value.btnsState.copy(isSpeakerActive = activeSpeaker != null)
                )
            }
        }
    }
}
