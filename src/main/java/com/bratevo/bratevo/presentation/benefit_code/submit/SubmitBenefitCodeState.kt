/*
 * Holds the submit screen's loading flag, the returned benefit code, or the resolved error.
 */
package com.bratevo.bratevo.presentation.benefit_code.submit

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class SubmitBenefitCodeState(
    val isLoading: Boolean = false,
    val success: BenefitCode? = null,
    val errorModel: ErrorModel? = null
)
