/*
 * PayG screen state, holding a loading flag, an optional error and an optional event. The defaults
 * give an idle state with no error and no event.
 */
package com.bratevo.bratevo.presentation.pay_g

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class PayGState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: PayGEvent? = null
)
