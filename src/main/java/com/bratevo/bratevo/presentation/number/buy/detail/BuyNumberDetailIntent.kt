/*
 * Lists the user actions the buy-number detail screen can receive as a sealed hierarchy, so a
 * handler can match each case exhaustively; only Init and OnNewBuyNumberPicked carry values.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

sealed interface BuyNumberDetailIntent {
    /**
     * state is optional and defaults to null, so callers may pass just a country code.
     */
    data class Init(val countryCode: String, val state: String? = null) : BuyNumberDetailIntent
    data object OnMonthlySelected : BuyNumberDetailIntent
    data object OnAnnualSelected : BuyNumberDetailIntent
    data object OnSubscribeClick : BuyNumberDetailIntent
    data object OnChangeClick : BuyNumberDetailIntent
    data object OnCloseClick : BuyNumberDetailIntent
    data object OnHowNumbersWorkClick : BuyNumberDetailIntent
    data object ChangeNumberBottomSheetDismiss : BuyNumberDetailIntent
    data object OnSeeAllRatesClick : BuyNumberDetailIntent
    data object OnManageNumbersClick : BuyNumberDetailIntent
    data object OnSubscriptionDetailsClick : BuyNumberDetailIntent
    data class OnNewBuyNumberPicked(val newNumber: PhoneNumber) : BuyNumberDetailIntent
    data object OnNumberLimitDialogDismiss : BuyNumberDetailIntent
}
