/*
 * Draws a rounded card that shows the user's number, with a header row, an optional state label,
 * the number line and a Change button. The single isEnabled flag drives both halves of the card.
 * When it is true, the card shows the full formatted number and the button is in its Default
 * state. When it is false, the card shows only the calling prefix derived from the number's
 * region, followed by a fixed dash mask, and the button is Passive. onChangeClick is wired to the
 * button in both cases. Two private preview functions call the card with the same sample data and
 * differ only in the flag.
 */
package com.bratevo.bratevo.presentation.number.buy.detail.views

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

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.UsStateNames
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun NumberDetailsCardView(
    phoneNumber: PhoneNumber,
    stateCode: String?,
    isEnabled: Boolean,
    onChangeClick: () -> Unit
) {
    // The modifier order matters here. The first padding lies outside the clip and background, so
    // it acts as an outer margin on three sides with no bottom margin. The second padding lies
    // inside the background, so it insets the content. Swapping their order would stretch the
    // tinted, rounded area out to the screen edges.
    Column(
        modifier = Modifier
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Light.color)
            .padding(
                start = Design.Spacing.M.dp,
                top = Design.Spacing.M.dp,
                end = Design.Spacing.M.dp,
                bottom = Design.Spacing.SM.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row places the icon, a small gap and a bold title on one line, centred
        // vertically.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ProductIcon(type = ProductIconType.Number.Outline)
            Spacer(
                modifier = Modifier
                    .size(Design.Spacing.S.dp)
            )
            Text(
                text = stringResource(R.string.number_detail_screen_your_bratevo_number_title),
                style = Design.StyleBuilder()
                    .size14()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
        Spacer(
            modifier = Modifier
                .size(Design.Spacing.SM.dp)
        )
        // SpaceBetween with fillMaxWidth pins the number column to the start edge and the Change
        // button to the end edge, whatever the width of the number.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                // The state label is composed only when stateCode is non-null, and no space is
                // reserved for it otherwise. A state code such as "CA" is looked up in
                // UsStateNames first.
                stateCode?.let {
                    // Falls back to the raw state code when no localized name exists
                    val displayName = UsStateNames.nameResOrNull(stateCode)?.let { stringResource(it) }
                        ?: stateCode
                    Text(
                        text = displayName,
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // In the enabled branch, the stored number string is passed through
                    // formatPhoneNumber and shown as one bold line.
                    if (isEnabled) {
                        Text(
                            text = phoneNumber.number.formatPhoneNumber(),
                            style = Design.StyleBuilder()
                                .size20()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                    } else {
                        // Here phoneNumber.countryCode is used as a region code. libphonenumber
                        // maps a region such as "US" to its calling code 1, which gives "+1". An
                        // unknown region makes getCountryCodeForRegion return 0, which gives "+0".
                        Text(
                            text = "+${PhoneNumberUtil.getInstance().getCountryCodeForRegion(phoneNumber.countryCode)}",
                            style = Design.StyleBuilder()
                                .size20()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        Spacer(
                            modifier = Modifier
                                .size(Design.Spacing.XS.dp)
                        )
                        // The mask is a fixed string, so its grouping does not change with the
                        // country or the length of the hidden number.
                        Text(
                            text = "--- --- -- --",
                            style = Design.StyleBuilder()
                                .size20()
                                .weightBold()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                    }
                }
            }
            // Passive only changes the button's appearance from this side. The same onChangeClick
            // lambda is passed whether or not the card is enabled.
            BratevoTextButton(
                onClick = onChangeClick,
                title = stringResource(R.string.number_detail_screen_change_button),
                state = if (isEnabled) BratevoTextButton.State.Default else BratevoTextButton.State.Passive,
            )
        }
    }
}

/**
 * Uses the shared sample number with state "CA" and the enabled flag, so the full formatted number
 * and the Default button are shown.
 */
@Composable
private fun NumberDetailsCardViewEnabledPreview() {
    NumberDetailsCardView(
        phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
        stateCode = "CA",
        isEnabled = true,
        onChangeClick = {}
    )
}

/**
 * Uses the same inputs as the enabled preview with the flag off, so it shows the prefix, the mask
 * and the Passive button.
 */
@Composable
private fun NumberDetailsCardViewDisabledPreview() {
    NumberDetailsCardView(
        phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
        stateCode = "CA",
        isEnabled = false,
        onChangeClick = {}
    )
}
