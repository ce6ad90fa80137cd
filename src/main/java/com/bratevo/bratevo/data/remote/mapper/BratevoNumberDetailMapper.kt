/*
 * Maps a subscription-detail response for a purchased number into a domain model, or returns null
 * when the period, state or phone number can't be resolved. The public extension reads the
 * subscription, rate, code and payment sections of the payload. It turns the state into a status
 * variant and parses the number with libphonenumber. It then builds a current plan and an
 * alternate plan through the two private helpers: one prices a monthly plan with no saving, the
 * other prices an annual plan with its per-month cost and percent saved.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.data.remote.response.BratevoNumberDetailResponse
import com.bratevo.bratevo.data.remote.response.BratevoNumberState
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.PurchaseNumberSubscription
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailItemModel
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailModel
import com.bratevo.bratevo.domain.model.phone_number.BratevoNumberDetailPromoModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime

/**
 * Returns null in three cases: the period is missing, the state is missing, or the number fails to
 * parse. Other missing fields fall back to zero, empty strings or the current time.
 */
fun BratevoNumberDetailResponse.toModel(): BratevoNumberDetailModel? {
    val subscriptionId = payload?.subscription?.subscriptionId.orEmpty()
    val fetchedCountryCode = payload?.subscription?.alpha2Code.orEmpty()
    val subscriptionFee = Dollar(payload?.subscription?.subscriptionFee ?: 0)
    val phoneNumberStr = payload?.subscription?.phoneNumber
    val state = payload?.subscription?.state
    // Missing dates default to the moment of mapping, so a status can always be built.
    val startDate = payload?.subscription?.startDate ?: LocalDateTime.now()
    val endDate = payload?.subscription?.endDate ?: LocalDateTime.now()
    val suspendedUntilDate = payload?.subscription?.suspendedUntilDate ?: LocalDateTime.now()
    // This early return also means the payload is non-null from here on, which is why later lines
    // read it without a safe call.
    val period = payload?.subscription?.period ?: return null
    // Only the suspended and cancelled-and-hold variants carry the suspended-until date.
    val status = when (state) {
        BratevoNumberState.ACTIVE -> PurchasedPhoneNumber.Status
            .Active(period, subscriptionFee, startDate, endDate)

        BratevoNumberState.PAYMENT_WAITING -> PurchasedPhoneNumber.Status
            .PaymentWaiting(period, subscriptionFee, startDate, endDate)

        BratevoNumberState.SUSPENDED -> PurchasedPhoneNumber.Status
            .Suspended(period, subscriptionFee, startDate, endDate, suspendedUntilDate)

        BratevoNumberState.CANCELLED -> PurchasedPhoneNumber.Status
            .Cancelled(period, subscriptionFee, startDate, endDate)

        BratevoNumberState.CANCELLED_HOLD -> PurchasedPhoneNumber.Status
            .CancelledAndHold(period, subscriptionFee, startDate, endDate, suspendedUntilDate)

        BratevoNumberState.EXPIRED -> PurchasedPhoneNumber.Status
            .Expired(period, subscriptionFee, startDate, endDate)

        null -> return null
    }
    // The stored number has no leading plus, so one is added to parse it as international. The
    // country code serves as the fallback region, and any parse exception becomes a null result.
    val bratevoNumber = runCatching {
        PhoneNumberUtil.getInstance().parse("+$phoneNumberStr", fetchedCountryCode)
    }.getOrNull() ?: return null
    val purchasedPhoneNumber = PhoneNumber(
        countryCode = fetchedCountryCode,
        number = bratevoNumber,
        type = PhoneNumberType.Bratevo,
    )
    val currentSubscriptionFee = payload.subscription?.subscriptionFee
    val rateMonthly = payload.rate?.monthly
    val rateAnnually = payload.rate?.annually

    // This holds the plan opposite to the current period: an annual offer for a monthly subscriber
    // and a monthly plan for an annual one. It becomes changeToSubscription. For a monthly
    // subscriber, the annual saving is measured against the fee actually paid rather than the
    // listed monthly rate.
    val annualSubscriptionDetail: PurchaseNumberSubscription =
        if (currentSubscriptionFee != null && rateMonthly != null && rateAnnually != null) {
            when (period) {
                SubscriptionPeriod.MONTHLY -> getAnnualSubscription(
                    monthlyRate = currentSubscriptionFee,
                    annualRate = rateAnnually,
                )

                SubscriptionPeriod.ANNUALLY -> getMonthlySubscription(
                    monthlyRate = rateMonthly,
                )
            }
        } else PurchaseNumberSubscription(
            period = period,
            price = Dollar(amount = 0),
            savingPercentString = "",
            savingPrice = Dollar(amount = 0),
        )

    // This is the plan matching the current period, priced from the listed rates. It becomes
    // currentSubscription.
    val monthlySubscriptionDetail = if (
        currentSubscriptionFee != null && rateMonthly != null && rateAnnually != null
    ) {
        when (period) {
            SubscriptionPeriod.MONTHLY -> getMonthlySubscription(
                monthlyRate = rateMonthly,
            )

            SubscriptionPeriod.ANNUALLY -> getAnnualSubscription(
                monthlyRate = rateMonthly,
                annualRate = rateAnnually,
            )
        }
    } else PurchaseNumberSubscription(
        period = period,
        price = Dollar(amount = 0),
        savingPercentString = "",
        savingPrice = Dollar(amount = 0),
    )

    // The reward percentage is rounded half-up to a whole number through its decimal string form,
    // so 12.5 becomes "13".
    val item = BratevoNumberDetailPromoModel(
        rewardAmount = Dollar(amount = payload.code?.discount?.rewardAmount ?: 0),
        rewardPercentage = BigDecimal((payload.code?.discount?.rewardPercentage ?: 0.0).toString())
            .setScale(0, RoundingMode.HALF_UP)
            .toPlainString(),
        numberOfPayments = payload.code?.discount?.numberOfPayments ?: 0,
        code = payload.code?.discount?.code ?: "",
        endDate = payload.code?.discount?.endDate ?: LocalDateTime.now(),
    )

    // Without a payment section, the model reports no payment required, zero amounts and no line
    // items.
    val payment = payload.payment

    return BratevoNumberDetailModel(
        purchasedPhoneNumber = PurchasedPhoneNumber(
            id = subscriptionId,
            phoneNumber = purchasedPhoneNumber,
            status = status,
        ),
        currentSubscription = monthlySubscriptionDetail,
        changeToSubscription = annualSubscriptionDetail,
        isPaymentRequired = payment?.isPaymentRequired == true,
        totalAmount = Dollar(amount = payment?.totalAmount ?: 0),
        payableAmount = Dollar(amount = payment?.payableAmount ?: 0),
        items = payment?.items?.map { item ->
            BratevoNumberDetailItemModel(
                totalAmount = Dollar(amount = item.totalAmount ?: 0.0),
                payableAmount = Dollar(amount = item.payableAmount ?: 0.0),
                sequence = item.sequence ?: 0,
            )
        }.orEmpty(),
        paymentMethodId = payment?.paymentMethodId.orEmpty(),
        providerErrorCode = payment?.error?.providerErrorCode.orEmpty(),
        providerDeclineCode = payment?.error?.providerDeclineCode.orEmpty(),
        promo = item,
    )
}

/**
 * A monthly plan is compared with itself, so it shows no saving.
 */
private fun getMonthlySubscription(monthlyRate: Double) =
    PurchaseNumberSubscription(
        period = SubscriptionPeriod.MONTHLY,
        price = Dollar(amount = monthlyRate),
        savingPercentString = "",
        savingPrice = Dollar(amount = 0),
    )

/**
 * For example, a monthly rate of 10 and an annual rate of 96 give 96 / 12 = 8 per month. That
 * saves 10 − 8 = 2 per month, and 2 / 10 × 100 = 20 percent.
 */
private fun getAnnualSubscription(monthlyRate: Double, annualRate: Double): PurchaseNumberSubscription {
    val annualAmount = Dollar(amount = annualRate)
    val annualAmountPerMonth =
        Dollar(amount = monthlyRate).minus(annualAmount.div(Dollar(amount = 12)))
    // Percentage saved per month compared to paying the monthly rate
    val annualPercentage =
        annualAmountPerMonth.div(Dollar(amount = monthlyRate)).times(Dollar(amount = 100))

    // savingPrice holds the annual plan's per-month cost (8 in the example), not the amount saved.
    return PurchaseNumberSubscription(
        period = SubscriptionPeriod.ANNUALLY,
        price = Dollar(amount = annualRate),
        savingPercentString = BigDecimal(annualPercentage.toFloat().toString())
            .setScale(0, RoundingMode.HALF_UP)
            .toPlainString(),
        savingPrice = annualAmount.div(Dollar(amount = 12)),
    )
}
