package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import com.bratevo.bratevo.domain.model.NumberPromoSubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * When decoding, usedPage and isLastSubmitted may be absent and then take their defaults.
 */
@Serializable // todo: this data class looks too big please split it on a few sub-objects
data class BenefitCode(
    val name: String,
    val type: Type,
    val mainCondition: MainCondition,
    val lifeCycleStatus: LifeCycleStatus,
    val applicableTo: ApplicableTo,
    val isReferral: Boolean,
    val isOneTimeCode: Boolean,
    val isESIMActivated: Boolean,
    val paymentMethodBenefitParams: PaymentMethodBenefitParams?,
    val usedPage: UsedPage = UsedPage.PromoAndReferralCodeScreen(false),
    val isLastSubmitted: Boolean = false
) {
    /**
     * Lets extension functions be declared on BenefitCode.Companion.
     */
    companion object

    // The terms a benefit code grants: either a discount or a reward.
    @Serializable
    sealed interface Type {
        /**
         * Declared on the sealed interface so callers can read the minimum top-up without first
         * matching Discount or Reward.
         */
        val minTopUpAmount: Dollar?

        @Serializable
        data class Discount(
            val discountType: DiscountType,
            val destination: Destination,
            override val minTopUpAmount: Dollar?,
        ) : Type

        @Serializable
        data class Reward(
            val rewardType: RewardType,
            val isActivationReward: Boolean,
            val validityDays: Int,
            override val minTopUpAmount: Dollar?,
        ) : Type
    }

    /**
     * Subtypes serialize under their fully qualified class names by default, so renaming or moving
     * one breaks previously encoded values.
     */
    @Serializable
    sealed interface ApplicableTo {

        @Serializable
        data object Credit : ApplicableTo

        @Serializable
        data object CreditAndPlan : ApplicableTo

        @Serializable
        data class Number(val subscriptionPeriod: NumberPromoSubscriptionPeriod) : ApplicableTo

        @Serializable
        data object Plan : ApplicableTo

    }

    /**
     * Subtypes are encoded with their qualified class name as discriminator, so renaming or moving
     * one changes the serialized form.
     */
    @Serializable
    sealed interface Destination {

        @Serializable
        data object Global : Destination

        @Serializable
        data class Single(val countryCode: String) : Destination

        @Serializable
        data class Multiple(
            val countryCodes: List<String>,
            val label: String,
        ) : Destination
    }

    @Serializable
    sealed interface DiscountType {

        /**
         * Represents a discount in the form of a fixed amount.
         * For example, a discount of $50 would be shown as Fixed(50.dollars).
         *
         * @property reward The fixed discount value.
         */
        @Serializable
        data class Fixed(
            @Serializable(with = DollarSerializer::class)
            val reward: Dollar
        ) : DiscountType

        /**
         * Represents a discount based on a percentage of the total purchase.
         * The discount cannot exceed a certain maximum reward value.
         *
         * @property percent The percentage of the purchase amount that is discounted.
         * @property maxReward The maximum discount value that can be applied, even if the percentage result is higher.
         */
        @Serializable
        data class Percentage(
            val percent: Float,
            @Serializable(with = DollarSerializer::class)
            val maxReward: Dollar,
        ) : DiscountType
    }

    /**
     * Subtypes are encoded with their fully qualified class name as the type discriminator, so
     * renaming or moving one breaks decoding of stored JSON.
     * kotlinx records each subtype's serial name as the type discriminator, so renaming or moving
     * a subtype changes the encoded form.
     */
    @Serializable
    sealed interface MainCondition {
        companion object

        @Serializable
        data object AfterESIMInstall : MainCondition

        @Serializable
        data object AllCreditPurchases : MainCondition

        @Serializable
        data object AllPlanPurchases : MainCondition

        @Serializable
        data object AllCreditAndPlanPurchases : MainCondition

        @Serializable
        data class AllXCreditAndPlanPurchases(val number: Int) : MainCondition

        /**
         * Serialized type names default to fully qualified class names, so renaming or moving
         * changes the encoded form.
         */
        @Serializable
        data class AllXCreditPurchases(val number: Int) : MainCondition
        @Serializable
        data class AllXPlanPurchases(val number: Int) : MainCondition
        @Serializable
        data object CreditAndPlan : MainCondition

        @Serializable
        data class FirstPurchase(
            val applicableTo: ApplicableTo,
        ): MainCondition

        @Serializable
        data object NextPurchase : MainCondition

        /**
         * number is nullable; callers must handle a period with no count.
         */
        @Serializable
        data class NumberBillingCycles(
            val subscriptionPeriod: NumberPromoSubscriptionPeriod,
            val number: Int?,
        ) : MainCondition

        @Serializable
        data object OnlyPlan : MainCondition

        @Serializable
        data object OnlyCredit : MainCondition

        @Serializable
        data object InstantReward : MainCondition

        @Serializable
        data class PaymentMethodBenefit(
            val cardGroupName: String,
        ) : MainCondition
    }

    /**
     * Every status exposes both dates, so callers can read them without matching on the subtype.
     */
    @Serializable
    sealed interface LifeCycleStatus {
        /**
         * Implementations must repeat LocalDateTimeSerializer on the overriding properties,
         * because kotlinx.serialization has no built-in serializer for LocalDateTime and these
         * interface properties are not encoded themselves.
         */
        val expirationDate: LocalDateTime
        val submittedDate: LocalDateTime

        /**
         * LocalDateTime has no built-in serializer, so each date field needs
         * LocalDateTimeSerializer. It carries no zone or offset.
         */
        @Serializable
        data class Submitted(
                @Serializable(with = LocalDateTimeSerializer::class) override val expirationDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class) override val submittedDate: LocalDateTime
        ) : LifeCycleStatus

        /**
         * java.time types have no built-in kotlinx serializer, so each date and the Dollar amount
         * name their serializer explicitly.
         */
        @Serializable
        data class Redeemed(
            @Serializable(with = LocalDateTimeSerializer::class) override val expirationDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class) val redeemedDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class) val rewardExpirationDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class) override val submittedDate: LocalDateTime,
            @Serializable(with = DollarSerializer::class) val rewardAmount: Dollar,
        ) : LifeCycleStatus

        /**
         * Scenario of expiration in the status of this Benefit.
         */
        @Serializable
        data class Expired(
            @Serializable(with = LocalDateTimeSerializer::class)
            override val expirationDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            override val submittedDate: LocalDateTime,
        ) : LifeCycleStatus
    }

    @Serializable
    data class PaymentMethodBenefitParams(
        val cardGroupName: String,
    )

    /**
     * 혜택에 대한 이해를 위해 "진짜 이름" 을 붙이자면 RewardContent 인 액션 타입
     */
    @Serializable
    sealed interface RewardType {

        @Serializable
        data class CreditFixed(
            @Serializable(with = DollarSerializer::class)
            val reward: Dollar,
        ) : RewardType

        @Serializable
        data class RewardCellularData(
            val destination: Destination,
            val rewardGB: Double
        ) : RewardType

        /**
         * Same fields as RewardCellularData; only the serialized subtype discriminator tells the
         * two apart.
         */
        @Serializable
        data class Plan(
            val destination: Destination,
            val rewardGB: Double
        ) : RewardType

        /**
         * maxReward names DollarSerializer directly, so it does not depend on a contextual
         * serializer being registered.
         */
        @Serializable
        data class CreditPercentage(
            val percent: Float,
            @Serializable(with = DollarSerializer::class) val maxReward: Dollar
        ) : RewardType

        // A benefit rewards either a fixed amount or a capped percentage for a destination.
        @Serializable
        data class RewardFixed(
            val destination: Destination,
            val reward: Dollar,
        ) : RewardType

        @Serializable
        data class RewardPercentage(
            val destination: Destination,
            val percent: Float,
            val maxReward: Dollar,
        ) : RewardType
    }

    /**
     * 실제 데이터를 담고있어야 하는 케이스들.
     * Per Request
     */
    @Serializable
    sealed interface CodeType {
        @Serializable
        data class FromChannel(
            val channelEmail: String,
            val reward: RewardType,
        ) : CodeType

        @Serializable
        data class FromUser(
            val userEmail: String,
            val reward: RewardType,
        ) : CodeType
    }

    enum class PercentageSubOption{
        ONLY_PERCENTAGE, PERCENT_BUYING_CREDIT_2, PERCENT_BUYING_CREDIT_3
    }

    // Screen on which the benefit code is shown or applied.
    @Serializable
    sealed interface UsedPage {
        @Serializable
        data class BottomSheet(val isApplied: Boolean) : UsedPage

        @Serializable
        data class PromoAndReferralCodeScreen(val isClickable: Boolean) : UsedPage
    }
}
