/*
 * Drives the account, support and deep-link view models through an AppGraph against one
 * BackendServer that every test in the class shares, then reads the backend's recorded state with
 * server.withState. Each test first makes a verified user on the backend and logs it in through
 * graph.logIn, so the view models act with that session. awaitUntil then waits for the
 * asynchronous state flows to reach an error or a success before the test asserts. The server
 * starts once in startBackend and stops once after all tests, so users persist between tests, and
 * each test uses its own email.
 */
package com.bratevo.bratevo.account

import android.app.Application
import android.provider.Settings
import backend.BackendServer
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.common.DeeplinkManager
import com.bratevo.bratevo.common.DeeplinkRoute
import com.bratevo.bratevo.domain.model.DeleteAccountReason
import com.bratevo.bratevo.domain.model.ProductType
import com.bratevo.bratevo.presentation.common.*
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.ChangePasswordViewModel
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete.DeleteAccountViewModel
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name.EditFullNameViewModel
import com.bratevo.bratevo.presentation.profile.ui2.language.*
import com.bratevo.bratevo.presentation.profile.ui2.logout.LogoutViewModel
import com.bratevo.bratevo.presentation.support.SupportViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Profile and account settings, support and deep-link parsing and attribution. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSupportDeeplinkTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh graph with its
     * own view models and stored login, while the backend stays shared.
     */
    private val graph = AppGraph()

    /** Logs [email] in on [deviceId] through the app's repository and keeps the token as the app does. */

    private fun newUser(email: String, password: String) =
        server.withState { newUser(email).apply { this.password = password; verified = true } }.also { graph.logIn(email, password) }

    @Test
    fun editNameChangePasswordAndPickLanguage() {
        // Returns the backend's own user object, so later checks read its fields inside withState
        // after the app has changed them.
        val user = newUser("profile@example.com", "Profile#2024")
        val name = graph.viewModel(EditFullNameViewModel::class.java)
        // A blank first name must end in an error state; resetState clears that state before the
        // valid save is awaited.
        name.save("", "Lovelace")
        graph.awaitUntil { name.mainState.value.errorModel != null }
        name.resetState()
        name.save("Ada", "Lovelace")
        graph.awaitUntil { name.mainState.value.isSuccess }
        // Both names are read inside withState, so the check sees the backend's record rather than
        // the screen's state.
        assertEquals("Ada" to "Lovelace", server.withState { user.firstName to user.lastName })
        assertEquals("Ada", name.firstName())

        val password = graph.viewModel(ChangePasswordViewModel::class.java)
        // A wrong current password must give an error; only the call with the right one changes
        // the stored password.
        password.changePassword("Wrong#2024", "Changed#2025")
        graph.awaitUntil { password.mainState.value.errorModel != null }
        password.changePassword("Profile#2024", "Changed#2025")
        graph.awaitUntil { password.mainState.value.isSuccess }
        assertEquals("Changed#2025", server.withState { user.password })

        // The chosen language is put first; saving asks the screen to apply the picked one
        // (changeLanguage itself stops at Secrets: Constants.Intercom).
        val language = graph.viewModel(LanguageViewModel::class.java)
        val languages = language.uiState.value.languages
        assertEquals(language.uiState.value.selectedLanguage, languages.first())
        // Picking the last entry differs from the current first, selected one, so the event proves
        // the pick was used.
        language.onIntent(LanguageIntent.SelectLanguage(languages.last()))
        language.onIntent(LanguageIntent.OnSaveClick)
        // Read without awaitUntil, so these two intents update uiState synchronously.
        assertEquals(LanguageEvent.ChangeLanguage(languages.last()), language.uiState.value.event)
    }

    @Test
    fun listSessionsLogOutEverywhereAndDeleteAccount() {
        val user = newUser("sessions@example.com", "Sessions#2024")
        // A second login on device-2 gives the user two backend sessions.
        graph.logIn(user.email, "Sessions#2024", "device-2")
        // This phone's ANDROID_ID, which a real device always has.
        Settings.Secure.putString(graph.app.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        val logout = graph.viewModel(LogoutViewModel::class.java)
        logout.getActiveSessions()
        graph.awaitUntil { logout.logoutState.value.deviceList.isNotEmpty() }
        // Sorting the isCurrent flags gives [false, true], so exactly one of the two sessions is
        // marked as this phone.
        assertEquals(listOf(false, true), logout.logoutState.value.deviceList.map { it.isCurrent }.sorted())
        // The remote logout comes first; the local clean-up after it stops at Secrets (UserDeletedOrLogoutUseCase).
        logout.logoutUser(true)
        // Waits on the backend rather than the screen: no session of this user may remain.
        graph.awaitUntil { server.withState { sessions.values.none { it.user === user } } }

        // Logs in again because the remote logout removed every session.
        graph.logIn(user.email, "Sessions#2024")
        graph.viewModel(DeleteAccountViewModel::class.java).deleteAccount(DeleteAccountReason.TOO_EXPENSIVE)
        graph.awaitUntil { server.withState { user(user.email) == null } }
        // The deletion reaches the backend as the email paired with the reason enum's name.
        assertEquals(listOf(user.email to "TOO_EXPENSIVE"), server.withState { deletions.toList() })
    }

    @Test
    fun sendHelpRequestAndFeedback() {
        newUser("support@example.com", "Support#2024")
        val support = graph.viewModel(SupportViewModel::class.java)
        support.sendMessage(" ")
        graph.awaitUntil { support.getHelpState.value.errorModel != null }
        support.sendMessage("My eSIM shows no signal in Lisbon")
        graph.awaitUntil { support.getHelpState.value.isSuccess }
        // single() also proves that the blank message was never sent: only one help request
        // exists.
        val help = server.withState { helpRequests.single() }
        assertEquals("support@example.com" to "My eSIM shows no signal in Lisbon", help.email to help.body.get("message").asString)

        // A rating of 0 must give an error; the backend then holds only the rated-4 feedback.
        support.sendFeedback(0, "No stars")
        graph.awaitUntil { support.shareFeedbackState.value.errorModel != null }
        support.sendFeedback(4, "Works well")
        graph.awaitUntil { support.shareFeedbackState.value.isSuccess }
        assertEquals(listOf(4 to "Works well"), server.withState { feedback.map { it.rate to it.text } })
    }

    @Test
    fun deeplinksParseToRoutesAndImpactClickIdsAreKept() {
        // provided looks the dependency up by its provider name, so this is the DeeplinkManager
        // the app's graph builds.
        val links: DeeplinkManager = graph.provided("deeplinkManagerProvider")
        // The cast to AddFunds fails the test if a link parses to any other route.
        val amount = { link: String -> (links.fromString(link) as DeeplinkRoute.AddFunds).let { it.amount.toFloat() to it.isLocalDeeplink } }
        assertEquals(35f to false, amount("bratevo://addFunds?amount=35"))
        // The https form names the route in router and the amount in selectedAmount;
        // isLocalDeeplink=1 makes the flag true.
        assertEquals(15f to true, amount("https://127.0.0.1/deeplink/?router=addFunds&selectedAmount=15&isLocalDeeplink=1"))
        // With no amount given, the route carries 20.
        assertEquals(20f to false, amount("bratevo://addFunds"))
        assertEquals(DeeplinkRoute.Destination("JP", "", ProductType.NUMBER, false),
            links.fromString("bratevo://destination?destinationCode=JP&productType=NUMBER"))
        assertEquals(DeeplinkRoute.DestinationDetails(isLocalDeeplink = false, destinationCode = "FR"),
            links.fromString("bratevo://destinationDetails?destinationCode=FR"))
        assertEquals(DeeplinkRoute.Calling(false, "+15551234"), links.fromString("bratevo://calling?tel=+15551234"))
        // %7B%7D is percent-encoded {}, so the json parameter is decoded before it is stored.
        assertEquals(DeeplinkRoute.Conversation(true, "{}"), links.fromString("bratevo://conversation?json=%7B%7D"))
        // An unknown host falls back to Default.
        assertEquals(DeeplinkRoute.Default(false), links.fromString("bratevo://somewhereElse"))

        val prefs: SharedPreferencesManager = graph.provided("provideSharedPreferencesManagerProvider")
        // A click id with another media_source is not saved, so the stored id stays empty; only
        // impactradius_int keeps it.
        links.saveConversionDataImpactClickIdIfExist(mapOf("clickid" to "ir-other", "media_source" to "facebook_ads"))
        assertEquals("", prefs.getImpactClickId())
        links.saveConversionDataImpactClickIdIfExist(mapOf("clickid" to "ir-42", "media_source" to "impactradius_int"))
        assertEquals("ir-42", prefs.getImpactClickId())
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
