/*
 * Runs the auto top-up sheet. UI intents enter through onIntent, which rewrites the single state
 * flow and starts the load or save flows. Init starts getSettings, which stores the server values
 * as the baseline snapshot and applies them to the form. A save either finishes after a fixed wait
 * and emits SettingsSaved, or asks for 3DS: a Security sheet is shown, its button emits Handle3ds,
 * and the result returns as an On3ds* intent. Events live in `state.event` until clearEvent is
 * called, and each newer event overwrites one that has not been handled yet.
 */
package com.bratevo.bratevo.presentation.auto_top_up

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.payment.getPaymentErrorMessage
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSaveSettingsResult
import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSaveSettingsUseCase
import com.bratevo.bratevo.domain.usecase.auto_top_up.AutoTopUpSettingsUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheetType
import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

private const val BACKEND_SETTLE_DELAY_MS = 1900L

@HiltViewModel
class AutoTopUpBottomSheetViewModel @Inject constructor(
    private val autoTopUpSettingsUseCase: AutoTopUpSettingsUseCase,
    private val autoTopUpSaveSettingsUseCase: AutoTopUpSaveSettingsUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Every change goes through update, which applies the copy atomically against the latest
     * value, so concurrent coroutines do not lose each other's writes.
     */
    private val _uiState = MutableStateFlow(AutoTopUpBottomSheetUiState())
    val uiState: StateFlow<AutoTopUpBottomSheetUiState> = _uiState

    /**
     * Parsed once from the navigation route. When present, it replaces the stored amount in
     * getSettings.
     */
    private val preSelectedAmount: Dollar? = savedStateHandle.toRoute<Screens.AutoTopUpBottomSheet>()
        .preSelectedAmount
        ?.let { Dollar.fromString(it) }

    fun onIntent(intent: AutoTopUpBottomSheetIntent) {
        Timber.tag("_ROBIN_").e("intent: $intent")
        when (intent) {
            is AutoTopUpBottomSheetIntent.Init -> {
                // Google Pay availability is recorded here and later chooses the add-payment flow.
                // Each Init starts another settings collection, so repeated Init calls run
                // repeated loads.
                _uiState.update { state ->
                    state.copy(
                        isInitialized = true,
                        isGooglePayExist = intent.isGooglePayExist,
                    )
                }
                getSettings()
            }

            AutoTopUpBottomSheetIntent.OnDismiss -> {
                emitEvent(AutoTopUpBottomSheetEvent.Dismiss)
            }

            AutoTopUpBottomSheetIntent.OnSaveClick -> {
                saveSettings()
            }

            is AutoTopUpBottomSheetIntent.OnEnabledChange -> {
                _uiState.update { state ->
                    state.copy(
                        isEnabled = intent.enabled,
                    )
                }
            }

            is AutoTopUpBottomSheetIntent.OnAmountSelected -> {
                _uiState.update { state ->
                    state.copy(
                        selectedAmount = intent.value,
                    )
                }
            }

            is AutoTopUpBottomSheetIntent.UpdatePaymentMethodId -> {
                // Replaces the selection unconditionally, unlike OnPaymentMethodsLoaded, which
                // prefers the method stored in the settings.
                _uiState.update { state ->
                    state.copy(
                        isPaymentMethodsLoading = false,
                        selectedPaymentMethodId = intent.id,
                    )
                }
            }

            is AutoTopUpBottomSheetIntent.OnPaymentMethodsLoaded -> {
                _uiState.update { state ->
                    // Prefer the method stored in the settings, fall back to the displayed one
                    val resolvedPaymentMethodId = if (state.fromSettingsPaymentMethodId.isBlank()) {
                        intent.displayedPaymentMethodId
                    } else {
                        state.fromSettingsPaymentMethodId
                    }

                    state.copy(
                        isPaymentMethodsLoading = false,
                        selectedPaymentMethodId = resolvedPaymentMethodId,
                    )
                }
            }

            AutoTopUpBottomSheetIntent.OnEditPaymentMethodClick -> {
                emitEvent(AutoTopUpBottomSheetEvent.NavigateAddOrEditCardScreen)
            }

            AutoTopUpBottomSheetIntent.OnAddPaymentMethodClick -> {
                // Uses the flag captured at Init: with Google Pay the broader add-payment flow
                // opens, otherwise the card-only flow.
                val paymentFlow = if (_uiState.value.isGooglePayExist) {
                    PaymentFlowSubScreen.AddPaymentMethod
                } else {
                    PaymentFlowSubScreen.AddCard
                }
                emitEvent(AutoTopUpBottomSheetEvent.NavigateAddPaymentMethod(paymentFlow))
            }

            // A cancelled 3DS leaves the state unchanged, so the sheet stays on its last form
            // values.
            AutoTopUpBottomSheetIntent.On3dsCanceled -> Unit

            AutoTopUpBottomSheetIntent.On3dsCompleted -> {
                // Shows loading for 1.9 s, then reports success. The outcome is computed with
                // isEnabled fixed to true, so it is Updated if the baseline was enabled and
                // Enabled otherwise, never Disabled.
                viewModelScope.launch {
                    _uiState.update { state ->
                        state.copy(
                            isPaymentMethodsLoading = true,
                        )
                    }
                    delay(1900.milliseconds)
                    _uiState.update { state ->
                        state.copy(isPaymentMethodsLoading = false)
                    }
                    val wasEnabled = _uiState.value.initial?.isEnabled == true
                    emitEvent(
                        AutoTopUpBottomSheetEvent.SettingsSaved(
                            outcome = saveOutcome(wasEnabled, isEnabled = true),
                        ),
                    )
                }
            }

            AutoTopUpBottomSheetIntent.On3dsFailed -> {
                // Sets a generic payment error and a failure sheet. Both of its callbacks only
                // clear the sheet, so paymentError stays set afterwards.
                _uiState.update { state ->
                    state.copy(
                        paymentError = ThrowableResolver.resolve(ClientErrorThrowable(ClientError.PaymentError)),
                        paymentBottomSheet = PaymentBottomSheetType.FailUpdate(
                            onButtonClick = {
                                _uiState.update { current ->
                                    current.copy(paymentBottomSheet = null)
                                }
                            },
                            onDismiss = {
                                _uiState.update { current ->
                                    current.copy(paymentBottomSheet = null)
                                }
                            },
                        ),
                    )
                }
            }

            is AutoTopUpBottomSheetIntent.OnSaveWithGooglePay -> {
                // The id must be written before saveSettings runs, because saveSettings reads the
                // current state value to build the request.
                _uiState.update { state ->
                    state.copy(
                        selectedPaymentMethodId = intent.paymentMethodId,
                    )
                }
                saveSettings()
            }
        }
    }

    private fun getSettings() {
        // onCompletion sits before catch, so isLoading is cleared whether the flow ends normally
        // or with an error. catch then stores the resolved error as pageError.
        autoTopUpSettingsUseCase.invoke()
            .onStart { }
            .onCompletion { _uiState.update { it.copy(isLoading = false) } }
            .catch { throwable ->
                _uiState.update { state ->
                    state.copy(pageError = ThrowableResolver.resolve(throwable))
                }
            }
            .onEach { settings ->
                val initialSnapshot = AutoTopUpFormSnapshot(
                    isEnabled = settings.isEnabled,
                    selectedAmount = settings.selectedAmount,
                    paymentMethodId = settings.selectedPaymentMethodId,
                )
                // The route amount wins, but the baseline keeps the stored one. Example: stored 25
                // and preselected 50 shows 50 and makes the form dirty at once.
                val amount = preSelectedAmount ?: settings.selectedAmount
                _uiState.update { state ->
                    state.copy(
                        initial = initialSnapshot,
                        isEnabled = settings.isEnabled,
                        selectedAmount = amount,
                        fromSettingsPaymentMethodId = settings.selectedPaymentMethodId,
                        paymentErrorRes = settings.paymentErrorRes,
                        providerDeclineCode = settings.providerDeclineCode,
                    )
                }
                // Fires once per settings emission and carries the stored method id, even when it
                // is blank.
                emitEvent(AutoTopUpBottomSheetEvent.SettingsLoaded(settings.selectedPaymentMethodId))
            }
            .launchIn(viewModelScope)
    }

    private fun saveSettings() {
        // Read once. The success outcome below uses this captured value, so edits made after
        // tapping save do not change the reported outcome.
        val state = _uiState.value
        // Enabling without a selected method returns silently with no error. Disabling proceeds
        // even when no method is selected.
        if (state.isEnabled && state.selectedPaymentMethodId.isNullOrBlank()) return

        // onStart and onCompletion toggle isPaymentMethodsLoading, which also turns isSaveEnabled
        // off for the whole request.
        autoTopUpSaveSettingsUseCase.invoke(
            isEnabled = state.isEnabled,
            selectedAmount = state.selectedAmount,
            paymentMethodId = state.selectedPaymentMethodId,
        )
            .onStart { _uiState.update { it.copy(isPaymentMethodsLoading = true) } }
            .onCompletion { _uiState.update { it.copy(isPaymentMethodsLoading = false) } }
            .catch { throwable ->
                val resolved = ThrowableResolver.resolve(throwable)
                // Provider errors set paymentErrorRes and providerDeclineCode rather than
                // paymentError. An insufficient-funds decline therefore keeps save enabled without
                // further edits. Every other error sets paymentError.
                when (val error = resolved.serverError) {
                    is ServerError.PaymentProviderError -> {
                        _uiState.update { current ->
                            current.copy(
                                paymentErrorRes = getPaymentErrorMessage(
                                    errorCode = error.errorCode,
                                    declineCode = error.declineCode,
                                ),
                                providerDeclineCode = error.declineCode,
                            )
                        }
                    }
                    else -> _uiState.update { it.copy(paymentError = resolved) }
                }
            }
            .onEach { result ->
                when (result) {
                    is AutoTopUpSaveSettingsResult.Required3ds -> {
                        // Shows the Security sheet. Its button writes Handle3ds with the client
                        // secret straight into `event` and hides the sheet in the same update;
                        // dismiss only hides it.
                        _uiState.update {
                            it.copy(
                                paymentBottomSheet = PaymentBottomSheetType.Security(
                                    onDismiss = {
                                        _uiState.update { current ->
                                            current.copy(paymentBottomSheet = null)
                                        }
                                    },
                                    onButtonClick = {
                                        _uiState.update { current ->
                                            current.copy(
                                                event = AutoTopUpBottomSheetEvent.Handle3ds(result.clientSecret),
                                                paymentBottomSheet = null,
                                            )
                                        }
                                    },
                                ),
                            )
                        }
                    }

                    AutoTopUpSaveSettingsResult.Success -> {
                        // The wait runs inside the collector, so onCompletion has not fired yet
                        // and isPaymentMethodsLoading stays true for the full 1.9 s.
                        delay(1900.milliseconds)

                        // Example: baseline enabled and saved enabled gives Updated; saved
                        // disabled gives Disabled whatever the baseline was.
                        emitEvent(
                            AutoTopUpBottomSheetEvent.SettingsSaved(
                                outcome = saveOutcome(
                                    wasEnabled = state.initial?.isEnabled == true,
                                    isEnabled = state.isEnabled,
                                ),
                            ),
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The UI must call this after handling an event, otherwise the same event stays in the state.
     */
    fun clearEvent(){
        _uiState.update { state -> state.copy(event = null) }
    }

    private fun emitEvent(event: AutoTopUpBottomSheetEvent) {
        _uiState.update { state ->
            state.copy(event = event)
        }
    }

    /**
     * Disabled is checked first. Examples: (false, false) gives Disabled, (true, true) gives
     * Updated, (false, true) gives Enabled.
     */
    private fun saveOutcome(
        wasEnabled: Boolean,
        isEnabled: Boolean,
    ): AutoTopUpBottomSheetEvent.SaveOutcome = when {
        !isEnabled -> AutoTopUpBottomSheetEvent.SaveOutcome.Disabled
        wasEnabled -> AutoTopUpBottomSheetEvent.SaveOutcome.Updated
        else -> AutoTopUpBottomSheetEvent.SaveOutcome.Enabled
    }
}
