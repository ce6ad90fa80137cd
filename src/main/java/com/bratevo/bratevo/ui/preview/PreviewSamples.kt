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

/**
 * Every sample is built once, on the first access to the object, in declaration order. Each
 * LocalDateTime.now() is fixed at that moment, so previews do not tick forward between renders.
 */
object PreviewSamples {

    const val COUNTRY_CODE = "US"
    /**
     * PHONE_NUMBER is declared further down but is a const, so its value is inlined here and is
     * ready before this initializer runs. If it lost `const`, it would still be unset at this
     * point, because object properties initialize in textual order. A parse failure throws, which
     * makes the first access to PreviewSamples fail.
     */
    val PHONE_LIB_NUMBER: Phonenumber.PhoneNumber = PhoneNumberUtil.getInstance().parse(PHONE_NUMBER, COUNTRY_CODE)!!
    /**
     * This relies on PHONE_LIB_NUMBER above being initialized first. PURCHASED_NUMBER,
     * VERIFIED_NUMBER and the number list all derive from this value, so it must stay above them.
     */
    val BRATEVO_PHONE_NUMBER =
        PhoneNumber(
            COUNTRY_CODE,
            PHONE_LIB_NUMBER,
            PhoneNumberType.Bratevo
        )

    const val NAME = "John"
    const val SURNAME = "Doe"
    const val FULL_NAME = "$NAME $SURNAME"
    const val EMAIL = "john.doe@mail.example"
    const val PHONE_NUMBER = "+12015550123"
    const val COUNTRY_NAME = "United States"

    val PURCHASED_NUMBER = PurchasedPhoneNumber(
        "",
        BRATEVO_PHONE_NUMBER,
        PurchasedPhoneNumber.Status.Active(
            paymentPeriod = SubscriptionPeriod.MONTHLY,
            currentPaymentPrice = Dollar(10),
            periodStartDate = LocalDateTime.now(),
            periodEndDate = LocalDateTime.now().plusMonths(1),
        )
    )

    val VERIFIED_NUMBER = VerifiedPhoneNumber(
        BRATEVO_PHONE_NUMBER.copy(type = PhoneNumberType.Verified),
        LocalDateTime.now()
    )

    val homeCardUiModelNoAvailableData = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.0),
        totalExpandable = HomeCardUiModel.TotalExpandable.NoAvailableData,
        source = null,
        isAutoRenew = true
    )

    val homeCardUiModelDataRunningLow = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(1.0),
        totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLow(),
        source = null,
        isAutoRenew = true
    )

    val homeCardUiModelDataRunningLowAlert = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.5),
        totalExpandable = HomeCardUiModel.TotalExpandable.DataRunningLowAlert(),
        source = null,
        isAutoRenew = true
    )

    /**
     * The PayG source's own 0.2 of data sits below the card total of 0.24.
     */
    val homeCardUiModelAlmostOutOfData = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = HomeCardUiModel.TotalExpandable.AlmostOutOfData,
        source = HomeCardUiModel.Source.PayG(
            true,
            Dollar(0.7),
            cellularData = CellularData(0.2),
            Dollar(2.45)
        ),
        isAutoRenew = true
    )

    /**
     * EMPTY data with a null totalExpandable shows the card with no summary state at all.
     */
    val homeCardUiModelNoTotalExpandable = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData.EMPTY,
        totalExpandable = null,
        source = null,
        isAutoRenew = true
    )

    val homeCardUiModelWithPhoneNumbers = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = null,
        source = null,
        isAutoRenew = true
    )

    val homeCardUiModelPayGSource = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = null,
        source = HomeCardUiModel.Source.PayG(
            true,
            Dollar(5),
            cellularData = CellularData(4.8),
            Dollar(2.45)
        ),
        isAutoRenew = true
    )

    val homeCardUiModelPlanSource = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = null,
        source = HomeCardUiModel.Source.Plan(
            isPlanUnlimited = true,
            CoveragePlan.Country("de"),
            cellularData = CellularData(5.0),
            totalDataLimit = CellularData(4.1),
            sourceExpandable = null,
            willBeUnlimitedPlanSoon = false,
            planStarts = LocalDateTime.now(),
            planEnds = LocalDateTime.now().plusMonths(1),
        ),
        isAutoRenew = true
    )

    val homeCardUiModelPlanSourceWithExpandable = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = null,
        source = HomeCardUiModel.Source.Plan(
            isPlanUnlimited = true,
            CoveragePlan.Country("de"),
            cellularData = CellularData(5.0),
            totalDataLimit = CellularData(4.1),
            sourceExpandable = with(CellularData(10.0)) {
                // Inside `with`, `this` is the CellularData(10.0) receiver, so the next item
                // carries 10.0 of data rather than the plan's own 5.0.
                HomeCardUiModel.SourceExpandable(
                    lowDataAlert = HomeCardUiModel.LowDataAlert(),
                    expirationAlert = HomeCardUiModel.ExpirationAlert.Today("14:00"),
                    isPlanAutoRenew = true,
                    nextItem = HomeCardUiModel.SourceExpandable.NextItem.Plan(
                        CoveragePlan.Country("de"),
                        this
                    )
                )
            },
            willBeUnlimitedPlanSoon = false,
            planStarts = LocalDateTime.now(),
            planEnds = LocalDateTime.now().plusMonths(1),
        ),
        isAutoRenew = true
    )

    /**
     * sourceStarts and sourceEnds come from two separate now() calls, so the window is at most a
     * few moments long. totalPayedAmount and amountToSpent are both 5.0.
     */
    val homeCardUiModelRewardCreditSource = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = null,
        source = HomeCardUiModel.Source.Reward.Credit(
            isPlanUnlimited = false,
            promoCode = "SNOW25",
            totalPayedAmount = Dollar(5.0),
            amountToSpent = Dollar(5.0),
            totalDataLimit = CellularData(2.5),
            sourceExpandable = with(CellularData(10.0)) {
                // `this` is the CellularData(10.0) from the enclosing `with`, handed to the reward
                // as its data amount.
                HomeCardUiModel.SourceExpandable(
                    lowDataAlert = HomeCardUiModel.LowDataAlert(),
                    expirationAlert = HomeCardUiModel.ExpirationAlert.Today("14:00"),
                    isPlanAutoRenew = true,
                    nextItem = HomeCardUiModel.SourceExpandable.NextItem.Reward(this)
                )
            },
            sourceStarts = LocalDateTime.now(),
            sourceEnds = LocalDateTime.now(),
            isDanger = false,
        ),
        isAutoRenew = true
    )

    val homeCardUiModelRewardDataSource = HomeCardUiModel(
        countryCode = "de",
        totalCellularData = CellularData(0.24),
        totalExpandable = null,
        source = HomeCardUiModel.Source.Reward.Data(
            isPlanUnlimited = false,
            promoCode = "SNOW25",
            cellularData = CellularData(4.1),
            totalDataLimit = CellularData(5.0),
            sourceExpandable = with(CellularData(10.0)) {
                // `this` is the CellularData(10.0) receiver of `with`, not the Reward.Data source
                // being built.
                HomeCardUiModel.SourceExpandable(
                    lowDataAlert = HomeCardUiModel.LowDataAlert(),
                    expirationAlert = HomeCardUiModel.ExpirationAlert.Today("14:00"),
                    isPlanAutoRenew = true,
                    nextItem = HomeCardUiModel.SourceExpandable.NextItem.Reward(this)
                )
            },
            sourceStarts = LocalDateTime.now(),
            sourceEnds = LocalDateTime.now(),
            isDanger = false,
        ),
        isAutoRenew = true
    )

    /**
     * This is a separate instance equal in content to the source inside homeCardUiModelPayGSource.
     * Editing one does not change the other.
     */
    val sourcePayG = HomeCardUiModel.Source.PayG(
        true,
        Dollar(5),
        cellularData = CellularData(4.8),
        Dollar(2.45)
    )

    /**
     * The content matches the source in homeCardUiModelPlanSource, so keep the two in step when
     * changing preview values.
     */
    val sourcePlan = HomeCardUiModel.Source.Plan(
        isPlanUnlimited = true,
        CoveragePlan.Country("de"),
        cellularData = CellularData(5.0),
        totalDataLimit = CellularData(4.1),
        sourceExpandable = null,
        willBeUnlimitedPlanSoon = false,
        planStarts = LocalDateTime.now(),
        planEnds = LocalDateTime.now().plusMonths(1),
    )

    val sourcePlanWithExpandableReward = HomeCardUiModel.Source.Plan(
        isPlanUnlimited = true,
        CoveragePlan.Country("de"),
        cellularData = CellularData(5.0),
        totalDataLimit = CellularData(4.1),
        sourceExpandable = with(CellularData(10.0)) {
            // `this` is the CellularData(10.0) receiver, so the reward next item differs from
            // cellularData and totalDataLimit above.
            HomeCardUiModel.SourceExpandable(
                lowDataAlert = HomeCardUiModel.LowDataAlert(),
                expirationAlert = HomeCardUiModel.ExpirationAlert.Today("14:00"),
                isPlanAutoRenew = true,
                nextItem = HomeCardUiModel.SourceExpandable.NextItem.Reward(this)
            )
        },
        willBeUnlimitedPlanSoon = false,
        planStarts = LocalDateTime.now(),
        planEnds = LocalDateTime.now().plusMonths(1),
    )

    val sourceRewardWithExpandablePlan = HomeCardUiModel.Source.Reward.Credit(
        isPlanUnlimited = false,
        promoCode = "SNOW25",
        totalPayedAmount = Dollar(5.0),
        amountToSpent = Dollar(5.0),
        totalDataLimit = CellularData(2.5),
        sourceExpandable = with(CellularData(10.0)) {
            // `this` is the CellularData(10.0) receiver. Unlike the other expandables here, auto
            // renew is off.
            HomeCardUiModel.SourceExpandable(
                lowDataAlert = HomeCardUiModel.LowDataAlert(),
                expirationAlert = HomeCardUiModel.ExpirationAlert.Today("14:00"),
                isPlanAutoRenew = false,
                nextItem = HomeCardUiModel.SourceExpandable.NextItem.Plan(
                    CoveragePlan.Country("de"),
                    this
                )
            )
        },
        sourceStarts = LocalDateTime.now(),
        sourceEnds = LocalDateTime.now(),
        isDanger = false,
    )

    val sourceRewardCredit = HomeCardUiModel.Source.Reward.Credit(
        isPlanUnlimited = false,
        promoCode = "SNOW25",
        totalPayedAmount = Dollar(5.0),
        amountToSpent = Dollar(5.0),
        totalDataLimit = CellularData(2.5),
        sourceExpandable = null,
        sourceStarts = LocalDateTime.now(),
        sourceEnds = LocalDateTime.now(),
        isDanger = false,
    )

    val sourceRewardData = HomeCardUiModel.Source.Reward.Data(
        isPlanUnlimited = false,
        promoCode = "SNOW25",
        cellularData = CellularData(4.1),
        totalDataLimit = CellularData(5.0),
        sourceExpandable = null,
        sourceStarts = LocalDateTime.now(),
        sourceEnds = LocalDateTime.now(),
        isDanger = false,
    )

    /**
     * The list holds one entry per status, Suspended, PaymentWaiting and Active, each with its own
     * country and parsed number. The type stays Bratevo from the copied base.
     */
    val userNumbersPersistentList = persistentListOf(
        UserNumbersModel.BratevoNumber(
            PurchasedPhoneNumber(
                "",
                BRATEVO_PHONE_NUMBER.copy(country = "GB", refNumber = PhoneNumberUtil.getInstance().parse("+44 1234 567890", "GB")),
                PurchasedPhoneNumber.Status.Suspended(
                    paymentPeriod = SubscriptionPeriod.MONTHLY,
                    currentPaymentPrice = Dollar(10),
                    periodStartDate = LocalDateTime.now(),
                    periodEndDate = LocalDateTime.now(),
                    autoCancelDate = LocalDateTime.now().plusMonths(1),
                )
            )
        ),
        UserNumbersModel.BratevoNumber(
            PurchasedPhoneNumber(
                "",
                BRATEVO_PHONE_NUMBER.copy(country = "TR", refNumber = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00",
                    "TR")),
                PurchasedPhoneNumber.Status.PaymentWaiting(
                    paymentPeriod = SubscriptionPeriod.MONTHLY,
                    currentPaymentPrice = Dollar(10),
                    periodStartDate = LocalDateTime.now(),
                    periodEndDate = LocalDateTime.now().plusMonths(1),
                )
            )
        ),
        UserNumbersModel.BratevoNumber(
            PurchasedPhoneNumber(
                "",
                BRATEVO_PHONE_NUMBER.copy(country = "DE", refNumber = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")),
                PurchasedPhoneNumber.Status.Active(
                    paymentPeriod = SubscriptionPeriod.MONTHLY,
                    currentPaymentPrice = Dollar(10),
                    periodStartDate = LocalDateTime.now(),
                    periodEndDate = LocalDateTime.now().plusMonths(1),
                )
            )
        )
    )

    /**
     * segmentNumber 1 of segmentsTotal 1 marks a message delivered in a single segment.
     */
    val CHAT_MESSAGE: MessageModel.Chat = MessageModel.Chat(
        id = "",
        chatRoomId = "",
        text = "Hi are you there?",
        isMyMessage = false,
        state = ChatMessageState.Delivered,
        timestamp = LocalDateTime.now(),
        from = "",
        to = "",
        segmentNumber = 1,
        segmentsTotal = 1
    )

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
     * userNumbersPersistentList must be declared above this property, or it is still unset when
     * the cast runs.
     */
    val CONVERSATION: ConversationModel = ConversationModel(
        chatRoomId = "preview_id",
        peer = R2R_DOMAIN_FRIEND,
        lastMessage = ConversationModel.LastMessage.Default(
            text = "Message",
            timestamp = LocalDateTime.now(),
            status = ChatMessageState.DeliveredToUser,
            isMyMessage = true,
        ),
        unreadCount = 0,
        lastUsedP2PNumber = userNumbersPersistentList.last() as UserNumbersModel.HasNumber,
    )

    val globalRegion = DestinationModel.Detail(
        country = Country(isoCode = "rggl", name = "Europe"),
        isMostUsed = false,
        flagList = listOf(),
        sms = emptyList(),
        calls = emptyList(),
        cellularData = DestinationModel.Detail.CellularData(
            lowestPriceData = Dollar(1),
            networks = DestinationModel.Detail.NetworkModel(
                qrServices = emptyList(),
                hasQrDataSaverService = false,
                lastNetworkUpdate = 8330
            ),
            dataPlans = emptyList(),
        ),
        networkList = listOf("", "", "", "", "", "", "", "", "", ""),
        hasQrServices = false,
        airalosSmsPhoneNumbersNetwork = emptyList(),
        mobileFirmSmsPhoneNumbersNetwork = emptyList()
    )

    val europeRegion = DestinationModel.Detail(
        country = Country(isoCode = "rger", name = "Europe"),
        isMostUsed = false,
        flagList = listOf(),
        sms = emptyList(),
        calls = emptyList(),
        cellularData = DestinationModel.Detail.CellularData(
            lowestPriceData = Dollar(1),
            networks = DestinationModel.Detail.NetworkModel(
                qrServices = emptyList(),
                hasQrDataSaverService = false,
                lastNetworkUpdate = 8330
            ),
            dataPlans = emptyList(),
        ),
        networkList = listOf("", "", "", "", "", ""),
        hasQrServices = false,
        airalosSmsPhoneNumbersNetwork = emptyList(),
        mobileFirmSmsPhoneNumbersNetwork = emptyList()
    )

    /**
     * Both plans share the same lowestPrice, so only uniqueTotalPrice tells them apart: 19.95
     * against 30.95.
     */
    val cellularDataPlanList = listOf(
        CountryDetailsPlanModel(
            name = "10 GB",
            lowestPrice = Dollar(1.99),
            uniqueTotalPrice = Dollar(19.95),
            iso = "",
            id = ""
        ),
        CountryDetailsPlanModel(
            name = "20 GB",
            lowestPrice = Dollar(1.99),
            uniqueTotalPrice = Dollar(30.95),
            iso = "",
            id = ""
        )
    )

    /**
     * These shared amounts match the values used in the card samples above, for example 0.24 data
     * and 2.45 dollars.
     */
    val cellularDataLow = CellularData(0.24)
    val cellularDataMedium = CellularData(1.0)
    val cellularDataHigh = CellularData(5.0)
    val cellularDataVeryHigh = CellularData(10.0)
    val dollarSmall = Dollar(2.45)
    val dollarMedium = Dollar(5.0)
    val dollarLarge = Dollar(25.0)
}
