/*
 * Draws a rounded card that shows a mobile phone number beside a round phone icon, then a divider,
 * then the call rate per minute and the SMS rate side by side. The function holds no state.
 * Everything shown comes from its parameters: the number string, two Dollar rates whose
 * toStringWithSign text is fed into formatted string resources, and a callback that the icon
 * fires. The four private previews render it with sample rates.
 */
package com.bratevo.bratevo.presentation.landing.messages.details.views

import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoCircleIcon
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TypeSmsView(
    callRate: Dollar,
    smsRate: Dollar,
    phoneNumber: String,
    onCallClick: () -> Unit,
) {
    // Modifier order matters here. The first horizontal padding sits outside the clip and
    // background, so it acts as an outer margin. The second padding falls inside the rounded
    // surface and spaces the content from its edge. Swapping them would stretch the background to
    // the full width.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Design.Spacing.M.dp)
        .clip(RoundedCornerShape(Design.Radius.Regular.dp))
        .background(Design.Colors.Surface.Regular.color)
        .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Weight 1f gives this column all the width the icon leaves free, so a long number
            // takes up space in the text column rather than squeezing the icon.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stringResource(id = R.string.destinations_tab_mobile_word),
                    style = Design.StyleBuilder()
                        .size14().weightRegular()
                        .setColor(Design.Colors.Text.Tertiary).build(),
                )
                // formatNumber returns null when it can't format the input. The raw string is then
                // shown as stored.
                Text(
                    text = PhoneNumberUtils.formatNumber(phoneNumber, null) ?: phoneNumber,
                    style = Design.StyleBuilder()
                        .size16().weightRegular()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
            }
            // Only the icon is clickable, so tapping the number text does nothing. The callback
            // gets no argument, so the caller must already know which number to dial.
            BratevoCircleIcon(
                modifier = Modifier.clickable { onCallClick() },
                size = Design.IconSize.Large,
                circleBackgroundColor = Design.Colors.Surface.Contrast.Medium,
                iconTintColor = Design.Colors.Icon.Primary,
                iconResource = R.drawable.phone_selected,
                contentPadding = Design.Spacing.S,
            )
        }
        // The spacers above and below the divider both use SM, which keeps the gaps on either side
        // of the line equal.
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        // Top alignment keeps both rate labels on one baseline row even when one value wraps to
        // more lines than the other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // This column and the SMS column both take weight 1f, so each gets half of the row
            // whatever its text length. For example, a 300dp row gives 150dp to each.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stringResource(id = R.string.call_contact_detail_call_rate_label),
                    style = Design.StyleBuilder()
                        .size14().weightRegular()
                        .setColor(Design.Colors.Text.Tertiary).build(),
                )
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                // The text from toStringWithSign is passed as the format argument of the
                // per-minute string resource, so the resource decides where the amount sits in the
                // sentence.
                Text(
                    text = stringResource(id = R.string.ui2_general_slash_minute, callRate.toStringWithSign()),
                    style = Design.StyleBuilder()
                        .size14().weightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
            }
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                Text(
                    text = stringResource(id = R.string.call_contact_detail_sms_rate_label),
                    style = Design.StyleBuilder()
                        .size14().weightRegular()
                        .setColor(Design.Colors.Text.Tertiary).build(),
                )
                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                // The SMS rate is inserted the same way, but into the per-SMS resource.
                Text(
                    text = stringResource(id = R.string.general_slash_sms, smsRate.toStringWithSign()),
                    style = Design.StyleBuilder()
                        .size14().weightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                )
            }
        }
    }
}

/**
 * Each preview draws on a light ARGB background so the card surface stands out from what is behind
 * it.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun TypeSmsView_Default_Preview() {
    TypeSmsView(
        callRate = Dollar(20),
        smsRate = Dollar(20),
        phoneNumber = "+90122345",
        onCallClick = {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun TypeSmsView_LowRates_Preview() {
    // Very small rates show how the smallest amounts look once toStringWithSign formats them.
    TypeSmsView(
        callRate = Dollar(0.01),
        smsRate = Dollar(0.01),
        phoneNumber = "+90122345",
        onCallClick = {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun TypeSmsView_HighRates_Preview() {
    // Rates near ten show whether wider amounts still fit in the half-width columns.
    TypeSmsView(
        callRate = Dollar(9.99),
        smsRate = Dollar(9.99),
        phoneNumber = "+90122345",
        onCallClick = {}
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun TypeSmsView_DifferingRates_Preview() {
    // Unequal rates make it easy to check that each value lands under its own label.
    TypeSmsView(
        callRate = Dollar(1.50),
        smsRate = Dollar(0.22),
        phoneNumber = "+90122345",
        onCallClick = {}
    )
}
