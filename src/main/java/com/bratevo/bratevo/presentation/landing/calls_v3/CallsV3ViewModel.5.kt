package com.bratevo.bratevo.presentation.landing.calls_v3

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class CallsV3ViewModel(
    private val applicationContext: Context,
    private val linphoneManager: BratevoLinphoneManager,
    private val userStateManager: UserStateManager,
    private val callRateV3UseCase: CallRateV3UseCase,
) : AnalyticsBaseViewModel() {

    private val uiState = MutableStateFlow(CallsTabState())

    private fun getCallRateFromPhoneNumber(
        aNumbers: List<String>,
        bNumbers: List<String>,
        shouldCallStart: Boolean,
        exceptionalR2R: Boolean,
    ) {
        // Loading is raised in onStart and lowered in onCompletion, which also runs when the use
        // case fails. catch only sees failures from upstream of it, so anything thrown inside
        // onEach is not stored as error.
        callRateV3UseCase.invoke(aNumbers, bNumbers)
            .onStart {
                uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            isLoading = true,
                        )
                    )
                }
            }.onCompletion {
                uiState.update {
                    it.copy(
                        callRatesV3ModelState = it.callRatesV3ModelState.copy(
                            isLoading = false,
                        )
                    )
                }
            }.catch {
                uiState.update { state ->
                    state.copy(
                        callRatesV3ModelState = state.callRatesV3ModelState.copy(
                            error = ThrowableResolver.resolve(it)
                        )
                    )
                }
            }.onEach { response ->
                var r2rModel = computeR2RRate(response.rates)
                // The response must be stored before startCallProcess runs, because that method
                // reads the rate back from uiState rather than from this response.
                uiState.update { state ->
                    state.copy(
                        callRatesV3ModelState = state.callRatesV3ModelState.copy(
                            callRateModelV3Model = response,
                            r2rRateModel = r2rModel,
                        )
                    )
                }
                if (shouldCallStart)
                    startCallProcess(exceptionalR2R = exceptionalR2R)
            }.launchIn(viewModelScope)
    }

    private fun startCallProcess(exceptionalR2R: Boolean = false) {
        val call = uiState.value.callRatesV3ModelState.callRateModelV3Model
        if (call != null && call.rates.isNotEmpty()) {
            val firstRate = call.rates.first()
            // When the first rate's SIP user name matches the current user's, no calling screen is
            // opened; only isExceptionalR2R is set to true.
            val isRecentCall = getSipUsernameOfCurrentUser() == firstRate.sipUserName
            if (!isRecentCall) {
                // This reads as exceptionalR2R || (non-empty SIP name && DID destination). The
                // flag in state is reset on every call attempt that goes ahead.
                var isR2R = exceptionalR2R || firstRate.sipUserName?.isNotEmpty() == true && firstRate.bNumberType == NumberType.DID.serverId
                uiState.update { it.copy(isExceptionalR2R = false) }

                // A destination with "@" is always treated as R2R
                if (firstRate.bNumber.contains("@")) {
                    isR2R = true
                }

                // Non-R2R calls go out without the SIP user name
                val rate = if (isR2R) firstRate else firstRate.copy(sipUserName = "")
                // The contact is matched on the first rate's bNumber, whether or not the call is
                // R2R.
                val contactInfo = getMatchedContactInfo(firstRate.bNumber)

                // A null SIP user name is passed on as an empty string.
                startUpdateCallingScreenUseCase(
                    rate.destination,
                    rate.callRate,
                    rate.bNumber,
                    isR2R,
                    rate.sipUserName ?: "",
                    uiState.value.selectedRecentUserNumber,
                    call,
                )
                uiState.update {
                    it.copy(
                        event = CallTabEvent.OpenCalling,
                        matchedContactInfo = contactInfo,
                        callRateV3Model = rate,
                        internetConnectionType = getInternetConnectionType(applicationContext)
                    )
                }
            } else {
                uiState.update { it.copy(isExceptionalR2R = true) }
            }
        }
    }

    private fun clearCallRateModel() {
        uiState.update { state ->
            state.copy(
                callRatesV3ModelState = state.callRatesV3ModelState.copy(
                    callRateModelV3Model = null,
                    r2rRateModel = null,
                )
            )
        }
    }

    fun clearEvent() {
        uiState.update { state ->
            state.copy(
                event = null
            )
        }
    }

    private fun clearEnteredPhoneNumber() {
        uiState.update { state ->
            state.copy(
                keypadSubTabState = state.keypadSubTabState.copy(
                    enteredPhoneNumber = "",
                )
            )
        }
    }

    private fun clearMatchedContact() {
        uiState.update { state ->
            state.copy(
                matchedContactInfo = null
            )
        }
    }

    private fun clearSelectedRecent() {
        // Cleared in linphoneManager as well as in state so the two hold the same selection.
        linphoneManager.updateRecentUserNumber(null)
        uiState.update { state ->
            state.copy(
                selectedRecentUserNumber = null,
                selectedRecentContactInfo = null
            )
        }
    }

    private fun clearMessageUserNumber() {
        linphoneManager.updateMessageUserNumber(null)
    }

    fun getUserFlexBalance(): Dollar = userStateManager.user.esimInfo.flexBalance

    fun calculateMaxMinute(rate: Double): Int {
        val userBalance = getUserFlexBalance()
        // This gives the whole minutes the flex balance covers, truncated. A balance of 5.00 at
        // 0.12 per minute gives 41.67, so 41. A zero rate makes the float division infinite, which
        // toInt turns into Int.MAX_VALUE.
        return (userBalance.toFloat() / rate.toFloat()).toInt()
    }
}
