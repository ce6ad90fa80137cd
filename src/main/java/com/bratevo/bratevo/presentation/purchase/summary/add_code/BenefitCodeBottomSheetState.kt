/*
 * Holds the benefit-code sheet's UI state; the defaults describe an idle sheet with no codes and
 * no error.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code

import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class BenefitCodeBottomSheetState(
    val isLoading: Boolean = false,
    val newAddedSuccess: BenefitCode? = null,
    val listSuccess: List<BenefitCode> = listOf(),
    val errorModel: ErrorModel? = null,
)
