/*
 * Holds the state of a language picker and applies the chosen language across the app and outside
 * services. onIntent is the only path that changes the state flow: choosing a language updates the
 * selection, and saving sets loading and records a ChangeLanguage event instead of applying
 * anything. changeLanguage, which needs a Context, does the actual work: it stores the tag,
 * informs OneSignal, Intercom and the server, then switches the locale. The language list and both
 * selection fields are read from LocalizationManager once, when the state is created.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.onesignal.OneSignal
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.setLocale
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.user.SaveAppLanguageUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.LocalizationManager.Companion.formatToLanguageAlpha2AndScriptIfExist
import com.bratevo.bratevo.presentation.common.LocalizationManager.Language
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val saveAppLanguageUseCase: SaveAppLanguageUseCase,
    val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * The state is built during construction, so the list order and both selections reflect the
     * language selected at that moment; initialSelectedLanguage is never changed by onIntent,
     * which keeps the starting choice available for comparison.
     */
    private val mutableUiState =
        MutableStateFlow(
            LanguageUIState(
                isLoading = false,
                languages = getLanguages(),
                selectedLanguage = localizationManager.getSelectedLanguage().value,
                initialSelectedLanguage = localizationManager.getSelectedLanguage().value
            )
        )
    /**
     * Exposed read-only so that outside code can observe the state but cannot change it.
     */
    val uiState: StateFlow<LanguageUIState> = mutableUiState

    fun onIntent(intent: LanguageIntent) {
        when (intent) {
            is LanguageIntent.SelectLanguage -> {
                mutableUiState.update { it.copy(selectedLanguage = intent.selectedLanguage) }
            }
            // The event carries the selection held in the state at save time.
            LanguageIntent.OnSaveClick -> {
                mutableUiState.update {
                    it.copy(
                        isLoading = true,
                        event = LanguageEvent.ChangeLanguage(mutableUiState.value.selectedLanguage)
                    )
                }
            }
            // Nothing else in this class sets the event back to null.
            LanguageIntent.ClearEvents -> {
                mutableUiState.update { it.copy(event = null) }
            }
        }
    }

    fun changeLanguage(context: Context, selectedLanguage: Language, onSuccess: () -> Unit) {
        val locale = selectedLanguage.locale
        // The full language tag is what gets stored locally, while the outside services receive
        // the formatted form built on the next step.
        val languageTag = selectedLanguage.locale.toLanguageTag()
        sharedPreferencesManager.saveLanguageTag(languageTag)
        val formattedLanguage = locale.formatToLanguageAlpha2AndScriptIfExist()
        OneSignal.getUser()
            .setLanguage(formattedLanguage)
        Intercom.client()
            .updateUser(
                UserAttributes.Builder()
                    .withLanguageOverride(formattedLanguage)
                    .build(),
                Constants.Intercom.getIntercomStatusCallback("languageViewModel")
            )
        sendSelectedLanguageToServer(formattedLanguage)
        // The locale is switched last, after the stored tag and every outside update have been
        // sent, and onSuccess is passed on to setLocale.
        locale.setLocale(context, onSuccess)
    }

    // Currently selected language goes first
    private fun getLanguages(): List<Language> {
        val selectedLanguage = localizationManager.getSelectedLanguage().value
        // Sorting by a Boolean puts false before true, and the sort is stable, so for [A, B, C]
        // with B selected the keys are [true, false, true] and the result is [B, A, C].
        return LocalizationManager.availableLanguageList.sortedBy {
            it != selectedLanguage
        }
    }

    private fun sendSelectedLanguageToServer(selectedLanguage: String) {
        // The flow is launched in viewModelScope, so its collection is cancelled when the
        // ViewModel is cleared.
        saveAppLanguageUseCase
            .invoke(selectedLanguage)
            .onStart { }
            .onCompletion { }
            .catch { }
            .onEach { }
            .launchIn(viewModelScope)
    }
}
