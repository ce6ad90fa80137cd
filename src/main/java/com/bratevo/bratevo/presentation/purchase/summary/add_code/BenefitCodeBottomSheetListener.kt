/*
 * Declares the callback through which the benefit-code bottom sheet reports dismissal, whether to
 * apply, and the chosen code.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code

import com.bratevo.bratevo.domain.model.benefit.BenefitCode

interface BenefitCodeBottomSheetListener {
    fun onReturn(shouldDismiss: Boolean, shouldApplied: Boolean, selectedBenefitCode: BenefitCode?)
}
