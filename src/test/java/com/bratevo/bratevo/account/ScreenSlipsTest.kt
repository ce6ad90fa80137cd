/*
 * Hosts several screens in one Compose NavHost and walks through them in a single test: the
 * location prompt, the reactivation screen for a cancelled number, a feedback and a deletion that
 * fail, and a numbers list that recovers on retry. The view models come from one AppGraph and are
 * handed to the screens, so the test can click nodes found by their string resources and wait on
 * the same state flows with awaitUntil. No backend exists until the list has failed; a
 * BackendServer is then started, used for the retry and stopped in finally.
 */
package com.bratevo.bratevo.account

import android.Manifest
import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.*
import backend.BackendServer
import com.bratevo.bratevo.*
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.manage.list.*
import com.bratevo.bratevo.presentation.number.manage.reactivate.*
import com.bratevo.bratevo.presentation.permissions.*
import com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete.*
import com.bratevo.bratevo.presentation.support.SupportViewModel
import com.bratevo.bratevo.presentation.support.feedback.ShareFeedbackScreen
import com.bratevo.bratevo.ui.preview.PreviewSamples
import java.time.LocalDateTime
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location prompt, reactivating a cancelled number, a feedback and a deletion that fail, and a numbers list retried.
 * No backend runs until the list's retry: the rest is sent offline, as a user without a connection sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenSlipsTest {
    /**
     * Provides the composition host plus the node finders, clicks and idle waits used throughout.
     */
    @get:Rule
    val compose = createComposeRule()
    private val graph = AppGraph()

    @Test
    fun promptReturnsToLandingCancelledNumberHasItsWordingAndRefusalsShowAClosableDialog() {
        // Created before setContent so the test holds the very instances the screens use and can
        // read their state.
        val permissions = graph.viewModel(PermissionViewModel::class.java)
        val support = graph.viewModel(SupportViewModel::class.java)
        val delete = graph.viewModel(DeleteAccountViewModel::class.java)
        val numbers = graph.viewModel(ListNumbersViewModel::class.java)
        // lateinit because the controller can only be made inside the composition; the first
        // setContent pass sets it.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // Landing is the start destination with an empty body, giving the prompt a screen to
            // return to.
            NavHost(nav, startDestination = Screens.Landing) {
                composable<Screens.Landing> {}
                composable<Screens.LocationPermission> { LocationPermissionScreen(nav, permissions) }
                // typeMap lets the route carry a PurchasedPhoneNumber and a Dollar; the view model
                // is built from the entry's savedStateHandle, and remember keeps one instance
                // across recompositions.
                composable<Screens.ReactivateBratevoNumber>(typeMap = ReactivateBratevoNumberViewModel.typeMap) {
                    ReactivateBratevoNumberScreen(nav, remember { graph.viewModel(ReactivateBratevoNumberViewModel::class.java, it.savedStateHandle) })
                }
                composable<Screens.ShareFeedback> { ShareFeedbackScreen(nav, support) }
                composable<Screens.DeleteAccount> { DeleteAccountScreen(nav, delete) }
                composable<Screens.ListNumbers> { ListNumbersScreen(nav, numbers) }
            }
        }
        // Resolves resource ids to the texts the screens show, so nodes are found by their visible
        // labels.
        val text = { id: Int -> graph.app.getString(id) }

        // Granting the location prompt opened from Landing goes back to that Landing.
        shadowOf(graph.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // runOnIdle calls navigate once composition has settled, on the UI thread.
        compose.runOnIdle { nav.navigate(Screens.LocationPermission) }
        compose.onNodeWithText(text(R.string.ui2_location_permission_accept_button_label)).performClick()
        compose.waitForIdle()
        // The prompt was popped, not stacked on: Landing is current and nothing lies behind it.
        assertTrue(nav.currentBackStackEntry!!.destination.hasRoute<Screens.Landing>())
        assertNull(nav.previousBackStackEntry)

        // A cancelled number with an amount due is told it is cancelled.
        val now = LocalDateTime.now()
        // copy keeps the sample's other fields and sets only a Cancelled status with 4.99 due.
        val cancelled = PreviewSamples.PURCHASED_NUMBER.copy(
            status = PurchasedPhoneNumber.Status.Cancelled(SubscriptionPeriod.MONTHLY, Dollar(4.99), now.minusMonths(1), now))
        compose.runOnIdle { nav.navigate(Screens.ReactivateBratevoNumber(cancelled, Dollar(4.99))) }
        // The expected text is the cancelled-status string formatted with the due amount's signed
        // form.
        compose.onNodeWithText(graph.app.getString(R.string.reactivate_bratevo_number_screen_status_info_cancelled,
            Dollar(4.99).toStringWithSign())).assertExists()

        // A feedback that cannot be sent shows an error that its OK closes.
        val unexpected = text(R.string.ui2_general_unexpected_error_title)
        compose.runOnIdle { nav.navigate(Screens.ShareFeedback) }
        // Clicks the fourth clickable node whose parent is a scrollable list; it is found by index
        // because it is not matched by text.
        compose.onAllNodes(hasClickAction() and hasParent(hasScrollToIndexAction()))[3].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Calls drop abroad")
        compose.onNodeWithText(text(R.string.get_help_send_button)).performClick()
        // With no backend running the send fails; the error state is awaited before the dialog is
        // checked.
        graph.awaitUntil { support.shareFeedbackState.value.errorModel != null }
        compose.onNodeWithText(unexpected).assertExists()
        compose.onNodeWithText(text(R.string.okay_label)).performClick()
        compose.onNodeWithText(unexpected).assertDoesNotExist()

        // A deletion that cannot be sent shows its error.
        compose.runOnIdle { nav.navigate(Screens.DeleteAccount) }
        // performScrollTo first, since the reason may lie below the visible part of the screen.
        compose.onNodeWithText(text(R.string.ui2_delete_account_feedback_reason_4)).performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.ui2_delete_account_feedback_checkbox)).performClick()
        compose.onNodeWithText(text(R.string.ui2_delete_account_positive_button)).performClick()
        // The positive button opens a confirmation whose own button sends the request.
        compose.onNodeWithText(text(R.string.ui2_delete_account_dialog_positive_button_v2)).performClick()
        graph.awaitUntil { delete.mainState.value.errorModel != null }
        compose.onNodeWithText(unexpected).assertExists()
        // The confirmation's button is gone once the error shows.
        compose.onNodeWithText(text(R.string.ui2_delete_account_dialog_positive_button_v2)).assertDoesNotExist()

        // Numbers that cannot load offer Try again, which loads them once the backend answers.
        compose.runOnIdle { nav.navigate(Screens.ListNumbers) }
        compose.waitForIdle()
        // Waits for both the error and the end of loading, so Try again is on screen before the
        // backend starts.
        graph.awaitUntil { numbers.uiState.value.errorModel != null && !numbers.uiState.value.isLoading }
        // Started only now, so every earlier request in this test failed for lack of a server.
        val server = BackendServer.start()
        try {
            server.withState { newUser("slips@example.com").apply { password = "Slips#2024"; verified = true } }
            // Logs in after the server starts, so the retried load has a session.
            graph.logIn("slips@example.com", "Slips#2024")
            compose.onNodeWithText(text(R.string.no_internet_view_try_again_button)).performClick()
            graph.awaitUntil { numbers.uiState.value.errorModel == null && !numbers.uiState.value.isLoading }
            compose.onNodeWithText(text(R.string.ui2_common_error_view_title)).assertDoesNotExist()
        } finally {
            // finally stops the server even when an assertion fails.
            server.stop()
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }
}
