/*
 * Builds analytics payloads for a checkout flow and passes each one to the injected
 * AppEventTracker. Three composite calls fan out to private builders in a fixed order. Add-to-cart
 * sends a Firebase-protocol event and then an AppsFlyer event. Begin-checkout sends the same two,
 * followed by a Mixpanel clicked-pay event. Purchase sends a Firebase event, then one or two
 * AppsFlyer events, then a Mixpanel completed-purchase event. The remaining public methods each
 * send a single Mixpanel event. Every payload field is derived per PaymentType (Plan, Credit or
 * Number) through when expressions, and two helpers at the end map the payment method and the
 * server error into analytics values.
 */
package com.bratevo.bratevo.data.analytics

import android.content.Context
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.payment.CardDeclineCodes
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.model.payment.StripeErrorCodes
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.PurchaseSummaryAnalyticsLogger
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CHANGED_PAYMENT_METHOD
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CLICKED_ADD_NEW_CARD
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CLICKED_ADD_PAYMENT_METHOD
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CLICKED_BIN_APPLY
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CLICKED_PAY
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CLICKED_PAYMENT_METHOD_EDIT
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_CLICKED_PAY_NUMBERS
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_COMPLETED_PURCHASE
import com.bratevo.bratevo.domain.tracker.BratevoEventNames.MP_PAYMENT_ERROR
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.AFKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys.BIN_CAMPAIGN
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys.CARD_COUNT
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys.ERROR_MESSAGE
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys.NEW_METHOD
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys.PAYMENT_METHOD
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys.SELECTED_METHOD
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.PaymentMethod
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.Values
import java.util.Locale

/**
 * Its only state is the tracker passed in, so each call builds its maps from scratch and no call
 * depends on an earlier one.
 */
class PurchaseSummaryAnalyticsLoggerImpl(
    private val appEventTracker: AppEventTracker
) : PurchaseSummaryAnalyticsLogger {

    /**
     * Firebase goes first, then AppsFlyer. The Firebase value and price come from
     * paymentType.amount, while priceNoDiscountNoServiceFee is used only as the AppsFlyer
     * af_price.
     */
    override fun sendAddToCartEvents(
        context: Context,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float
    ) {
        sendAddToCartFirebaseEvent(
            context = context,
            purchaseSummarySource = purchaseSummarySource,
            paymentType = paymentType
        )
        sendAddToCartAppsFlyerEvent(
            context = context,
            paymentType = paymentType,
            price = priceNoDiscountNoServiceFee
        )
    }

    /**
     * The reward flag for the Mixpanel event is true exactly when benefitCodeName is non-empty.
     * paymentMethodModel affects only that Mixpanel event and never the Firebase or AppsFlyer
     * ones.
     */
    override fun sendBeginCheckoutEvents(
        context: Context,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float,
        benefitCodeName: String,
        paymentMethodModel: PaymentMethodModel?
    ) {
        sendBeginCheckoutFirebaseEvent(
            context = context,
            purchaseSummarySource = purchaseSummarySource,
            paymentType = paymentType
        )
        sendInitiatedCheckoutAppsFlyerEvent(
            context = context,
            paymentType = paymentType,
            price = priceNoDiscountNoServiceFee
        )
        sendClickedPayEvent(
            paymentType = paymentType,
            isRewardExist = benefitCodeName.isNotEmpty(),
            paymentMethodModel = paymentMethodModel
        )
    }

    /**
     * The three events report different amounts. Firebase value is totalAmount with the service
     * fee taken off when it applies. AppsFlyer revenue is priceNoDiscountNoServiceFee. Mixpanel
     * carries paymentType.amount, and only for Credit.
     */
    override fun sendPurchaseEvents(
        context: Context,
        paymentIntentId: String,
        isServiceFeeApplied: Boolean,
        totalAmount: Dollar,
        serviceFeeAmount: Dollar,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        benefitCodeName: String,
        discountAmount: Double,
        priceNoDiscountNoServiceFee: Float
    ) {
        sendPurchaseFirebaseEvent(
            context = context,
            paymentIntentId = paymentIntentId,
            purchaseSummarySource = purchaseSummarySource,
            paymentType = paymentType,
            isServiceFeeApplied = isServiceFeeApplied,
            totalAmount = totalAmount,
            serviceFeeAmount = serviceFeeAmount,
            benefitCodeName = benefitCodeName,
            discountAmount = discountAmount
        )
        sendPurchaseAppsFlyerEvents(
            context = context,
            paymentType = paymentType,
            priceNoDiscountNoServiceFee = priceNoDiscountNoServiceFee,
            paymentIntentId = paymentIntentId
        )
        sendCompletedPurchaseMixPanelEvent(
            paymentType = paymentType,
            benefitCodeName = benefitCodeName
        )
    }

    override fun sendAddPaymentMethodEvent(
        paymentType: PaymentType,
        isRewardExist: Boolean,
        paymentMethodModel: PaymentMethodModel?
    ) {
        // Maps to an analytics enum. The helper returns null only when the model itself is null.
        val selectedPaymentAnalyticsMethod = getAnalyticPaymentMethod(paymentMethodModel)
        // Only Credit adds a fund amount and only Plan adds a plan option. A Number purchase
        // therefore sends just the reward flag and, if a method is selected, the payment method.
        val amount: Float? = when (paymentType) {
            is PaymentType.Credit -> paymentType.amount.toFloat()
            else -> null
        }
        val plan: String? = when (paymentType) {
            is PaymentType.Plan -> paymentType.selectedGB
            else -> null
        }
        // The map is HashMap<String, Any>, which cannot hold null values, so each optional key
        // below is added only once its value is known to be non-null.
        val eventParams: HashMap<String, Any> = hashMapOf(
            MPKeys.REWARD.key to isRewardExist
        )
        if (amount != null) {
            eventParams[MPKeys.FUND_AMOUNT.key] = amount
        }
        if (plan != null) {
            eventParams[MPKeys.PLAN_OPTION.key] = plan
        }
        if (selectedPaymentAnalyticsMethod != null) {
            eventParams[MPKeys.PAYMENT_METHOD.key] = selectedPaymentAnalyticsMethod.value
        }
        appEventTracker.sendEvent(
            eventName = MP_CLICKED_ADD_PAYMENT_METHOD,
            eventValues = eventParams,
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * Number purchases get their own event and parameter set. All other types share MP_CLICKED_PAY
     * with the same fields as sendAddPaymentMethodEvent.
     */
    private fun sendClickedPayEvent(
        paymentType: PaymentType,
        isRewardExist: Boolean,
        paymentMethodModel: PaymentMethodModel?
    ) {
        if (paymentType is PaymentType.Number) {
            // The subscription option is the enum constant name in lowercase, so
            // SubscriptionPeriod.MONTHLY is sent as "monthly". No payment method is included for
            // Number.
            val eventParams: HashMap<String, Any> = hashMapOf(
                MPKeys.PLAN_AMOUNT.key to paymentType.amount,
                MPKeys.SUBSCRIPTION_OPTION.key to paymentType.subscriptionPeriod.name.lowercase(),
                MPKeys.PROMO.key to isRewardExist
            )
            appEventTracker.sendEvent(
                eventName = MP_CLICKED_PAY_NUMBERS,
                eventValues = eventParams,
                eventFrequency = EventFrequency.PostToMixpanel
            )
            // The early return keeps a Number purchase from also emitting MP_CLICKED_PAY.
            return
        }
        // Same parameter building as sendAddPaymentMethodEvent. Keep the two in step if a key is
        // added or renamed.
        val selectedPaymentAnalyticsMethod = getAnalyticPaymentMethod(paymentMethodModel)
        val amount: Float? = when (paymentType) {
            is PaymentType.Credit -> paymentType.amount.toFloat()
            else -> null
        }
        val plan: String? = when (paymentType) {
            is PaymentType.Plan -> paymentType.selectedGB
            else -> null
        }
        val eventParams: HashMap<String, Any> = hashMapOf(
            MPKeys.REWARD.key to isRewardExist
        )
        if (amount != null) {
            eventParams[MPKeys.FUND_AMOUNT.key] = amount
        }
        if (plan != null) {
            eventParams[MPKeys.PLAN_OPTION.key] = plan
        }
        if (selectedPaymentAnalyticsMethod != null) {
            eventParams[MPKeys.PAYMENT_METHOD.key] = selectedPaymentAnalyticsMethod.value
        }
        appEventTracker.sendEvent(
            eventName = MP_CLICKED_PAY,
            eventValues = eventParams,
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    override fun sendClickedBinApply(binCampaign: String) {
        // The campaign string is sent as given, empty or not.
        appEventTracker.sendEvent(
            eventName = MP_CLICKED_BIN_APPLY,
            eventValues = hashMapOf<String, Any>(
                BIN_CAMPAIGN.key to binCampaign
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * Both keys are optional. With no recognised provider error and no selected method, the event
     * goes out with an empty parameter map.
     */
    override fun sendClickedPaymentMethodEdit(
        errorModel: ErrorModel?,
        paymentMethodModel: PaymentMethodModel?
    ) {
        val selectedPaymentAnalyticsMethod = getAnalyticPaymentMethod(paymentMethodModel)
        // Null unless the error is a payment-provider error whose decline or error code matches a
        // known enum entry.
        val paymentErrorMessage = getPaymentErrorMessage(errorModel)
        val eventParams = hashMapOf<String, Any>()
        if (paymentErrorMessage != null) {
            eventParams[ERROR_MESSAGE.key] = paymentErrorMessage
        }
        if (selectedPaymentAnalyticsMethod != null) {
            eventParams[PAYMENT_METHOD.key] = selectedPaymentAnalyticsMethod.value
        }
        appEventTracker.sendEvent(
            eventName = MP_CLICKED_PAYMENT_METHOD_EDIT,
            eventValues = eventParams,
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    override fun sendPaymentError(errorModel: ErrorModel?) {
        val paymentErrorMessage = getPaymentErrorMessage(errorModel)
        // ERROR_MESSAGE is always present here. It falls back to an empty string because the map
        // cannot hold null.
        appEventTracker.sendEvent(
            eventName = MP_PAYMENT_ERROR,
            eventValues = hashMapOf<String, Any>(
                ERROR_MESSAGE.key to (paymentErrorMessage ?: "")
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    override fun sendChangedPaymentMethod(
        oldPaymentMethodModel: PaymentMethodModel?,
        newPaymentMethodModel: PaymentMethodModel
    ) {
        // The old method may be null when nothing was selected before. The new one is required.
        val selectedPaymentAnalyticsMethod =
            getAnalyticPaymentMethod(oldPaymentMethodModel)
        val newPaymentAnalyticsMethod =
            getAnalyticPaymentMethod(newPaymentMethodModel)
        val eventParams = hashMapOf<String, Any>()
        // This `!!` cannot throw, because getAnalyticPaymentMethod returns null only for a null
        // model and newPaymentMethodModel is non-nullable.
        eventParams[NEW_METHOD.key] = newPaymentAnalyticsMethod!!.value
        // SELECTED_METHOD is left out when there was no previous method.
        if (selectedPaymentAnalyticsMethod != null) {
            eventParams[SELECTED_METHOD.key] = selectedPaymentAnalyticsMethod.value
        }
        appEventTracker.sendEvent(
            eventName = MP_CHANGED_PAYMENT_METHOD,
            eventValues = eventParams,
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    override fun sendClickedAddNewCard(
        cardCount: Int,
        paymentMethodModel: PaymentMethodModel?
    ) {
        val selectedPaymentAnalyticsMethod = getAnalyticPaymentMethod(paymentMethodModel)
        // cardCount is passed through unchecked, so zero or any other value is sent as is.
        val eventParams = hashMapOf<String, Any>(
            CARD_COUNT.key to cardCount
        )
        if (selectedPaymentAnalyticsMethod != null) {
            eventParams[SELECTED_METHOD.key] = selectedPaymentAnalyticsMethod.value
        }
        appEventTracker.sendEvent(
            eventName = MP_CLICKED_ADD_NEW_CARD,
            eventValues = eventParams,
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * Sent only from sendPurchaseEvents. It carries no payment method, so for Number the payload
     * is just the reward flag.
     */
    private fun sendCompletedPurchaseMixPanelEvent(
        paymentType: PaymentType,
        benefitCodeName: String
    ) {
        val amount: Float? = when (paymentType) {
            is PaymentType.Credit -> paymentType.amount.toFloat()
            else -> null
        }
        val plan: String? = when (paymentType) {
            is PaymentType.Plan -> paymentType.selectedGB
            else -> null
        }
        // An empty benefit code means no reward. Any non-empty name, even whitespace, counts as
        // one.
        val isRewardExist = benefitCodeName.isNotEmpty()
        val eventParams: HashMap<String, Any> = hashMapOf(
            MPKeys.REWARD.key to isRewardExist
        )
        if (amount != null) {
            eventParams[MPKeys.FUND_AMOUNT.key] = amount
        }
        if (plan != null) {
            eventParams[MPKeys.PLAN_OPTION.key] = plan
        }
        appEventTracker.sendEvent(
            eventName = MP_COMPLETED_PURCHASE,
            eventValues = eventParams,
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * Sends a GA4-style add_to_cart with a single item. The item block is duplicated in the
     * begin_checkout and purchase builders, so a change to any field needs the same edit in all
     * three.
     */
    private fun sendAddToCartFirebaseEvent(
        context: Context, paymentType: PaymentType, purchaseSummarySource: PurchaseSummarySource
    ) {
        // value and item price are the same paymentType.amount converted to Float, and quantity is
        // fixed at 1.
        appEventTracker.sendFirebaseProtocolEvent(
            event = "add_to_cart", eventValues = hashMapOf(
                "currency" to Values.USD.value,
                "value" to paymentType.amount.toFloat(),
                "items" to listOf(
                    mapOf(
                        "currency" to Values.USD.value,
                        "item_id" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode
                            is PaymentType.Credit -> paymentType.countryCodeFromDestinations
                                ?: Values.PAYG.value

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode
                        },
                        "item_name" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode.getCountryName(
                                context,
                                Locale.US
                            )

                            is PaymentType.Credit -> {
                                // This checks only for null, so an empty code string still goes to
                                // getCountryName. The elvis supplies the PAYG value whenever that
                                // lookup yields null.
                                if (paymentType.countryCodeFromDestinations != null) {
                                    paymentType.countryCodeFromDestinations!!.getCountryName(
                                        context,
                                        Locale.US
                                    ) ?: Values.PAYG.value
                                } else {
                                    // With no destination code, the item name falls back to the
                                    // same PAYG value that item_id and item_category use.
                                    Values.PAYG.value
                                }
                            }

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode.getCountryName(
                                context,
                                Locale.US
                            )
                        },
                        "item_brand" to Values.Bratevo.value,
                        "item_category" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode
                            is PaymentType.Credit -> paymentType.countryCodeFromDestinations
                                ?: Values.PAYG.value

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode
                        },
                        "item_category2" to when (paymentType) {
                            is PaymentType.Plan -> Values.PLAN.value
                            is PaymentType.Credit -> Values.PAYG.value
                            is PaymentType.Number -> Values.NUMBER.value
                        },
                        "item_category3" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.selectedGB
                            is PaymentType.Credit -> Values.PAYG.value
                            is PaymentType.Number -> paymentType.subscriptionPeriod.let {
                                // Any period other than MONTHLY reports as annual here. The
                                // AppsFlyer builders instead use an exhaustive when over MONTHLY
                                // and ANNUALLY.
                                if (it == SubscriptionPeriod.MONTHLY) {
                                    Values.MONTHLY.value
                                } else {
                                    Values.ANNUAL.value
                                }
                            }
                        },
                        "item_category4" to purchaseSummarySource.serverId,
                        "price" to paymentType.amount.toFloat(),
                        "quantity" to 1
                    )
                )
            )
        )
    }

    /**
     * Sends the AppsFlyer add-to-cart event. `price` is the caller's priceNoDiscountNoServiceFee,
     * not paymentType.amount.
     */
    private fun sendAddToCartAppsFlyerEvent(
        context: Context, paymentType: PaymentType, price: Float
    ) {
        // The when has no else, so Plan, Credit and Number must cover every PaymentType. For
        // Credit without a destination code, the content id becomes the PAYG value.
        val countryCode = when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode
            is PaymentType.Credit -> paymentType.countryCodeFromDestinations ?: Values.PAYG.value
            is PaymentType.Number -> paymentType.phoneNumber.countryCode
        }
        val countryName = when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode.getCountryName(context, Locale.US)
            is PaymentType.Credit -> {
                // Unlike the Firebase builders, an empty code also takes the PAYG branch.
                // countryCode above still keeps the empty string, though, because it checks only
                // for null.
                if (!paymentType.countryCodeFromDestinations.isNullOrEmpty()) {
                    paymentType.countryCodeFromDestinations!!.getCountryName(
                        context,
                        Locale.US
                    )
                } else {
                    Values.PAYG.value
                }
            }

            is PaymentType.Number -> paymentType.phoneNumber.countryCode.getCountryName(
                context,
                Locale.US
            )
        }
        // Names the product line, not the country. It is sent under AFKeys.PLAN.
        val plan = when (paymentType) {
            is PaymentType.Plan -> Values.PLAN.value
            is PaymentType.Credit -> Values.PAYG.value
            is PaymentType.Number -> Values.NUMBER.value
        }
        // Only Number distinguishes monthly from annual. Plan and Credit are both reported as
        // Destination.
        val contentType = when (paymentType) {
            is PaymentType.Number -> when (paymentType.subscriptionPeriod) {
                SubscriptionPeriod.MONTHLY -> Values.MONTHLY.value
                SubscriptionPeriod.ANNUALLY -> Values.ANNUAL.value
            }

            else -> Values.Destination.value
        }
        // The first two arguments are positional, so the order here is event name and then values.
        appEventTracker.sendEvent(
            BratevoEventNames.AF_ADD_TO_CART, hashMapOf(
                "af_price" to price,
                "af_content" to countryCode,
                "af_content_id" to countryCode,
                "af_content_type" to contentType,
                "af_currency" to Values.USD.value,
                "af_quantity" to 1,
                "af_country" to countryName,
                AFKeys.PLAN.key to plan
            ), eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }

    /**
     * Builds the same item as sendAddToCartFirebaseEvent under the begin_checkout event name. Keep
     * both builders identical field by field.
     */
    private fun sendBeginCheckoutFirebaseEvent(
        context: Context, paymentType: PaymentType, purchaseSummarySource: PurchaseSummarySource
    ) {
        appEventTracker.sendFirebaseProtocolEvent(
            event = "begin_checkout", eventValues = hashMapOf(
                "currency" to Values.USD.value,
                "value" to paymentType.amount.toFloat(),
                "items" to listOf(
                    mapOf(
                        "currency" to Values.USD.value,
                        "item_id" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode
                            is PaymentType.Credit -> paymentType.countryCodeFromDestinations
                                ?: Values.PAYG.value

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode
                        },
                        "item_name" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode.getCountryName(
                                context,
                                Locale.US
                            )

                            is PaymentType.Credit -> {
                                // An empty string still reaches getCountryName, and a null lookup
                                // result falls back to the PAYG value.
                                if (paymentType.countryCodeFromDestinations != null) {
                                    paymentType.countryCodeFromDestinations!!.getCountryName(
                                        context,
                                        Locale.US
                                    ) ?: Values.PAYG.value
                                } else {
                                    Values.PAYG.value
                                }
                            }

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode.getCountryName(
                                context,
                                Locale.US
                            )
                        },
                        "item_brand" to Values.Bratevo.value,
                        "item_category" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode
                            is PaymentType.Credit -> paymentType.countryCodeFromDestinations
                                ?: Values.PAYG.value

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode
                        },
                        "item_category2" to when (paymentType) {
                            is PaymentType.Plan -> Values.PLAN.value
                            is PaymentType.Credit -> Values.PAYG.value
                            is PaymentType.Number -> Values.NUMBER.value
                        },
                        "item_category3" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.selectedGB
                            is PaymentType.Credit -> Values.PAYG.value
                            is PaymentType.Number -> paymentType.subscriptionPeriod.let {
                                // A non-MONTHLY period is reported as annual, matching the
                                // add_to_cart builder.
                                if (it == SubscriptionPeriod.MONTHLY) {
                                    Values.MONTHLY.value
                                } else {
                                    Values.ANNUAL.value
                                }
                            }
                        },
                        "item_category4" to purchaseSummarySource.serverId,
                        "price" to paymentType.amount.toFloat(),
                        "quantity" to 1
                    )
                )
            )
        )
    }

    /**
     * Mirrors sendAddToCartAppsFlyerEvent field for field, differing only in the event name. Keep
     * the two in step.
     */
    private fun sendInitiatedCheckoutAppsFlyerEvent(
        context: Context, paymentType: PaymentType, price: Float
    ) {
        val countryCode = when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode
            is PaymentType.Credit -> paymentType.countryCodeFromDestinations ?: Values.PAYG.value
            is PaymentType.Number -> paymentType.phoneNumber.countryCode
        }
        val plan = when (paymentType) {
            is PaymentType.Plan -> Values.PLAN.value
            is PaymentType.Credit -> Values.PAYG.value
            is PaymentType.Number -> Values.NUMBER.value
        }
        val countryName = when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode.getCountryName(context, Locale.US)
            is PaymentType.Credit -> {
                // An empty destination code also yields the PAYG country name, while countryCode
                // above stays empty.
                if (!paymentType.countryCodeFromDestinations.isNullOrEmpty()) {
                    paymentType.countryCodeFromDestinations!!.getCountryName(
                        context,
                        Locale.US
                    )
                } else {
                    Values.PAYG.value
                }
            }

            is PaymentType.Number -> paymentType.phoneNumber.countryCode.getCountryName(
                context,
                Locale.US
            )
        }
        // Exhaustive over MONTHLY and ANNUALLY, so adding a period constant breaks compilation
        // here until it is mapped.
        val contentType: String = when (paymentType) {
            is PaymentType.Number -> when (paymentType.subscriptionPeriod) {
                SubscriptionPeriod.MONTHLY -> Values.MONTHLY.value
                SubscriptionPeriod.ANNUALLY -> Values.ANNUAL.value
            }

            else -> Values.Destination.value
        }
        appEventTracker.sendEvent(
            BratevoEventNames.AF_INITIATED_CHECKOUT, hashMapOf(
                "af_price" to price,
                "af_content" to countryCode,
                "af_content_id" to countryCode,
                "af_content_type" to contentType,
                "af_currency" to Values.USD.value,
                "af_quantity" to 1,
                "af_country" to countryName,
                AFKeys.PLAN.key to plan
            ), eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }

    /**
     * Unlike the other two Firebase events, this one adds transaction, tax, shipping, discount and
     * coupon fields, and its item price is the raw paymentType.amount without a Float conversion.
     */
    private fun sendPurchaseFirebaseEvent(
        context: Context,
        paymentIntentId: String,
        purchaseSummarySource: PurchaseSummarySource,
        paymentType: PaymentType,
        isServiceFeeApplied: Boolean,
        totalAmount: Dollar,
        serviceFeeAmount: Dollar,
        benefitCodeName: String,
        discountAmount: Double
    ) {
        // The value is the total with the fee taken off via Dollar.minus when the fee applies.
        // Otherwise Dollar(0) is subtracted, which leaves the total as is. A total with a fee
        // applied therefore reports only the non-fee part.
        val purchaseValue: Float = totalAmount.minus(
            if (isServiceFeeApplied) serviceFeeAmount else Dollar(0)
        )
            .toFloat()
        // tax is always 0. shipping carries the fee's string form only when the fee applies and is
        // an empty string otherwise, so its type is always String.
        appEventTracker.sendFirebaseProtocolEvent(
            event = "purchase", eventValues = hashMapOf(
                "transaction_id" to paymentIntentId,
                "affiliation" to Values.Android.value,
                "currency" to Values.USD.value,
                "value" to purchaseValue,
                "tax" to 0,
                "shipping" to (if (isServiceFeeApplied) serviceFeeAmount.toString() else ""),
                "discount" to discountAmount,
                "items" to listOf(
                    mapOf(
                        "currency" to Values.USD.value,
                        "item_id" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode
                            is PaymentType.Credit -> paymentType.countryCodeFromDestinations
                                ?: Values.PAYG.value

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode
                        },
                        "item_name" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode.getCountryName(
                                context,
                                Locale.US
                            )

                            is PaymentType.Credit -> {
                                // As in the other Firebase builders, only null codes skip the name
                                // lookup, and a null name falls back to the PAYG value.
                                if (paymentType.countryCodeFromDestinations != null) {
                                    paymentType.countryCodeFromDestinations!!.getCountryName(
                                        context,
                                        Locale.US
                                    ) ?: Values.PAYG.value
                                } else {
                                    Values.PAYG.value
                                }
                            }

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode.getCountryName(
                                context,
                                Locale.US
                            )
                        },
                        "coupon" to benefitCodeName,
                        "item_brand" to Values.Bratevo.value,
                        "item_category" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.countryCode
                            is PaymentType.Credit -> paymentType.countryCodeFromDestinations
                                ?: Values.PAYG.value

                            is PaymentType.Number -> paymentType.phoneNumber.countryCode
                        },
                        "item_category2" to when (paymentType) {
                            is PaymentType.Plan -> Values.PLAN.value
                            is PaymentType.Credit -> Values.PAYG.value
                            is PaymentType.Number -> Values.NUMBER.value
                        },
                        "item_category3" to when (paymentType) {
                            is PaymentType.Plan -> paymentType.selectedGB
                            is PaymentType.Credit -> Values.PAYG.value
                            is PaymentType.Number -> paymentType.subscriptionPeriod.let {
                                // A non-MONTHLY period reports as annual.
                                if (it == SubscriptionPeriod.MONTHLY) {
                                    Values.MONTHLY.value
                                } else {
                                    Values.ANNUAL.value
                                }
                            }
                        },
                        "item_category4" to purchaseSummarySource.serverId,
                        "price" to paymentType.amount,
                        "quantity" to 1
                    )
                )
            )
        )
    }

    /**
     * Always sends AF_PURCHASE. It then sends a second, product-specific purchase event for Plan
     * and Credit only.
     */
    private fun sendPurchaseAppsFlyerEvents(
        context: Context,
        paymentType: PaymentType,
        priceNoDiscountNoServiceFee: Float,
        paymentIntentId: String
    ) {
        // Unlike the add-to-cart and checkout AppsFlyer events, Number reports the NUMBER value
        // here instead of the phone number's country code.
        val countryCode = when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode
            is PaymentType.Credit -> paymentType.countryCodeFromDestinations ?: Values.PAYG.value
            is PaymentType.Number -> Values.NUMBER.value
        }
        // Number also gets the NUMBER value as its country name, so no getCountryName lookup runs
        // for it.
        val countryName = when (paymentType) {
            is PaymentType.Plan -> paymentType.countryCode.getCountryName(context, Locale.US)
            is PaymentType.Credit -> {
                if (!paymentType.countryCodeFromDestinations.isNullOrEmpty()) {
                    paymentType.countryCodeFromDestinations!!.getCountryName(
                        context,
                        Locale.US
                    )
                } else {
                    Values.PAYG.value
                }
            }

            is PaymentType.Number -> Values.NUMBER.value
        }
        val plan = when (paymentType) {
            is PaymentType.Plan -> Values.PLAN.value
            is PaymentType.Credit -> Values.PAYG.value
            is PaymentType.Number -> Values.NUMBER.value
        }
        // af_revenue and af_price carry the same value. af_content_type is Destination for every
        // type, including Number, and af_order_id ties the event to the payment intent.
        appEventTracker.sendEvent(
            BratevoEventNames.AF_PURCHASE, hashMapOf(
                "af_revenue" to priceNoDiscountNoServiceFee,
                "af_price" to priceNoDiscountNoServiceFee,
                "af_content" to countryCode,
                "af_content_id" to countryCode,
                "af_content_type" to Values.Destination.value,
                "af_currency" to Values.USD.value,
                "af_quantity" to 1,
                "af_country" to countryName,
                AFKeys.PLAN.key to plan,
                "af_order_id" to paymentIntentId
            ), eventFrequency = EventFrequency.PostToAppsFlyer
        )
        // Number purchases stop after AF_PURCHASE.
        when (paymentType) {
            is PaymentType.Number -> {}
            else -> {
                // With Number excluded above, the else branch can only be Credit, so Plan sends
                // AF_PURCHASE_FIX and Credit sends AF_PURCHASE_FLEX. The payload matches
                // AF_PURCHASE but without af_revenue.
                appEventTracker.sendEvent(
                    eventName = when (paymentType) {
                        is PaymentType.Plan -> BratevoEventNames.AF_PURCHASE_FIX
                        else -> BratevoEventNames.AF_PURCHASE_FLEX
                    }, eventValues = hashMapOf(
                        "af_price" to priceNoDiscountNoServiceFee,
                        "af_content" to countryCode,
                        "af_content_id" to countryCode,
                        "af_content_type" to Values.Destination.value,
                        "af_currency" to Values.USD.value,
                        "af_quantity" to 1,
                        "af_country" to countryName,
                        AFKeys.PLAN.key to plan,
                        "af_order_id" to paymentIntentId
                    ), eventFrequency = EventFrequency.PostToAppsFlyer
                )
            }
        }
    }

    /**
     * The when is exhaustive over the three model subtypes and null, so the result is null only
     * when no model is passed.
     */
    private fun getAnalyticPaymentMethod(paymentMethodModel: PaymentMethodModel?): PaymentMethod? =
        when (paymentMethodModel) {
            is PaymentMethodModel.CreditCard -> PaymentMethod.CreditCard
            is PaymentMethodModel.Wallet.Apple -> PaymentMethod.ApplePay
            is PaymentMethodModel.Wallet.Google -> PaymentMethod.GooglePay
            null -> null
        }

    /**
     * Reduces a server error to a code string for analytics. A known decline code wins, then a
     * known error code, and otherwise the result is null.
     */
    private fun getPaymentErrorMessage(errorModel: ErrorModel?): String? {
        val paymentProviderError =
            (errorModel?.serverError as? ServerError.PaymentProviderError) ?: return null
        val rawDeclineCode = paymentProviderError.declineCode
        val rawErrorCode = paymentProviderError.errorCode
        // The lookup is by serverId equality. A raw code that matches no enum entry, or is null,
        // gives null.
        val declineCode = CardDeclineCodes.entries.find { it.serverId == rawDeclineCode }
        val errorCode = StripeErrorCodes.entries.find { it.serverId == rawErrorCode }
        // A matched entry's serverId equals the raw code, so this returns the raw decline code
        // when it is known. Otherwise it returns the raw error code when that is known. For
        // example, an unknown decline code with a known error code yields the error code.
        val nameToUse = declineCode?.serverId ?: errorCode?.serverId
        return nameToUse
    }
}
