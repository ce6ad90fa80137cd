/*
 * Renders the eSIM activation step of forced onboarding: a title, an "Activate eSIM" button that
 * only navigates to the verify-activation route, and an overflow menu offering sign-out and
 * account deletion. Three local flags (menu expanded, sign-out confirmation, delete sheet) decide
 * which overlay is composed. Sign-out runs menu item, then confirmation dialog, then deleteToken,
 * signOut and navigation. Deletion runs menu item, then bottom sheet, then deleteToken and
 * deleteUser. The ViewModel's signOutState and deleteUserState are read on every recomposition to
 * navigate on success, show an error dialog, or show a spinner.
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
import androidx.compose.runtime.rememberCoroutineScope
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
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.launch

@Composable
fun ESimActivationScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel()
) {
    // Scope bound to this composition, so coroutines launched from click handlers are cancelled
    // when the screen leaves composition.
    val coroutinesScope = rememberCoroutineScope()
    // Drives the DropdownMenu's visibility; set by the icon toggle, the menu's dismiss request,
    // and each menu item.
    var expanded by remember { mutableStateOf(false) }
    // Keeps the sign-out confirmation composed; only the dialog's "No" button clears it.
    var signOutClicked by remember {
        mutableStateOf(false)
    }

    // Keeps the delete-account bottom sheet composed until its dismiss callback clears it.
    var isBottomSheetOpen by remember {
        mutableStateOf(false)
    }

    // The hard cast requires this screen to be hosted in an Activity context; any other Context
    // makes it throw ClassCastException.
    val context = LocalContext.current as Activity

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
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // wrapContentSize(Alignment.TopEnd) pushes the icon, and the menu anchored to it, to
            // the right edge of the full-width box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 6.dp)
                    .wrapContentSize(Alignment.TopEnd),
                contentAlignment = Alignment.TopStart
            ) {
                // Toggling instead of setting true lets a second tap on the icon close an open
                // menu.
                Icon(imageVector = Icons.Default.MoreVert,
                    contentDescription = "More",
                    modifier = Modifier.clickable { expanded = !expanded })
                // Material3's DropdownMenu takes its container shape from shapes.extraSmall by
                // default, so overriding only that slot rounds the menu corners to 8dp.
                MaterialTheme(
                    // affects every 'first level' element inside it, including DropdownMenu
                    shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp))
                ) {
                    // onDismissRequest fires on an outside tap or back press and simply closes the
                    // menu.
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier
                            .background(color = Color.White)

                    ) {
                        // Collapsing the menu in the same click keeps it from staying open behind
                        // the confirmation dialog.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    "Sign Out"
                                )
                            },
                            onClick = {
                                expanded = false
                                signOutClicked = true
                            },
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.Default.ExitToApp,
                                    contentDescription = ""
                                )
                            },
                        )

                        // Same pattern as sign-out: collapse the menu, then hand off to the bottom
                        // sheet.
                        DropdownMenuItem(
                            text = {
                                Text(
                                    "Delete Account"
                                )
                            },
                            onClick = {
                                expanded = false
                                isBottomSheetOpen = true
                            },
                            trailingIcon = {
                                Icon(
                                    imageVector = Icons.Default.Delete,
                                    contentDescription = ""
                                )
                            },
                        )
                    }
                }
            }
        }
        Text(
            "eSIM Activation", style = TextStyle(
                color = bratevoPrimaryColor,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.manrope_bold))
            )
        )


        Spacer(modifier = Modifier.weight(1f))

        // isLoading is fixed at false, so the button never shows progress; its only effect is
        // navigation to the verify screen.
        BratevoButton(text = "Activate eSIM", isLoading = false, onClick = {
            coroutinesScope.launch {
                navController.navigate(Screen.ESimVerifyActivationScreen.route)
            }
        })

        Spacer(modifier = Modifier.weight(1f))

    }

    // The sheet reports nothing back; the outcome of deletion reaches the UI only through
    // deleteUserState further down.
    if (isBottomSheetOpen) {
        // onDelete removes the stored token before requesting user deletion, so the token is gone
        // even if deletion later fails.
        DeleteAccountBottomSheet(dismiss = {
            isBottomSheetOpen = false
        }, onDelete = {
            viewModel.deleteToken()
            viewModel.deleteUser()
        })
    }

    // The dialog stays up until "No" is pressed or navigation removes this screen.
    if (signOutClicked) {
        QuestionDialogBox(
            title = "",
            text = "Are you sure you want to sign out?",
            onYesButton = {
                viewModel.deleteToken()
                viewModel.signOut()
                navController.navigate(Screen.LauncherScreen.route)
            },
            onNoButton = { signOutClicked = false }
        )
    }

    // The branches are exclusive and ordered: a non-null successResponse wins over an error, and
    // an error wins over isLoading. For example, success set with isLoading still true navigates
    // and shows no spinner.
    with(viewModel.signOutState.value) {
        if (successResponse != null) {
            // Keying on Unit runs the navigation once each time this branch enters composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                navController.navigate(Screen.LauncherScreen.route)
            }
        } else if (error.isNotBlank()) {
            // The dialog is recomposed for as long as error is non-blank; dismissing delegates to
            // resetSignOutState.
            ErrorDialogBox(
                title = "Error!",
                message = error,
                onDismiss = {
                    viewModel.resetSignOutState()
                }
            )
        } else if (isLoading) {
            // Transparent full-size box only centres the spinner; it adds no dimming.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = bratevoPrimaryColor,
                    strokeWidth = 4.dp
                )
            }
        }
    }

    // Same success, error, loading ordering as signOutState, applied to the delete-user request
    // started from the bottom sheet.
    with(viewModel.deleteUserState.value) {
        if (successResponse != null) {
            // On successful deletion the user is sent to the launcher route, once per entry into
            // this branch.
            LaunchedEffect(Unit) {
                navController.navigate(Screen.LauncherScreen.route)
            }
        } else if (error.isNotBlank()) {
            // Stays visible while deleteUserState holds a non-blank error; dismissal is handled by
            // resetDeleteUserState.
            ErrorDialogBox(
                title = "Error!",
                message = error,
                onDismiss = { viewModel.resetDeleteUserState() }
            )
        } else if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Transparent),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = bratevoPrimaryColor,
                    strokeWidth = 4.dp
                )
            }
        }
    }

    BackHandler(enabled = false) {
        context.finish()
    }

}
