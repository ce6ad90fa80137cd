/*
 * Builds a read-only card from a BratevoNumberDetailModel and keeps no state of its own. The
 * purchased number supplies the country, the digits and the status, and the current subscription
 * supplies the price and period. The number is formatted once, so the text shown and the text
 * copied on long press are the same string. The price line joins a literal dollar sign, the price
 * and a localized period word.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.copyToClipboardOnLongClick
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailModel
import com.bratevo.bratevo.ui.component.share.NumberShareButton
import com.bratevo.bratevo.ui.theme.Design

/**
 * Summary card at the top of a purchased number's detail: the number's country, the formatted
 * number (long press copies it) with its share button, and the current subscription's price and
 * period.
 */
@Composable
fun BratevoNumberSummaryView(model: BratevoNumberDetailModel) {
    val purchasedNumber = model.purchasedPhoneNumber
    // Formatted once per composition and reused by both the Text and the long-press copy below.
    val number = formatPhoneNumber(purchasedNumber.phoneNumber.number)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(color = Design.Colors.Surface.Contrast.Medium.color)
            .padding(Design.Spacing.M.dp)
    ) {
        CountryWithIconView(
            spacingBetween = Design.Spacing.S,
            countryCode = purchasedNumber.phoneNumber.countryCode,
            textStyle = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary)
        )
        Spacer(Modifier.size(Design.Spacing.M.dp))
        // spacedBy places the share button a fixed gap after the number text rather than at the
        // row's end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = number,
                modifier = Modifier.copyToClipboardOnLongClick(text = number) {},
                style = Design.StyleBuilder().size28().weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            NumberShareButton(phoneNumber = purchasedNumber.phoneNumber, status = purchasedNumber.status)
        }
        Spacer(Modifier.size(Design.Spacing.S.dp))
        // In "$${...}" the first $ is a literal dollar sign and the second opens the template. A
        // price of 9.99 on a monthly plan therefore reads "$9.99 " followed by the monthly string.
        Text(
            text = "$${model.currentSubscription.price} " + when (model.currentSubscription.period) {
                // The when is used as a value and has no else branch, so it must cover every
                // SubscriptionPeriod. Adding a new period will not compile here until a branch for
                // it is added.
                SubscriptionPeriod.MONTHLY -> stringResource(R.string.number_detail_screen_option_monthly)
                SubscriptionPeriod.ANNUALLY -> stringResource(R.string.number_detail_screen_option_annual)
            },
            style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Tertiary).build()
        )
    }
}
