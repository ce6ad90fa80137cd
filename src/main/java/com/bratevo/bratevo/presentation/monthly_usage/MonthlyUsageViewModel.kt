/*
 * Declares a ViewModel that Hilt can create through its empty injected constructor; it holds no
 * state.
 */
package com.bratevo.bratevo.presentation.monthly_usage

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MonthlyUsageViewModel @Inject constructor(
) : ViewModel() {

}
