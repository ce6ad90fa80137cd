/*
 * Renders a message-separator group as a full-width column of chips, centered horizontally and
 * spaced by the design system's small spacing. Each chip appears only when its field on the group
 * is non-null, and the chips always stack in the fixed order written below.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun SeparatorGroupView(group: MessageModel.SeparatorGroup, onEndToEndEncryptedClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        group.smsRateChip?.let { SmsRateChipView(smsRateChip = it) }
        // The R2R and end-to-end chips use only their presence; the end-to-end chip forwards taps
        // to the caller's callback.
        group.r2rChip?.let { R2RChipView() }
        group.e2eChip?.let {
            EndToEndEncryptedChipView(
                onEndToEndEncryptedClick
            )
        }
        group.messagingAsChip?.let { YouAreMessagingAsChipView(phoneNumber = it.phoneNumber) }
        group.numberChangedToChip?.let { NumberChangedToChipView(phoneNumber = it.phoneNumber) }
        group.dateChip?.let { DateChipView(group = it.group) }
    }
}
