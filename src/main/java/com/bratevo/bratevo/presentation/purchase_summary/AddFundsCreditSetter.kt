/*
 * A no-argument callback that overwrites the shared credit text state with a fixed value.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import androidx.compose.runtime.MutableState

class AddFundsCreditSetter (private val addFundsUpdatedCredit: MutableState<String>) : () -> Unit {
    override fun invoke() {
        addFundsUpdatedCredit.value = "20"
    }
}
