/*
 * Navigation outcomes the PayG screen can emit: go back, open destinations, or open add funds.
 */
package com.bratevo.bratevo.presentation.pay_g

sealed interface PayGEvent {
    data object NavigateUp : PayGEvent
    data object OpenDestinations : PayGEvent
    data object OpenAddFunds : PayGEvent
}
