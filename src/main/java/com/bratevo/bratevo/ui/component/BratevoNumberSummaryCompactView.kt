/*
 * Draws a tappable card for one purchased phone number. The card has a header row and an inner
 * panel. The header row shows the country, a colored status dot, the status label and a chevron.
 * The inner panel shows the formatted number, a share button and a status message with a date.
 * Almost every visual choice branches on model.status through exhaustive when blocks over its six
 * cases. Expired differs the most: it disables the card's tap, hides the chevron and keeps the
 * long-press callback from calling onClick. The preview at the end renders the card once for each
 * number from the preview provider.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.copyToClipboardOnLongClick
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumberPreviewProvider
import com.bratevo.bratevo.ui.component.share.NumberShareButton
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import java.time.format.DateTimeFormatter

/**
 * The caller owns navigation: onClick is the only output, and it fires only for non-Expired
 * numbers.
 */
@Composable
fun BratevoNumberSummaryCompactView(model: PurchasedPhoneNumber, onClick: () -> Unit) {
    // False only for Expired. It feeds clickable below, so a tap on an expired card is ignored
    // rather than forwarded.
    val enabled = when (model.status) {
        is PurchasedPhoneNumber.Status.Expired -> false
        else -> true
    }
    // The modifier order matters. Clip comes before background and clickable, so the fill and the
    // ripple stay inside the rounded corners. Padding comes last, so the whole padded area stays
    // tappable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(color = Design.Colors.Surface.Contrast.Medium.color)
            .clickable(enabled = enabled) {
                onClick()
            }
            .padding(Design.Spacing.M.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CountryWithIconView(
                spacingBetween = Design.Spacing.S,
                countryCode = model.phoneNumber.countryCode,
                textStyle = Design.StyleBuilder().size16().weightBold().setColor(Design.Colors.Text.Primary)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Dot color: green-type success for Active, warning for PaymentWaiting and error
                // for Suspended. Cancelled, CancelledAndHold and Expired all share the same medium
                // gray.
                val color = when (model.status) {
                    is PurchasedPhoneNumber.Status.Active -> Design.Colors.Fill.Semantics.Success.High
                    is PurchasedPhoneNumber.Status.PaymentWaiting -> Design.Colors.Fill.Semantics.Warning.High
                    is PurchasedPhoneNumber.Status.Suspended -> Design.Colors.Fill.Semantics.Error.High
                    is PurchasedPhoneNumber.Status.Cancelled -> Design.Colors.Fill.Gray.Medium
                    is PurchasedPhoneNumber.Status.CancelledAndHold -> Design.Colors.Fill.Gray.Medium
                    is PurchasedPhoneNumber.Status.Expired -> Design.Colors.Fill.Gray.Medium
                }
                // Each status maps to its own localized label, including the two cancellation
                // variants, which share a dot color but not text.
                val statusText = when (model.status) {
                    is PurchasedPhoneNumber.Status.Active -> stringResource(R.string.bratevo_number_status_active)
                    is PurchasedPhoneNumber.Status.PaymentWaiting -> stringResource(R.string.bratevo_number_status_payment_waiting)
                    is PurchasedPhoneNumber.Status.Suspended -> stringResource(R.string.bratevo_number_status_suspended)
                    is PurchasedPhoneNumber.Status.CancelledAndHold -> stringResource(R.string.bratevo_number_status_canceled_and_hold)
                    is PurchasedPhoneNumber.Status.Cancelled -> stringResource(R.string.bratevo_number_status_canceled)
                    is PurchasedPhoneNumber.Status.Expired -> stringResource(R.string.bratevo_number_status_expired)
                }
                // The fixed 6 dp circle is the status dot, tinted by the color picked above.
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(color.color)
                )
                Spacer(Modifier.size(Design.Spacing.XS.dp))
                Text(
                    text = statusText,
                    modifier = Modifier.padding(vertical = Design.Spacing.XS.dp),
                    style = Design.StyleBuilder().size12().weightBold().setColor(Design.Colors.Text.Secondary).build()
                )
                // The chevron is left out for Expired, matching the disabled click, so an expired
                // card shows no sign of being tappable.
                when (model.status) {
                    is PurchasedPhoneNumber.Status.Expired -> {}
                    else -> {
                        Spacer(Modifier.size(Design.Spacing.S.dp))
                        BratevoIcon(
                            tintColor = Design.Colors.Icon.Tertiary,
                            resource = R.drawable.chevron_right
                        )
                    }
                }
            }
        }
        // Separates the header row from the inner panel that holds the number.
        Spacer(Modifier.size(Design.Spacing.M.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Regular.color)
                .padding(Design.Spacing.SM.dp)
        ) {
            // The number text is dimmed to Passive for Suspended, CancelledAndHold and Expired.
            // Cancelled keeps Primary like Active and PaymentWaiting, so it reads as still usable
            // until its end date.
            val numberColor = when (model.status) {
                is PurchasedPhoneNumber.Status.Active -> Design.Colors.Text.Primary
                is PurchasedPhoneNumber.Status.PaymentWaiting -> Design.Colors.Text.Primary
                is PurchasedPhoneNumber.Status.Suspended -> Design.Colors.Text.Passive
                is PurchasedPhoneNumber.Status.Cancelled -> Design.Colors.Text.Primary
                is PurchasedPhoneNumber.Status.CancelledAndHold -> Design.Colors.Text.Passive
                is PurchasedPhoneNumber.Status.Expired -> Design.Colors.Text.Passive
            }
            // The number is formatted once, so the text on screen and the text copied on long
            // press are the same string.
            val number = formatPhoneNumber(model.phoneNumber.number)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = number,
                    modifier = Modifier.padding(vertical = Design.Spacing.XS.dp)
                        .copyToClipboardOnLongClick(text = number) {
                            // Whenever the modifier calls this lambda, it repeats the Expired
                            // check from enabled, so this text's own handler never reaches onClick
                            // for an expired number.
                            if (model.status !is PurchasedPhoneNumber.Status.Expired) onClick()
                        },
                    style = Design.StyleBuilder().size28().weightBold()
                        .setColor(numberColor)
                        .build()
                )
                // The share button receives both the number and its status, not only the number.
                NumberShareButton(phoneNumber = model.phoneNumber, status = model.status)
            }
            // Binding status with val smart-casts it in each branch, so each subtype's own date
            // field can be read. Active adds nothing, so its panel ends after the number row.
            // Every other case adds an SM spacer followed by one inline message.
            when (val status = model.status) {
                is PurchasedPhoneNumber.Status.Active -> {}
                is PurchasedPhoneNumber.Status.PaymentWaiting -> {
                    Spacer(Modifier.size(Design.Spacing.SM.dp))
                    // The pattern gives a two-digit day, an abbreviated month name in the default
                    // locale and a four-digit year. For example, day 5 of month 3 becomes "05",
                    // the short month name, then the year. The value must carry year, month and
                    // day fields, or format throws UnsupportedTemporalTypeException.
                    val formattedDate = DateTimeFormatter.ofPattern("dd MMM yyyy").format(status.nextBillingDate)
                    // Payment trouble is shown as an Error message built from a plain string
                    // resource with the billing date inserted.
                    BratevoInlineMessage(
                        type = BratevoInlineMessage.Type.Error,
                        message = BratevoInlineMessage.Message.Default(
                            stringResource(R.string.bratevo_number_compact_view_payment_waiting_info, formattedDate)
                        )
                    )
                }
                is PurchasedPhoneNumber.Status.Suspended -> {
                    Spacer(Modifier.size(Design.Spacing.SM.dp))
                    // Suspended also uses the Error style, but its date is expirationDate rather
                    // than a billing date.
                    val formattedDate = DateTimeFormatter.ofPattern("dd MMM yyyy").format(status.expirationDate)
                    BratevoInlineMessage(
                        type = BratevoInlineMessage.Type.Error,
                        message = BratevoInlineMessage.Message.Default(
                            stringResource(R.string.bratevo_number_compact_view_suspended_info, formattedDate)
                        )
                    )
                }
                is PurchasedPhoneNumber.Status.Cancelled -> {
                    Spacer(Modifier.size(Design.Spacing.SM.dp))
                    // From here on, the three end-of-life cases use the Info style and annotated
                    // string resources, so the message can carry styled spans. This one uses
                    // endDate.
                    val formattedDate = DateTimeFormatter.ofPattern("dd MMM yyyy").format(status.endDate)
                    BratevoInlineMessage(
                        type = BratevoInlineMessage.Type.Info,
                        message = BratevoInlineMessage.Message.Annotated(
                            annotatedStringResource(R.string.bratevo_number_compact_view_canceled_info, formattedDate)
                        )
                    )
                }
                is PurchasedPhoneNumber.Status.CancelledAndHold -> {
                    Spacer(Modifier.size(Design.Spacing.SM.dp))
                    // CancelledAndHold reads the same endDate field as Cancelled but uses its own
                    // message resource.
                    val formattedDate = DateTimeFormatter.ofPattern("dd MMM yyyy").format(status.endDate)
                    BratevoInlineMessage(
                        type = BratevoInlineMessage.Type.Info,
                        message = BratevoInlineMessage.Message.Annotated(
                            annotatedStringResource(R.string.bratevo_number_compact_view_canceled_and_hold_info, formattedDate)
                        )
                    )
                }
                is PurchasedPhoneNumber.Status.Expired -> {
                    Spacer(Modifier.size(Design.Spacing.SM.dp))
                    // Expired uses expiredDate. It is the last branch; its card still shows this
                    // message even though taps are disabled.
                    val formattedDate = DateTimeFormatter.ofPattern("dd MMM yyyy").format(status.expiredDate)
                    BratevoInlineMessage(
                        type = BratevoInlineMessage.Type.Info,
                        message = BratevoInlineMessage.Message.Annotated(
                            annotatedStringResource(R.string.bratevo_number_compact_view_expired_info, formattedDate)
                        )
                    )
                }
            }
        }
    }
}

/**
 * The preview runs once for each PurchasedPhoneNumber supplied by the provider, so all the status
 * branches can be checked side by side.
 */
@BratevoPreview
@Composable
private fun Preview(
    @PreviewParameter(PurchasedPhoneNumberPreviewProvider::class)
    number: PurchasedPhoneNumber
) {
    BratevoPreview {
        // An empty lambda is passed for onClick because taps have nothing to do in a preview.
        BratevoNumberSummaryCompactView(number, {})
    }
}
