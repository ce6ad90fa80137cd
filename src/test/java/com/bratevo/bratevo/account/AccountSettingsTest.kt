/*
 * Drives the account screens' view models against a backend server running in the same process,
 * and checks both the view-model state and the server's own records. AppGraph builds the view
 * models, so they get the same Hilt bindings the app uses. Each test creates its user with
 * newUser, which also logs in and saves the token; tests that need the user held locally then call
 * storeUser. The server starts once per class, after the keystore provider is installed.
 * graph.awaitUntil pumps the main looper until a state flow or the server shows the outcome, and
 * one test renders the support screen in a NavHost to follow a real navigation.
 */
package com.bratevo.bratevo.account

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.*
import androidx.navigation.*
import androidx.navigation.compose.*
import backend.BackendServer
import com.bratevo.bratevo.*
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.data.remote.mapper.toUserModel
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.repository.UserRepository
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.*
import com.bratevo.bratevo.presentation.landing.home.*
import com.bratevo.bratevo.presentation.profile.main.*
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.AccountSettingsViewModel
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.EditEmailViewModel
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name.EditFullNameViewModel
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password.SetPasswordViewModel
import com.bratevo.bratevo.presentation.purchase.success.PurchaseSuccessViewModel
import com.bratevo.bratevo.presentation.support.*
import com.bratevo.bratevo.presentation.verify_account.VerifyAccountUI2ViewModel
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile hub, SSO disconnect and set password, change e-mail, support hub, rate the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsTest {
    /**
     * Only the support test sets content; the other tests call view models directly.
     */
    @get:Rule
    val compose = createComposeRule()
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh graph with new
     * singleton bindings while sharing the class's server.
     */
    private val graph = AppGraph()

    /**
     * Makes the server-side user verified, with the given password and a first and last name. It
     * then logs in, so the user's token is saved in TokenManager before any view model is created.
     */
    private fun newUser(email: String, password: String) = server.withState {
        newUser(email).apply { this.password = password; verified = true; firstName = "Ada"; lastName = "Lovelace" }
    }.also { graph.logIn(email, password) }

    /** Stores the signed-in user as sign-in does, off the main thread (its UserInfoUseCase stops at Secrets: UserInfoUseCase.kt:64). */
    private fun storeUser() = runBlocking(Dispatchers.IO) {
        // The user is fetched from the backend with the token saved by newUser, then written to
        // the local UserDataStore. Running on the IO dispatcher keeps both calls off the main
        // looper.
        val user = graph.provided<UserRepository>("provideUserRepositoryProvider").getUser("2.2.0", "797", "android").toUserModel()
        graph.provided<UserDataStore>("providerUserDataStoreProvider").addOrUpdateUserWithoutEsimInfo(user)
    }

    @Test
    fun profileHubShowsTheUserFollowsNameChangesAndRoutesItsLinks() {
        newUser("ada@example.com", "Profile#2024").also { storeUser() }
        // The first state already carries the stored names and the version string "2.2.0" without
        // any intent being sent.
        val profile = graph.viewModel(ProfileViewModel::class.java)
        assertEquals(listOf("Ada", "Lovelace", "2.2.0", false), profile.uiState.value.run { listOf(firstName, lastName, appVersionName, isUserFromBratevo) })
        val name = graph.viewModel(EditFullNameViewModel::class.java)
        name.save("Grace", "Hopper")
        // save works asynchronously, so the test waits for the success flag before telling the
        // profile to reload.
        graph.awaitUntil { name.mainState.value.isSuccess }
        profile.onIntent(ProfileScreenIntent.OnResume)
        assertEquals("Grace" to "Hopper", profile.uiState.value.run { firstName to lastName })

        profile.onIntent(ProfileScreenIntent.OnAccountSettingsClick)
        profile.onIntent(ProfileScreenIntent.OnPrivacyPolicyClick)
        // Each first() call takes the next event, so the two reads see the two intents' events in
        // the order they were sent.
        assertEquals(ProfileScreenEvent.NavigateAccountSettings, runBlocking { profile.event.first() })
        val web = runBlocking { profile.event.first() } as ProfileScreenEvent.OpenWebView
        assertTrue(web.url, web.url.endsWith("/privacy-policy") && web.titleRes == R.string.ui2_profile_legal_privacy)
    }

    @Test
    fun ssoOnlyAccountSetsAPasswordWithTheMailedCodeThenDisconnectsGoogle() {
        // Signed up with Google, so no password (the SSO sign-in use case is missing from the app).
        val user = newUser("gina@gmail.com", "Unused#2024").also { server.withState { it.password = null; it.providers["GOOGLE"] = it.email } }
        storeUser()
        val settings = graph.viewModel(AccountSettingsViewModel::class.java)
        settings.disconnectSSO(SSOProvider.Google)   // its only way in: refused until a password is set
        // The refusal appears as an error model in the settings state, while the server still
        // lists the GOOGLE provider.
        graph.awaitUntil { settings.accountSettingsState.value.errorModel != null }
        assertEquals(setOf("GOOGLE"), server.withState { user.providers.keys.toSet() })
        // Resetting before the next request stops the previous outcome from satisfying the next
        // wait.
        settings.resetState()

        settings.triggerSetPasswordEmail()
        graph.awaitUntil { settings.accountSettingsState.value.isSetPasswordEmailTriggered }
        // The code is read back from the server under the SET_PASSWORD purpose, as a user would
        // read it from the mail.
        val code = server.lastCodeFor(user.email, "SET_PASSWORD")!!
        val verify = graph.viewModel(VerifyAccountUI2ViewModel::class.java)
        // The code is verified first, and the same code is then passed to setPassword.
        verify.verifyCode(Source.SetPassword, settings.userEmail(), code)
        graph.awaitUntil { verify.verifyAccountState.value.isSuccess }
        val set = graph.viewModel(SetPasswordViewModel::class.java)
        set.setPassword("weakpass", code)
        // "weakpass" is refused: an error model appears, and the server still has no password for
        // the user.
        graph.awaitUntil { set.mainState.value.errorModel != null }
        assertNull(server.withState { user.password })
        set.resetState()
        // The retry reuses the same code and succeeds, so the refused attempt did not use the code
        // up.
        set.setPassword("Gina#Pass2025", code)
        graph.awaitUntil { set.mainState.value.isPasswordSetSuccessfully }
        assertEquals("Gina#Pass2025", server.withState { user.password })
        // The reload after a disconnect stops at Secrets (AccountSettingsUseCase -> UserInfoUseCase.kt:64).
        settings.disconnectSSO(SSOProvider.Google)
        // With a password now set, the same disconnect removes the last provider on the server.
        graph.awaitUntil { server.withState { user.providers.isEmpty() } }
    }

    @Test
    fun changedEmailTakesEffectOnceTheCodeMailedToItIsVerified() {
        val user = newUser("old@example.com", "Change#2024")
        val edit = graph.viewModel(EditEmailViewModel::class.java)
        edit.changeEmail("Wrong#2024", "new@example.com")
        graph.awaitUntil { edit.mainState.value.errorModel != null }
        // A wrong current password fails with ServerError.AuthenticationFailed.
        assertEquals(ServerError.AuthenticationFailed, edit.mainState.value.errorModel!!.serverError)
        edit.resetState()
        edit.changeEmail("Change#2024", "new@example.com")
        graph.awaitUntil { edit.mainState.value.isSuccess }
        // A successful request does not move the account yet; the server keeps the old address
        // until the new one is verified.
        assertEquals("old@example.com", server.withState { user.email })

        val verify = graph.viewModel(VerifyAccountUI2ViewModel::class.java)
        // The code is looked up under the new address and the CHANGE_MAIL purpose.
        verify.verifyCode(Source.ChangeEmailAddress, "new@example.com", server.lastCodeFor("new@example.com", "CHANGE_MAIL")!!)
        graph.awaitUntil { verify.verifyAccountState.value.isSuccess }
        // The new address is the account's now, and every session ends so the user signs in again.
        assertEquals("new@example.com", server.withState { user.email })
        // Identity comparison with === checks that no session still points at this very user
        // object.
        assertTrue(server.withState { sessions.values.none { it.user === user } })
        // Logging in with the new address and the unchanged password must work.
        graph.logIn("new@example.com", "Change#2024")
    }

    @Test
    fun supportHubOpensTheFaqPage() {
        val support = graph.viewModel(SupportViewModel::class.java)
        // lateinit because the controller is only created inside setContent; it is read only after
        // the click.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Screens.Support) {
                composable<Screens.Support> { SupportScreen(nav, support) }
                // An empty destination is enough, because the test reads the route's arguments and
                // not what the page shows.
                composable<Screens.WebView> {}
            }
        }
        val faq = graph.app.getString(R.string.ui2_support_faq_label)
        compose.onNodeWithText(faq).performClick()
        compose.waitForIdle()
        // toRoute decodes the typed Screens.WebView route from the back stack entry, giving the
        // URL and title the click sent.
        val page = nav.currentBackStackEntry!!.toRoute<Screens.WebView>()
        assertTrue(page.url, page.url.endsWith("/faq") && page.pageTitle == faq)
    }

    /** The referral prompt is armed on share, after a Mixpanel event (ReferAFriendUI2ViewModel.kt:104) that stops at Secrets: MixpanelEventTracker.kt:13. */
    @Test
    fun reviewIsAskedAfterAPurchaseOnlyWithCreditAndOncePerCooldown() {
        val user = newUser("rate@example.com", "Rate#2024").also { storeUser() }
        val review: InAppReviewManager = graph.provided("inAppReviewManagerProvider")
        // Waits up to 300 ms for the next launchReview emission and is true only if one arrives.
        val asked = { runBlocking { withTimeoutOrNull(300) { review.launchReview.first() } } != null }
        // Loads the home tab first and then creates PurchaseSuccessViewModel, the step after which
        // a review may be requested.
        val purchaseAfterHomeLoads = {
            val home = graph.viewModel(HomeTabViewModel::class.java).apply { onIntent(HomeTabIntent.Init) }
            graph.awaitUntil { home.homeState.value.homeTabModel != null }
            graph.viewModel(PurchaseSuccessViewModel::class.java)
        }
        purchaseAfterHomeLoads()   // no balance and no plan: not asked, and no attempt counted
        assertFalse(asked())

        // Giving the user a balance of 20 is the only change before the second run of the same
        // sequence.
        server.withState { user.balance = 20.0 }
        purchaseAfterHomeLoads()
        assertTrue(asked())
        // Created again without reloading home, and it must not ask.
        graph.viewModel(PurchaseSuccessViewModel::class.java)   // within the 90-day cooldown
        assertFalse(asked())
        // Three purchase view models were made but only one prompt was shown, and exactly one
        // attempt is stored.
        assertEquals(1, graph.provided<SharedPreferencesManager>("provideSharedPreferencesManagerProvider").getReviewPromptAttemptCount())
        // The yearly quota and the referral window behind it.
        val now = 400.days.inWholeMilliseconds
        // Changing only the third argument from 2025 to 2024 turns false into true. A first
        // argument exactly 90 days before now gives false, even with 0 as the second argument.
        assertEquals(listOf(false, true, false), listOf(canAttempt(null, 3, 2025, now, 2025), canAttempt(null, 3, 2024, now, 2025),
            canAttempt(now - 90.days.inWholeMilliseconds, 0, 2025, now, 2025)))
        // A referral time 31 minutes before now yields Discard.
        assertEquals(ReferralReviewDecision.Discard, referralDecision(now - 31.minutes.inWholeMilliseconds, now))
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() = AndroidKeyStoreStandIn.install().also { server = BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
