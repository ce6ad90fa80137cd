/*
 * Loads transaction history into one observable screen state. getTransactionHistory collects the
 * use case flow in viewModelScope: onStart raises isLoading, each emitted model is stored, an
 * upstream failure becomes an errorModel via ThrowableResolver, and onCompletion lowers isLoading.
 * Only the private MutableStateFlow is written, and the screen reads the read-only StateFlow. Each
 * call launches another collection that runs alongside earlier ones.
 */
package com.bratevo.bratevo.presentation.profile.ui2

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.TransactionHistoryDataModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.payment_history.GetTransactionHistoryUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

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
class TransactionHistoryViewModel @Inject constructor(
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Starts from default TransactionHistoryState values; every write goes through update, so each
     * copy is applied atomically to the latest state.
     */
    private val mutableTransactionHistoryState = MutableStateFlow(
        TransactionHistoryState()
    )
    val transactionHistoryState: StateFlow<TransactionHistoryState> = mutableTransactionHistoryState

    fun getTransactionHistory() {
        // catch sits below onStart and onCompletion, so failures in them or in the use case flow
        // become an errorModel instead of reaching viewModelScope.
        getTransactionHistoryUseCase.invoke()
            .onStart {
                mutableTransactionHistoryState.update { transactionHistoryState ->
                    transactionHistoryState.copy(
                        isLoading = true
                    )
                }
            }
            .onCompletion {
                // Runs on normal end, failure or cancellation, so isLoading never stays true after
                // the collection stops.
                mutableTransactionHistoryState.update { transactionHistoryState ->
                    transactionHistoryState.copy(
                        isLoading = false
                    )
                }
            }
            .catch { t: Throwable ->
                mutableTransactionHistoryState.update { transactionHistoryState ->
                    transactionHistoryState.copy(
                        errorModel = ThrowableResolver.resolve(
                            throwable = t
                        )
                    )
                }
            }
            .onEach { transactionHistoryModel: TransactionHistoryDataModel ->
                mutableTransactionHistoryState.update { transactionHistoryState ->
                    transactionHistoryState.copy(
                        transactionHistoryModel = transactionHistoryModel
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
