/*
 * Drives the destinations, country details, PAYG detail, landing, eSIM activation and user plans
 * view models from AppGraph, plus one Compose screen, against a BackendServer shared by the class.
 * logIn adds a user on the server and then signs in through the graph. The tests wait for state
 * with graph.awaitUntil and read one-shot events with a 5-second timeout. The expected codes,
 * prices and network lists are the server's data, so they must change whenever it does.
 */
package com.bratevo.bratevo.esim

import android.app.Application
import android.content.Context
import android.telephony.euicc.EuiccManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import backend.BackendServer
import backend.Pkg
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.CanIActivateESIMModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.ActivateESimMainScreen
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMEvent
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMIntent
import com.bratevo.bratevo.presentation.activate_esim.main.ActivateESIMViewModel
import com.bratevo.bratevo.presentation.country_details.CountryDetailsEvent
import com.bratevo.bratevo.presentation.country_details.CountryDetailsIntent
import com.bratevo.bratevo.presentation.country_details.CountryDetailsViewModel
import com.bratevo.bratevo.presentation.destinations.DestinationsIntent
import com.bratevo.bratevo.presentation.destinations.DestinationsUI2ViewModel
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailEvent
import com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailIntent
import com.bratevo.bratevo.presentation.payg_plan_detail.PaygPlanDetailViewModel
import com.bratevo.bratevo.presentation.profile.plans.UserPlansEvent
import com.bratevo.bratevo.presentation.profile.plans.UserPlansIntent
import com.bratevo.bratevo.presentation.profile.plans.UserPlansViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Destinations, a country's plans, PAYG details, eSIM activation, my plans. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EsimPlansTest {
    /**
     * The Compose rule provides setContent and the node finders used by the activation screen
     * check.
     */
    @get:Rule
    val compose = createComposeRule()
    private val graph = AppGraph()

    private fun logIn(email: String) {
        // The user is created verified, with home country US and the same password that
        // graph.logIn then uses.
        server.withState { newUser(email).apply { password = "Plans#2024"; verified = true; homeCountry = "US" } }
        graph.logIn(email, "Plans#2024")
    }

    @Test
    fun guestBrowsesDestinationsByCategoryAndSearch() {
        val vm = graph.viewModel(DestinationsUI2ViewModel::class.java)
        // Opens as a guest, with a deep-link filter that has a leading space, and the first tab.
        vm.onIntent(DestinationsIntent.Init(isUserLogin = false, preSelectedTabIndex = 0, preSelectedFilter = " europe"))
        // The list fills asynchronously, so the test waits until it is not empty.
        graph.awaitUntil { vm.uiState.value.dataTabState.filteredDestinations.isNotEmpty() }
        // Lists the shown destinations by ISO code, in display order.
        fun shown() = vm.uiState.value.dataTabState.filteredDestinations.map { it.country.isoAlpha2Code }
        // The deep link's filter picks the category chip; no query shows that category only.
        assertEquals(listOf("RGER", "FR", "DE", "IT", "ES", "GB"), shown())  // by name
        // A query searches every destination and also finds the regions that hold a matching country.
        vm.onIntent(DestinationsIntent.OnQueryChange(TextFieldValue("mex")))
        // Compared as a set, because only membership is checked for the search.
        assertEquals(setOf("MX", "RGNA", "RGGL"), shown().toSet())
    }

    @Test
    fun countryPlansPreselectAmountAndLeadToRates() {
        // The arguments are given as navigation would pass them, with "3" as the preselected fixed
        // plan amount.
        val vm = graph.viewModel(CountryDetailsViewModel::class.java,
            SavedStateHandle(mapOf("countryCode" to "JP", "isUserLogin" to false, "preSelectedFixPlanAmount" to "3")))
        graph.awaitUntil { vm.uiState.value.successModel != null }
        val state = vm.uiState.value
        // The country's two fixed plans, by total price.
        assertEquals(listOf(8f, 20f), state.successModel!!.cellularDataPlans.map { it.totalPrice.toFloat() })
        assertEquals(1, state.selectedPlanIndex)   // "3 GB" matches the link's amount
        assertEquals(0, state.popularPlanIndex)    // second-to-last of two plans
        // The PAYG cellular price shown for the country.
        assertEquals(6.5f, state.successModel!!.cellularPrice.toFloat())
        assertEquals(null, state.successModel!!.banner)  // destination banners are for signed-in users only

        vm.onIntent(CountryDetailsIntent.OnDetailClick(isPayG = true))
        graph.awaitUntil { true }
        // first() waits for the next event, failing after 5 seconds; the event carries the country
        // code and the PAYG flag.
        assertEquals(CountryDetailsEvent.NavigateToPayGPlanDetail("JP", true), runBlocking { withTimeout(5_000) { vm.event.first() } })
    }

    @Test
    fun regionPaygDetailListsMemberNetworks() {
        // A region code, so the detail lists the member countries' networks.
        val vm = graph.viewModel(PaygPlanDetailViewModel::class.java,
            SavedStateHandle(mapOf("countryCode" to "RGNA", "isPayG" to true, "isDataAvailable" to true)))
        graph.awaitUntil { vm.uiState.value.successModel != null }
        val detail = vm.uiState.value.successModel!!
        assertTrue(detail.isRegion)
        assertEquals(listOf("US", "CA", "MX"), detail.cellularDataModelsOfRegion.map { it.first })
        // The last member is Mexico, given the order just asserted.
        val mexico = detail.cellularDataModelsOfRegion.last().second.network
        assertEquals(listOf("Telcel"), mexico.networks.map { it.name })
        // Tethering and throttleAfter are checked together as a pair.
        assertEquals(false to 5, mexico.tether to mexico.throttleAfter)

        vm.onIntent(PaygPlanDetailIntent.OnSeeAllRatesClick(isFromCall = false))
        graph.awaitUntil { true }
        // The cast fails if any other event arrives first.
        val event = runBlocking { withTimeout(5_000) { vm.event.first() } } as PaygPlanDetailEvent.NavigateToRates
        assertEquals("RGNA", event.countryCode)
    }

    @Test
    fun assignEsimAndCheckDeviceCapability() {
        // Without a session the backend refuses the assignment.
        val refused = graph.viewModel(LandingViewModel::class.java)
        refused.assignESim()
        // An error message, and no response, is the sign of the refusal.
        graph.awaitUntil { refused.assignESimState.value.error.isNotEmpty() }
        assertEquals(null, refused.assignESimState.value.assignESimResponse)

        val email = "esim@example.com"
        logIn(email)
        // A new view model after logIn, so the request carries the saved session.
        val vm = graph.viewModel(LandingViewModel::class.java)
        vm.assignESim()
        graph.awaitUntil { vm.assignESimState.value.assignESimResponse != null }
        val assigned = vm.assignESimState.value.assignESimResponse!!
        // The app gets the same activation code the server stored for the user, and the server
        // marks the eSIM not yet installed.
        assertEquals(server.withState { user(email)!!.activationCode }, assigned.activationCode)
        assertEquals("SIM_NOT_INSTALLED", server.withState { user(email)!!.esimState })

        // The activation screen asks the device: eSIM-capable goes on, otherwise the "no eSIM" page.
        val euicc = shadowOf(graph.app.getSystemService(Context.EUICC_SERVICE) as EuiccManager)
        val activate = graph.viewModel(ActivateESIMViewModel::class.java)
        // Checks both cases on one view model: enabled gives Yes, disabled gives DeviceNotCapable.
        for ((enabled, expected) in listOf(true to CanIActivateESIMModel.Yes, false to CanIActivateESIMModel.DeviceNotCapable)) {
            euicc.setIsEnabled(enabled)
            activate.onIntent(ActivateESIMIntent.CanIActivateESIM)
            graph.awaitUntil { activate.uiState.value.event != null }
            assertEquals(ActivateESIMEvent.CanIActivateESIM(expected), activate.uiState.value.event)
            // Clearing the event lets the next pass wait for a new one instead of reading the old
            // one.
            activate.onIntent(ActivateESIMIntent.ClearEvents)
        }

        // On the activation screen, "Start installation" assigns the eSIM and goes on to the install step.
        euicc.setIsEnabled(true)
        // A fresh landing view model, so the assignment seen below comes from the button press.
        val landing = graph.viewModel(LandingViewModel::class.java)
        // Set inside the composition, and read only after content has been set.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // Only the two routes the button can reach are registered; the install step's
            // destination draws nothing.
            NavHost(nav, startDestination = Screens.ActivateESIMMain) {
                composable<Screens.ActivateESIMMain> { ActivateESimMainScreen(nav, landing, activate) }
                composable<Screens.ActivatingESIM> {}
            }
        }
        // The button is found by its string resource, as the user sees it.
        compose.onNodeWithText(graph.app.getString(R.string.activate_esim_start_button)).performClick()
        // waitForIdle inside the condition lets Compose run while the wait polls for the
        // assignment.
        graph.awaitUntil { compose.waitForIdle(); landing.assignESimState.value.assignESimResponse != null }
        compose.waitForIdle()
        // After the assignment the screen has moved on to the install step's route.
        assertTrue(nav.currentDestination!!.hasRoute<Screens.ActivatingESIM>())
    }

    @Test
    fun myPlansSplitCurrentAndExpired() {
        val email = "plans@example.com"
        logIn(email)
        val now = LocalDateTime.now()
        server.withState {
            // A Japan plan that started 2 days ago and ends in 28 days, so it counts as current.
            user(email)!!.packages += Pkg("PLAN", "DATA", "JP", emptyList(), 3.0, 1.5, now.minusDays(2), now.plusDays(28), "Japan", "")
            // A Europe region plan that ended 25 days ago, so it counts as expired.
            user(email)!!.packages += Pkg("PLAN", "DATA", "RGER", listOf("GB", "DE", "FR", "ES", "IT"), 2.0, 0.0,
                now.minusDays(40), now.minusDays(25), "Europe", "")
        }
        val vm = graph.viewModel(UserPlansViewModel::class.java)
        vm.onIntent(UserPlansIntent.Init)
        graph.awaitUntil { vm.uiState.value.items.isNotEmpty() }
        // The first tab lists current plans only.
        assertEquals(listOf("JP"), vm.uiState.value.items.map { it.plan.coverage.destinationCode })
        // Tab 1 lists expired plans; the state is read at once with no wait.
        vm.onIntent(UserPlansIntent.OnTabChanged(1))
        val expired = vm.uiState.value.items.single()
        // The region's member countries keep the order the server gave.
        assertEquals(listOf("GB", "DE", "FR", "ES", "IT"), (expired.plan.coverage as CoveragePlan.Region).countries)
        vm.onIntent(UserPlansIntent.OnDetailClick(expired))
        // The navigation event is stored in uiState, not sent on a flow.
        assertEquals(UserPlansEvent.NavigateToDetail(expired), vm.uiState.value.event)
    }

    companion object {
        /**
         * Shared by every test in the class; started before the first test and stopped after the
         * last.
         */
        private lateinit var server: BackendServer

        /**
         * The keystore is installed before the server starts and before any graph is built.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = AndroidKeyStoreStandIn.install().also { server = BackendServer.start() }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }
}
