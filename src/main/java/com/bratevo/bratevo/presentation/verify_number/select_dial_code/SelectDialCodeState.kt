/*
 * Screen state held in the view model's private flow, whose intents change only event; the other
 * fields keep their defaults there.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class SelectDialCodeState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: SelectDialCodeEvent? = null,
    val list: List<SelectDialCodeUIModel> = emptyList(),
)
