package com.bratevo.bratevo.presentation.purchase.summary.add_code

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.BenefitCodePackageTypeRequest
import com.bratevo.bratevo.data.remote.request.ListOfSubmittedBenefitCodesRequest
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.benefif_code.ListOfSubmittedBenefitCodesUseCase
import com.bratevo.bratevo.domain.usecase.benefif_code.SubmitBenefitCodeUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.LocalizationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import java.util.Locale
import javax.inject.Inject

/**
 * Backs the benefit code bottom sheet: each public call either launches a flow collected in
 * viewModelScope or edits the single state flow, so the UI reads every result, loading flag and
 * error from mainState alone.
 */
@HiltViewModel
class BenefitCodeBottomSheetViewModel @Inject constructor(
    private val listOfSubmittedBenefitCodesUseCase: ListOfSubmittedBenefitCodesUseCase,
    private val submitBenefitCodeUseCase: SubmitBenefitCodeUseCase,
    private val deviceManager: DeviceManager,
    private val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * One state object holds the loading flag, fetched list, newly added result and error
     * together; every writer uses update with copy, so fields set by other calls are kept.
     */
    private val _mainState = MutableStateFlow(BenefitCodeBottomSheetState())
    val mainState: StateFlow<BenefitCodeBottomSheetState> = _mainState

    /**
     * Maps the payment type to request fields: the package type's server id, a country code for
     * Plan and Number but none for Credit, and a subscription period only for Number. For example,
     * a Credit payment sends the CREDIT id with a null code and a null period. Each call launches
     * its own collection, and nothing here cancels an earlier one.
     */
    fun getList(paymentType: PaymentType) {
        listOfSubmittedBenefitCodesUseCase.invoke(
            ListOfSubmittedBenefitCodesRequest(
                packageType = when (paymentType) {
                    is PaymentType.Plan -> BenefitCodePackageTypeRequest.PLAN
                    is PaymentType.Credit -> BenefitCodePackageTypeRequest.CREDIT
                    is PaymentType.Number -> BenefitCodePackageTypeRequest.NUMBER
                }.serverId,
                alpha2Code = when (paymentType) {
                    is PaymentType.Plan -> paymentType.countryCode
                    is PaymentType.Credit -> null
                    is PaymentType.Number -> paymentType.phoneNumber.countryCode
                },
                validSubscriptionPeriod = when (paymentType) {
                    is PaymentType.Plan -> null
                    is PaymentType.Credit -> null
                    is PaymentType.Number -> paymentType.subscriptionPeriod
                }
            )
        )
            .onStart {
                // Loading is set before the upstream request starts, so the sheet shows progress
                // for the whole call.
                _mainState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                // onCompletion runs on success, failure or cancellation, so the flag is cleared
                // even when viewModelScope is cancelled mid-request; the catch below clears it
                // again and adds the resolved error.
                _mainState.update { it.copy(isLoading = false) }
            }
            .catch { e ->
                _mainState.update { it.copy(isLoading = false, errorModel = ThrowableResolver.resolve(e)) }
            }
            .onEach { data ->
                _mainState.update { it.copy(isLoading = false, listSuccess = data) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses the same package type, country and period mapping as getList, plus the entered code,
     * this device's id and the fixed checkout channel. The result goes into newAddedSuccess rather
     * than listSuccess, so the fetched list is left as it was.
     */
    fun submit(code: String, paymentType: PaymentType) {
        submitBenefitCodeUseCase.invoke(
            SubmitBenefitCodeRequest(
                code = code,
                deviceId = deviceManager.getDeviceId(),
                packageType = when (paymentType) {
                    is PaymentType.Plan -> BenefitCodePackageTypeRequest.PLAN
                    is PaymentType.Credit -> BenefitCodePackageTypeRequest.CREDIT
                    is PaymentType.Number -> BenefitCodePackageTypeRequest.NUMBER
                }.serverId,
                alpha2Code = when (paymentType) {
                    is PaymentType.Plan -> paymentType.countryCode
                    is PaymentType.Credit -> null
                    is PaymentType.Number -> paymentType.phoneNumber.countryCode
                },
                channel = SubmitBenefitCodeRequest.Channel.CHECKOUT,
                subscriptionPeriod = when (paymentType) {
                    is PaymentType.Plan -> null
                    is PaymentType.Credit -> null
                    is PaymentType.Number -> paymentType.subscriptionPeriod
                }
            )
        )
            .onStart {
                // Same loading handling as getList, so the two calls share one isLoading flag; if
                // they overlap, the first to finish clears it.
                _mainState.update { it.copy(isLoading = true) }
            }
            .onCompletion {
                _mainState.update { it.copy(isLoading = false) }
            }
            .catch { e ->
                _mainState.update { it.copy(isLoading = false, errorModel = ThrowableResolver.resolve(e)) }
            }
            .onEach { data ->
                _mainState.update { it.copy(isLoading = false, newAddedSuccess = data) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Read from the localization manager on every access rather than cached, so a changed user
     * locale shows up on the next read.
     */
    val userLocale: Locale
        get() = localizationManager.getUserLocale()

    /**
     * Meant to be called once an error has been shown, so a re-collected state does not show the
     * same errorModel again; only that field is cleared.
     */
    fun resetErrorState() {
        _mainState.update { it.copy(errorModel = null) }
    }

    /**
     * Clears only the submit result, so a later successful submit is seen as a new value instead
     * of matching the old one.
     */
    fun resetNewAddedState() {
        _mainState.update { it.copy(newAddedSuccess = null) }
    }

    /**
     * Posts the entered code under the promo code key with PostToAppsFlyer frequency; submit does
     * not call this itself, so the caller must send it after seeing newAddedSuccess.
     */
    fun sendPromoCodeSuccessEvent(code: String) {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_PROMO_CODE_SUCCESSFUL,
            values = hashMapOf(BratevoEventParameters.AFKeys.PROMO_CODE.key to code),
            eventFrequency = EventFrequency.PostToAppsFlyer,
        )
    }

}
