/*
 * Reads a pending existing-conversation target and, only when it is non-null, consumes it in the
 * deeplink manager and opens ConversationDetail for it.
 */
package com.bratevo.bratevo

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

/**
 * Navigates to a ConversationDetail screen when a conversation deeplink is pending.
 */
internal suspend fun openConversationRoute(
    activity: MainActivity,
    navController: NavHostController,
    conversationRouteState: State<ConversationScreenType.Existing?>
) {
    val conversationRoute = conversationRouteState.value

    if (conversationRoute != null) {
        // Consumption runs before navigate, so it happens even if navigation fails.
        activity.activityViewModel.deeplinkManager.consumeConversationRoute()
        navController.navigate(
            Screens.ConversationDetail(
                target = conversationRoute
            )
        ) {
            // launchSingleTop stops a duplicate ConversationDetail from stacking when one is
            // already on top of the back stack.
            launchSingleTop = true
        }
    }
}
