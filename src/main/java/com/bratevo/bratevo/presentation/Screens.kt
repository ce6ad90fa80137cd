/*
 * Declares each navigation destination of the app as a member of one sealed hierarchy under
 * Screens: objects are destinations without arguments, and data classes carry their arguments as
 * constructor properties. Every concrete member is marked for kotlinx.serialization, so the
 * compiler plugin needs a serializer for every property type, including the imported domain models
 * and enums. Dollar properties are handed to DollarSerializer explicitly. Three nested sealed
 * interfaces group the bottom tabs, the onboarding steps and four tool routes, so code can test
 * for a whole group or switch over it exhaustively. Routes hold no shared state and need no call
 * order; each is a plain value built by its caller.
 */
package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.AddFundsSource
import com.bratevo.bratevo.domain.model.PurchaseSuccessModel
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import com.bratevo.bratevo.presentation.payment.PaymentFlowSubScreen
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheetTitle
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem
import kotlinx.serialization.Serializable

// Type-safe, serializable route definitions.
sealed interface Screens {
    /**
     * Each route's default serial name is its fully qualified class name. Renaming a route or
     * moving it to another interface therefore changes how it is encoded, and anything already
     * encoded under the old name will not decode to it.
     */
    @Serializable data object AccountSettings : Screens
    @Serializable data object AccountSettingsForgotPasswordSuccess : Screens

    @Serializable data object ActivateESIMMain : Screens
    @Serializable data object ActivateESIMQRCode : Screens
    @Serializable data object ActivateESIMManual : Screens
    @Serializable data object ActivateESIMNoCapable : Screens
    @Serializable data object ActivatingESIM : Screens

    /**
     * All four properties have defaults, so AddFunds() alone is a valid route. The per-property
     * annotation makes the plugin encode both Dollar fields through DollarSerializer, whatever
     * serializer Dollar itself may declare.
     */
    @Serializable
    data class AddFunds(
        val source: AddFundsSource = AddFundsSource.Default,
        @Serializable(with = DollarSerializer::class)
        val preSelectedAmount: Dollar? = null,
        val countryCode: String? = null,
        @Serializable(with = DollarSerializer::class)
        val dataPriceInCountry: Dollar? = null,
    ) : Screens

    @Serializable
    data class AutoTopUpBottomSheet(val preSelectedAmount: String? = null) : Screens

    @Serializable
    data object AutoTopUpGraph : Screens

    @Serializable
    data class BenefitCodeDetail(val benefitCode: BenefitCode, val canShowButton: Boolean) : Screens

    /**
     * This interface is not serializable itself and only groups the tab routes. A test such as "is
     * Screens.BottomTabs" matches any tab, and a when over BottomTabs must cover all five members.
     * Its Home is a different type from the top-level Screens.Home, and the fully qualified serial
     * names keep the two apart.
     */
    sealed interface BottomTabs : Screens {
        @Serializable
        data object Home : BottomTabs

        @Serializable
        data class UsageData(val shouldNavigateToTripSummaries: Boolean = false) : BottomTabs

        /**
         * selectedSubPage defaults to null, meaning none of the four sub pages was chosen.
         * kotlinx.serialization encodes enum values by constant name, so renaming a SubPage
         * constant changes the encoded value.
         */
        @Serializable
        data class Call(val selectedSubPage: SubPage? = null) : BottomTabs {
            enum class SubPage { Favorites, Recents, Contacts, Keypad }
        }

        @Serializable
        data object Messages : BottomTabs

        @Serializable
        data object Profile : BottomTabs
    }

    /**
     * Groups the sign-up and first-run routes the same way BottomTabs groups the tabs.
     * Onboarding.Welcome is an object, and it is a separate type from the top-level
     * Welcome(countryCode), which takes an argument.
     */
    sealed interface Onboarding : Screens {
        @Serializable
        data class SignUp(val referralCode: String? = null) : Onboarding

        @Serializable
        data object SignIn : Onboarding
        @Serializable
        data object Welcome : Onboarding
        @Serializable
        data object Languages : Onboarding
        @Serializable
        data object Themes : Onboarding
        @Serializable
        data object SetupCompleted : Onboarding
        @Serializable
        data object ReferralProgram : Onboarding
    }

    @Serializable
    data object  ChangeLanguageBottomSheet : Screens

    @Serializable
    data object CarrierDeveloper : Screens


    @Serializable
    data class BuyNumberDetail(val countryCode: String, val state: String? = null) : Screens

    @Serializable
    data object Connector : Screens

    @Serializable
    data object CallingScreen : Screens

    @Serializable
    data object ChangePassword : Screens

    @Serializable
    data object ChangePasswordSuccess : Screens
    /**
     * This route carries the whole PurchasedPhoneNumber rather than an id. That model must stay
     * serializable for this class to compile, and everything it holds is encoded with the route.
     */
    @Serializable
    data class CancelBratevoNumber(val purchasedPhoneNumber: PurchasedPhoneNumber) : Screens

    @Serializable
    data object CallDetail : Screens

    /**
     * The same rule as for the other routes that carry models applies here: Contact needs a
     * serializer, or this class will not compile.
     */
    @Serializable
    data class ContactInfo(val contact: Contact) : Screens


    @Serializable
    data class ContentEngineLanding(
        val landingId: String,
        val overrideCountryCode: String,
        val source: ContentEngineLandingSource,
    ) : Screens

    @Serializable
    data class ContentEngineActivationRestriction(
        val imageUrl: String,
    ) : Screens

    // Conversation detail for the given conversation target
    @Serializable
    data class ConversationDetail(val target: ConversationScreenType) : Screens

    /**
     * This is a plain object rather than a data object. Equality is the same because there is one
     * instance, but its toString is the default name-plus-hash form instead of the bare name.
     * PlansSupportScreen, ChangelogScreen, Loading, Home, MyEsims, Trips and Help are declared the
     * same way.
     */
    @Serializable
    object DynamicIslandScreen : Screens

    /**
     * preSelectedFixPlanAmount is text here, not a Dollar, so DollarSerializer plays no part.
     * GlobalDetails below adds an optional data capacity, also as text, and in both classes these
     * fields default to null.
     */
    @Serializable
    data class CountryDetails(val countryCode : String, val isUserLogin: Boolean, val preSelectedFixPlanAmount : String? = null) : Screens
    @Serializable
    data class GlobalDetails(val countryCode : String, val isUserLogin: Boolean, val preSelectedFixPlanAmount : String? = null,val preSelectedFixPlanDataCapacity :String? = null) : Screens

    @Serializable
    data class CheckData(val orderId: String,val simNumber: String,val showThankU: Boolean,val preSelectedFixPlanAmount : String? = null) : Screens
    @Serializable
    data object CreateAccount : Screens
    @Serializable
    data class CreateAccountPassword(val userEmail : String) : Screens

    @Serializable
    object PlansSupportScreen : Screens

    @Serializable
    data object DataESimSettingsScreen : Screens

    @Serializable
    data object DeleteCurrentESIM : Screens

    @Serializable
    data object DataPlan : Screens

    @Serializable
    data object DataUsage : Screens

    @Serializable
    data object DeleteAccount : Screens

    /**
     * Only isUserLogin is required. For example, Destinations(isUserLogin = true) gives tab index
     * 0 and a null filter. The index is a plain Int with no range check in this class.
     */
    @Serializable
    data class Destinations(
        val isUserLogin: Boolean,
        val preSelectedTabIndex: Int = 0 ,
        val preSelectedFilter:String? = null
    ) : Screens

    @Serializable
    data class DestinationInfoDetailsBottomSheet(
        val countryCode: String
    ) : Screens

    /**
     * Groups four tool routes like the other nested interfaces. Its Messages object is a separate
     * type from BottomTabs.Messages, and their fully qualified serial names keep them distinct.
     */
    sealed interface DeveloperTools : Screens {
        @Serializable
        data object DesignSystem : DeveloperTools

        @Serializable
        data object Flags : DeveloperTools

        @Serializable
        data object Messages : DeveloperTools

        @Serializable
        data object StripeErrorCodes : DeveloperTools
    }

    @Serializable
    data object EditEmailAddress : Screens

    @Serializable
    data object ESIMInstalled : Screens

    @Serializable
    data object ESIMSettings : Screens

    @Serializable
    data class ESIMSettingsGuide(val guide: String?) : Screens

    @Serializable
    data object ESIMNotAvailableInfo : Screens

    @Serializable
    data object ESimCompatibility : Screens

    @Serializable
    data class EditEmailAddressSuccess(
        val userEmail: String,
        val userPassword: String
    ) : Screens

    @Serializable
    data object EditFullName : Screens

    @Serializable
    data object EmulatorWarning : Screens

    @Serializable
    data class ForgotPassword(
        val userEmail: String,
        val isFromAccountSettings: Boolean
    ) : Screens

    @Serializable
    data class ForgotPasswordSetPassword(
        val userEmail: String,
        val verificationCode: String
    ) : Screens

    /**
     * The fully qualified annotation is the same kotlinx.serialization annotation imported above,
     * so this route serializes like the others.
     */
    @kotlinx.serialization.Serializable
    data object Launcher : Screens

    @Serializable
    data object Landing : Screens

    @Serializable
    data class GuestSetPassword(
        val userEmail: String,
        val oldPassword: String,
        val guestToken: String
    ) : Screens

    @Serializable
    data object HowDataWorksScreen : Screens

    @Serializable
    data object HowMessagesWorkBottomSheet : Screens

    @Serializable
    data object HowMessagesWork : Screens

    @Serializable
    data object GetHelp : Screens

    @Serializable
    data object GetHelpSuccess : Screens

    @Serializable
    data object HowNumberWorks : Screens

    @Serializable
    data object IncomingCallScreen : Screens

    @Serializable
    data object HowCallsWorkScreen : Screens

    @Serializable
    data object HomeCountryUsage : Screens

    // Launcher Flow
    @Serializable
    data object LauncherScreenSlides : Screens

    // Login Flow
    @Serializable
    data object Login : Screens

    @Serializable
    data class LoginEnterPassword(
        val userEmail: String
    ) : Screens


    /**
     * pageSource and ssoProvider are optional here. VerifyAccount and VerifyAccountSuccess require
     * a non-null pageSource, so a null value from this route cannot be passed to them unchanged.
     */
    @Serializable
    data class LoginFlowDecision(
        val userEmail: String,
        val userPassword: String,
        val pageSource: VerifyCodeUseCase.Companion.Source? = null,
        val ssoProvider: String? = null
    ) : Screens

    // Permission Flow
    @Serializable
    data object LocationPermission : Screens



    @Serializable
    data object ListNumbers : Screens

    @Serializable
    data object MicAndBluetoothPermission : Screens


    @Serializable
    data class MessageDetails(val screenType: ConversationScreenType) : Screens


    @Serializable
    data class MissingInformation(val firsName: String, val lastName: String, val homeCountryCode: String) : Screens


    @Serializable
    data object MonthlyUsage : Screens

    /**
     * The country list is encoded element by element, and an empty list still makes a valid route.
     */
    @Serializable
    data class MultipleCountriesBottomSheet(
        val benefitCodeName: String,
        val countries: List<String>
    ) : Screens

    @Serializable
    data object NumberSubscriptionDetails : Screens

    @Serializable
    data class NonOriginRatesBottomSheet(val parameters: NonOriginRatesPageOptions) : Screens

    @Serializable
    data object NotificationPermission : Screens

    @Serializable
    data class NewMessage(val preSelectedPhoneNumberE164: String = "") : Screens

    @Serializable
    data class PayGPlanDetail(
        val countryCode: String,
        val isPayG: Boolean,
        val isDataAvailable: Boolean
    ) : Screens

    @Serializable
    data object PayG : Screens

    /**
     * The sub screen is carried as a value in one route, so PaymentFlowSubScreen must be
     * serializable. A change to that type changes how this route is encoded.
     */
    @Serializable
    data class PaymentFlowScreen(val subScreen: PaymentFlowSubScreen) : Screens

    @Serializable
    data class OneTimeCodeSuccess(val benefitCode: BenefitCode) : Screens

    @Serializable
    data class PlanDetail(val model: PurchasedUserPlanModel): Screens

    @Serializable
    data object PromoReferralCodes: Screens

    @Serializable
    data class ProviderCapabilitiesBottomSheet(
        val title: ProviderCapabilitiesBottomSheetTitle,
        val visibleItems: List<ProviderCapabilityItem>,
    ) : Screens

    @Serializable
    data class PurchaseSuccess(
        val purchaseSuccessModel: PurchaseSuccessModel,
    ) : Screens

    @Serializable
    data class PurchaseSuccessActivationReferral(
        val benefitCode: BenefitCode,
        val isReferral: Boolean
    ) : Screens

    /**
     * PurchaseSummaryEntry below has the same three properties. As separate data classes, the two
     * never compare equal even when their fields match, and they encode under different serial
     * names. PurchasedNumberDetailEntry and PurchasedNumberDetail follow the same pattern, keyed
     * by subscriptionId.
     */
    @Serializable
    data class PurchaseSummary(
        val source: PurchaseSummarySource,
        val paymentType: PaymentType,
        val benefitCodeToBeApplied: String? = null
    ) : Screens

    @Serializable
    data class PurchaseSummaryEntry(
        val source: PurchaseSummarySource,
        val paymentType: PaymentType,
        val benefitCodeToBeApplied: String? = null,
    ) : Screens

    @Serializable
    data class PurchasedNumberDetailEntry(
        val subscriptionId: String,
    ) : Screens

    @Serializable
    data class PurchasedNumberDetail(
        val subscriptionId: String,
    ) : Screens

    /**
     * dueAmount is required and has no default. Like the other Dollar properties, it is encoded
     * through DollarSerializer.
     */
    @Serializable
    data class ReactivateBratevoNumber(
        val purchasedPhoneNumber: PurchasedPhoneNumber,
        @Serializable(with = DollarSerializer::class) val dueAmount: Dollar
    ) :
        Screens

    @Serializable
    data object ReferAFriend : Screens

    @Serializable
    data class RegionDestinationsBottomSheet(
        val title: RegionDestinationsBottomSheetTitle,
        val visibleDestinations: List<String>
    ) : Screens

    @Serializable
    data class RemoveVerifiedNumber(
        val verifiedPhoneNumber: VerifiedPhoneNumber
    ) : Screens

    /**
     * visibleCountries is nullable but has no default, so each caller must pass either null or a
     * list. Null and an empty list are different values and encode differently.
     */
    @Serializable
    data class RewardCoverageBottomSheet(
        val rewardName: String,
        @Serializable(with = DollarSerializer::class)
        val rewardAmount: Dollar,
        val visibleCountries: List<String>?
    ) : Screens

    @Serializable
    data class RewardDetail(
        val model: PurchasedUserRewardModel
    ) : Screens

    @Serializable
    data class SelectState(
        val countryCode: String,
    ) : Screens

    @Serializable
    data class SetPassword(
        val verificationCode: String,
    ) : Screens

    @Serializable
    data object SetPasswordSuccess : Screens

    @Serializable
    data object ShareFeedback : Screens

    @Serializable
    data object ShareFeedbackSuccess : Screens

    @Serializable
    data object Rewards : Screens

    /**
     * Only preSelectedCode has a default, while the other two properties must be given. channel
     * reuses SubmitBenefitCodeRequest.Channel from the data layer, so this route's encoding
     * depends on that type staying serializable.
     */
    @Serializable
    data class SubmitBenefitCodeBottomSheet(
        val preSelectedCode: String = "",
        val shouldShowDetailPageButton: Boolean,
        val channel: SubmitBenefitCodeRequest.Channel
    ) : Screens

    @Serializable
    data object TransactionHistory : Screens

    @Serializable
    data object Support : Screens

    @Serializable
    data object TroubleshootOptions : Screens

    @Serializable
    data class TroubleshootOptionDetails(val title: String) : Screens

    /**
     * The amount is required here, unlike the optional preselected amount in AddFunds, and it is
     * also encoded through DollarSerializer.
     */
    @Serializable
    data class TopUp(@Serializable(with = DollarSerializer::class) val amount: Dollar) : Screens

    @Serializable
    data object TripSummary : Screens

    @Serializable
    data object UpgradeESIM : Screens

    @Serializable
    data object UserCredits: Screens

    @Serializable
    data object UserPlans: Screens

    @Serializable
    data object VerifiedNumberList: Screens

    @Serializable
    data class VerifyAccount(
        val userEmail: String,
        val userPassword: String,
        val pageSource: VerifyCodeUseCase.Companion.Source
    ): Screens

    /**
     * VerifyAccountSuccess has all three of VerifyAccount's properties plus verificationCode, and
     * none of them has a default.
     */
    @Serializable
    data class VerifyAccountSuccess(
        val userEmail: String,
        val userPassword: String,
        val pageSource: VerifyCodeUseCase.Companion.Source,
        val verificationCode: String
    ): Screens

    @Serializable
    data object VerifyNumber : Screens

    /**
     * All five properties are required: the number in raw and formatted form, its dial and country
     * codes, and the RequestVerificationCodeModel, which must itself be serializable.
     */
    @Serializable
    data class VerifyNumberOtp(
        val phoneNumber: String,
        val formattedPhoneNumber: String,
        val dialCode: String,
        val countryCode: String,
        val verificationCodeModel: RequestVerificationCodeModel,
    ) : Screens

    @Serializable
    data class VerifyNumberSuccess(
        val phoneNumber: String,
        val countryCode: String
    ) : Screens

    @Serializable
    data object VerifyNumberWelcome : Screens

    @Serializable
    data object WaysToMessage : Screens

    @Serializable
    object ChangelogScreen : Screens

    @Serializable
    object Loading : Screens

    @Serializable
    data class Welcome(val countryCode: String) : Screens

    /**
     * This route is distinct from BottomTabs.Home, so an "is" check for one never matches the
     * other.
     */
    @Serializable
    object Home : Screens

    @Serializable
    object MyEsims : Screens

    @Serializable
    data object DataCenter : Screens

    @Serializable
    object Trips : Screens

    @Serializable
    object Help : Screens

    /**
     * url and pageTitle are plain strings, and this class does not check their form.
     */
    @Serializable
    data class WebView(val url: String, val pageTitle: String) : Screens

    @Serializable
    data object WhatsNewMainScreen : Screens

    @Serializable
    data object WhatsNewEnhancedProfileScreen : Screens

    @Serializable
    data object WhatsNewFlexFixRewardCardScreen : Screens

    @Serializable
    data object WhatsNewNewDataSectionScreen : Screens
}
