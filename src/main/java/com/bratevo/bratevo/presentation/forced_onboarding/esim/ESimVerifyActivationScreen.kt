/*
 * Renders the forced-onboarding step where the user confirms eSIM activation. The confirm button
 * reports that step through the shared onboarding view model, and an overflow menu offers sign-out
 * and account deletion. Local remembered flags decide whether the menu, the sign-out confirmation
 * and the delete bottom sheet are shown. Three view-model states (sign out, delete user,
 * onboarding status) are each checked on every recomposition. Each one shows a spinner while
 * loading, an error dialog that resets it on dismiss, or navigates on success: to the
 * configure-settings screen for the onboarding update and to the launcher for the other two.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.bratevo.bratevo.ui.theme.BratevoPrimaryColor

/**
 * The view model defaults to a Hilt-provided instance from the nearest ViewModelStoreOwner, so the
 * states read below belong to that shared instance.
 */
@Composable
fun ESimVerifyActivationScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel()
){
    // These flags use remember rather than rememberSaveable, so they survive recomposition but
    // reset on configuration changes such as rotation.
    var expanded by remember { mutableStateOf(false) }
    // Set only by the menu's Sign Out item and cleared only by the dialog's negative button.
    var signOutClicked by remember { mutableStateOf(false) }
    var isBottomSheetOpen by remember {
        mutableStateOf(false)
    }
    // The cast throws ClassCastException if this screen is hosted by a context that is not an
    // Activity.
    val context = LocalContext.current as Activity
    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 14.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer takes the free width, pushing the menu box to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // wrapContentSize(TopEnd) shrinks the box around the icon and pins it to the
            // top-right, so the dropdown anchors there.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 6.dp)
                    .wrapContentSize(Alignment.TopEnd),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "More",
                    modifier = Modifier.clickable { expanded = !expanded }
                )

                // Material3 menus draw their container with the extraSmall shape, so overriding
                // only that shape gives the dropdown 8dp corners without changing the outer theme.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
                ) {
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.background(Color.White)
                    ) {
                        // The menu is closed first, so it does not stay open behind the
                        // confirmation dialog.
                        DropdownMenuItem(
                            text = {
                                Text("Sign Out")
                            },
                            onClick = {
                                expanded = false
                                signOutClicked = true
                            },
                            trailingIcon = {
                                Icon(Icons.Filled.ExitToApp, contentDescription = null, tint = BratevoPrimaryColor)
                            }
                        )
                        // This only opens the bottom sheet; deletion itself happens in the sheet's
                        // onDelete callback.
                        DropdownMenuItem(
                            text = {
                                Text("Delete Account")
                            },
                            onClick = {
                                expanded = false
                                isBottomSheetOpen = true
                            },
                            trailingIcon = {
                                Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.Red)
                            }
                        )
                    }
                }
            }
        }
        Text(
            text = "Verify Activation",
            style = TextStyle(
                color = BratevoPrimaryColor,
                fontSize = 24.sp,
                fontFamily = FontFamily(
                    Font(R.font.manrope_bold)
                )
            )
        )
        Spacer(modifier = Modifier.weight(1f))
        // The !! throws a NullPointerException if the enum's stringValue is null. The outcome is
        // observed through updateOnboardingStatusState further down.
        BratevoButton(text = "eSIM Activation Completed", onClick = {
            viewModel.updateOnboardingStatus(ForcedOnboardingScreenType.ESIM_ACTIVATION.stringValue!!)
        })
        Spacer(modifier = Modifier.height(16.dp))
    }
    // onDelete clears the token and then asks to delete the user; the result arrives through
    // deleteUserState below.
    if(isBottomSheetOpen){
        DeleteAccountBottomSheet(
            onDismiss = {
                isBottomSheetOpen = false
            },
            onDelete = {
                viewModel.deleteToken()
                viewModel.deleteUser()
            }
        )
    }
    // The positive button clears the token, starts sign-out and navigates to the launcher straight
    // away, without waiting for signOutState.
    if(signOutClicked){
        QuestionDialogBox(
            status = "",
            message = "Are you sure you want to sign out?",
            positiveButtonClick = {
                viewModel.deleteToken()
                viewModel.signOut()
                navController.navigate(Screen.LauncherScreen.route)
            },
            negativeButtonClick = {
                signOutClicked = false
            }
        )
    }

    // The branches below are checked in order: success, then error, then loading. If an error
    // message and isLoading are both set, only the error dialog is shown.
    val signOutState = viewModel.signOutState.value

    if (signOutState.successResponse != null) {
        // Keyed on Unit, the effect navigates once when this branch enters composition. Later
        // recompositions while success stays non-null do not navigate again.
        LaunchedEffect(key1 = Unit){
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (signOutState.error.isNotBlank()) {
        // Dismissing calls resetSignOutState, which is the only exit from this error branch that
        // this screen provides.
        ErrorDialogBox(
            title = "Error!", message = signOutState.error
        ) { viewModel.resetSignOutState() }
    } else if (signOutState.isLoading) {
        // Drawn after the column, this full-size transparent box overlays a centred spinner on top
        // of the screen content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = BratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }

    // Same success, error and loading handling as for sign-out, here for account deletion
    // triggered from the bottom sheet.
    val deleteUserState = viewModel.deleteUserState.value

    if (deleteUserState.successResponse != null) {
        LaunchedEffect(key1 = Unit){
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (deleteUserState.error.isNotBlank()) {
        ErrorDialogBox(
            title = "Error!", message = deleteUserState.error
        ) { viewModel.resetDeleteUserState() }
    } else if (deleteUserState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = BratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }

    // State driven by the eSIM Activation Completed button; it uses the same branch order as the
    // two blocks above.
    val updateOnboardingStatusState = viewModel.updateOnboardingStatusState.value

    // Success here moves onboarding forward to the configure-settings screen rather than back to
    // the launcher.
    if (updateOnboardingStatusState.successResponse != null) {
        LaunchedEffect(key1 = Unit){
            navController.navigate(Screen.ConfigureSettingsScreen.route)
        }
    } else if (updateOnboardingStatusState.error.isNotBlank()) {
        ErrorDialogBox(
            title = "Error!", message = updateOnboardingStatusState.error
        ) { viewModel.resetUpdateOnboardingStatusState() }
    } else if (updateOnboardingStatusState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = BratevoPrimaryColor, strokeWidth = 4.dp)
        }
    }

    BackHandler(enabled = false) {
       context.finish()
    }
}
