/*
 * Shows a card that lists data, call and SMS rates, each in a full-width row whose tap is passed
 * to a callback from the caller. WelcomeRatesCard turns each optional Dollar into display text and
 * passes it, with a label, to the private RateRow, which lays out the label, an optional "from"
 * prefix, the rate and a chevron. The code holds no state, and everything shown comes from
 * parameters or string resources.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Each rate defaults to null, and a null rate becomes an empty string inside its text, so a null
 * dataRate still shows "/GB". The three click callbacks have no defaults and must be supplied.
 */
@Composable
fun WelcomeRatesCard(
    modifier: Modifier = Modifier,
    dataRate: Dollar? = null,
    callRate: Dollar? = null,
    smsRate: Dollar? = null,
    onDataClick: () -> Unit,
    onCallClick: () -> Unit,
    onSMSClick: () -> Unit,
) {
    // The clip comes before the background so the fill stays inside the rounded corners. The
    // padding comes last so the content is inset while the background covers the whole clipped
    // area.
    Column(modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(Design.Radius.Large.dp))
        .background(Design.Colors.Surface.Regular.color)
        .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Text(text = stringResource(R.string.welcome_screen_rates_card_title),
            style = Design.StyleBuilder().size20().weightBold().setColor(Design.Colors.Text.Primary).build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
        Text(text = annotatedStringResource(R.string.welcome_screen_rates_card_description),
            style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Secondary).build())

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // The data row builds its text directly, using the signed form plus a fixed "/GB"
            // suffix. With showFrom set to false, it gets no "from" prefix.
            RateRow(label = stringResource(R.string.welcome_screen_rates_data),
                rate = "${dataRate?.toStringWithSign() ?: ""}/GB",
                showFrom = false,
                onClick = onDataClick)

            // The vertical padding on each divider sets the gap between rows. The dividers sit
            // only between rows, so there are two dividers for three rows.
            HorizontalDivider(modifier = Modifier.padding(vertical = Design.Spacing.SM.dp),
                color = Design.Colors.Stroke.Gray.Light.color)

            // The call rate uses toString() instead of toStringWithSign(), so it appears in
            // whatever form Dollar.toString gives. That text fills the argument of the per-minute
            // format resource.
            RateRow(label = stringResource(R.string.welcome_screen_rates_call),
                rate = stringResource(R.string.calling_rate_per_min, "${callRate?.toString()?:""}"),
                showFrom = true,
                onClick = onCallClick)

            HorizontalDivider(modifier = Modifier.padding(vertical = Design.Spacing.SM.dp),
                color = Design.Colors.Stroke.Gray.Light.color)

            // The SMS rate is signed, like the data rate, but its suffix comes from a format
            // resource rather than a literal.
            RateRow(label = stringResource(R.string.welcome_screen_rates_sms),
                rate = stringResource(R.string.general_slash_sms, "${smsRate?.toStringWithSign()?:""}"),
                showFrom = true,
                onClick = onSMSClick)


    }
}

@Composable
private fun RateRow(
    label: String,
    rate: String,
    showFrom: Boolean,
    onClick: () -> Unit,
) {
    // The clickable area spans the full row width, so a tap on the label, the rate or the chevron
    // all trigger the same onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the leftover width, which pushes the prefix, rate and
        // chevron against the right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = Design.StyleBuilder().size20().weightBold().setColor(Design.Colors.Text.Secondary).build()
        )
        if (showFrom) {
            Text(
                text = stringResource(R.string.welcome_screen_rates_card_from),
                modifier = Modifier.padding(end = 6.dp),
                style = Design.StyleBuilder().size10().weightMedium().setColor(Design.Colors.Text.Tertiary).build()
            )
        }
        Text(
            text = rate,
            style = Design.StyleBuilder().size20().weightBold().setColor(Design.Colors.Text.Secondary).build()
        )
        // Right chevron icon
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}




/**
 * The preview uses fixed sample rates and no-op callbacks so the layout can be shown without real
 * data.
 */
@Preview
@Composable
private fun WelcomeRatesCardPreview() {
    val dataRate = Dollar(2.45f)
    val callRate = Dollar(0.25f)
    val smsRate = Dollar(0.15f)
    WelcomeRatesCard(
        dataRate = dataRate,
        callRate = callRate,
        smsRate = smsRate,
        onDataClick = {},
        onCallClick = {},
        onSMSClick = {}
    )

}
