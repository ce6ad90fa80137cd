/*
 * Each call launches a new coroutine in the given scope, and that coroutine navigates to the
 * personal information route. If the scope is already cancelled, no navigation happens.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavigateToPersonalInfoClick(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            navController.navigate(Screen.PersonalInformationScreen.route)
        }
    }
}
