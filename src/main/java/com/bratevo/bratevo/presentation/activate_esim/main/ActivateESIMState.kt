/*
 * Screen snapshot; event and errorModel stay set until the matching clear intent.
 */
package com.bratevo.bratevo.presentation.activate_esim.main

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class ActivateESIMState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val event: ActivateESIMEvent? = null,
)
