/*
 * Shows the messages tab by collecting the view model's UI state and rendering either the welcome
 * panel or the conversation list, chosen by the state's screen value. Button taps go back to the
 * view model as intents. The view model answers by setting an event, and the screen turns that
 * event into a navigation call, so navigation from the welcome panel only happens through this
 * round trip. An Init intent is sent when the composable first enters composition.
 */
package com.bratevo.bratevo.presentation.landing.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.messages.conversations.ConversationsScreen
import com.bratevo.bratevo.presentation.landing.messages.welcome.MessagesWelcomeScreen

@Composable
fun MessagesTabScreen(
    navController: NavController,
    viewModel: MessagesTabViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the event, so the effect restarts each time the event value changes; a null event
    // does nothing.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        when (uiState.event) {
            null -> {}
            MessagesTabEvent.NavigateUp -> {
                navController.navigateUp()
            }

            MessagesTabEvent.VerifyMyNumber -> {
                navController.navigate(Screens.VerifyNumberWelcome)
            }

            MessagesTabEvent.Destinations -> {
                navController.navigate(Screens.Destinations(true, 1))
            }

            MessagesTabEvent.WaysToMessage -> {
                navController.navigate(Screens.WaysToMessage)
            }
        }
    }

    // Keyed on Unit, so Init is sent only on first composition, not again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(MessagesTabIntent.Init)
    }

    when (uiState.screen) {
        MessagesTabScreens.WELCOME -> {
            MessagesWelcomeScreen(
                onGetABratevoNumberClick = {
                    viewModel.onIntent(
                        MessagesTabIntent.OnGetABratevoNumberClick
                    )
                },
                onVerifyMyNumberClick = { viewModel.onIntent(MessagesTabIntent.OnVerifyMyNumberClick) },
                onLearnMoreClick = {
                    viewModel.onIntent(MessagesTabIntent.OnLearnMoreClick)
                }
            )
        }

        MessagesTabScreens.LIST -> {
            ConversationsScreen(navController)
        }
    }
}
