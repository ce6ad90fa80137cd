/*
 * Draws the middle step of an eSIM benefit's detail screen: a check mark beside a title, a
 * subtitle and a bordered card. The card shows the last installation date, the reward amount and
 * the coverage. Every value comes from the given BenefitCode, and its lifecycle status decides
 * both the check state and the date text. The click callback for multiple countries is passed
 * straight through to the coverage row, and a preview renders the view with a sample benefit.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun StepMiddleESimView(
  benefitCode: BenefitCode,
  onMultipleCountriesClick: (String, List<String>) -> Unit,
) {
  // The when has no else branch, so it must name every lifecycle status. Redeemed and Submitted
  // share one branch that formats the expiration date, while Expired gives an empty string, so its
  // date row shows a blank value.
  val lastInstallationDate = when (benefitCode.lifeCycleStatus) {
    is BenefitCode.LifeCycleStatus.Redeemed,
    is BenefitCode.LifeCycleStatus.Submitted -> benefitCode.lifeCycleStatus.expirationDate.formatExpirationDate()

    is BenefitCode.LifeCycleStatus.Expired -> ""
  }
  // The reward text is derived from the whole benefit code rather than from one field.
  val rewardInfo = getBenefitCodeAmount(benefitCode)
  // IntrinsicSize.Max sets the row's height to its tallest child's intrinsic height, which gives
  // the children a definite height to fill.
  Row(
    modifier = Modifier
      .height(IntrinsicSize.Max),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // The mark is checked only for Redeemed; Submitted and Expired both show it unchecked.
    CheckView(isChecked = benefitCode.lifeCycleStatus is BenefitCode.LifeCycleStatus.Redeemed)
    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(R.string.benefit_code_detail_install_esim_title),
        style = Design.StyleBuilder()
          .size16()
          .heightRegular()
          .weightMedium()
          .setColor(Design.Colors.Text.Primary)
          .build(),
      )
      Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
      Text(
        text = stringResource(R.string.benefit_code_detail_install_esim_sub_title),
        style = Design.StyleBuilder()
          .size14()
          .weightRegular()
          .setColor(Design.Colors.Text.Secondary)
          .build(),
      )
      // These two spacers in a row leave a gap of S plus XS before the card.
      Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
      Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
      Card(
        modifier = Modifier
          .fillMaxWidth(),
        shape = RoundedCornerShape(Design.Radius.Small.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Naturals.White.color),
        border = BorderStroke(width = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Regular.color),
      ) {
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // The rows appear in this fixed order: date, then reward, then coverage.
          BenefitTableItem(
            title = stringResource(R.string.benefit_code_detail_install_esim_last_installation_date),
            value = lastInstallationDate
          )
          BenefitTableItem(
            title = stringResource(R.string.benefit_item_reward),
            value = rewardInfo
          )
          // The callback is forwarded unchanged, and this view never calls it itself.
          DestinationItem(
            title = stringResource(R.string.benefit_code_detail_item_coverage),
            benefitCode = benefitCode,
            onMultipleCountriesClick = onMultipleCountriesClick
          )
        }
      }
    }
  }
}

/**
 * The preview uses a sample benefit and a no-op callback on a padded white background.
 */
@Composable
@Preview
private fun StepMiddleESimViewPreview() {
  Column(
    modifier = Modifier
      .background(Design.Colors.Naturals.White.color)
      .padding(Design.Spacing.S.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    StepMiddleESimView(
      benefitCode = BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT,
      onMultipleCountriesClick = { _, _ -> }
    )
  }
}
