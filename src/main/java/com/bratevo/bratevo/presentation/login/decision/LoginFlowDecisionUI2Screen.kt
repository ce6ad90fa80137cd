/*
 * Decides where the user goes after login. On entry it logs in with the passed credentials if no
 * token is stored; otherwise it requests home data from the decision view model straight away. The
 * onSuccess callback given to LoginResolver makes the same home request after a background login.
 * The resulting decision state then navigates away, while the screen itself is only a blank
 * scaffold.
 */
package com.bratevo.bratevo.presentation.login.decision

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.common.LoginResolver
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.login.password.LoginPasswordUI2ViewModel

/**
 * The login view model is requested with a fixed key, so it is kept apart from a default-keyed
 * instance of the same type.
 */
@Composable
fun LoginFlowDecisionUI2Screen(navController: NavController, userEmail: String, userPassword: String, pageSource:VerifyCodeUseCase.Companion.Source?, ssoProvider: String?, loginViewModel : LoginPasswordUI2ViewModel = hiltViewModel(key = "LoginFlowDecisionUI2Screen"), viewModel : LoginFlowDecisionViewModel = hiltViewModel()) {

    val decisionState by viewModel.decisionState.collectAsStateWithLifecycle()
   val loginState by loginViewModel.loginState.collectAsStateWithLifecycle()
    // Re-runs on every new login state, so the callback fires as soon as the background login
    // resolves.
    LaunchedEffect(loginState){
        LoginResolver.resolveBackgroundLogin(navController,loginState, onSuccess = {
            viewModel.getHome(pageSource, ssoProvider)
        })
    }
    // Navigation Effect
    LaunchedEffect(decisionState) {
        if (decisionState.isSuccess) {
            // Success with missing information opens the form prefilled with the known names and
            // home country code, and success without it opens landing.
            decisionState.missingInfo?.let { missing ->
                navController.navigate(Screens.MissingInformation(missing.firstName, missing.lastName, missing.homeCountryCode)) {
                    // popUpTo(0) clears the whole back stack so back cannot return to the login
                    // flow, and launchSingleTop avoids stacking a duplicate destination.
                    popUpTo(0)
                    launchSingleTop = true
                }
            } ?: run {
                navController.navigate(Screens.Landing) {
                    popUpTo(0)
                    launchSingleTop = true
                }
            }
        } else if (decisionState.errorModel != null) {
            // Any error in the decision state sends the user to the connector screen.
            navController.navigate(Screens.Connector) {
                popUpTo(0)
                launchSingleTop = true
            }
        }
    }

    // Log in with the given credentials when no token is stored, otherwise load home directly
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition, so recomposition does
        // not repeat the login or the home request.
        if (viewModel.isTokenEmpty()){
            loginViewModel.login(userEmail,userPassword)

        }else {
        viewModel.getHome(pageSource, ssoProvider)
        }
    }
    LoginFlowDecisionUI2SCoreScreen()



}

@Composable
private fun LoginFlowDecisionUI2SCoreScreen()
{
    Scaffold(Modifier.fillMaxSize()) {

    }
}

@Composable
@Preview
private fun Preview()
{
    LoginFlowDecisionUI2SCoreScreen()
}
