/*
 * Renders one purchased product as a summary row, with a description on the left and the signed
 * amount on the right. ProductItemView picks the left-hand content by the kind of payment type,
 * handing it to one of three private composables for plan, credit or number products. Each of
 * these draws a product icon beside its text. The number variant formats the phone number and
 * derives its country through libphonenumber. The previews build one sample product per variant,
 * providing Locale.US through LocalLocale for the plan and number cases.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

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
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.PurchaseSummaryModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * Draws the product row and, unless isDividerVisible is false, a thin divider under it; the
 * divider is shown by default.
 */
@Composable
internal fun ProductItemView(product: PurchaseSummaryModel.Product, isDividerVisible: Boolean = true) {
    val paymentType = product.paymentType
    // Every payment type exposes an amount, so the right-hand price does not depend on which
    // branch below runs.
    val amount = paymentType.amount

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.ML.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only the left-hand block changes per type; each branch receives the payment type
            // already narrowed to its own subtype.
            when (paymentType) {
                is PaymentType.Plan -> FixCore(paymentType = paymentType)
                is PaymentType.Credit -> FlexCore(paymentType = paymentType)
                is PaymentType.Number -> NumberCore(paymentType = paymentType)
            }

            // With SpaceBetween this Text is pushed to the far right, and the sign comes from the
            // amount's own string conversion.
            Text(
                text = amount.toStringWithSign(),
                style = Design.StyleBuilder()
                    .size14()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }

        if (isDividerVisible) {
            HorizontalDivider(
                thickness = Design.Stroke.Default.dp,
                color = Design.Colors.Stroke.Gray.Light.color
            )
        }
    }
}

/**
 * Plan row: a solid plan icon, then a title built from the country name and data size, then a
 * fixed label below it.
 */
@Composable
private fun FixCore(paymentType: PaymentType.Plan) {
    Row(verticalAlignment = Alignment.Top) {
        ProductIcon(type = ProductIconType.Plan.Solid)
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        // Overrides the Row's Top alignment for this column only, so the text is centred against
        // the icon height.
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(
                text = "${paymentType.countryCode.getCountryName()} ${paymentType.selectedGB}",
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            Text(
                text = stringResource(R.string.ui2_purchase_summary_fix_product_label),
                style = Design.StyleBuilder()
                    .size12()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
        }
    }
}

/**
 * Credit row: the credit amount is formatted into the label here and also shown on the right by
 * ProductItemView.
 */
@Composable
private fun FlexCore(paymentType: PaymentType.Credit) {
    Row(verticalAlignment = Alignment.Top) {
        ProductIcon(type = ProductIconType.Credits.Solid)
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(
                text = stringResource(
                    R.string.purchase_summary_screen_credits_label,
                    paymentType.amount.toStringWithSign()
                ),
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * Number row: two lines, the product name with the billing period, then the formatted number with
 * its country.
 */
@Composable
private fun NumberCore(paymentType: PaymentType.Number) {
    // Used as an expression without an else branch, so this compiles only while MONTHLY and
    // ANNUALLY are the only periods; adding a period means adding a branch here.
    val period = when (paymentType.subscriptionPeriod) {
        SubscriptionPeriod.MONTHLY -> stringResource(R.string.general_monthly_fee)
        SubscriptionPeriod.ANNUALLY -> stringResource(R.string.general_annual_fee)
    }

    val phoneNumber = paymentType.phoneNumber

    Row(verticalAlignment = Alignment.Top) {
        ProductIcon(type = ProductIconType.Number.Outline)
        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.general_bratevo_number),
                    style = Design.StyleBuilder().size14().weightMedium()
                        .setColor(Design.Colors.Text.Primary).build()
                )
                Text(
                    text = " · ",
                    style = Design.StyleBuilder().size12().weightMedium()
                        .setColor(Design.Colors.Text.Tertiary).build()
                )
                Text(
                    text = period, style = Design.StyleBuilder().size12().weightMedium()
                        .setColor(Design.Colors.Text.Tertiary).build()
                )
            }
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Uses libphonenumber's international format; the preview number (country code 1,
                // national 2015550123) comes out as "+1 201-555-0123".
                val phone = PhoneNumberUtil.getInstance()
                    .format(
                        phoneNumber.number,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )

                Text(
                    text = phone,
                    style = Design.StyleBuilder().size14().weightMedium()
                        .setColor(Design.Colors.Text.Primary).build()
                )

                Text(
                    text = " · ",
                    style = Design.StyleBuilder().size12().weightMedium()
                        .setColor(Design.Colors.Text.Tertiary).build()
                )

                // The region is looked up from the number itself, not from the PhoneNumber model's
                // countryCode field, so the two can differ.
                val regionCode = PhoneNumberUtil.getInstance()
                    .getRegionCodeForNumber(phoneNumber.number)
                Text(
                    text = regionCode.getCountryName(), style = Design.StyleBuilder().size12()
                        .weightMedium().setColor(Design.Colors.Text.Tertiary).build()
                )
            }
        }
    }
}


// Credits

@PreviewLightDark
@Composable
private fun Credits_Preview() {
    // Only the amount is set for a credit product, and it also feeds the credit label.
    val product = PurchaseSummaryModel.Product(
        paymentType = PaymentType.Credit(
            amount = Dollar(20)
        )
    )
    ProductItemView(product)
}

// Plan

@PreviewLightDark
@Composable
private fun Plan_Preview() {
    // Supplies a fixed locale to everything composed inside this block.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        val product = PurchaseSummaryModel.Product(
            paymentType = PaymentType.Plan(
                amount = Dollar(20),
                customerType = "RWR",
                selectedGB = "5 GB",
                countryCode = "IT"
            )
        )
        // Passing false hides the divider under the row.
        ProductItemView(product, false)
    }
}

// Number

@PreviewLightDark
@Composable
private fun Number_Preview() {
    // Builds a US number with the same locale setup as the plan preview, giving a monthly
    // subscription.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        val product = PurchaseSummaryModel.Product(
            paymentType = PaymentType.Number(
                amount = Dollar(20),
                phoneNumber = PhoneNumber(
                    countryCode = "US",
                    type = PhoneNumberType.Bratevo,
                    number = Phonenumber.PhoneNumber()
                        .setCountryCode(1)
                        .setNationalNumber(2015550123L)
                ),
                subscriptionPeriod = SubscriptionPeriod.MONTHLY
            )
        )

        ProductItemView(product, false)
    }
}
