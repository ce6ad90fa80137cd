/*
 * Shows a full-width banner for a purchased phone number whose status is Suspended or
 * PaymentWaiting, and shows nothing for any other status. NumbersBannerView picks a title,
 * description, icon and BratevoBannerNotification.Status from the number's status. It then maps
 * that status to background, border and icon-tint colours from Design. For PaymentWaiting,
 * getCancelledWarningText picks the wording from how many calendar days remain until the next
 * billing date. The caller's onClick is attached only to the trailing details text button, and two
 * private composables show the banner with sample numbers.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The status check returns before any layout call, so a number in any other status adds no UI or
 * spacing to the screen.
 */
@Composable
fun NumbersBannerView(
    number: PurchasedPhoneNumber,
    onClick: () -> Unit,
) {
    // The banner is only shown for suspended or payment-waiting numbers
    if (number.status !is PurchasedPhoneNumber.Status.Suspended &&
        number.status !is PurchasedPhoneNumber.Status.PaymentWaiting
    ) return

    // These have no initial values, so the compiler makes each branch below assign all four
    // exactly once before they are read.
    val title: String
    val description: String
    val icon: Int
    val status: BratevoBannerNotification.Status
    // After the early return, anything that is not Suspended must be PaymentWaiting, which is what
    // the cast in the else branch relies on.
    if (number.status is PurchasedPhoneNumber.Status.Suspended) {
        title = stringResource(R.string.number_suspended_dialog_title)
        // The formatted phone number is the only format argument for the suspended description
        // string.
        description = stringResource(
            R.string.conversation_screen_number_suspended_banner_description,
            formatPhoneNumber(number.phoneNumber.number)
        )
        icon = R.drawable.alert_circle_filled
        status = BratevoBannerNotification.Status.Error
    } else {
        title = stringResource(R.string.bratevo_number_status_payment_waiting)
        // This description depends on the current day as well as the number, so it can change
        // between compositions on different days.
        description = getCancelledWarningText(
            (number.status as PurchasedPhoneNumber.Status.PaymentWaiting).nextBillingDate,
            formatPhoneNumber(number.phoneNumber.number)
        )
        icon = R.drawable.alert_triangle_warning
        status = BratevoBannerNotification.Status.Warning
    }

    // Only Error and Warning can reach these three when expressions, but with no else they must
    // cover every Status value, so a new Status case needs an entry in each.
    val bgColor: Design.Colors =
        when (status) {
            BratevoBannerNotification.Status.Primary -> Design.Colors.Fill.Accents.Purple.ExtraLight
            BratevoBannerNotification.Status.Error -> Design.Colors.Fill.Semantics.Error.Light
            BratevoBannerNotification.Status.Gray -> Design.Colors.Fill.Gray.Light
            BratevoBannerNotification.Status.Success -> Design.Colors.Fill.Semantics.Success.Light
            BratevoBannerNotification.Status.Warning -> Design.Colors.Fill.Semantics.Warning.Light
            BratevoBannerNotification.Status.White -> Design.Colors.Naturals.White
        }

    val borderColor: Design.Colors =
        when (status) {
            BratevoBannerNotification.Status.Primary -> Design.Colors.Stroke.Accents.Purple.Light
            BratevoBannerNotification.Status.Error -> Design.Colors.Stroke.Semantics.Error.Regular
            BratevoBannerNotification.Status.Gray -> Design.Colors.Stroke.Gray.Regular
            BratevoBannerNotification.Status.Success -> Design.Colors.Stroke.Semantics.Success.Regular
            BratevoBannerNotification.Status.Warning -> Design.Colors.Stroke.Semantics.Warning.Regular
            BratevoBannerNotification.Status.White -> Design.Colors.Stroke.Gray.Regular
        }

    val iconTint: Design.Colors =
        when (status) {
            BratevoBannerNotification.Status.Primary -> Design.Colors.Icon.Accents.Accent
            BratevoBannerNotification.Status.Error -> Design.Colors.Icon.Semantics.Sensitive
            BratevoBannerNotification.Status.Gray -> Design.Colors.Icon.Primary
            BratevoBannerNotification.Status.Success -> Design.Colors.Icon.Semantics.Success
            BratevoBannerNotification.Status.Warning -> Design.Colors.Icon.Semantics.Warning
            BratevoBannerNotification.Status.White -> Design.Colors.Icon.Primary
        }

    // Padding comes after border and background, so the fill and stroke cover the whole row and
    // the content sits inside them.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .border(Design.Stroke.Default.dp, borderColor.color, RectangleShape)
                .background(bgColor.color)
                .padding(Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted children are measured after unweighted ones, so the icon and text get the width
        // left over after the trailing button. A long description wraps instead of pushing the
        // button out.
        Row(
            Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is aligned to the top, overriding the row's vertical centring, so it stays
            // beside the title when the description runs over several lines. A null
            // contentDescription marks it as decorative.
            Icon(
                modifier =
                    Modifier
                        .size(Design.IconSize.Regular.dp)
                        .align(Alignment.Top),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = iconTint.color,
            )
            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text =
                        buildAnnotatedString {
                            append(title)
                        },
                    style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Text.Primary).build(),
                )

                Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                Text(
                    text = description,
                    style = Design.StyleBuilder().size12().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                )
            }
        }
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        // Top alignment keeps the details button level with the title rather than centred on a
        // multi-line banner.
        Row(
            modifier = Modifier.align(Alignment.Top),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BratevoTextButton(
                onClick = onClick,
                title = stringResource(R.string.number_select_view_details),
                size = BratevoTextButton.Size.XSmall,
            )

            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

            // The chevron uses the button's idle icon colour so it matches the text button beside
            // it.
            Icon(
                modifier = Modifier.size(Design.IconSize.Small.dp),
                painter = painterResource(id = R.drawable.chevron_right),
                contentDescription = null,
                tint = Design.Colors.Button.Text.Idle.Icon.color,
            )
        }
    }
}

/**
 * It is composable because stringResource needs a composition to resolve strings.
 */
@Composable
private fun getCancelledWarningText(
    nextBillingDate: LocalDateTime,
    formattedNumberText: String,
): String {
    // Only dates are compared, so times of day are ignored: a billing time of 00:30 tomorrow, seen
    // at 23:50 today, gives 1.
    val daysUntilCancel = ChronoUnit.DAYS.between(LocalDateTime.now().toLocalDate(), nextBillingDate.toLocalDate())
    val dateText =
        when (daysUntilCancel) {
            // 0 and 1 pick the today and tomorrow strings, which take only the number. Every other
            // count, including a negative one for a date already past, goes to the x-days string,
            // which takes the count first and then the number.
            0L -> stringResource(R.string.conversation_screen_number_payment_waiting_banner_description_today, formattedNumberText)
            1L -> stringResource(R.string.conversation_screen_number_payment_waiting_banner_description_tomorrow, formattedNumberText)
            else -> stringResource(R.string.conversation_screen_number_payment_waiting_banner_description_x_days, daysUntilCancel.toString(), formattedNumberText)
        }

    return dateText
}

@Composable
private fun Suspended_Preview() {
    // For Suspended the banner reads only the phone number, so the sample dates just need to be
    // valid values. remember keeps one no-op click lambda across recompositions.
    NumbersBannerView(
        PreviewSamples.PURCHASED_NUMBER.copy(
            status =
                PurchasedPhoneNumber.Status.Suspended(
                    subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                    fee = Dollar(10),
                    startDate = LocalDateTime.now(),
                    suspensionDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now().plusMonths(1),
                ),
        ),
        onClick = remember { { } },
    )
}

@Composable
private fun PaymentWaiting_Preview() {
    // A billing date two days ahead gives a count of 2, which goes to the x-days description
    // rather than today or tomorrow.
    NumbersBannerView(
        PreviewSamples.PURCHASED_NUMBER.copy(
            status =
                PurchasedPhoneNumber.Status.PaymentWaiting(
                    subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                    fee = Dollar(10),
                    startDate = LocalDateTime.now(),
                    nextBillingDate = LocalDateTime.now().plusDays(2),
                ),
        ),
        onClick = remember { { } },
    )
}
