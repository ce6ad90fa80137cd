/*
 * Holds a single stored composable lambda, created once with its object, that renders
 * AddFundsBenefitItemView for the fixed BENEFIT_SAMPLE_CREDIT_FIXED benefit code.
 */
package com.bratevo.bratevo.presentation.add_funds.views

import androidx.compose.runtime.Composable

import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED

internal object `ComposableSingletons$AddFundsBenefitItemViewKt` {
  internal val `lambda$_210829423`: @Composable () -> Unit =
    @Composable {
      AddFundsBenefitItemView(
        benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED
      )
    }
}
