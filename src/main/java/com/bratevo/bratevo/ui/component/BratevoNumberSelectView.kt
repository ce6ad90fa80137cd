/*
 * Renders a tappable row that shows which caller number is selected: the anonymous option, a
 * purchased number or a verified number. The composable first derives a background color and a
 * number-text color from the purchased number's status. It then lays out a row framed by a divider
 * above and below, holding an icon, a fixed label, the number text and an optional chevron. Both
 * tapping and the chevron depend on hasMultipleNumbers, so a single number appears as a static
 * row. The previews at the end render each type, plus the two statuses that change the colors.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime

/**
 * The composable returns nothing and holds no state. Each recomposition recomputes the colors from
 * type, so a change in the holder's status is reflected the next time the view is recomposed with
 * it.
 */
@Composable
fun BratevoNumberSelectView(
    type: BratevoNumberSelect.Type,
    hasMultipleNumbers: Boolean,
    onClick: () -> Unit
) {
    // These defaults apply to Anonymous, VerifiedNumber and the BratevoNumber statuses with an
    // empty branch below. Only PaymentWaiting and Suspended replace them.
    var backgroundColor: Design.Colors = Design.Colors.Naturals.White
    // Only the BratevoNumber text reads toastColor. Anonymous and VerifiedNumber always draw
    // their text in Text.Primary.
    var toastColor: Design.Colors = Design.Colors.Text.Primary

    // The `is` check smart-casts type, which makes type.holder.status readable. Anonymous and
    // VerifiedNumber skip this block and keep the white background and primary text.
    if (type is BratevoNumberSelect.Type.BratevoNumber) {
        // Any status in the empty branch renders exactly like Active. For example, an Expired
        // number gets a white background and primary-colored number text. A status needs its own
        // branch here to get a distinct look.
        when (type.holder.status) {
            is PurchasedPhoneNumber.Status.Active,
            is PurchasedPhoneNumber.Status.Cancelled,
            is PurchasedPhoneNumber.Status.CancelledAndHold,
            is PurchasedPhoneNumber.Status.Expired,
            -> {}

            is PurchasedPhoneNumber.Status.PaymentWaiting -> {
                // This fill covers only the inner padded Row, not the two dividers. The warning
                // text color reaches only the number Text through toastColor.
                backgroundColor = Design.Colors.Fill.Semantics.Warning.Light
                toastColor = Design.Colors.Text.Semantics.Warning
            }


            is PurchasedPhoneNumber.Status.Suspended -> {
                // This is the same pattern as PaymentWaiting, using the error fill and the
                // Sensitive text color.
                backgroundColor = Design.Colors.Fill.Semantics.Error.Light
                toastColor = Design.Colors.Text.Semantics.Sensitive
            }
        }
    }

    // When hasMultipleNumbers is false, clickable is disabled, so taps are ignored and onClick
    // never runs. The whole Column, dividers included, is the touch target.
    Column(
        modifier = Modifier.clickable(
            enabled = hasMultipleNumbers,
            onClick = { onClick() }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
        // Background is applied before padding, so the status color fills the padded area as well
        // as the content. SpaceBetween keeps the icon-and-text group at the start and the chevron
        // at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor.color)
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.S.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon never depends on status. Anonymous gets a tinted eye-off drawable,
                // while both number types get a flag chosen from the holder's phone number country
                // code.
                when (type) {
                    BratevoNumberSelect.Type.Anonymous -> BratevoIcon(
                        iconSize = Design.IconSize.Medium,
                        tintColor = Design.Colors.Icon.Tertiary,
                        resource = R.drawable.eye_off_solid
                    )

                    is BratevoNumberSelect.Type.BratevoNumber -> FlagIcon(
                        size = Design.IconSize.Medium,
                        countryCode = type.holder.phoneNumber.countryCode
                    )

                    is BratevoNumberSelect.Type.VerifiedNumber -> FlagIcon(
                        size = Design.IconSize.Medium,
                        countryCode = type.holder.phoneNumber.countryCode
                    )
                }
                // This Spacer sets a fixed gap between the icon and the text column.
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The label is the same for every type and is always tertiary. Only the second
                    // line varies.
                    Text(
                        text = stringResource(id = R.string.call_detail_selected_anumber_label),
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // For BratevoNumber, the status color tints only the number text, not the
                        // label above it.
                        when (type) {
                            // Anonymous has no holder, so it shows a fixed string resource instead
                            // of a formatted number.
                            BratevoNumberSelect.Type.Anonymous -> Text(
                                text = stringResource(R.string.number_select_view_anonymous_number_title),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )

                            is BratevoNumberSelect.Type.BratevoNumber -> Text(
                                text = type.holder.phoneNumber.number.formatPhoneNumber(),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .weightMedium()
                                    .setColor(toastColor)
                                    .build()
                            )

                            is BratevoNumberSelect.Type.VerifiedNumber -> Text(
                                text = type.holder.phoneNumber.number.formatPhoneNumber(),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .build()
                            )
                        }
                    }
                }
            }
            // The chevron appears under the same condition that enables clicking, so the visual
            // hint matches whether a tap does anything.
            if (hasMultipleNumbers) {
                BratevoIcon(
                    resource = R.drawable.chevron_down,
                    tintColor = Design.Colors.Icon.Tertiary,
                    iconSize = Design.IconSize.Small
                )
            }
        }
        // The bottom divider matches the top one, so stacked rows show a single line between them.
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    }
}

/**
 * The status comes from the sample as-is, so the colors depend on whichever status that sample
 * holds.
 */
@BratevoPreview
@Composable
private fun BratevoNumber_Default_Preview() {
    BratevoNumberSelectView(
        type = BratevoNumberSelect.Type.BratevoNumber(
            PreviewSamples.PURCHASED_NUMBER
        ),
        hasMultipleNumbers = true,
        onClick = {}
    )
}

/**
 * copy keeps the sample's number and swaps only the status. The dates come from
 * LocalDateTime.now(), so the rendered values differ on each preview run. This only matters if the
 * view ever displays them, which it does not here.
 */
@BratevoPreview
@Composable
private fun BratevoNumber_Payment_Waiting_Preview() {
    BratevoNumberSelectView(
        type = BratevoNumberSelect.Type.BratevoNumber(
            PreviewSamples.PURCHASED_NUMBER.copy(
                status = PurchasedPhoneNumber.Status.PaymentWaiting(
                    SubscriptionPeriod.MONTHLY,
                    Dollar(10),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusMonths(1)
                )
            )
        ),
        hasMultipleNumbers = true,
        onClick = {}
    )
}

/**
 * Suspended takes one more date argument than PaymentWaiting. This preview passes the same
 * one-month-ahead value for the last two.
 */
@BratevoPreview
@Composable
private fun BratevoNumber_Suspended_Preview() {
    BratevoNumberSelectView(
        type = BratevoNumberSelect.Type.BratevoNumber(
            PreviewSamples.PURCHASED_NUMBER.copy(
                status = PurchasedPhoneNumber.Status.Suspended(
                    SubscriptionPeriod.MONTHLY,
                    Dollar(10),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusMonths(1),
                    LocalDateTime.now().plusMonths(1)
                )
            )
        ),
        hasMultipleNumbers = true,
        onClick = {}
    )
}

/**
 * Anonymous is referenced without a constructor call, matching the `is`-less branch used for it in
 * both when blocks above.
 */
@BratevoPreview
@Composable
private fun Anonymous_Preview() {
    BratevoNumberSelectView(
        type = BratevoNumberSelect.Type.Anonymous,
        hasMultipleNumbers = true,
        onClick = {}
    )
}

/**
 * This renders with primary colors whatever the holder contains, because VerifiedNumber bypasses
 * the status block.
 */
@BratevoPreview
@Composable
private fun VerifiedNumber_Preview() {
    BratevoNumberSelectView(
        type = BratevoNumberSelect.Type.VerifiedNumber(
            PreviewSamples.VERIFIED_NUMBER
        ),
        hasMultipleNumbers = true,
        onClick = {}
    )
}
