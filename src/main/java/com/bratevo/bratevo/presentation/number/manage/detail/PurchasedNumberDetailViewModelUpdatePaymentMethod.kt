/*
 * Runs the step after a payment method change. It clears the pending method id and shows loading,
 * waits, and asks for the subscription detail again using the id from the navigation route. It
 * then opens a success payment sheet whose callbacks close it. All state changes go through a
 * mutable cast of the view model's uiState.
 */
package com.bratevo.bratevo.presentation.number.manage.detail

import androidx.navigation.toRoute
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheetType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

// The exposed state flow is backed by a mutable one.
@Suppress("UNCHECKED_CAST")
private val PurchasedNumberDetailViewModel.mutableUiState: MutableStateFlow<PurchasedNumberDetailState>
    get() = uiState as MutableStateFlow<PurchasedNumberDetailState>

internal suspend fun PurchasedNumberDetailViewModel.runUpdatePaymentMethod() {
    delay(100.milliseconds)
    mutableUiState.update { it.copy(isLoading = true, pendingChangePaymentMethodId = null) }

    // Fixed pause before the detail request, making about 3.1 seconds in total with the earlier
    // delay.
    delay(3.seconds)

    getDetail(savedStateHandle.toRoute<Screens.PurchasedNumberDetail>().subscriptionId)

    // The amount comes from whatever successModel the state holds at this moment, or Dollar(0)
    // when there is none.
    mutableUiState.update { s ->
        s.copy(
            paymentMethodsLoading = true,
            paymentBottomSheet = PaymentBottomSheetType.Success(
                onDismiss = { mutableUiState.update { it.copy(paymentBottomSheet = null) } },
                onButtonClick = { mutableUiState.update { it.copy(paymentBottomSheet = null) } },
                amount = s.successModel?.numberDetailModel?.payableAmount ?: Dollar(0),
            ),
            pendingChangePaymentMethodId = null,
        )
    }
}
