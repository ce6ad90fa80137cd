/*
 * Renders SmsRateChipView in the preview pane with a sample provider name and an SMS rate of 0.2
 * dollars.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.SmsRateChip

@Preview(showBackground = true)
@Composable
private fun SmsRateChipPreview() {
    SmsRateChipView(smsRateChip = SmsRateChip(providerName = "TR Turkcell", smsRate = Dollar(0.2)))
}
