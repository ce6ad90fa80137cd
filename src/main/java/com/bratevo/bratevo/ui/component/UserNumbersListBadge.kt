/*
 * Renders a tappable pill badge for the currently selected user number: an eye-off icon with an
 * anonymous label, or a country flag with the formatted number for a Bratevo or verified number,
 * always followed by a down arrow. The badge keeps no state of its own and derives every visual
 * choice from the model passed in, while the caller owns the selection and reacts through the
 * click callback. A purchased number whose status is PaymentWaiting turns the fill and the number
 * text to warning shades. Four previews render each variant across font scales.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.unit.dp

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design

import java.time.LocalDateTime

/**
 * Taps anywhere in the pill, including on the arrow, call onClick; nothing else in the badge
 * reacts to input.
 */
@Composable
fun UserNumbersListBadge(
    selectedUserNumber: UserNumbersModel,
    onClick: () -> Unit,
) {
    // This check comes first so the && below stops before purchasedNumber is read on a Verified or
    // Anonymous model.
    val isBratevoNumber = selectedUserNumber is UserNumbersModel.BratevoNumber
    // Smart cast inside the && lets purchasedNumber be read only for BratevoNumber. Only the
    // PaymentWaiting status switches to warning colors; every other status and model uses the gray
    // fill and primary text.
    val isPaymentWaiting = isBratevoNumber && selectedUserNumber.purchasedNumber.status is PurchasedPhoneNumber.Status.PaymentWaiting

    // Height is fixed at 28dp, but IntrinsicSize.Max makes the width follow the content, so a
    // longer number or a larger font scale widens the pill instead of stretching it to the parent.
    // Radius Full gives fully rounded ends.
    Box(
        modifier = Modifier
            .height(28.dp)
            .width(IntrinsicSize.Max)
            .background(
                color =
                    if (isPaymentWaiting) Design.Colors.Fill.Semantics.Warning.Light.color
                    else Design.Colors.Fill.Gray.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Full.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The start inset depends on the leading element: the anonymous eye icon gets SM, while
        // the flag gets the smaller X2S. Anonymous is matched by equality here and in both when
        // blocks, never with is.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = if (selectedUserNumber == UserNumbersModel.Anonymous) Design.Spacing.SM.dp else Design.Spacing.X2S.dp,
                    end = Design.Spacing.S.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (selectedUserNumber) {
                UserNumbersModel.Anonymous -> {
                    Icon(
                        painter = painterResource(R.drawable.eye_off_solid),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Regular.dp),
                        tint = Design.Colors.Icon.Tertiary.color
                    )
                }
                is UserNumbersModel.BratevoNumber,
                is UserNumbersModel.Verified -> {
                    // The flag is chosen from phoneNumber.countryCode; the previews set this to
                    // "DE" and "TR".
                    FlagIcon(countryCode = selectedUserNumber.phoneNumber.countryCode)
                }
            }
            // This S gap separates the leading icon or flag from the label in every variant.
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            // This when is used as a value and has no else, so these three cases must cover every
            // UserNumbersModel. A new subtype would need a branch here before the code compiles.
            Text(
                text =
                    when (selectedUserNumber) {
                        UserNumbersModel.Anonymous -> {
                            stringResource(R.string.number_select_badge_view_anonymous_number_title)
                        }
                        is UserNumbersModel.BratevoNumber,
                        is UserNumbersModel.Verified -> {
                            // Verified and BratevoNumber share one branch because both expose
                            // phoneNumber.
                            formatPhoneNumber(selectedUserNumber.phoneNumber.number)
                        }
                    },
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(
                        if (isPaymentWaiting) Design.Colors.Text.Semantics.Warning
                        else Design.Colors.Text.Primary
                    )
                    .build()
            )
            // The arrow keeps the primary tint even while payment is waiting; only the fill and
            // the number text switch to warning colors.
            Spacer(modifier = Modifier.width(Design.Spacing.XS.dp))
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Regular.dp),
                tint = Design.Colors.Text.Primary.color
            )
        }
    }
}

/**
 * Builds a Bratevo number with an Active status, so the badge shows the gray fill and primary
 * text. The shared sample number is copied with a German country code and number, and wrapped in a
 * PurchasedPhoneNumber with an empty id.
 */
@PreviewFontScale
@Preview(device = "id:pixel_9", heightDp = 40)
@Composable
private fun DIDPreview() {
    UserNumbersListBadge(
        selectedUserNumber = UserNumbersModel.BratevoNumber(
            purchasedNumber = PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                countryCode = "DE",
                number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE"),
            ).let { phoneNumber ->
                PurchasedPhoneNumber(
                    id = "",
                    phoneNumber = phoneNumber,
                    status = PurchasedPhoneNumber.Status.Active(
                        subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                        fee = Dollar(10),
                        startDate = LocalDateTime.now(),
                        nextBillingDate = LocalDateTime.now().plusMonths(1),
                    )
                )
            }
        ),
        onClick = {}
    )
}

/**
 * Shows a verified number using the shared sample, which takes the same flag-and-number branch as
 * a Bratevo number.
 */
@PreviewFontScale
@Preview(device = "id:pixel_9", heightDp = 40)
@Composable
@Suppress("ktlint:standard:function-naming")
private fun VerifiedPreview() {
    UserNumbersListBadge(
        selectedUserNumber = UserNumbersModel.Verified(
            verifiedNumber = PreviewSamples.VERIFIED_NUMBER
        ),
        onClick = {}
    )
}

/**
 * Matches the Bratevo preview except for the PaymentWaiting status and the Turkish number, so it
 * exercises the warning fill and warning text color.
 */
@PreviewFontScale
@Preview(device = "id:pixel_9", heightDp = 40)
@Composable
@Suppress("ktlint:standard:function-naming")
private fun DID_PaymentWaiting_Preview() {
    UserNumbersListBadge(
        selectedUserNumber = UserNumbersModel.BratevoNumber(
            purchasedNumber = PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                countryCode = "TR",
                number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR"),
            ).let { phoneNumber ->
                PurchasedPhoneNumber(
                    id = "",
                    phoneNumber = phoneNumber,
                    status = PurchasedPhoneNumber.Status.PaymentWaiting(
                        subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                        fee = Dollar(10),
                        startDate = LocalDateTime.now(),
                        nextBillingDate = LocalDateTime.now().plusMonths(1),
                    )
                )
            }
        ),
        onClick = {}
    )
}

/**
 * Exercises the anonymous branch: the eye-off icon, the anonymous title string, and the wider SM
 * start padding.
 */
@PreviewFontScale
@Preview(device = "id:pixel_9", heightDp = 40)
@Composable
@Suppress("ktlint:standard:function-naming")
private fun AnonymousPreview() {
    UserNumbersListBadge(
        selectedUserNumber = UserNumbersModel.Anonymous,
        onClick = {}
    )
}
