/*
 * Holds the auto top-up sheet's state as an immutable value that the view model replaces through
 * copy. The editable fields are packed into a snapshot and compared with the loaded baseline to
 * decide whether there are unsaved edits. The save button is enabled by that check or by an
 * insufficient-funds decline, and only while nothing is loading.
 */
package com.bratevo.bratevo.presentation.auto_top_up

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.CardDeclineCodes
import com.bratevo.bratevo.presentation.number.manage.detail.views.PaymentBottomSheetType

data class AutoTopUpBottomSheetUiState(
    val isLoading: Boolean = true,
    val isInitialized: Boolean = false,
    val isPaymentMethodsLoading: Boolean = true,

    val pageError: ErrorModel? = null,

    val paymentError: ErrorModel? = null,


    val event: AutoTopUpBottomSheetEvent? = null,

    val isEnabled: Boolean = false,
    val selectedAmount: Dollar = Dollar(50),

    val amountOptions: List<Dollar> = listOf(
        Dollar(10),
        Dollar(25),
        Dollar(50),
        Dollar(100)
    ),


    val selectedPaymentMethodId: String = "",

    val fromSettingsPaymentMethodId: String = "",

    val paymentErrorRes: Int? = null,

    val providerDeclineCode: String = "",

    val isGooglePayExist: Boolean = false,

    val paymentBottomSheet: PaymentBottomSheetType? = null,

    val initial: AutoTopUpFormSnapshot? = null,

    val serviceFeeAmount: Dollar = Dollar(0.35),
    val serviceFeeThreshold: Dollar = Dollar(20)

) {
    val currentSnapshot get() = AutoTopUpFormSnapshot(isEnabled, selectedAmount, selectedPaymentMethodId)
    /**
     * Returns false until `initial` is set by a settings load, so edits made before the load never
     * count as unsaved changes.
     */
    fun isDirty(): Boolean {
        return when {
            initial == null -> false
            else -> initial != currentSnapshot
        }
    }

    val isSaveEnabled: Boolean
        get() {
            // A stored insufficient-funds decline enables save with no edits at all, so the
            // unchanged settings can be submitted again.
            val isProviderError = providerDeclineCode == CardDeclineCodes.INSUFFICIENT_FUNDS.serverId

            // Example: dirty form while a save is in flight (isPaymentMethodsLoading true) gives
            // false, which blocks a second submit.
            return (isDirty() || isProviderError) && !isLoading && !isPaymentMethodsLoading
        }
}
