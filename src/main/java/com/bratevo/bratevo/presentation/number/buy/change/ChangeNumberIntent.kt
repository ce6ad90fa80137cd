/*
 * Actions sent to the change-number screen logic: an Init carrying the country code, the assigned
 * number and whether it is available, and then clicks, list selections and a dismissal.
 */
package com.bratevo.bratevo.presentation.number.buy.change

import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber

sealed interface ChangeNumberIntent {

    data object OnSelectNumberClick : ChangeNumberIntent
    data object OnNewNumbersClick : ChangeNumberIntent
    data object OnCloseClick : ChangeNumberIntent
    data class OnSelectNumber(val selectedIndex: Int) : ChangeNumberIntent
    /**
     * The state argument is optional and defaults to null when a caller leaves it out.
     */
    data class Init(val countryCode: String, val assignedPhoneNumber: PhoneNumber, val isAssignedNumberAvailable: Boolean, val state: String? = null) :
        ChangeNumberIntent
    data object NumberIsNoLongerAvailableDismiss : ChangeNumberIntent

}
