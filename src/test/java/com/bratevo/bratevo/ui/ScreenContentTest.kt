/*
 * Builds a NavHost in the test with the same typed routes the app uses, passing each screen the
 * view models and navigator it receives in the app. View models come from AppGraph outside the
 * composition and are handed to the screens directly. Text is looked up through string resources,
 * and navigation happens through nav.navigate inside runOnIdle, so each step starts only after the
 * previous composition has settled.
 */
package com.bratevo.bratevo.ui

import android.app.Application
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.*
import androidx.navigation.toRoute
import com.bratevo.bratevo.AppGraph
import com.bratevo.bratevo.R
import com.bratevo.bratevo.eSimCompatibilityDestination
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.ActivateESimNoESimCapableScreen
import com.bratevo.bratevo.presentation.landing.LandingViewModel
import com.bratevo.bratevo.presentation.landing.data.HowDataWorksScreen
import com.bratevo.bratevo.presentation.missing_information.MissingInformationUI2Screen
import com.bratevo.bratevo.presentation.missing_information.MissingInformationViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Screens whose content stood in ComposableSingletons files, opened with their view models the way BratevoNavigation
 * opens them. BratevoNavigation itself needs a Hilt MainActivity, whose onCreate stops at Secrets, so the no-eSIM
 * screen's "Learn more" lands on the app's own compatible-devices destination (the one BratevoNavigation adds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenContentTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * A new graph for each test instance; its app supplies both view models and strings.
     */
    private val graph = AppGraph()
    /**
     * Resolves ids through the app's resources, so assertions follow the string resources rather
     * than copied text.
     */
    private fun text(id: Int) = graph.app.getString(id)

    @Test
    fun informationScreensShowTheirContentAndLearnMoreOpensTheCompatibleDevicesPage() {
        // Created before setContent so the same instances outlive recomposition.
        val missing = graph.viewModel(MissingInformationViewModel::class.java)
        val landing = graph.viewModel(LandingViewModel::class.java)
        // Assigned inside setContent and read only in runOnIdle, after composition has run.
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            // Typed routes: each Screens type is both the destination key and the carrier of its
            // arguments.
            NavHost(nav, startDestination = Screens.HowDataWorksScreen) {
                composable<Screens.HowDataWorksScreen> { HowDataWorksScreen(nav) }
                composable<Screens.MissingInformation> {
                    // toRoute decodes the arguments given to navigate back into a
                    // Screens.MissingInformation; firsName is used as it stands.
                    val route = it.toRoute<Screens.MissingInformation>()
                    MissingInformationUI2Screen(nav, missing, route.firsName, route.lastName, route.homeCountryCode)
                }
                composable<Screens.ActivateESIMNoCapable> { ActivateESimNoESimCapableScreen(nav, landing) }
                // Adds the compatible devices destination, with its dependency looked up in the
                // graph by the name domainProvider.
                eSimCompatibilityDestination(nav, graph.provided("domainProvider"))
            }
        }
        // The start screen's title and three feature strings must all be present.
        listOf(R.string.how_data_works_screen_label, R.string.how_data_works_screen_feature_title_1,
            R.string.how_data_works_screen_feature_title_2, R.string.how_data_works_screen_feature_label_3)
            .forEach { compose.onNodeWithText(text(it)).assertExists() }

        // The SSO sign-in's next step when the profile lacks its name or home country.
        compose.runOnIdle { nav.navigate(Screens.MissingInformation("Ada", "", "GB")) }
        // The title proves the navigation landed, and the first name passed in the route shows on
        // screen.
        compose.onNodeWithText(text(R.string.ui2_missing_information_title)).assertIsDisplayed()
        compose.onNodeWithText("Ada").assertIsDisplayed()

        compose.runOnIdle { nav.navigate(Screens.ActivateESIMNoCapable) }
        // If several nodes carry the label, onLast picks the last one; onNodeWithText would fail
        // on more than one match.
        compose.onAllNodesWithText(text(R.string.activate_esim_no_esim_capable_learn_more)).onLast().performClick()
        // The compatible devices title shows that the click navigated to the destination added
        // above.
        compose.onNodeWithText(text(R.string.ui2_general_compatible_devices_page_title)).assertIsDisplayed()
    }
}
