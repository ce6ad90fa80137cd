/*
 * Defines top-level BenefitCode sample values that span reward and discount types, destinations,
 * main conditions, lifecycle states and usage pages. Most are built directly from the constructor,
 * and four are derived from an earlier sample with copy, changing only the named fields. Kotlin
 * initializes these top-level vals in textual order when the file's class is first loaded, so each
 * derived sample must stay below its base. Every date comes from LocalDateTime.now() at that
 * moment, so the dates within a sample are all nearly the same instant and no sample holds a
 * meaningful gap between submission, redemption and expiry.
 */
package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import java.time.LocalDateTime

/**
 * Fixed credit reward of 5 dollars with a 10 dollar minimum top-up and validityDays 0, already
 * Redeemed; its rewardAmount of 5 matches the configured reward. usedPage is a bottom sheet not
 * yet applied, and two later samples are copied from this one, so edits here change them too.
 */
val BENEFIT_SAMPLE_CREDIT_FIXED = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.CreditFixed(reward = Dollar(5)),
        isActivationReward = false,
        validityDays = 0,
        minTopUpAmount = Dollar(10)
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Redeemed(
        submittedDate = LocalDateTime.now(), redeemedDate = LocalDateTime.now(), rewardExpirationDate = LocalDateTime.now(), expirationDate = LocalDateTime.now(), rewardAmount = Dollar(5)
    ),

    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Same code as the base sample with isApplied flipped to true, giving an applied and an unapplied
 * pair that differ in that flag alone.
 */
val BENEFIT_SAMPLE_CREDIT_FIXED_APPLIED = BENEFIT_SAMPLE_CREDIT_FIXED.copy(
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = true)
)

/**
 * 20 percent discount with a maxReward of 20 dollars, Global destination, tied to two ANNUALLY
 * billing cycles and marked applicable to Number with the same period. It stays Submitted, and the
 * expired and submitted variants at the bottom are copied from it.
 */
val BENEFIT_SAMPLE_NUMBER_APPLIED = BenefitCode(
    name = "ANNUALLY20",
    type = BenefitCode.Type.Discount(
        discountType = BenefitCode.DiscountType.Percentage(percent = 20.0f, maxReward = Dollar(20)),
        destination = BenefitCode.Destination.Global,
        minTopUpAmount = Dollar(2),
    ),
    mainCondition = BenefitCode.MainCondition.NumberBillingCycles(
        subscriptionPeriod = NumberPromoSubscriptionPeriod.ANNUALLY,
        number = 2,
    ),
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(
        submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()
    ),
    applicableTo = BenefitCode.ApplicableTo.Number(subscriptionPeriod = NumberPromoSubscriptionPeriod.ANNUALLY),
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = true),
)

/**
 * Base credit sample plus a payment-method benefit for the card group "VISA"; every other field,
 * including the Redeemed status, is carried over unchanged.
 */
val BENEFIT_SAMPLE_CREDIT_FIXED_PAYMENT_METHOD_BENEFIT = BENEFIT_SAMPLE_CREDIT_FIXED.copy(
    paymentMethodBenefitParams = BenefitCode.PaymentMethodBenefitParams(
        cardGroupName = "VISA"
    )
)

/**
 * Percentage credit reward of 3 percent with a 25 dollar maxReward, under MainCondition.OnlyCredit
 * rather than the CreditAndPlan used by most samples here, and shown as applied.
 */
val BENEFIT_SAMPLE_CREDIT_PERCENTAGE = BenefitCode(
    name = "CREDIT Percentage",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.CreditPercentage(
            percent = 3.0f, maxReward = Dollar(25)
        ),
        isActivationReward = false,
        validityDays = 0,
        minTopUpAmount = Dollar(10)
    ),
    mainCondition = BenefitCode.MainCondition.OnlyCredit,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = true),
)

/**
 * Fixed reward of 25 dollars to a Global destination with validityDays 30, in contrast to the
 * credit samples that use 0. Its name repeats "SNOW24", as do most samples, so the name alone does
 * not tell them apart.
 */
val BENEFIT_SAMPLE_REWARD_FIXED = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.RewardFixed(
            destination = BenefitCode.Destination.Global,
            reward = Dollar(25),
        ),
        isActivationReward = false,
        validityDays = 30,
        minTopUpAmount = Dollar(10)
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Percentage reward of 4 percent with a 25 dollar maxReward for the single country code "tr". It
 * is the only constructor-built sample that uses PromoAndReferralCodeScreen, with isClickable
 * false, instead of a bottom sheet.
 */
val BENEFIT_SAMPLE_REWARD_PERCENTAGE = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.RewardPercentage(
            destination = BenefitCode.Destination.Single(countryCode = "tr"),
            percent = 4.0f,
            maxReward = Dollar(25)),
        isActivationReward = false,
        validityDays = 30,
        minTopUpAmount = Dollar(10)
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.PromoAndReferralCodeScreen(isClickable = false),
)

/**
 * Cellular data reward of 0.5 GB for a Multiple destination listing two country codes under one
 * label, with a 30 day validity and a 10 dollar minimum top-up.
 */
val BENEFIT_SAMPLE_REWARD_CELLULAR_DATA = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.RewardCellularData(
            destination = BenefitCode.Destination.Multiple(countryCodes = listOf("tr", "kk"), label = "TOP3CO"),
            rewardGB = 0.5
        ),
        isActivationReward = false,
        validityDays = 30,
        minTopUpAmount = Dollar(10)
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Fixed 7 dollar discount over the same two-code destination, with minTopUpAmount null, showing
 * that a Discount may carry no minimum at all.
 */
val BENEFIT_SAMPLE_DISCOUNT_FIXED = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Discount(
        discountType = BenefitCode.DiscountType.Fixed(reward = Dollar(7)),
        destination = BenefitCode.Destination.Multiple(countryCodes = listOf("tr", "kk"), label = "TOP3CO"),
        minTopUpAmount = null,
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Percentage discount with the same 20 percent and 20 dollar maxReward as the number sample, but
 * for the two-code Multiple destination, the CreditAndPlan condition and no minimum top-up.
 */
val BENEFIT_SAMPLE_DISCOUNT_PERCENTAGE = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Discount(
        discountType = BenefitCode.DiscountType.Percentage(percent = 20.0f, maxReward = Dollar(20)),
        destination = BenefitCode.Destination.Multiple(
            countryCodes = listOf("tr", "kk"), label = "TOP3CO"
        ),
        minTopUpAmount = null,
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Same 25 dollar Global fixed reward as the earlier reward sample, but with isActivationReward
 * true and already Redeemed; its rewardAmount is 10 while the configured reward is 25, so anything
 * reading rewardAmount sees 10.
 */
val BENEFIT_SAMPLE_ACTIVATION_CREDIT = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.RewardFixed(
            destination = BenefitCode.Destination.Global, reward = Dollar(25)
        ),
        isActivationReward = true,
        validityDays = 30,
        minTopUpAmount = Dollar(10),
    ),
    mainCondition = BenefitCode.MainCondition.CreditAndPlan,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Redeemed(
        submittedDate = LocalDateTime.now(), redeemedDate = LocalDateTime.now(), rewardExpirationDate = LocalDateTime.now(), expirationDate = LocalDateTime.now(), rewardAmount = Dollar(10)
    ),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Activation cellular data reward of 1.2 GB over a ten-code destination list, under
 * MainCondition.AfterESIMInstall, while isESIMActivated is still false.
 */
val BENEFIT_SAMPLE_REWARD_ACTIVATION_CELLULAR_DATA = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.RewardCellularData(
            destination = BenefitCode.Destination.Multiple(countryCodes = listOf("tr", "kk", "us", "ge", "gb", "ae", "ti", "tj", "wn", "wp"), label = "TOP6CO"),
            rewardGB = 1.2,
        ),
        isActivationReward = true,
        validityDays = 30,
        minTopUpAmount = Dollar(10),
    ),
    mainCondition = BenefitCode.MainCondition.AfterESIMInstall,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()),
    applicableTo = BenefitCode.ApplicableTo.Credit,
    isReferral = false,
    isOneTimeCode = false,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * One-time plan code: isOneTimeCode true, InstantReward condition, no minimum top-up and zero
 * validity days. It is Redeemed with rewardAmount 0, and applicableTo is CreditAndPlan.
 */
val ONE_TIME_CODE_PLAN = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.Plan(
            destination = BenefitCode.Destination.Single(countryCode = "tr"),
            rewardGB = 1.2,
        ),
        isActivationReward = false,
        validityDays = 0,
        minTopUpAmount = null,
    ),
    mainCondition = BenefitCode.MainCondition.InstantReward,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Redeemed(
        submittedDate = LocalDateTime.now(), redeemedDate = LocalDateTime.now(), rewardExpirationDate = LocalDateTime.now(), expirationDate = LocalDateTime.now(), rewardAmount = Dollar(0)
    ),
    applicableTo = BenefitCode.ApplicableTo.CreditAndPlan,
    isReferral = false,
    isOneTimeCode = true,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * One-time fixed credit of 12 dollars, redeemed with rewardAmount 30, so the configured reward and
 * the recorded amount differ by 18.
 */
val ONE_TIME_CODE_CREDIT_FIXED = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.CreditFixed(
            reward = Dollar(12),
        ),
        isActivationReward = false,
        validityDays = 0,
        minTopUpAmount = null,
    ),
    mainCondition = BenefitCode.MainCondition.InstantReward,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Redeemed(
        submittedDate = LocalDateTime.now(), redeemedDate = LocalDateTime.now(), rewardExpirationDate = LocalDateTime.now(), expirationDate = LocalDateTime.now(), rewardAmount = Dollar(30)
    ),
    applicableTo = BenefitCode.ApplicableTo.CreditAndPlan,
    isReferral = false,
    isOneTimeCode = true,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * One-time fixed reward of 12 dollars to the single code "de", redeemed with rewardAmount 0 like
 * the one-time plan sample.
 */
val ONE_TIME_CODE_REWARD_FIXED = BenefitCode(
    name = "SNOW24",
    type = BenefitCode.Type.Reward(
        rewardType = BenefitCode.RewardType.RewardFixed(
            destination = BenefitCode.Destination.Single(countryCode = "de"),
            reward = Dollar(12),
        ),
        isActivationReward = false,
        validityDays = 0,
        minTopUpAmount = null,
    ),
    mainCondition = BenefitCode.MainCondition.InstantReward,
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Redeemed(
        submittedDate = LocalDateTime.now(), redeemedDate = LocalDateTime.now(), rewardExpirationDate = LocalDateTime.now(), expirationDate = LocalDateTime.now(), rewardAmount = Dollar(0)
    ),
    applicableTo = BenefitCode.ApplicableTo.CreditAndPlan,
    isReferral = false,
    isOneTimeCode = true,
    isESIMActivated = false,
    paymentMethodBenefitParams = null,
    usedPage = BenefitCode.UsedPage.BottomSheet(isApplied = false),
)

/**
 * Number sample moved to Expired with three ANNUALLY cycles instead of two, and shown on the promo
 * screen as not clickable. applicableTo, type and name come unchanged from the base.
 */
val BENEFIT_SAMPLE_NUMBER_EXPIRED = BENEFIT_SAMPLE_NUMBER_APPLIED.copy(
    mainCondition = BenefitCode.MainCondition.NumberBillingCycles(
        subscriptionPeriod = NumberPromoSubscriptionPeriod.ANNUALLY,
        number = 3,
    ),
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Expired(
        submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()
    ),
    usedPage = BenefitCode.UsedPage.PromoAndReferralCodeScreen(isClickable = false),
)

/**
 * Number sample with one MONTHLY cycle and a new Submitted status, also shown on the promo screen
 * as not clickable. applicableTo is not overridden, so it stays Number with ANNUALLY while
 * mainCondition says MONTHLY.
 */
val BENEFIT_SAMPLE_NUMBER_SUBMITTED = BENEFIT_SAMPLE_NUMBER_APPLIED.copy(
    mainCondition = BenefitCode.MainCondition.NumberBillingCycles(
        subscriptionPeriod = NumberPromoSubscriptionPeriod.MONTHLY,
        number = 1,
    ),
    lifeCycleStatus = BenefitCode.LifeCycleStatus.Submitted(
        submittedDate = LocalDateTime.now(), expirationDate = LocalDateTime.now()
    ),
    usedPage = BenefitCode.UsedPage.PromoAndReferralCodeScreen(isClickable = false),
)
