/*
 * Opens a Stripe PaymentSheet for the payment intent in the given response. The customer id,
 * ephemeral key and client secret come from that response. The merchant name, the production
 * environment and the US/USD Google Pay settings are fixed here.
 */
package com.bratevo.bratevo.data.repository

import android.os.Build
import com.bratevo.bratevo.domain.model.StripePaymentIntentResponse
import com.bratevo.bratevo.domain.repository.PaymentStripeRepository
import com.stripe.android.paymentsheet.PaymentSheet
import javax.inject.Inject

class PaymentStripeRepositoryImpl @Inject constructor() : PaymentStripeRepository {


  override suspend fun presentPaymentSheet(
    paymentSheet: PaymentSheet?,
    stripePaymentIntentResponse: StripePaymentIntentResponse
  ) {
    val PaymentConfiguration =
      PaymentSheet.CustomerConfiguration(
        id = stripePaymentIntentResponse.customerId,
        ephemeralKeySecret = stripePaymentIntentResponse.ephemeralKey
      )

    val environment = PaymentSheet.GooglePayConfiguration.Environment.Production

    val countryCode = "US"
    val currencyCode = "USD"

    // Google Pay is only offered on devices above API level 29
    var paymentConfiguration: PaymentSheet.GooglePayConfiguration? = null
    // On API 29 and below, googlePay stays null, so the sheet opens without the Google Pay option.
    if (Build.VERSION.SDK_INT > 29) {
      paymentConfiguration =
        PaymentSheet.GooglePayConfiguration(
          environment = environment,
          countryCode = countryCode,
          currencyCode = currencyCode
        )
    }

    val settings =
      PaymentSheet.Configuration(
        merchantDisplayName = "Example Merchant",
        customer = PaymentConfiguration,
        googlePay = paymentConfiguration,
        allowsDelayedPaymentMethods = true,
      )

    // If the sheet is null, nothing is shown and the call returns normally. This method neither
    // waits for nor returns the payment result.
    paymentSheet?.presentWithPaymentIntent(
      paymentIntentClientSecret = stripePaymentIntentResponse.clientSecret,
      configuration = settings
    )
  }

}
