/*
 * Runs wallet, code and reward flows through view models from AppGraph against a BackendServer
 * shared by all tests through the companion. logIn writes a verified user and a one-hour session
 * into server state, saves the same token in the TokenManager and sets ANDROID_ID to the session's
 * device, so the app's requests carry a session the server accepts. Each test seeds server state
 * in withState, sends intents or calls to a view model, polls with graph.awaitUntil until loading
 * ends or an expected event appears, and then checks both the view model's state and server state
 * read back through withState. Every test signs in with its own email, so tests do not share a
 * user.
 */
package com.bratevo.bratevo.wallet

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import backend.BackendServer
import backend.CodeDef
import backend.CreditEntry
import backend.Pkg
import backend.Session
import backend.Submission
import backend.Txn
import backend.User
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest.Channel
import com.bratevo.bratevo.domain.model.AutoTopUpState
import com.bratevo.bratevo.domain.model.CreditHistoryModel
import com.bratevo.bratevo.domain.model.ReferralCodeModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.TransactionHistoryModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.add_funds.AddFundsUI2ViewModel
import com.bratevo.bratevo.presentation.auto_top_up.AutoTopUpBottomSheetEvent
import com.bratevo.bratevo.presentation.auto_top_up.AutoTopUpBottomSheetIntent
import com.bratevo.bratevo.presentation.auto_top_up.AutoTopUpBottomSheetViewModel
import com.bratevo.bratevo.presentation.benefit_code.submit.SubmitBenefitCodeViewModel
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.payment.PaymentFlowIntent
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel
import com.bratevo.bratevo.presentation.payment.PaymentFlowViewModel.PaymentFlowEvent
import com.bratevo.bratevo.presentation.profile.rewards.UserRewardsIntent
import com.bratevo.bratevo.presentation.profile.rewards.UserRewardsViewModel
import com.bratevo.bratevo.presentation.profile.ui2.TransactionHistoryViewModel
import com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes.PromoReferralCodesViewModel
import com.bratevo.bratevo.presentation.profile.ui2.user_credits.UserCreditsIntent
import com.bratevo.bratevo.presentation.profile.ui2.user_credits.UserCreditsViewModel
import com.bratevo.bratevo.presentation.purchase.summary.PurchaseSummaryIntent
import com.bratevo.bratevo.presentation.purchase.summary.PurchaseSummaryViewModel
import com.bratevo.bratevo.presentation.purchase.summary.add_code.BenefitCodeBottomSheetViewModel
import com.bratevo.bratevo.presentation.refer_a_friend.ReferAFriendIntent
import com.bratevo.bratevo.presentation.refer_a_friend.ReferAFriendUI2ViewModel
import java.time.Duration
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Wallet, code and reward jobs through the view models Hilt hands out, against the backend
 * stand-in. Paying (PayUseCase), adding a card (AddCardUseCase) and the invite/copy analytics stop at Secrets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletJobsTest {

    /**
     * A new graph for each test instance, so each test starts with an empty token store until
     * logIn.
     */
    private val graph = AppGraph()
    /**
     * One timestamp per test: it anchors session times and the dates of seeded entries, and the
     * expected values are derived from it.
     */
    private val now = LocalDateTime.now()

    /** A verified account with a live session, its token saved where the app's interceptor reads it. */
    private fun logIn(email: String): User = server.withState {
        // The user record is created and returned from withState; the session keyed by t-email
        // points at it and expires an hour after now.
        newUser(email).apply { verified = true; password = "Wallet#2024" }
            .also { sessions["t-$email"] = Session("t-$email", it, "device-1", "ANDROID", "test", now, now.plusHours(1), "", false) }
    }.also {
        // The token matches the session key written above, and the provider is looked up by name.
        graph.provided<TokenManager>("provideTokenManagerProvider").saveToken("t-$email")
        Settings.Secure.putString(graph.app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")  // set on every real device
    }

    /** Redeems [code] the way the "use a code" sheet does. */
    private fun SubmitBenefitCodeViewModel.submitted(code: String): SubmitBenefitCodeViewModel = apply {
        // Returns the receiver, so submits can be chained and the state read right after, as in
        // submitted(code).mainState.
        submit(code, Channel.PROFILE)
        // Waits until loading ends; callers then read either success or errorModel.
        graph.awaitUntil { !mainState.value.isLoading }
    }

    @Test
    fun addFundsOffersTheLastSubmittedCreditCodeOnly() {
        logIn("funds@example.com")
        // The submit view model is kept so a second code can be submitted later with the same
        // instance.
        val submit = graph.viewModel(SubmitBenefitCodeViewModel::class.java).submitted("SUMMER10")
        val vm = graph.viewModel(AddFundsUI2ViewModel::class.java)
        vm.getLastBenefit()
        graph.awaitUntil { !vm.mainState.value.isLoading }
        // The !! requires both a success model and an offered code; a missing one fails the test
        // here.
        val code = vm.mainState.value.successModel!!.benefitCode!!
        assertEquals("SUMMER10", code.name)
        // SUMMER10 comes back as a percentage credit reward with these two values.
        assertEquals(BenefitCode.RewardType.CreditPercentage(10f, Dollar(10)), (code.type as BenefitCode.Type.Reward).rewardType)
        submit.submitted("SAVE10")  // a plan-only code submitted last is not offered on credit
        vm.getLastBenefit()
        graph.awaitUntil { !vm.mainState.value.isLoading }
        // The success model is still present, but benefitCode is now null.
        assertNull(vm.mainState.value.successModel!!.benefitCode)
    }

    @Test
    fun checkoutAddsACodeAndTheSummaryCountsItsBonus() {
        val u = logIn("checkout@example.com")
        // A $40 credit purchase is the context each code is checked against.
        val credit = PaymentType.Credit(Dollar(40))
        val sheet = graph.viewModel(BenefitCodeBottomSheetViewModel::class.java)
        sheet.submit("SAVE10", credit)
        graph.awaitUntil { !sheet.mainState.value.isLoading }
        // SAVE10 is refused at a credit checkout with this error.
        assertEquals(ServerError.PromoCode.FixPackageUsedInFlexPurchasing, sheet.mainState.value.errorModel?.serverError)
        // Lower case is accepted; the stored and returned name is upper case.
        sheet.submit("summer10", credit)
        graph.awaitUntil { !sheet.mainState.value.isLoading }
        assertEquals("SUMMER10", sheet.mainState.value.newAddedSuccess?.name)
        // Only the accepted code reaches the user's codes; the refused SAVE10 was not stored.
        assertEquals(listOf("SUMMER10"), server.withState { u.codes.map { it.def.code } })
        val vm = graph.viewModel(PurchaseSummaryViewModel::class.java)
        // The purchase summary starts from the same payment type the code was added for.
        vm.onIntent(PurchaseSummaryIntent.Init(credit, ""))
        vm.onIntent(PurchaseSummaryIntent.GetSummary())
        graph.awaitUntil { !vm.uiState.value.isLoading }
        // 10% of the $40 gives a $4 bonus, while the total stays $40: the bonus does not reduce
        // what is paid.
        assertEquals(Dollar(4) to Dollar(40), vm.uiState.value.successModel!!.summary.let { it.bonus?.rewardAmount to it.totalAmount })
        // A null code clears it, and the next summary carries no bonus.
        vm.onIntent(PurchaseSummaryIntent.UpdateBenefitCode(null))
        vm.onIntent(PurchaseSummaryIntent.GetSummary())
        graph.awaitUntil { !vm.uiState.value.isLoading }
        assertNull(vm.uiState.value.successModel!!.summary.bonus)

        // A code for UK plans only, added at a UK plan's checkout, counts in its summary as paying counts it.
        server.withState { addCode(CodeDef("UK15", rewardPercentage = 15.0, products = listOf("FIX"), destinations = listOf("GB"))) }
        val plan = PaymentType.Plan(Dollar(10), "RWR", "GB", "3")
        sheet.submit("UK15", plan)
        // newAddedSuccess still holds SUMMER10 from the earlier submit, so the wait keys on the
        // new name instead of on loading.
        graph.awaitUntil { sheet.mainState.value.newAddedSuccess?.name == "UK15" }
        val planVm = graph.viewModel(PurchaseSummaryViewModel::class.java)
        planVm.onIntent(PurchaseSummaryIntent.Init(plan, ""))
        planVm.onIntent(PurchaseSummaryIntent.GetSummary())
        graph.awaitUntil { planVm.uiState.value.successModel != null && !planVm.uiState.value.isLoading }
        // 15% off $10 leaves $8.50 as the plan's total.
        assertEquals(Dollar(8.5), planVm.uiState.value.successModel!!.summary.totalAmount)
    }

    @Test
    fun savedCardsListSelectsTheDefaultAndDeleteFallsBackToTheOther() {
        val u = logIn("cards@example.com")
        server.withState {
            // Each payment method id gets an outcome and the last four digits the app will show.
            setPaymentOutcome("pm_a", "SUCCEEDED", last4 = "1111"); setPaymentOutcome("pm_b", "SUCCEEDED", last4 = "2222")
            // pm_b is the default, so it should be the one selected after loading.
            u.cards += listOf("pm_a", "pm_b"); u.defaultCard = "pm_b"
        }
        val vm = graph.viewModel(PaymentFlowViewModel::class.java)
        vm.onIntent(PaymentFlowIntent.LoadCards())
        // Waits for the CardsLoaded event rather than for loading to end.
        graph.awaitUntil { vm.uiState.value.event == PaymentFlowEvent.CardsLoaded }
        // The list keeps the order the cards were added to the user.
        assertEquals(listOf("1111", "2222"), vm.uiState.value.cards.map { it.last4 })
        assertEquals("pm_b", vm.uiState.value.selectedPaymentMethod?.id)
        // OnDeleteClick only marks the card to delete; it is checked synchronously, with nothing
        // sent yet.
        vm.onIntent(PaymentFlowIntent.OnDeleteClick("pm_b"))
        assertEquals("pm_b", vm.uiState.value.cardToDelete?.id)
        // DeleteCard performs the removal; the wait is on the CardDeleted event.
        vm.onIntent(PaymentFlowIntent.DeleteCard("pm_b"))
        graph.awaitUntil { vm.uiState.value.event == PaymentFlowEvent.CardDeleted }
        assertEquals(listOf("pm_a"), server.withState { u.cards.toList() })
        // With the default gone, selection falls back to the remaining card.
        assertEquals("pm_a", vm.uiState.value.selectedPaymentMethod?.id)
        vm.onIntent(PaymentFlowIntent.DeleteCard("pm_b"))  // a card the backend no longer holds is refused (2050)
        graph.awaitUntil { !vm.uiState.value.isLoading }
        assertEquals(ServerError.PaymentProviderError, vm.uiState.value.errorModel?.serverError)
    }

    @Test
    fun autoTopUpNeedsAMethodShowsADeclineAndTurnsOnWithAGoodCard() {
        val u = logIn("topup@example.com")
        server.withState {
            setPaymentOutcome("pm_ok", "SUCCEEDED"); setPaymentOutcome("pm_poor", "INSUFFICIENT_FUNDS")
            u.cards += listOf("pm_ok", "pm_poor"); u.topUp.status = "OFF"
        }
        // The route argument arrives as the string 25 and becomes the preselected Dollar(25).
        val vm = graph.viewModel(AutoTopUpBottomSheetViewModel::class.java, SavedStateHandle(mapOf("preSelectedAmount" to "25")))
        vm.onIntent(AutoTopUpBottomSheetIntent.Init(isGooglePayExist = false))
        graph.awaitUntil { vm.uiState.value.event is AutoTopUpBottomSheetEvent.SettingsLoaded }
        assertEquals(false to Dollar(25), vm.uiState.value.let { it.isEnabled to it.selectedAmount })  // the route's amount
        // Clears SettingsLoaded so the later wait on event != null sees only a new event.
        vm.clearEvent()
        vm.onIntent(AutoTopUpBottomSheetIntent.OnEnabledChange(true))
        vm.onIntent(AutoTopUpBottomSheetIntent.OnSaveClick)  // no payment method yet: nothing is sent
        // A method whose outcome is INSUFFICIENT_FUNDS.
        vm.onIntent(AutoTopUpBottomSheetIntent.UpdatePaymentMethodId("pm_poor"))
        vm.onIntent(AutoTopUpBottomSheetIntent.OnSaveClick)
        // The decline shows up as a non-empty provider decline code, and the wait keys on that.
        graph.awaitUntil { vm.uiState.value.providerDeclineCode.isNotEmpty() }
        // The decline maps to the insufficient funds message.
        assertEquals(R.string.payment_flow_payment_insufficient_funds_error, vm.uiState.value.paymentErrorRes)
        // After the decline the server's top-up stays OFF.
        assertEquals("OFF", server.withState { u.topUp.status })
        vm.onIntent(AutoTopUpBottomSheetIntent.UpdatePaymentMethodId("pm_ok"))
        vm.onIntent(AutoTopUpBottomSheetIntent.OnSaveClick)
        // Polls server state until the save has turned the top-up on.
        graph.awaitUntil { server.withState { u.topUp.status } == "ON" }
        // The server holds the preselected $25 and the good card.
        assertEquals(listOf(25.0, "pm_ok"), server.withState { listOf(u.topUp.amount, u.topUp.pmId) })
        // Each poll idles the main looper for two seconds of virtual time, so an event posted with
        // a delay can fire.
        graph.awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); vm.uiState.value.event != null }
        assertEquals(AutoTopUpBottomSheetEvent.SettingsSaved(AutoTopUpBottomSheetEvent.SaveOutcome.Enabled), vm.uiState.value.event)
    }

    @Test
    fun creditAndTransactionHistoriesMapEachEntry() {
        val u = logIn("history@example.com")
        server.withState {
            // Seeded on different days so the expected history order, newest first, is fixed.
            u.credits += CreditEntry(20.0, now.minusDays(3), "", "CREDITS")
            u.credits += CreditEntry(5.0, now.minusDays(2), "", "REFERRAL")
            u.credits += CreditEntry(3.0, now.minusDays(1), "FLEX3", "ONE_TIME")
            u.credits += CreditEntry(1.0, now, "", "GIFT")  // a type the app doesn't know is left out
            u.transactions += Txn("FLEX", null, null, now.minusDays(2), 20.0, 22.0, null, null)
            u.transactions += Txn("FIX", "JP", 3.0, now.minusDays(1), 12.0, 12.0, null, null)
            u.transactions += Txn("NUMBERS", "US", null, now, 4.99, 4.99, "12025550123", null)
            u.transactions += Txn("NUMBERS", "US", null, now, 4.99, 4.99, "", "MONTHLY")  // no number: dropped
            u.topUp.status = "SUSPENDED"
        }
        val credits = graph.viewModel(UserCreditsViewModel::class.java)
        credits.onIntent(UserCreditsIntent.Init)
        credits.onIntent(UserCreditsIntent.RefreshAutoTopUp)
        graph.awaitUntil { !credits.uiState.value.isLoading && credits.uiState.value.autoTopUpState != null }
        // Newest first: the ONE_TIME and REFERRAL entries map to Reward and the CREDITS entry to
        // Credit; the GIFT entry is absent.
        assertEquals(listOf("Reward" to Dollar(3), "Reward" to Dollar(5), "Credit" to Dollar(20)),
            credits.uiState.value.model.history.map { it::class.simpleName to it.amount })
        // The reward's name comes from the entry's code, FLEX3.
        assertEquals("FLEX3", (credits.uiState.value.model.history[0] as CreditHistoryModel.Reward).name)
        // A SUSPENDED top-up status shows as Failed.
        assertEquals(AutoTopUpState.Failed, credits.uiState.value.autoTopUpState)
        val txns = graph.viewModel(TransactionHistoryViewModel::class.java)
        txns.getTransactionHistory()
        graph.awaitUntil { txns.transactionHistoryState.value.transactionHistoryModel != null }
        val list = txns.transactionHistoryState.value.transactionHistoryModel!!.transactions
        val number = list[0] as TransactionHistoryModel.Number
        // The leading 1 of 12025550123 is the US country code, so the national number is
        // 2025550123.
        assertEquals(2025550123L to SubscriptionPeriod.ANNUALLY, number.phoneNumber.number.nationalNumber to number.period)
        assertEquals("3", (list[1] as TransactionHistoryModel.Plan).usageGB)
        // Newest first, so the Credits entry is third; its date has no fraction of a second, hence
        // withNano(0) on the expected value.
        assertEquals(TransactionHistoryModel.Credits(now.minusDays(2).withNano(0), Dollar(20), Dollar(22), false), list[2])
        // Three items: the number purchase with an empty number is left out.
        assertEquals(3, list.size)
    }

    @Test
    fun redeemCodesAndSeeThemSortedInMyCodes() {
        val u = logIn("codes@example.com")
        // An already expired code is seeded straight into the user's submissions, so it should
        // fall into the expired list.
        server.withState { u.codes += Submission(CodeDef("SPRING", expiresAt = now.minusDays(1)), now.minusDays(10)) }
        val submit = graph.viewModel(SubmitBenefitCodeViewModel::class.java)
        // An unknown code is refused with this error.
        assertEquals(ServerError.PromoCode.InvalidReferralCode, submit.submitted("NOPE").mainState.value.errorModel?.serverError)
        // Lower case is accepted; FLEX3 pays an instant fixed $3 credit.
        val flex = submit.submitted("flex3").mainState.value.success!!
        assertEquals(BenefitCode.MainCondition.InstantReward, flex.mainCondition)
        assertEquals(BenefitCode.RewardType.CreditFixed(Dollar(3)), (flex.type as BenefitCode.Type.Reward).rewardType)
        // The instant reward adds $3 to the user's balance on the server.
        assertEquals(3.0, server.withState { u.balance }, 0.0)
        val welcome = submit.submitted("WELCOME5").mainState.value.success!!
        // WELCOME5 is a fixed $5 discount valid for any destination, with no further condition.
        assertEquals(BenefitCode.Type.Discount(BenefitCode.DiscountType.Fixed(Dollar(5)), BenefitCode.Destination.Global, null), welcome.type)
        assertEquals(BenefitCode.MainCondition.CreditAndPlan, welcome.mainCondition)
        // A code already redeemed is refused (1010) and pays nothing again.
        assertEquals(ServerError.PromoCode.CodeAlreadyRedeemed, submit.submitted("FLEX3").mainState.value.errorModel?.serverError)
        // The refused repeat leaves the balance at 3.0.
        assertEquals(3.0, server.withState { u.balance }, 0.0)
        val codes = graph.viewModel(PromoReferralCodesViewModel::class.java)
        codes.getCodes()
        graph.awaitUntil { !codes.mainState.value.isLoading }
        val state = codes.mainState.value
        // Unused WELCOME5 is submitted, instantly paid FLEX3 is redeemed and SPRING, past its
        // expiry, is expired.
        assertEquals(listOf(listOf("WELCOME5"), listOf("FLEX3"), listOf("SPRING")),
            listOf(state.submitted, state.redeemed, state.expired).map { list -> list.map { it.name } })
    }

    @Test
    fun referAFriendShowsMyCodeAndWhatItEarned() {
        val me = logIn("referrer@example.com")
        server.withState {
            // The referral code is the user's trackerId, owned by that user, with the server's
            // referralReward.
            val mine = CodeDef(me.trackerId, "REFERRAL", "PAYMENT_REWARD", referralReward, firstPurchase = true, ownerId = me.id)
            // One friend has redeemed the code and one has only submitted it.
            newUser("paid@example.com").codes += Submission(mine, now).apply { redeemed = true }
            newUser("pending@example.com").codes += Submission(mine, now)
        }
        val vm = graph.viewModel(ReferAFriendUI2ViewModel::class.java)
        vm.onIntent(ReferAFriendIntent.LoadPage)
        graph.awaitUntil { !vm.referAFriendState.value.isLoading }
        // The page shows the trackerId as the user's code together with two $5 amounts.
        assertEquals(ReferralCodeModel(me.trackerId, Dollar(5), Dollar(5)), vm.referAFriendState.value.successModel)
    }

    @Test
    fun rewardsSplitIntoCurrentAndExpiredTabs() {
        val u = logIn("rewards@example.com")
        server.withState {
            // A one-time data reward for JP, added to the server so DATA2 can be submitted.
            addCode(CodeDef("DATA2", "ONE_TIME", "PAYMENT_REWARD", 2.0, oneTimeType = "REWARD", rewardType = "DATA", destinations = listOf("JP")))
            // A reward package that ended ten days ago, so it belongs under the expired tab.
            u.packages += Pkg("REWARD", "CREDIT", "", emptyList(), 5.0, 5.0, now.minusDays(40), now.minusDays(10), "OLD5", "OLD5")
        }
        graph.viewModel(SubmitBenefitCodeViewModel::class.java).submitted("DATA2")
        val vm = graph.viewModel(UserRewardsViewModel::class.java)
        vm.onIntent(UserRewardsIntent.Init)
        graph.awaitUntil { !vm.uiState.value.isLoading }
        // The first tab lists current rewards only: DATA2, not expired.
        assertEquals(listOf("DATA2" to false), vm.uiState.value.items.map { it.reward.rewardName to it.reward.isExpired })
        // Switching tabs works on state already loaded, so the next line reads it without waiting.
        vm.onIntent(UserRewardsIntent.OnTabChanged(1))
        assertEquals(listOf("OLD5" to true), vm.uiState.value.items.map { it.reward.rewardName to it.reward.isExpired })
    }

    companion object {
        /**
         * lateinit: set by startBackend before any test runs.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() = AndroidKeyStoreStandIn.install().also { server = BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
