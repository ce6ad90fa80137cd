/*
 * Builds a fixed set of sample models for UI previews: phone numbers, purchased and verified
 * numbers, home card sources and cards, chat and conversation data, destination regions, data
 * plans and reference amounts. Most samples come from a few bases through data-class copy.
 * BRATEVO_PHONE_NUMBER feeds the purchased, verified and user-number entries,
 * homeCardUiModelNoTotalExpandable feeds the other cards, and globalRegion feeds europeRegion.
 * Every value is built once, on first access to the object, so each LocalDateTime.now() stamp
 * stays fixed from then on. Any number string that libphonenumber cannot parse throws during that
 * same first access.
 */
package com.bratevo.bratevo.ui.preview

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.bratevo.bratevo.domain.model.Country
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import com.bratevo.bratevo.domain.model.messages.ConversationModel
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import com.bratevo.bratevo.presentation.country_details.CountryDetailsPlanModel
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import java.time.LocalDateTime
import kotlinx.collections.immutable.persistentListOf

object PreviewSamples {

    const val COUNTRY_CODE = "US"
    /**
     * PHONE_NUMBER is declared further down but is a const, so it is inlined here and the forward
     * reference works. Because the string starts with "+", libphonenumber takes the country from
     * it, and the "US" region only matters for numbers without one.
     */
    val PHONE_LIB_NUMBER: Phonenumber.PhoneNumber = PhoneNumberUtil.getInstance().parse(PHONE_NUMBER, COUNTRY_CODE)!!
    /**
     * This is the base number for the purchased, verified and user-list samples, which change its
     * type, country or parsed number through copy.
     */
    val BRATEVO_PHONE_NUMBER =
        PhoneNumber(
            COUNTRY_CODE,
            PHONE_LIB_NUMBER,
            PhoneNumberType.Bratevo
        )

    const val NAME = "John"
    const val SURNAME = "Doe"
    /**
     * This can be const only because both parts are consts. It resolves to "John Doe".
     */
    const val FULL_NAME = "$NAME $SURNAME"
    const val EMAIL = "john.doe@mail.example"
    const val PHONE_NUMBER = "+12015550123"
    const val COUNTRY_NAME = "United States"

    /**
     * This is an Active subscription whose next billing date falls one month after its start, both
     * taken when the object is initialized.
     */
    val PURCHASED_NUMBER = PurchasedPhoneNumber(
        "",
        BRATEVO_PHONE_NUMBER,
        PurchasedPhoneNumber.Status.Active(
            subscriptionPeriod = SubscriptionPeriod.MONTHLY,
            fee = Dollar(10),
            startDate = LocalDateTime.now(),
            nextBillingDate = LocalDateTime.now().plusMonths(1),
        )
    )

    /**
     * The copy keeps the base country and parsed number and changes only the type to Verified.
     */
    val VERIFIED_NUMBER = VerifiedPhoneNumber(
        BRATEVO_PHONE_NUMBER.copy(type = PhoneNumberType.Verified),
        LocalDateTime.now()
    )

    /**
     * The PayG card uses dollarSmall's amount, 2.45, as its current rate.
     */
    val sourcePayG = HomeCardUiModel.Source.PayG(
        isInUse = true,
        credit = Dollar(5),
        data = CellularData(4.8),
        currentRate = Dollar(2.45)
    )

    /**
     * This plan has used 0.9 of its 5.0 data, with 4.1 remaining, and covers the single country
     * "de".
     */
    val sourcePlan = HomeCardUiModel.Source.Plan(
        isInUse = true,
        coverage = CoveragePlan.Country("de"),
        totalData = CellularData(5.0),
        remainingData = CellularData(4.1),
        sourceExpandable = null,
        isExpired = false,
        issueDate = LocalDateTime.now(),
        expirationDate = LocalDateTime.now().plusMonths(1),
        usageStartDate = LocalDateTime.now(),
    )

    /**
     * Remaining credit equals total credit, so this reward shows as unspent. It shares its reward
     * name with sourceRewardData.
     */
    val sourceRewardCredit = HomeCardUiModel.Source.Reward.Credit(
        isInUse = true,
        rewardName = "SNOW25",
        remainingCredit = Dollar(5.0),
        totalCredit = Dollar(5.0),
        data = CellularData(2.5),
        sourceExpandable = null,
        issueDate = LocalDateTime.now(),
        expirationDate = LocalDateTime.now().plusMonths(1),
        isExpired = false,
        coverage = null,
    )

    val sourceRewardData = HomeCardUiModel.Source.Reward.Data(
        isInUse = true,
        rewardName = "SNOW25",
        totalData = CellularData(5.0),
        remainingData = CellularData(4.1),
        sourceExpandable = null,
        issueDate = LocalDateTime.now(),
        expirationDate = LocalDateTime.now().plusMonths(1),
        isExpired = false,
        coverage = null,
    )

    /**
     * This base card has no source and no expandable total. The next three cards are copies of it.
     */
    val homeCardUiModelNoTotalExpandable = HomeCardUiModel(
        countryCode = "de",
        total = CellularData(5.0),
        totalExpandable = null,
        source = null,
        isDestinationRateExist = true
    )

    /**
     * The total of 0.24 matches cellularDataLow and is paired with the AlmostOutOfData expandable.
     */
    val homeCardUiModelAlmostOutOfData = homeCardUiModelNoTotalExpandable.copy(
        total = CellularData(0.24),
        totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
        source = sourcePayG
    )

    /**
     * This card differs from the base only by its PayG source. The model itself holds no phone
     * number.
     */
    val homeCardUiModelWithPhoneNumbers = homeCardUiModelNoTotalExpandable.copy(source = sourcePayG)

    val homeCardUiModelPlanSource = homeCardUiModelNoTotalExpandable.copy(source = sourcePlan)

    /**
     * One entry per status, Suspended, PaymentWaiting and Active, each with its own country and
     * parsed number. The type stays Bratevo from the copied base.
     */
    val userNumbersPersistentList = persistentListOf(
        UserNumbersModel.BratevoNumber(
            PurchasedPhoneNumber(
                "",
                BRATEVO_PHONE_NUMBER.copy(countryCode = "GB", number = PhoneNumberUtil.getInstance().parse("+44 1234 567890", "GB")),
                PurchasedPhoneNumber.Status.Suspended(
                    subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                    fee = Dollar(10),
                    startDate = LocalDateTime.now(),
                    suspensionDate = LocalDateTime.now(),
                    expirationDate = LocalDateTime.now().plusMonths(1),
                )
            )
        ),
        UserNumbersModel.BratevoNumber(
            PurchasedPhoneNumber(
                "",
                BRATEVO_PHONE_NUMBER.copy(countryCode = "TR", number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")),
                PurchasedPhoneNumber.Status.PaymentWaiting(
                    subscriptionPeriod = SubscriptionPeriod.MONTHLY,
                    fee = Dollar(10),
                    startDate = LocalDateTime.now(),
                    nextBillingDate = LocalDateTime.now().plusMonths(1),
                )
            )
        ),
        UserNumbersModel.BratevoNumber(PURCHASED_NUMBER.copy(
            phoneNumber = BRATEVO_PHONE_NUMBER.copy(countryCode = "DE", number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE"))
        ))
    )

    /**
     * The message is a single-part incoming message: part 1 of a total of 1.
     */
    val CHAT_MESSAGE: MessageModel.Chat = MessageModel.Chat(
        uniqueMessageId = "",
        linphoneMessageId = "",
        body = "Hi are you there?",
        isOutgoing = false,
        state = ChatMessageState.Delivered,
        time = LocalDateTime.now(),
        aNumber = "",
        bNumber = "",
        totalPartCount = 1,
        partSequenceNo = 1
    )

    /**
     * This friend and R2R_DOMAIN_FRIEND differ in display-name variant, their sample string and
     * the first boolean. Both repeat PHONE_NUMBER's digits as a literal.
     */
    val SMS_DOMAIN_FRIEND: DomainFriend = DomainFriend(
        DomainFriend.DisplayName.NoContact("John Doe"),
        "sampleR2R",
        false,
        false,
        "+12015550123",
    )

    val R2R_DOMAIN_FRIEND: DomainFriend = DomainFriend(
        DomainFriend.DisplayName.ContactExist(
            "",
            "John Doe"
        ),
        "sampleSms",
        true,
        false,
        "+12015550123",
    )

    /**
     * selectedANumber takes the last list entry, the Active "DE" number. The cast throws at
     * initialization if that entry is not a HasNumber. userNumbersPersistentList must stay
     * declared above this val, because non-const object vals initialize in declaration order.
     */
    val CONVERSATION: ConversationModel = ConversationModel(
        id = "preview_id",
        domainFriend = R2R_DOMAIN_FRIEND,
        lastMessage = ConversationModel.LastMessage.Default(
            message = "Message",
            time = LocalDateTime.now(),
            state = ChatMessageState.DeliveredToUser,
            isOutgoing = true,
        ),
        unreadMessageCount = 0,
        selectedANumber = userNumbersPersistentList.last() as UserNumbersModel.HasNumber,
    )

    /**
     * This region has three destinations, a one-dollar rate, tethering on and a throttleAfter of
     * 0, with every other list empty.
     */
    val globalRegion = DestinationModel.Detail(
        country = Country(isoAlpha2Code = "rggl", name = "Global"),
        isRegion = true,
        categoryIds = emptyList(),
        calls = emptyList(),
        smsList = emptyList(),
        cellularData = DestinationModel.Detail.CellularData(
            rate = Dollar(1),
            networkModel = DestinationModel.Detail.NetworkModel(networks = emptyList(), tether = true, throttleAfter = 0),
            plans = emptyList(),
        ),
        availableDestinations = listOf("de", "fr", "us"),
        isDataAvailable = true,
        bannedLocations = emptyList(),
        bannedLanguages = emptyList()
    )

    /**
     * Copy is shallow, so this region shares globalRegion's cellular data and empty lists. Only
     * the country and the narrower "de", "fr" destinations differ.
     */
    val europeRegion = globalRegion.copy(
        country = Country(isoAlpha2Code = "rger", name = "Europe"),
        availableDestinations = listOf("de", "fr")
    )

    /**
     * Both plans share the same pricePerGB, so only totalPrice tells them apart: 19.95 against
     * 30.95.
     */
    val cellularDataPlanList = listOf(
        CountryDetailsPlanModel(
            planSize = "10 GB",
            pricePerGB = Dollar(1.99),
            totalPrice = Dollar(19.95),
            countryCode = "",
            customerType = ""
        ),
        CountryDetailsPlanModel(
            planSize = "20 GB",
            pricePerGB = Dollar(1.99),
            totalPrice = Dollar(30.95),
            countryCode = "",
            customerType = ""
        )
    )

    /**
     * These are stand-alone values in rising order. Low repeats the almost-out-of-data total, and
     * dollarSmall and dollarMedium repeat the PayG rate and credit.
     */
    val cellularDataLow = CellularData(0.24)
    val cellularDataMedium = CellularData(1.0)
    val cellularDataHigh = CellularData(5.0)
    val cellularDataVeryHigh = CellularData(10.0)
    val dollarSmall = Dollar(2.45)
    val dollarMedium = Dollar(5.0)
    val dollarLarge = Dollar(25.0)
}
