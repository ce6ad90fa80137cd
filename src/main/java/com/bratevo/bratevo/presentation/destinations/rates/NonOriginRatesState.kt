/*
 * Holds one immutable snapshot of the rates screen: loading, error, result, pending event, tab and
 * balance choice, info-text visibility and shown rows. Every field has a default, and as a data
 * class a changed snapshot comes from copy().
 */
package com.bratevo.bratevo.presentation.destinations.rates

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class NonOriginRatesState(
  val isLoading: Boolean = false,
  val errorModel: ErrorModel? = null,
  val success: Success? = null,
  val event: NonOriginRatesEvent? = null,
  val pagePageOptions: NonOriginRatesPageOptions = NonOriginRatesPageOptions(),
  val selectedTab: NonOriginRatesPageOptions.Tab = NonOriginRatesPageOptions.Tab.Data(),
  val visibleTabs: List<NonOriginRatesPageOptions.Tab> = listOf(),
  val visibleBalanceType: NonOriginRatesPageOptions.BalanceType? = null,
  val preSelectedBalanceIndex: Int = 0,
  val isCallInfoTextVisible: Boolean = false,
  val isPhoneNumberInfoVisible: Boolean = false,
  val items: List<NonOriginRatesUIModel> = listOf(),
  val callOriginRateParams: NonOriginRatesPageOptions.CallOriginRatesParams? = null
) {
  /**
   * Loaded data: the user's balance plus rates split into call, cellular data and SMS lists, kept
   * apart from items.
   */
  data class Success(
    val userBalance: Dollar,
    val callItems: List<NonOriginRatesUIModel>,
    val cellularDataItems: List<NonOriginRatesUIModel>,
    val smsItems: List<NonOriginRatesUIModel>
  )
}
