/*
 * Renders the eSIM step of forced onboarding: a header with an overflow menu for signing out or
 * deleting the account, a title, and a button that reports the step as finished through the view
 * model. Three remembered flags control the menu, the sign-out confirmation dialog and the delete
 * bottom sheet, and confirming either action calls view model methods. Three view model state
 * holders (sign out, delete user, update onboarding status) are read on every recomposition. Each
 * one becomes navigation, an error dialog or a loading overlay, checked in that order. A back
 * press closes the activity.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.esim

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.DeleteAccountBottomSheet
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.QuestionDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnboardingScreenType
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

import kotlinx.coroutines.launch

/**
 * Each state holder is read through .value during composition, so a change in any of them
 * recomposes the screen and re-runs the success, error and loading checks at the end.
 */
@Composable
fun ConfigureSettingsScreen(
    navController: NavController, viewModel: ForcedOnBoardingViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val expanded = remember { mutableStateOf(false) }
    val signOutClicked = remember { mutableStateOf(false) }
    val isBottomSheetOpen = remember { mutableStateOf(false) }
    // The `as` cast throws if the composition's context is not an Activity. The reference is used
    // only by the back handler.
    val activity = LocalContext.current as Activity

    Column(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 0.dp
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),

        ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 14.dp,
                    start = 0.dp,
                    end = 0.dp,
                    bottom = 6.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // wrapContentSize(Alignment.TopEnd) places the icon at the top-right corner of this
            // full-width box. The dropdown menu anchors to the same box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 0.dp,
                        bottom = 6.dp
                    )
                    .wrapContentSize(Alignment.TopEnd)
            ) {
                // Tapping the icon toggles the menu, so a second tap closes it. Dismissing the
                // menu from outside sets the flag to false.
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "More",
                    modifier = Modifier.clickable { expanded.value = !expanded.value },
                )
                // Material3 menus take their container shape from the theme's extraSmall shape, so
                // this local theme override gives only this menu 8dp rounded corners.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(
                        extraSmall = RoundedCornerShape(
                            8.dp
                        )
                    )
                ) {
                    DropdownMenu(expanded = expanded.value,
                        modifier = Modifier.background(Color.White),
                        onDismissRequest = { expanded.value = false }) {
                        // Each item closes the menu before raising its own flag. The dialog or
                        // sheet it opens is drawn further down, outside the Column.
                        DropdownMenuItem(text = { Text(text = "Sign Out") },
                            onClick = {
                                expanded.value = false
                                signOutClicked.value = true
                            },
                            trailingIcon = { Icon(Icons.Default.ExitToApp, contentDescription = null) })
                        DropdownMenuItem(text = { Text(text = "Delete Account") },
                            onClick = {
                                expanded.value = false
                                isBottomSheetOpen.value = true
                            },
                            trailingIcon = { Icon(Icons.Default.Delete, contentDescription = null) })
                    }
                }
            }
        }
        Text(
            text = "Configure Settings",
            style = TextStyle(
                color = bratevoPrimaryColor,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.manrope_bold))
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // The `!!` throws if the enum entry's stringValue is null. The outcome of the call comes
        // back through updateOnboardingStatusState, handled at the end of the screen.
        BratevoButton("Settings Configuration Completed", onClick = {
            viewModel.updateOnboardingStatus(ForcedOnboardingScreenType.ESIM_CONFIGURATION.stringValue!!)
        })
        Spacer(modifier = Modifier.height(16.dp))
    }
    // Confirming deletes the stored token first and then the user. This screen learns the result
    // only through deleteUserState below.
    if (isBottomSheetOpen.value) {
        DeleteAccountBottomSheet(onDismiss = {
            isBottomSheetOpen.value = false
        }, onConfirm = {
            viewModel.deleteToken()
            viewModel.deleteUser()
        })
    }
    // On confirm, sign-out is requested and navigation to the launcher starts at once, without
    // waiting for signOutState. Only dismissing clears the flag that shows this dialog.
    if (signOutClicked.value) {
        QuestionDialogBox(title = "",
            description = "Are you sure you want to sign out?",
            onConfirm = {
                viewModel.deleteToken()
                viewModel.signOut()
                coroutineScope.launch {
                    // navigate is called from a coroutine in the screen's remembered scope rather
                    // than directly inside the click callback.
                    navController.navigate(Screen.LauncherScreen.route)
                }
            },
            onDismiss = { signOutClicked.value = false })
    }
    // Sign Out: success/error/loading handling
    val signOutState = viewModel.signOutState.value
    // Success takes priority over an error message, and an error takes priority over loading.
    // While successResponse stays non-null, LaunchedEffect(Unit) runs its block only once for as
    // long as it remains in composition, so navigation is not repeated on every recomposition.
    if (signOutState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (signOutState.error.isNotBlank()) {
        // Dismissing resets the sign-out state. That clears the error and removes the dialog on
        // the next recomposition.
        ErrorDialogBox("Error!", message = signOutState.error, onDismiss = { viewModel.resetSignOutState() })
    } else if (signOutState.isLoading) {
        // The overlay has a transparent background, so the content stays visible behind the
        // centred spinner. The spinner shows only while isLoading is true and there is neither a
        // success response nor an error.
        Box(modifier = Modifier.fillMaxSize().background(Color.Transparent), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier, color = bratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }
    // Delete User: success/error/loading handling
    val deleteUserState = viewModel.deleteUserState.value
    // Uses the same success, error, loading order as sign-out. A successful deletion also ends at
    // the launcher route.
    if (deleteUserState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (deleteUserState.error.isNotBlank()) {
        ErrorDialogBox("Error!", message = deleteUserState.error, onDismiss = { viewModel.resetDeleteUserState() })
    } else if (deleteUserState.isLoading) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Transparent), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier, color = bratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }
    // Update Onboarding Status: success/error/loading handling
    val updateOnboardingStatusState = viewModel.updateOnboardingStatusState.value
    // A successful status update moves on to the landing screen. This is the only path out of this
    // step that does not go back to the launcher.
    if (updateOnboardingStatusState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LandingScreen.route)
        }
    } else if (updateOnboardingStatusState.error.isNotBlank()) {
        // Resetting the state after dismissal lets the user press the completion button again and
        // retry.
        ErrorDialogBox("Error!", message = updateOnboardingStatusState.error, onDismiss = { viewModel.resetUpdateOnboardingStatusState() })
    } else if (updateOnboardingStatusState.isLoading) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Transparent), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier, color = bratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }
    // A back press finishes the hosting activity instead of popping the navigation stack, so the
    // user cannot return to an earlier destination from this screen.
    BackHandler {
        activity.finish()
    }
}
