/*
 * Navigates to Landing in a new coroutine, but only when the status is Contacts; any other status
 * does nothing.
 */
package com.bratevo.bratevo

import androidx.navigation.NavHostController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.calling.CallingScreenNavigationsStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun launchLandingNavigation(
    scope: CoroutineScope,
    callingScreenNavigationStatus: CallingScreenNavigationsStatus,
    navController: NavHostController
) {
    scope.launch {
        if (callingScreenNavigationStatus == CallingScreenNavigationsStatus.Contacts) {
            navController.navigate(Screens.Landing) {
                // Avoids stacking a second Landing entry when it is already on top.
                launchSingleTop = true
            }
        }
    }
}
