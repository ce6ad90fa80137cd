/*
 * Maps a benefit-code response into one BenefitCode by first replacing missing fields with
 * defaults, then deriving separate classifications from them: lifecycle status, applicable
 * products, main condition, destination, and the reward or discount type. Later steps read earlier
 * results, so applicableTo must exist before mainCondition and destination before type. The
 * constructor builds the object, and copy then sets the page it was used on and the last-submitted
 * flag. Each call reads the clock for status, so the same response can map to Submitted one day
 * and Expired the next.
 */
package com.bratevo.bratevo.data.remote.mapper.benefit_code

import com.bratevo.bratevo.common.CellularDataHelper
import com.bratevo.bratevo.data.remote.response.BenefitCodeResponse
import com.bratevo.bratevo.data.remote.response.BenefitCodeResponse.OneTimeCodeType
import com.bratevo.bratevo.data.remote.response.BenefitCodeResponse.PromotionCodeType
import com.bratevo.bratevo.data.remote.response.BenefitCodeResponse.RewardType
import com.bratevo.bratevo.data.remote.response.BenefitCodeResponse.ValidProduct
import com.bratevo.bratevo.data.remote.response.BenefitCodeType
import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDateTime

/**
 * Callers that omit usedPage get the promo-and-referral screen variant built with false; it is
 * applied only in the final copy.
 */
fun BenefitCodeResponse.toModel(
    usedPage: BenefitCode.UsedPage = BenefitCode.UsedPage.PromoAndReferralCodeScreen(false),
): BenefitCode {

    // Referral and one-time flags come only from codeType; any other codeType leaves both false.
    val isReferralRewardCode: Boolean = codeType == BenefitCodeType.REFERRAL
    val isOneTimeCode: Boolean = codeType == BenefitCodeType.ONE_TIME

    val code = code ?: ""
    val fixAlpha2Code = fixAlpha2Code ?: ""
    val isFirstPurchase = firstPurchaseReward == true
    val numberOfPayments: Int? = numberOfPayments
    // Unlike most amounts here, the threshold stays null when absent and is passed as is to the
    // Discount and non-one-time Reward types.
    val addFundsThreshold: Dollar? = addFundsThreshold?.let { Dollar(it) }

    // A missing cap becomes a zero-dollar cap; only the percentage variants below read it.
    val rewardCap = Dollar(rewardCap ?: 0)
    // Missing dates fall back to a fixed placeholder date
    val expirationDate = expirationDate ?: LocalDateTime.of(2025, 1, 1, 0, 0)
    val submittedDate = submittedDate ?: LocalDateTime.of(2025, 1, 1, 0, 0)
    val redeemedDate = redeemedDate ?: LocalDateTime.of(2025, 1, 1, 0, 0)
    val rewardExpirationDate = rewardExpirationDate ?: LocalDateTime.of(2025, 1, 1, 0, 0)
    val redeemed = redeemed == true
    val rewardAmount = rewardAmount ?: 0.0
    val rewardDollar = Dollar(rewardAmount)
    // One rewardAmount feeds both the dollar value and the data amount; the reward type chosen
    // later decides which one is used.
    val rewardCellularData = CellularDataHelper.calculateCellularDataAsDoubleWith1Digits(rewardAmount)



    val rewardType = rewardType ?: RewardType.DOLLAR
    val rewardPercentage = rewardPercentage
    // A percentage of exactly 0.0 counts as absent, so such codes fall through to the fixed-amount
    // variants.
    val hasRewardPercentage = rewardPercentage != null && rewardPercentage != 0.0
    val rewardPercentageFloat = (rewardPercentage ?: 0.0).toFloat()
    val promotionCodeType: PromotionCodeType = promotionCodeType ?: PromotionCodeType.UNKNOWN
    // Both product flags come from validProducts; a null or empty list leaves both false.
    val validProduct: Boolean = validProducts?.any { it.validProduct == ValidProduct.CREDIT } ?: false
    val validPlan: Boolean = validProducts?.any { it.validProduct == ValidProduct.PLAN } ?: false
    val subscriptionPeriod: NumberPromoSubscriptionPeriod = subscriptionPeriod ?: NumberPromoSubscriptionPeriod.MONTHLY

    val isDiscountCode = listOf(
        PromotionCodeType.DISCOUNT_ON_PAYMENT,
        PromotionCodeType.DISCOUNT_ON_BIN_ONLY_PAYMENT,
        PromotionCodeType.DISCOUNT_ON_SUBSCRIPTION_PAYMENT
    ).contains(promotionCodeType)
    val isDiscountOnSubscriptionPayment = promotionCodeType == PromotionCodeType.DISCOUNT_ON_SUBSCRIPTION_PAYMENT
    val isAfterEsimInstall = promotionCodeType == PromotionCodeType.ACTIVATION_REWARD
    // BIN-only covers the payment-reward kind as well as the discount kind, so a payment reward on
    // BIN-only counts here but not as a discount code.
    val isDiscountCodeBinOnly = promotionCodeType == PromotionCodeType.DISCOUNT_ON_BIN_ONLY_PAYMENT
            || promotionCodeType == PromotionCodeType.PAYMENT_REWARD_ON_BIN_ONLY
    val cardGroupName = this.cardGroupName ?: ""




    // Only BIN-only codes carry card-group parameters, and the name may still be empty when the
    // response omits it.
    val paymentMethodBenefitParams: BenefitCode.PaymentMethodBenefitParams? = if (
        isDiscountCodeBinOnly
    ) {
        BenefitCode.PaymentMethodBenefitParams(
            cardGroupName = cardGroupName
        )
    } else {
        null
    }


    val validDestinations = validDestinations ?: emptyList()
    val countryName = validDestinationRewardLabel ?: ""

    val oneTimeCodeType: OneTimeCodeType? = oneTimeCodeType
    val rewardExpires = rewardExpires == true
    val isLastSubmitted = isLastSubmitted == true
    val isEsimActivated = isEsimActivated == true

    val validityDays = rewardValidityDays ?: 0




    // Redeemed takes priority over expiry, so a redeemed code stays Redeemed even past its
    // expiration date. Otherwise the code is Submitted while expirationDate is strictly after now,
    // and Expired from that moment on.
    val status: BenefitCode.LifeCycleStatus = if (redeemed) {
        BenefitCode.LifeCycleStatus.Redeemed(
            expirationDate = expirationDate,
            redeemedDate = redeemedDate,
            rewardExpirationDate = rewardExpirationDate,
            submittedDate = submittedDate,
            rewardAmount = rewardDollar
        )
    } else if (expirationDate.isAfter(LocalDateTime.now())) {
        BenefitCode.LifeCycleStatus.Submitted(
            expirationDate = expirationDate,
            submittedDate = submittedDate
        )
    } else {
        BenefitCode.LifeCycleStatus.Expired(
            expirationDate = expirationDate,
            submittedDate = submittedDate
        )
    }
    // When neither product flag is set, including a null validProducts, the result is Number with
    // the subscription period, which defaults to monthly.
    val applicableTo: BenefitCode.ApplicableTo = if (validProduct && validPlan) {
        BenefitCode.ApplicableTo.CreditAndPlan
    } else if (validProduct && !validPlan) {
        BenefitCode.ApplicableTo.Credit
    } else if (!validProduct && validPlan) {
        BenefitCode.ApplicableTo.Plan
    } else {
        BenefitCode.ApplicableTo.Number(
            subscriptionPeriod = subscriptionPeriod
        )
    }





    // Branches are checked in order: a one-time code is always InstantReward, and a non-null
    // validOnYourNextPurchase beats every later case. For example, a first-purchase code with
    // numberOfPayments 3 that is neither one-time, next-purchase, BIN-only nor a subscription
    // discount yields FirstPurchase, not an AllX variant.
    val mainCondition: BenefitCode.MainCondition = when {
        isOneTimeCode -> BenefitCode.MainCondition.InstantReward
        validOnYourNextPurchase != null -> BenefitCode.MainCondition.NextPurchase
        isDiscountCodeBinOnly -> BenefitCode.MainCondition.PaymentMethodBenefit(cardGroupName)
        isDiscountOnSubscriptionPayment -> BenefitCode.MainCondition.NumberBillingCycles(
            subscriptionPeriod = subscriptionPeriod,
            number = numberOfPayments
        )
        isFirstPurchase -> BenefitCode.MainCondition.FirstPurchase(
            applicableTo = applicableTo
        )
        isAfterEsimInstall -> BenefitCode.MainCondition.AfterESIMInstall
        // In each product split, a code with neither the credit nor the plan flag lands in the
        // plan variant, because that variant is the else branch.
        numberOfPayments == 1 -> when {
            validProduct && validPlan -> BenefitCode.MainCondition.CreditAndPlan
            validProduct -> BenefitCode.MainCondition.OnlyCredit
            else -> BenefitCode.MainCondition.OnlyPlan
        }
        // For example, numberOfPayments 3 with only credit valid gives AllXCreditPurchases(3).
        numberOfPayments != null -> when {
            validProduct && validPlan -> BenefitCode.MainCondition.AllXCreditAndPlanPurchases(numberOfPayments)
            validProduct -> BenefitCode.MainCondition.AllXCreditPurchases(numberOfPayments)
            else -> BenefitCode.MainCondition.AllXPlanPurchases(numberOfPayments)
        }
        else -> when {
            validProduct && validPlan -> BenefitCode.MainCondition.AllCreditAndPlanPurchases
            validProduct -> BenefitCode.MainCondition.AllCreditPurchases
            else -> BenefitCode.MainCondition.AllPlanPurchases
        }
    }



    // One-time plan codes take their single country from fixAlpha2Code, which may be empty. Other
    // codes use validDestinations: two or more entries give Multiple with the reward label, one
    // entry gives Single, and none gives Global.
    val destination = when {
        isOneTimeCode && oneTimeCodeType == OneTimeCodeType.PLAN -> BenefitCode.Destination.Single(fixAlpha2Code)
        validDestinations.isNotEmpty() -> {
            if (validDestinations.size > 1) {
                BenefitCode.Destination.Multiple(validDestinations, countryName)
            } else {
                BenefitCode.Destination.Single(validDestinations.first())
            }
        }
        else -> BenefitCode.Destination.Global
    }




    val type: BenefitCode.Type = when {
        isOneTimeCode -> {
            // One-time codes must carry oneTimeCodeType; the !! throws a NullPointerException when
            // it is null.
            when (oneTimeCodeType!!) {
                // Every one-time variant sets isActivationReward to false and has no minimum
                // top-up, whatever the response says.
                OneTimeCodeType.PLAN -> BenefitCode.Type.Reward(
                    BenefitCode.RewardType.Plan(
                        destination = destination,
                        rewardGB = rewardCellularData
                    ),
                    isActivationReward = false,
                    validityDays = validityDays,
                    minTopUpAmount = null

                )
                OneTimeCodeType.CREDIT ->BenefitCode.Type.Reward(
                    BenefitCode.RewardType.CreditFixed(
                        reward = rewardDollar
                    ),
                    isActivationReward = false, validityDays = validityDays,
                    minTopUpAmount = null
                )

                // A REWARD one-time code ignores any percentage and uses either data or the fixed
                // dollar amount, depending on rewardType.
                OneTimeCodeType.REWARD -> BenefitCode.Type.Reward(
                    when (rewardType) {
                        RewardType.DATA -> BenefitCode.RewardType.RewardCellularData(
                            destination = destination,
                            rewardGB = rewardCellularData
                        )

                        RewardType.DOLLAR -> {
                            BenefitCode.RewardType.RewardFixed(
                                destination = destination,
                                reward = rewardDollar
                            )

                        }
                    },
                    isActivationReward = false,
                    validityDays = validityDays,
                    minTopUpAmount = null
                )
            }

        }
        // A nonzero percentage gives a percentage discount capped by rewardCap; otherwise the
        // discount is the fixed dollar amount. Either kind carries the destination and the
        // optional top-up threshold.
        isDiscountCode -> BenefitCode.Type.Discount(
            when {
                hasRewardPercentage -> BenefitCode.DiscountType.Percentage(rewardPercentageFloat, rewardCap)
                else -> BenefitCode.DiscountType.Fixed(rewardDollar)
            },
            destination,
            addFundsThreshold
        )

        // Only expiring rewards are tied to a destination here, and a percentage is offered only
        // for dollar rewards, never for data.
        rewardExpires -> BenefitCode.Type.Reward(
            when (rewardType) {
                RewardType.DATA -> BenefitCode.RewardType.RewardCellularData(
                    destination = destination,
                    rewardGB = rewardCellularData
                )
                // For example, a dollar reward with percentage 10.0 gives RewardPercentage(10.0f,
                // rewardCap), while percentage 0.0 gives RewardFixed with rewardAmount.
                RewardType.DOLLAR -> {
                    if (hasRewardPercentage) {
                        BenefitCode.RewardType.RewardPercentage(
                            destination, rewardPercentageFloat, rewardCap)
                    } else {
                        BenefitCode.RewardType.RewardFixed(destination, rewardDollar)
                    }
                }
            },
            isActivationReward = isAfterEsimInstall,
            validityDays = validityDays,
            minTopUpAmount = addFundsThreshold
        )
        else -> BenefitCode.Type.Reward(
            when {
                // Non-expiring, non-discount codes become credit rewards with no destination; a
                // nonzero percentage takes precedence over the fixed amount.
                hasRewardPercentage -> BenefitCode.RewardType.CreditPercentage(rewardPercentageFloat,rewardCap)
                else -> BenefitCode.RewardType.CreditFixed(rewardDollar)
            },
            isActivationReward = isAfterEsimInstall,
            validityDays = validityDays,
            minTopUpAmount = addFundsThreshold
        )
    }


    // One-time codes never carry eSIM activation or payment method params
    return BenefitCode(
        name = code,
        type = type,
        mainCondition = mainCondition,
        lifeCycleStatus = status,
        applicableTo = applicableTo,
        isReferral = isReferralRewardCode,
        isOneTimeCode = isOneTimeCode,
         isESIMActivated = if (isOneTimeCode) false else isEsimActivated,
        paymentMethodBenefitParams = if (isOneTimeCode) null else paymentMethodBenefitParams

    ).copy(
        usedPage = usedPage,
        isLastSubmitted = isLastSubmitted
    )
}
