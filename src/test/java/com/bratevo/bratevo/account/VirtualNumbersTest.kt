/*
 * Runs the virtual-number and verified-number view models against one BackendServer shared by the
 * class, seeding backend state with server.withState and checking there what the view models
 * changed. Each test logs in a new user from logIn, whose email carries a counter so users never
 * collide on the shared server. View models are driven by intents, and awaitUntil polls their
 * uiState until an event, error or loaded value appears. When one view model is reused, clearEvent
 * runs before the next action so that an old event cannot end the next wait. Numbers are compared
 * in E.164 form without the plus, as e164 produces them.
 */
package com.bratevo.bratevo.account

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import backend.BackendServer
import backend.PaymentMethod
import backend.Subscription
import backend.VerifiedNumber
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.DollarNavType
import com.bratevo.bratevo.PurchasedPhoneNumberNavType
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.VerifyNumberRemoveReason
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.phone_number.CancelBratevoNumberReason
import com.bratevo.bratevo.presentation.number.buy.change.*
import com.bratevo.bratevo.presentation.number.buy.detail.*
import com.bratevo.bratevo.presentation.number.manage.cancel.*
import com.bratevo.bratevo.presentation.number.manage.detail.*
import com.bratevo.bratevo.presentation.number.manage.list.*
import com.bratevo.bratevo.presentation.number.manage.reactivate.*
import com.bratevo.bratevo.presentation.number.select_state.*
import com.bratevo.bratevo.presentation.verify_number.list.*
import com.bratevo.bratevo.presentation.verify_number.otp.*
import com.bratevo.bratevo.presentation.verify_number.remove.*
import com.bratevo.bratevo.presentation.verify_number.verify.*
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Virtual numbers: browse, reserve and subscribe, manage, cancel and reactivate, verify my own number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VirtualNumbersTest {
    /**
     * A fresh graph for each test instance; the backend and the seq counter persist across tests.
     */
    private val graph = AppGraph()

    /** A verified user, logged in through the app's repository; the token is kept as the app keeps it. */
    private fun logIn(): backend.User {
        // seq lives in the companion, so the count runs on across tests: numbers1, numbers2 and so
        // on.
        val email = "numbers${++seq}@example.com"
        val user = server.withState { newUser(email).apply { password = "Numbers#2024"; verified = true } }
        graph.logIn(email, "Numbers#2024")
        return user
    }

    @Test
    fun browseStatesReserveChangeAndSubscribe() {
        val user = logIn()
        // The country code comes in as a saved-state argument, as navigation would pass it.
        val states = graph.viewModel(SelectStateViewModel::class.java, SavedStateHandle(mapOf("countryCode" to "US")))
        graph.awaitUntil { states.uiState.value.states.isNotEmpty() }
        // Compared as a set, so the order in which the backend returns states does not matter.
        assertEquals(setOf("US-NY", "US-CA", "US-TX"), states.uiState.value.states.map { it.code }.toSet())
        states.onIntent(SelectStateIntent.OnStateClick(states.uiState.value.states.first { it.code == "US-CA" }))
        // The click emits on the event flow; first() blocks until that event arrives.
        assertEquals(SelectStateEvent.OpenNumberDetail("US", "US-CA"), runBlocking { states.event.first() })

        // The detail reserves a number of the state for this user; monthly is priced from the offer.
        val buy = graph.viewModel(BuyNumberDetailViewModel::class.java)
        buy.onIntent(BuyNumberDetailIntent.Init("US", "US-CA"))
        // Enabled and not loading means the reservation for this state has finished.
        graph.awaitUntil { buy.uiState.value.isEnabled && !buy.uiState.value.isLoading }
        val reserved = e164(buy.uiState.value.phoneNumber.number)
        // e164 keeps the country code 1 in front of the national number, so the prefix starts with
        // 1.
        assertTrue(reserved.startsWith("14155550"))
        // reservations maps a number to a pair whose first element is the reserving user's id.
        assertEquals(user.id, server.withState { reservations[reserved]!!.first })

        val change = graph.viewModel(ChangeNumberViewModel::class.java)
        change.onIntent(ChangeNumberIntent.Init("US", buy.uiState.value.phoneNumber, true, "US-CA"))
        graph.awaitUntil { change.uiState.value.items.isNotEmpty() && !change.uiState.value.isLoading }
        // The number is read before selecting it by lastIndex, so the event can be matched against
        // it.
        val picked = change.uiState.value.items.last().phoneNumber
        change.onIntent(ChangeNumberIntent.OnSelectNumber(change.uiState.value.items.lastIndex))
        change.onIntent(ChangeNumberIntent.OnSelectNumberClick)
        graph.awaitUntil { change.uiState.value.event != null }
        assertEquals(ChangeNumberEvent.NewNumberAssigned(picked), change.uiState.value.event)
        assertEquals(user.id, server.withState { reservations[e164(picked.number)]!!.first })

        // Feeds the changed number back into the detail, as returning from the change screen
        // would.
        buy.onIntent(BuyNumberDetailIntent.OnNewBuyNumberPicked(picked))
        buy.onIntent(BuyNumberDetailIntent.OnMonthlySelected)
        buy.onIntent(BuyNumberDetailIntent.OnSubscribeClick)
        graph.awaitUntil { buy.uiState.value.event != null }
        // The cast fails the test if any other event was produced.
        val summary = buy.uiState.value.event as BuyNumberDetailEvent.PurchaseSummary
        assertEquals(picked, summary.phoneNumber)
        assertEquals(SubscriptionPeriod.MONTHLY, summary.subscriptionPeriod)
        // Compared as Float with a tolerance of 0.001, since the price is turned into a float.
        assertEquals(4.99f, summary.price.toFloat(), 0.001f)

        // At the number limit the limit dialog shows instead of the checkout.
        buy.clearEvent()
        // A limit of 0 makes any new subscription exceed it; finally restores 3 so later tests are
        // not limited.
        server.withState { numberLimit = 0 }
        try {
            buy.onIntent(BuyNumberDetailIntent.OnSubscribeClick)
            graph.awaitUntil { buy.uiState.value.isNumberLimitDialogVisible }
            // No event means checkout was never opened.
            assertEquals(null, buy.uiState.value.event)
        } finally {
            server.withState { numberLimit = 3 }
        }

        // A reserved Canadian number (+1, as in the US) is changed for another of Canada's.
        val canadian = graph.viewModel(BuyNumberDetailViewModel::class.java)
        canadian.onIntent(BuyNumberDetailIntent.Init("CA", "CA-ON"))
        graph.awaitUntil { canadian.uiState.value.isEnabled && !canadian.uiState.value.isLoading }
        val canada = graph.viewModel(ChangeNumberViewModel::class.java)
        canada.onIntent(ChangeNumberIntent.Init("CA", canadian.uiState.value.phoneNumber, true, "CA-ON"))
        graph.awaitUntil { canada.uiState.value.items.isNotEmpty() && !canada.uiState.value.isLoading }
        canada.onIntent(ChangeNumberIntent.OnSelectNumber(0))
        canada.onIntent(ChangeNumberIntent.OnSelectNumberClick)
        // Waits for either outcome, so a number that is no longer available ends the wait; the
        // assertion then requires the assignment.
        graph.awaitUntil { canada.uiState.value.event != null || canada.uiState.value.numberIsNoLongerAvailable != null }
        // Compared with items[0], the entry that was selected.
        assertEquals(ChangeNumberEvent.NewNumberAssigned(canada.uiState.value.items[0].phoneNumber), canada.uiState.value.event)
    }

    @Test
    fun listChangePeriodCancelAndReactivate() {
        val user = logIn()
        val now = LocalDateTime.now()
        // Seeds one ACTIVE monthly subscription directly on the backend, with an id built from the
        // user id, paying with pm_none.
        server.withState { subscriptions += Subscription("sub-${user.id}", user.id, "12125550111", "US", "MONTHLY", "ACTIVE", now, now.plusMonths(1), "pm_none", 4.99) }
        val list = graph.viewModel(ListNumbersViewModel::class.java)
        list.onIntent(ListNumbersIntent.Init)
        graph.awaitUntil { list.uiState.value.numbers.isNotEmpty() }
        // single() proves the list shows exactly the seeded subscription.
        val id = list.uiState.value.numbers.single().id
        assertEquals("sub-${user.id}", id)

        val detail = graph.viewModel(PurchasedNumberDetailViewModel::class.java, SavedStateHandle(mapOf("subscriptionId" to id)))
        detail.onIntent(PurchasedNumberDetailIntent.Init(id))
        graph.awaitUntil { detail.uiState.value.successModel != null }
        assertEquals(SubscriptionPeriod.MONTHLY, detail.uiState.value.successModel!!.numberDetailModel.currentSubscription.period)
        detail.onIntent(PurchasedNumberDetailIntent.OnChangeSubscriptionClick)
        // Read without waiting: opening the bottom sheet changes state synchronously.
        assertTrue(detail.uiState.value.isChangeSubscriptionBottomSheetVisible)
        detail.onIntent(PurchasedNumberDetailIntent.OnChangeSubscription(id, SubscriptionPeriod.ANNUALLY))
        // Waits for both the backend's stored period and the end of loading, so the cancel intent
        // does not overlap the update.
        graph.awaitUntil { server.withState { subscriptions.first { it.id == id }.period } == "ANNUALLY" && !detail.uiState.value.isLoading }

        detail.onIntent(PurchasedNumberDetailIntent.OnCancelSubscriptionClick)
        // The cancel click leaves a CancelNumber event holding the number, which is handed to the
        // cancel view model as navigation would.
        val number = (detail.uiState.value.event as PurchasedNumberDetailEvent.CancelNumber).purchasedPhoneNumber
        val cancel = graph.viewModel(CancelBratevoNumberViewModel::class.java)
        cancel.onIntent(CancelBratevoNumberIntent.Init(number))
        cancel.onIntent(CancelBratevoNumberIntent.CancelBratevoNumber(CancelBratevoNumberReason.TOO_EXPENSIVE))
        graph.awaitUntil { cancel.uiState.value.event != null }
        assertEquals(CancelBratevoNumberEvent.NavigateUp, cancel.uiState.value.event)
        // Cancelling puts the subscription in CANCELLED_HOLD and stores the reason's enum name.
        assertEquals("CANCELLED_HOLD" to "TOO_EXPENSIVE", server.withState { subscriptions.first { it.id == id }.let { it.state to it.cancelReason } })

        // The number is serialized with the app's nav type, as the route carries it; 0.0 is due
        // for this held number.
        val reactivate = graph.viewModel(ReactivateBratevoNumberViewModel::class.java, SavedStateHandle(mapOf(
            "purchasedPhoneNumber" to PurchasedPhoneNumberNavType(false).serializeAsValue(number), "dueAmount" to "0.0")))
        reactivate.onIntent(ReactivateBratevoNumberIntent.ReactivateBratevoNumber)
        graph.awaitUntil { reactivate.uiState.value.event != null }
        // Success navigates back to the detail of the same subscription id.
        assertEquals(ReactivateBratevoNumberEvent.NavigateBackToDetail(id), reactivate.uiState.value.event)
        assertEquals("ACTIVE", server.withState { subscriptions.first { it.id == id }.state })

        // Reactivating an active number is refused and shown as an error.
        reactivate.clearEvent()
        // Reactivating the now ACTIVE number again must give an error and no new event.
        reactivate.onIntent(ReactivateBratevoNumberIntent.ReactivateBratevoNumber)
        graph.awaitUntil { reactivate.uiState.value.errorModel != null }
        assertEquals(null, reactivate.uiState.value.event)

        // A number cancelled while its payment waited is got back from its detail by paying its period's price.
        val gone = "gone-${user.id}"
        server.withState {
            // A stored card with status SUCCEEDED, which the CANCELLED subscription uses as its
            // payment method.
            paymentMethods["pm_ok"] = PaymentMethod("pm_ok", "SUCCEEDED", "visa", "4242", "12", "2030", false)
            subscriptions += Subscription(gone, user.id, "12125550112", "US", "MONTHLY", "CANCELLED", now, now, "pm_ok", 4.99)
        }
        val goneDetail = graph.viewModel(PurchasedNumberDetailViewModel::class.java, SavedStateHandle(mapOf("subscriptionId" to gone)))
        goneDetail.onIntent(PurchasedNumberDetailIntent.Init(gone))
        graph.awaitUntil { goneDetail.uiState.value.successModel != null }
        goneDetail.onIntent(PurchasedNumberDetailIntent.OnReactivateSubscriptionClick)
        graph.awaitUntil { goneDetail.uiState.value.event != null }
        val back = goneDetail.uiState.value.event as PurchasedNumberDetailEvent.ReactivateNumber
        // This time the due amount comes from the event and is serialized with DollarNavType.
        val getBack = graph.viewModel(ReactivateBratevoNumberViewModel::class.java, SavedStateHandle(mapOf(
            "purchasedPhoneNumber" to PurchasedPhoneNumberNavType(false).serializeAsValue(back.purchasedPhoneNumber),
            "dueAmount" to DollarNavType(false).serializeAsValue(back.dueAmount))))
        getBack.onIntent(ReactivateBratevoNumberIntent.ReactivateBratevoNumber)
        graph.awaitUntil { getBack.uiState.value.event != null }
        // The subscription is ACTIVE again, and the user was charged exactly once, 4.99, the
        // monthly price.
        assertEquals("ACTIVE" to listOf(4.99), server.withState {
            subscriptions.first { it.id == gone }.state to charges.filter { it.userId == user.id }.map { it.amount } })
    }

    @Test
    fun requestOtpThenListAndRemoveVerifiedNumber() {
        val user = logIn()
        val verify = graph.viewModel(VerifyNumberViewModel::class.java)
        verify.onIntent(VerifyNumberIntent.Init)
        // Init loads the allowed calling destinations; the test waits for them before choosing GB.
        graph.awaitUntil { verify.uiState.value.allowedCallingDestinations.isNotEmpty() }
        verify.onIntent(VerifyNumberIntent.OnNewDialNumberSelected("GB", "+44"))
        assertTrue(verify.uiState.value.isLocalCallsPossible)
        // Too many digits: the button stays off and an error shows.
        verify.onIntent(VerifyNumberIntent.OnPhoneNumberEntered("7911123456789012"))
        assertTrue(!verify.uiState.value.isButtonActive && verify.uiState.value.errorModel != null)
        // A space is accepted; the formatted number drops it and adds the dial code, so 7911
        // 123456 becomes 447911123456.
        verify.onIntent(VerifyNumberIntent.OnPhoneNumberEntered("7911 123456"))
        assertTrue(verify.uiState.value.isButtonActive && verify.uiState.value.errorModel == null)
        verify.onIntent(VerifyNumberIntent.OnContinueClick)
        graph.awaitUntil { verify.uiState.value.isApproveBottomSheetVisible }
        assertEquals("447911123456", verify.uiState.value.formattedPhoneNumber)
        verify.onIntent(VerifyNumberIntent.OnClickYesApprovePhoneNumber)
        graph.awaitUntil { verify.uiState.value.event != null }
        val sent = (verify.uiState.value.event as VerifyNumberEvent.Success).verificationCodeModel
        // The first send counts as attempt 1, and the backend then holds a code for that number.
        assertEquals(1, sent.resendCodeAttempt)
        assertNotNull(server.lastOtpFor("447911123456"))

        // Resending inside the backend's cooldown blocks resending for the seconds it answers.
        val otp = graph.viewModel(VerifyNumberOtpViewModel::class.java)
        // Init takes the number as typed, its formatted form, the dial code and the first send's
        // result.
        otp.onIntent(VerifyNumberOtpIntent.Init("7911 123456", "447911123456", "+44", sent))
        otp.onIntent(VerifyNumberOtpIntent.OnResendClick)
        // Resending right after the first send falls inside the cooldown, so the state turns
        // TemporaryBlocked with the backend's remaining seconds.
        graph.awaitUntil { otp.uiState.value.isTemporaryBlockedRunning }
        val blocked = otp.uiState.value.resendCodeInformation!!
        assertEquals(ResendCodeInformationType.TemporaryBlocked, blocked.type)
        assertTrue(blocked.resendCodeRemainingSeconds in 1..60)

        // Entering the code (OnContinueClick) stops at Secrets (Mixpanel event); the backend verifies it here.
        server.withState { user.verifiedNumbers += VerifiedNumber("447911123456", "GB", LocalDateTime.now()) }
        // A resend refused for another reason is no block: the cooldown keeps its seconds.
        otp.onIntent(VerifyNumberOtpIntent.OnResendClick)
        // Only the end of loading is awaited, since this refusal sets no block of its own.
        graph.awaitUntil { !otp.uiState.value.isLoading }
        // The remaining seconds stay within 1..60, so the earlier countdown was kept.
        assertTrue(otp.uiState.value.resendCodeInformation!!.resendCodeRemainingSeconds in 1..60)
        verify.clearEvent()
        // Approving again for a number the backend now lists as verified is refused with
        // NotEligibleToSendSmsForAlreadyVerified.
        verify.onIntent(VerifyNumberIntent.OnClickYesApprovePhoneNumber)
        graph.awaitUntil { verify.uiState.value.errorModel != null }
        assertTrue(verify.uiState.value.errorModel!!.serverError is ServerError.NotEligibleToSendSmsForAlreadyVerified)

        val list = graph.viewModel(VerifiedNumberListViewModel::class.java)
        list.onIntent(VerifiedNumberListIntent.Init)
        graph.awaitUntil { list.uiState.value.success != null }
        // The remove click is read at once; its event carries the verified number to remove.
        list.onIntent(VerifiedNumberListIntent.OnRemoveNumberClick)
        val verified = (list.uiState.value.event as VerifiedNumberListEvent.RemoveNumber).verifiedPhoneNumber
        assertEquals("447911123456", e164(verified.phoneNumber.number))
        val remove = graph.viewModel(RemoveVerifiedNumberViewModel::class.java)
        remove.onIntent(RemoveVerifiedNumberIntent.Init(verified))
        remove.onIntent(RemoveVerifiedNumberIntent.RemoveVerifiedNumber(VerifyNumberRemoveReason.NO_LONGER_USING))
        graph.awaitUntil { remove.uiState.value.event != null }
        assertEquals(RemoveVerifiedNumberEvent.NavigateUp, remove.uiState.value.event)
        // The backend records the number with the reason's enum name, and the user's verified list
        // ends up empty.
        assertEquals(listOf("447911123456" to "NO_LONGER_USING"), server.withState { removedNumbers.toList() })
        assertTrue(server.withState { user.verifiedNumbers.isEmpty() })
    }

    /**
     * Formats with libphonenumber's E164 and drops the leading plus, so +447911123456 becomes
     * 447911123456, the form the backend keys use.
     */
    private fun e164(n: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber) =
        PhoneNumberUtil.getInstance().format(n, PhoneNumberUtil.PhoneNumberFormat.E164).removePrefix("+")

    companion object {
        private lateinit var server: BackendServer
        // Counter for unique emails, kept for the whole class so each logIn gets a new user.
        private var seq = 0

        @BeforeClass
        @JvmStatic
        fun startBackend() = AndroidKeyStoreStandIn.install().also { server = BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
