/*
 * Runs one user's whole path against a BackendServer started once for the class: create the
 * account, verify it with the mailed code, log in, add a card, top up the balance and buy a plan.
 * Use cases and singletons come from AppGraph, so each request goes through the app's own wiring.
 * The captcha, addCard and pay helpers repeat the steps of use cases that cannot run under
 * Robolectric. The server's state is both set and checked through withState, and the card and
 * payment calls run only after the login token has been saved into the TokenManager.
 */
package com.bratevo.bratevo.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.data.remote.request.CreateAccountRequest
import com.bratevo.bratevo.data.remote.request.FacebookEventDataRequest
import com.bratevo.bratevo.data.remote.request.LoginRequest
import com.bratevo.bratevo.data.remote.mapper.payment.toCreditCardModel
import com.bratevo.bratevo.data.remote.mapper.payment.toModel
import com.bratevo.bratevo.data.remote.request.payment.PayRequest
import com.bratevo.bratevo.common.DomainProvider
import com.bratevo.bratevo.domain.model.payment.PayModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.throwable.ApiErrorThrowable
import com.bratevo.bratevo.domain.usecase.create_account.CreateAccountUseCase
import com.bratevo.bratevo.domain.usecase.esim.ESIMInfoV3UseCase
import com.bratevo.bratevo.domain.usecase.login.LoginUseCase
import com.bratevo.bratevo.domain.usecase.user_plans.UserPlansUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import com.bratevo.bratevo.presentation.common.TokenManager
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-up to purchase against the backend stand-in, through the use cases of the app's own Dagger graph
 * (RetrofitModule's client and interceptors, DomainProvider, TokenManager).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendJourneyTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own graph, while
     * the companion's server is shared.
     */
    private val graph = AppGraph()

    /** Use cases live in the ViewModel component, as the view models get them. */
    private val viewModelC = graph.viewModelComponent()

    /**
     * Each use case is looked up by its provider name string, with the ViewModel component as the
     * second argument; the singletons below are fetched without a component.
     */
    private val createAccount: CreateAccountUseCase = graph.provided("createAccountUseCaseProvider", viewModelC)
    private val verifyCode: VerifyCodeUseCase = graph.provided("verifyCodeUseCaseProvider", viewModelC)
    private val login: LoginUseCase = graph.provided("loginUseCaseProvider", viewModelC)
    private val esimInfo: ESIMInfoV3UseCase = graph.provided("eSIMInfoV3UseCaseProvider", viewModelC)
    private val userPlans: UserPlansUseCase = graph.provided("userPlansUseCaseProvider", viewModelC)
    /**
     * The test writes the login token into this TokenManager by hand, and sends card and payment
     * calls straight through this repository.
     */
    private val tokenManager: TokenManager = graph.provided("provideTokenManagerProvider")
    private val repository: BratevoRepository = graph.provided("provideBratevoRepositoryProvider")
    private val domainProvider: DomainProvider = graph.provided("domainProvider")

    /**
     * A reCAPTCHA token from the SDK. RecaptchaUseCase (so PayUseCase) and AddCardUseCase can't run here: they read
     * Secrets (site key, Constants.Stripe.PUBLISHABLE_KEY), whose initialiser stops under Robolectric.
     */
    private suspend fun captcha(action: String) =
        Recaptcha.fetchClient(ApplicationProvider.getApplicationContext(), "site").execute(RecaptchaAction.custom(action)).getOrThrow()

    /** AddCardUseCase's steps: payment config, Stripe creates the method, the backend attaches it. */
    private suspend fun addCard(params: PaymentMethodCreateParams): PaymentMethodModel.CreditCard {
        // A missing payload gives an empty verification token rather than a failure here, so
        // Stripe receives an empty string in extraParams.
        val token = repository.paymentConfig().payload?.verificationToken ?: ""
        // Turns Stripe's callback into a suspending result: onSuccess resumes with the created
        // method, and onError rethrows the exception at this suspension point.
        val method = suspendCancellableCoroutine { c ->
            Stripe(ApplicationProvider.getApplicationContext(), "pk_test").createPaymentMethod(
                params.copy(extraParams = mapOf("verificationToken" to token)),
                object : ApiResultCallback<PaymentMethod> {
                    override fun onSuccess(result: PaymentMethod) = c.resume(result)
                    override fun onError(e: Exception) = c.resumeWithException(e)
                })
        }
        // A null payload throws a NullPointerException and a null method id sends an empty id. The
        // mapped card's id is what pay() charges later.
        return repository.attachPaymentMethod(method.id ?: "").payload!!.toCreditCardModel()
    }

    /** PayUseCase's request (it fetches its token through RecaptchaUseCase), sent through the app's repository. */
    private suspend fun pay(amount: Double, paymentMethodId: String, plan: PayRequest.DestinationPlan? = null): PayModel =
        repository.pay(PayRequest(amount.toFloat(), "USD", "ANDROID", captcha("payment_add"), "payment_add", plan, "",
            paymentMethodId, domainProvider.domainFlow.value.domain, null)).toModel()

    /** The backend's error status of a refused call (null when it went through). */
    private fun backendStatus(block: suspend () -> Unit): Int? =
        try { runBlocking { block() }; null } catch (e: ApiErrorThrowable) { e.backendStatusCode }

    /**
     * The steps share one account and one session, so they must run in this order inside a single
     * test.
     */
    @Test
    fun signUpVerifyLogInAddFundsAndBuyAPlan() = runBlocking {
        val email = "journey@example.com"
        val password = "Journey#2024"
        // The same device data goes to both account creation and login.
        val facebook = FacebookEventDataRequest(deviceModelName = "robolectric", osVersionNumber = "35")
        // first() takes the flow's first emission, which is where a refused request surfaces as an
        // exception.
        createAccount(CreateAccountRequest(email, "EMAIL", password, captcha("register"), "ANDROID", "en_US", "register", "", "35", "",
            facebook, "")).first()

        // A wrong code is refused (8) and the account stays unverified; the mailed one verifies it.
        val mailed = server.lastCodeFor(email, "VERIFICATION")!!
        // The wrong code can never equal the mailed one: it is "000000" unless that was mailed,
        // and then "111111".
        val wrong = if (mailed == "000000") "111111" else "000000"
        // backendStatus nests its own runBlocking inside this one. It returns null on success, so
        // an accepted wrong code fails as null against the expected status.
        assertEquals(8, backendStatus { verifyCode(Source.CreateAccount, email, wrong).first() })
        // Reads the server's record directly, so the refusal is checked on the backend and not
        // only in the app.
        assertEquals(false, server.withState { user(email)!!.verified })
        verifyCode(Source.CreateAccount, email, mailed).first()

        // The captcha action name is passed both to captcha() and as the request's action field,
        // and they have to match.
        val session = login(LoginRequest(email, password, "ANDROID", "2.2.0", "device-1", "robolectric", "robolectric", "Test phone", "35",
            "", false, null, "en_US", captcha("authenticateWithPassword"), "authenticateWithPassword", "", "fid-1", facebook, "")).first()
        // From here on, the interceptor adds this token as a Bearer header, as
        // BratevoInterceptorTest shows.
        tokenManager.saveToken(session.token)

        // The card: Stripe creates the method, the backend attaches it; the processor is told it pays.
        Stripe.setNextPaymentMethodResult(PaymentMethod("pm_journey"))
        // The outcome is registered under the same id that Stripe's next result returns, so the
        // attached card will be charged as succeeded.
        server.withState { setPaymentOutcome("pm_journey", "SUCCEEDED") }
        // The asserted last four digits match the end of the number passed in here.
        val card = addCard(PaymentMethodCreateParams(PaymentMethodCreateParams.Card("4242424242424242", 12, 2030, "123")))
        assertEquals("4242", card.last4)

        // A declined method charges nothing (2051) and leaves the balance at zero.
        assertEquals(2051, backendStatus { pay(20.0, "pm_unknown") })
        // Compared as Float so the balance is checked exactly, whatever numeric type it holds.
        assertEquals(0f, esimInfo().first().userFlexBalance.toFloat())

        // With no destination plan the payment tops up the balance by 20.
        assertEquals(20f, pay(20.0, card.id).chargedAmount.toFloat())
        // With a DestinationPlan the payment buys that plan.
        assertEquals(12f, pay(12.0, card.id, PayRequest.DestinationPlan("US", "RWR")).chargedAmount.toFloat())

        // The balance is still 20 after the 12 plan payment, so a plan purchase neither draws from
        // the balance nor adds to it.
        assertEquals(20f, esimInfo().first().userFlexBalance.toFloat())
        // The plan bought above is the only current plan.
        assertEquals(1, userPlans().first().currentPlans.size)
        // The filter drops the declined attempt, leaving the successful charges in the order they
        // were made.
        assertEquals(listOf(20.0, 12.0), server.withState { charges.filter { it.outcome == "SUCCEEDED" }.map { it.amount } })
    }

    companion object {
        /**
         * One server for all tests in the class, set in startBackend and stopped in stopBackend.
         */
        private lateinit var server: BackendServer

        /**
         * Runs before any instance exists, so the keystore is installed before the graph is built
         * and before the server starts.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = AndroidKeyStoreStandIn.install().also { server = BackendServer.start() }

        /**
         * Stops the shared server after the last test in the class.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
