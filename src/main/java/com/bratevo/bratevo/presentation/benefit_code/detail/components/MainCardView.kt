/*
 * Lays out a benefit code's detail card as three stacked steps: a fixed first step, a middle step
 * picked from the benefit code, and a last step built from the same code. The caller's
 * onMultipleCountriesClick callback is forwarded only to the middle step views. The preview
 * renders the card with a sample reward on a white background.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_REWARD_ACTIVATION_CELLULAR_DATA
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun MainCardView(
    benefitCode: BenefitCode,
    onMultipleCountriesClick: (title: String, countries: List<String>) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.L.dp),
        shape = RoundedCornerShape(Design.Radius.Large.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {
        // IntrinsicSize.Max sizes the column to its content's maximum intrinsic height rather than
        // leaving the height open inside the card.
        Column(
            modifier = Modifier
                .padding(all = Design.Spacing.M.dp)
                .height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            StepFirstView()
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            // Branches are tried top to bottom and only the first match renders, so a code whose
            // mainCondition is NumberBillingCycles gets the subscription view even when its type
            // is an activation Reward.
            when {
                // check subscription first
                benefitCode.mainCondition is BenefitCode.MainCondition.NumberBillingCycles -> {
                    StepMiddleSubscriptionView(
                        benefitCode,
                        onMultipleCountriesClick
                    )
                }

                // The explicit cast cannot fail, because && evaluates it only after the is-check
                // on its left has passed.
                benefitCode.type is BenefitCode.Type.Reward && (benefitCode.type as BenefitCode.Type.Reward).isActivationReward -> {
                    StepMiddleESimView(benefitCode, onMultipleCountriesClick)
                }

                // One-time codes get no middle step, but both surrounding M spacers still apply,
                // so the first and last steps sit two M gaps apart.
                benefitCode.isOneTimeCode -> {}

                else -> {
                    StepMiddleAddFundsView(benefitCode, onMultipleCountriesClick)
                }
            }
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            StepLastView(benefitCode)
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MainCardViewPreview() {
    Column(
        modifier = Modifier
            .background(color = Design.Colors.Naturals.White.color)
            .padding(all = Design.Spacing.S.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The no-op lambda ignores both title and countries, so the multiple-countries action does
        // nothing in preview.
        MainCardView(BENEFIT_SAMPLE_REWARD_ACTIVATION_CELLULAR_DATA, onMultipleCountriesClick = { _, _ -> })
    }
}
