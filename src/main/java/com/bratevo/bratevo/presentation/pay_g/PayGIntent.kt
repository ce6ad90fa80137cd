/*
 * User actions on the PayG screen: get a plan, add credit, or close.
 */
package com.bratevo.bratevo.presentation.pay_g

sealed interface PayGIntent {
    data object OnGetPlanClick : PayGIntent
    data object OnAddCreditClick : PayGIntent
    data object OnCloseClick : PayGIntent
}
