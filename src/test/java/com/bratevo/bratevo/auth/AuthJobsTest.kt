/*
 * Drives the sign-up, sign-in and recovery view models from AppGraph against a BackendServer that
 * is started once for the whole class. Each test follows the same pattern. It seeds users or
 * guests through server.withState, calls a view-model method, and polls graph.awaitUntil until a
 * state field changes. It then asserts on both the view-model state and the server's stored user
 * or mailbox. Because the server outlives single tests, each test uses its own email address so
 * that accounts do not collide.
 */
package com.bratevo.bratevo.auth

import android.app.Application
import backend.BackendServer
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase.Companion.Source
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.create_account.CreateAccountViewModel
import com.bratevo.bratevo.presentation.forgot_password.ui2.ForgotPasswordUI2ViewModel
import com.bratevo.bratevo.presentation.forgot_password.ui2.set_password.ForgotPasswordSetPasswordViewModel
import com.bratevo.bratevo.presentation.login.LoginUI2ViewModel
import com.bratevo.bratevo.presentation.login.decision.LoginFlowDecisionViewModel
import com.bratevo.bratevo.presentation.missing_information.MissingInformationViewModel
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import com.bratevo.bratevo.presentation.verify_account.VerifyAccountUI2ViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign-up, sign-in and recovery jobs through the view models Hilt hands out, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthJobsTest {

    /**
     * JUnit builds a new test instance per method, so each test gets a fresh graph and fresh view
     * models, while the server in the companion is shared.
     */
    private val graph = AppGraph()
    /**
     * Looked up by provider name; the sign-in test reads the saved SIP credentials back from it.
     */
    private val tokenManager: TokenManager = graph.provided("provideTokenManagerProvider")

    /** A user the backend already knows (sign-up's password step stops at Secrets through RecaptchaUseCase). */
    private fun account(email: String, password: String = PASSWORD, verified: Boolean = true) =
        server.withState { newUser(email).also { it.password = password; it.verified = verified } }


    @Test
    fun signUpEmailIsCheckedAndTheAccountIsVerifiedWithTheMailedCode() {
        // First check a typo address and assert the backend's suggestion, then check a padded
        // address and expect success.
        val create = graph.viewModel(CreateAccountViewModel::class.java)
        create.checkEmail("ada@gmial.com")
        graph.awaitUntil { create.createAccountState.value.errorModel != null }
        assertEquals("ada@gmail.com", (create.createAccountState.value.errorModel!!.serverError as ServerError.CreateAccount.CheckEmail).didYouMean)
        // Clears the error so that the next wait sees only the result of the second check.
        create.resetState()
        create.checkEmail(" ada@example.com ")
        graph.awaitUntil { create.createAccountState.value.isSuccess }

        val email = "ada@example.com"
        // The account is created unverified, so the code request below has a user to mail and the
        // final verify can flip the flag.
        account(email, verified = false)
        val verify = graph.viewModel(VerifyAccountUI2ViewModel::class.java)
        verify.requestCode(Source.CreateAccount, email)
        graph.awaitUntil { verify.verifyAccountState.value.requestVerificationCodeModel.type == ResendCodeInformationType.CodeSent }
        // The first request counts as attempt 1.
        assertEquals(1, verify.verifyAccountState.value.requestVerificationCodeModel.resendCodeAttempt)
        // Asks for the cooldown, which is expected to leave between 1 and 60 seconds before
        // another resend.
        verify.getAttemptCount(Source.CreateAccount, email)
        graph.awaitUntil { verify.verifyAccountState.value.requestVerificationCodeModel.type == ResendCodeInformationType.Default }
        assertTrue(verify.verifyAccountState.value.requestVerificationCodeModel.resendCodeRemainingSeconds in 1..60)

        // A resend inside the cooldown is refused as a temporary block; a wrong code is refused and leaves it unverified.
        verify.requestCode(Source.CreateAccount, email)
        graph.awaitUntil { verify.verifyAccountState.value.errorWrapper != null }
        assertEquals(ServerError.AccountTemporaryBlocked, verify.verifyAccountState.value.errorWrapper!!.errorModel!!.serverError)
        verify.resetState()
        // Reads the code the server recorded as mailed for this address, so the test never
        // hard-codes it.
        val mailed = server.lastCodeFor(email, "VERIFICATION")!!
        // Picks whichever of two fixed codes differs from the mailed one, so it is always wrong; a
        // mailed "000000" sends "111111".
        verify.verifyCode(Source.CreateAccount, email, if (mailed == "000000") "111111" else "000000")
        graph.awaitUntil { verify.verifyAccountState.value.errorWrapper?.isVerifyCode == true }
        assertEquals(ServerError.CreateAccount.VerificationCodeNotValid, verify.verifyAccountState.value.errorWrapper!!.errorModel!!.serverError)
        // A refused code must not change the stored user.
        assertEquals(false, server.withState { user(email)!!.verified })
        verify.resetState()
        // The same view model is reused after resetState, now with the real code.
        verify.verifyCode(Source.CreateAccount, email, mailed)
        graph.awaitUntil { verify.verifyAccountState.value.isSuccess }
        assertEquals(true, server.withState { user(email)!!.verified })
    }

    /** GuestSetPasswordViewModel.setPassword stops under Robolectric in DeviceManager.getOsVersion (see the report). */
    @Test
    fun loginEmailStepMailsAGuestItsTemporaryPassword() {
        // Seeds one guest and one full member.
        server.withState { createGuestAccount("guest@example.com") }
        account("member@example.com")
        val login = graph.viewModel(LoginUI2ViewModel::class.java)
        login.checkGuest(" guest@example.com")
        graph.awaitUntil { login.loginState.value.shouldContinueToPasswordScreen == true }
        // After the guest's email step, the server holds two GUEST_PASSWORD mails.
        assertEquals(2, server.withState { mailbox.count { it.type == "GUEST_PASSWORD" } })
        login.resetLoginWithEmailState()
        login.checkGuest("member@example.com")
        graph.awaitUntil { login.loginState.value.shouldContinueToPasswordScreen == true }
        // The member's email step still leads on to the password screen but mails nothing, so the
        // count stays at 2.
        assertEquals(2, server.withState { mailbox.count { it.type == "GUEST_PASSWORD" } })
    }

    @Test
    fun forgottenPasswordIsResetWithTheMailedCode() {
        val email = "forgot@example.com"
        account(email)
        val request = graph.viewModel(ForgotPasswordUI2ViewModel::class.java)
        // An address the server does not know must produce an error model.
        request.requestForgotPasswordEmail("nobody@example.com")
        graph.awaitUntil { request.requestForgotPasswordEmailState.value.errorModel != null }
        request.resetState()
        request.requestForgotPasswordEmail(email)
        graph.awaitUntil { request.requestForgotPasswordEmailState.value.successResponse == true }
        // The reset code is looked up by the FORGOT_PASSWORD type, kept apart from verification
        // codes.
        val code = server.lastCodeFor(email, "FORGOT_PASSWORD")!!

        val verify = graph.viewModel(VerifyAccountUI2ViewModel::class.java)
        // The same verify view model serves this flow when given Source.ForgotPassword.
        verify.verifyCode(Source.ForgotPassword, email, code)
        graph.awaitUntil { verify.verifyAccountState.value.isSuccess }

        val set = graph.viewModel(ForgotPasswordSetPasswordViewModel::class.java)
        // A wrong code, built as on sign-up, must be refused with the forgot-password variant of
        // the error.
        set.setNewPassword(email, if (code == "000000") "111111" else "000000", "New#Pass22")
        graph.awaitUntil { set.mainState.value.errorModel != null }
        assertEquals(ServerError.ForgotPassword.VerificationCodeNotValid, set.mainState.value.errorModel!!.serverError)
        set.resetState()
        // The padded address is still accepted. needLoginState carries the new password forward,
        // and the server's stored password is checked to match it.
        set.setNewPassword(" $email ", code, "New#Pass22")
        graph.awaitUntil { set.mainState.value.needLoginState != null }
        assertEquals("New#Pass22", set.mainState.value.needLoginState!!.userPassword)
        assertEquals("New#Pass22", server.withState { user(email)!!.password })
    }

    /** LoginFlowDecision's steps before UserInfoUseCase, which stops at Secrets (Constants.MIXPANEL_TOKEN). */
    @Test
    fun finishingSignInSavesSipCredentialsAndReportsTheAppVersion() {
        val email = "decide@example.com"
        val user = account(email)
        // Saves a token so the decision view model acts for this user.
        graph.logIn(email, PASSWORD)
        val prefs: SharedPreferencesManager = graph.provided("provideSharedPreferencesManagerProvider")
        graph.viewModel(LoginFlowDecisionViewModel::class.java).getHome(null, null)
        // Waits for both effects, since the SIP credentials and the reported app version are
        // written by separate asynchronous steps.
        graph.awaitUntil { tokenManager.getUserSipCredentialsUsername() != null && prefs.getLastSentAppVersion() == "2.2.0" }
        assertEquals(user.sipUser to user.sipPassword, tokenManager.getUserSipCredentialsUsername() to tokenManager.getUserSipCredentialsPassword())
        assertEquals("2.2.0", server.withState { user(email)!!.appVersion })
    }

    @Test
    fun missingProfileInformationIsSaved() {
        val email = "sso@example.com"
        account(email)
        graph.logIn(email, PASSWORD)
        val vm = graph.viewModel(MissingInformationViewModel::class.java)
        // "XX" is rejected; lower-case "gb" is accepted and stored upper-cased as "GB".
        vm.saveMissingInfo("Ada", "Lovelace", "XX")
        graph.awaitUntil { vm.mainState.value.errorModel != null }
        vm.resetState()
        vm.saveMissingInfo("Ada", "Lovelace", "gb")
        graph.awaitUntil { vm.mainState.value.isSuccess }
        assertEquals(listOf("Ada", "Lovelace", "GB"), server.withState { user(email)!!.let { listOf(it.firstName, it.lastName, it.homeCountry) } })
    }

    companion object {
        /**
         * Default password for account() and for graph.logIn.
         */
        private const val PASSWORD = "Secret#2024"
        /**
         * Set in startBackend and shared by every test in the class.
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
