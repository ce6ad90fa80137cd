package com.bratevo.bratevo.presentation.auto_top_up

import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen

/**
 * UI events of the auto top-up bottom sheet.
 */
sealed class AutoTopUpBottomSheetEvent {
    data object Dismiss : AutoTopUpBottomSheetEvent()

    data object NavigateAddOrEditCardScreen : AutoTopUpBottomSheetEvent()

    /**
     * Navigate to the add payment method flow, opening the given [subScreen].
     */
    data class NavigateAddPaymentMethod(
        val subScreen: PaymentFlowSubScreen,
    ) : AutoTopUpBottomSheetEvent()

    /**
     * Sent after the settings are saved; the outcome tells which kind of change the save made.
     */
    data class SettingsSaved(
        val outcome: SaveOutcome,
    ) : AutoTopUpBottomSheetEvent()

    /**
     * Carries the client secret needed to handle 3DS authentication.
     */
    data class Handle3ds(
        val clientSecret: String,
    ) : AutoTopUpBottomSheetEvent()

    /**
     * Carries the id of the payment method used by the loaded settings.
     */
    data class SettingsLoaded(
        val settingsPaymentMethodId: String,
    ) : AutoTopUpBottomSheetEvent()

    /**
     * A new constant here must also be handled by every exhaustive `when` over this type.
     */
    enum class SaveOutcome { Enabled, Updated, Disabled }
}
