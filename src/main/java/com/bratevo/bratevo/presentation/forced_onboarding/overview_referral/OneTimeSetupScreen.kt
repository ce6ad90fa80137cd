/*
 * Shows a one-time setup overview with a Next button, plus an overflow menu that leads to sign-out
 * or account deletion. OneTimeSetupScreen keeps three remembered flags for the menu, the sign-out
 * dialog and the delete sheet. The dropdownMenuItems call sets them, and the overlays drawn below
 * the main column read them. Sign-out and deletion run through ForcedOnBoardingViewModel, and the
 * screen reacts to its signOutState and deleteUserState by navigating to the launcher, showing an
 * error dialog or showing a spinner. IconWithTwoTexts draws each numbered step of the overview.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.launch

/**
 * Lays out the static content in a scrolling column first, then composes the overlays after it.
 * Which overlays appear depends on the local flags and on the view model state read on each
 * recomposition.
 */
@Composable
fun OneTimeSetupScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel()
) {

    val coroutineScope = rememberCoroutineScope()

    // These holders are created with remember, not rememberSaveable, so they survive recomposition
    // but reset to false when the activity is recreated.
    val expanded = remember { mutableStateOf(false) }
    val mContext = LocalContext.current
    // The cast assumes the composition is hosted directly by an Activity context; any other
    // Context throws ClassCastException here. The activity is needed only by the BackHandler at
    // the end.
    val activity = (mContext as Activity)

    val isBottomSheetOpen = remember {
        mutableStateOf(false)
    }

    val signOutClicked = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 0.dp
            )
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // wrapContentSize(Alignment.TopEnd) pins the menu icon, and the dropdown anchored to
            // it, to the right edge of this full-width box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 6.dp)
                    .wrapContentSize(Alignment.TopEnd)
            ) {
                Icon(
                    Icons.Default.MoreVert, "More",
                    modifier = Modifier
                        .clickable {
                            // Each tap flips the flag, so a second tap on the icon closes the
                            // menu; taps outside close it through onDismissRequest.
                            expanded.value = !expanded.value
                        }
                )
                // DropdownMenu takes its container shape from the theme's extraSmall slot, so this
                // local override rounds only this menu to 8dp.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(
                        extraSmall = RoundedCornerShape(
                            8.dp
                        )
                    )
                ) {
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier.background(Color.White)
                    ) {
                        // The three holders are passed in as mutable state, and this call is the
                        // only link between the menu entries and the sign-out dialog and delete
                        // sheet below.
                        dropdownMenuItems(
                            expanded,
                            signOutClicked,
                            isBottomSheetOpen
                        )
                    }
                }
            }
        }
        Text(
            text = "Bratevo One-Time Setup",
            style = TextStyle(
                color = bratevoPrimaryColor,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.manrope_bold)),

                )
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = "Welcome to Bratevo!",
            style = TextStyle(
                color =boldTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 24.sp,

                )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Once this setup is completed, you will have access to mobile data in 50 countries; no other installation or configuration required. ",
            style = TextStyle(
                color =boldTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                lineHeight = 21.sp,
            )
        )
        Spacer(modifier = Modifier.height(36.dp))
        Text(
            text = "Setup Overview",
            style = TextStyle(
                color = boldTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 24.sp,

                )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The clip comes before the white background, so the background is painted inside the
        // rounded 8dp corners.
        Box (modifier = Modifier.clip(RoundedCornerShape(8.dp))){
            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.White
                    )
                    .padding(start = 24.dp, end = 24.dp, top = 27.dp, bottom = 27.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The step number is passed as text and drawn inside the badge, so the order of
                // these three calls and their numbers must be kept in step by hand.
                IconWithTwoTexts(
                    text1 = "Add Funds",
                    text2 = "Bratevo does not have data plans. Instead, your balance dynamically gives you data in 50 destinations",
                    number = "1"
                )
                Spacer(modifier = Modifier.height(33.dp))
                IconWithTwoTexts(
                    text1 = "Install & Activate eSIM ",
                    text2 = "Bratevo uses one global eSIM that works everywhere. You will only have to install and activate it once",
                    number = "2"
                )
                Spacer(modifier = Modifier.height(33.dp))
                IconWithTwoTexts(
                    text1 = "Configure Settings",
                    text2 = "Bratevo automatically kicks in when you’re abroad; you do not need to change settings when you travel",
                    number = "3"
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // navigateOnNext runs in the screen's rememberCoroutineScope, which is cancelled if this
        // screen leaves composition before the call finishes.
        BratevoButton(text = "Next", onClick = {
            coroutineScope.launch {
                navigateOnNext(navController)
            }
        })
        Spacer(modifier = Modifier.height(16.dp))
    }



    // Confirming deletion calls deleteToken and then deleteUser but does not close the sheet.
    // Leaving the screen is driven by deleteUserState further down.
    if (isBottomSheetOpen.value){
        DeleteAccountBottomSheet(
            dismissSheet = {
                isBottomSheetOpen.value = false
            },
            deleteAccount = {
                viewModel.deleteToken()
                viewModel.deleteUser()
            }
        )
    }

    // On confirm, the screen clears the token, starts sign-out and navigates to the launcher at
    // once, without waiting on signOutState. Dismiss only lowers the flag.
    if (signOutClicked.value){
        QuestionDialogBox(
            title = "",
            description = "Are you sure you want to sign out?",
            onConfirm = {
                viewModel.deleteToken()
                viewModel.signOut()
                navController.navigate(Screen.LauncherScreen.route)
            },
            onDismiss = {
                signOutClicked.value = false
            }
        )
    }

    // Reading .value inside composition subscribes the screen to this state. The else-if chain
    // gives success priority over error and error over loading, so at most one of the three is
    // shown.
    val signOutState = viewModel.signOutState.value
    if (signOutState.successResponse != null) {
        // LaunchedEffect(Unit) runs navigate once while success stays non-null, instead of calling
        // it again on every recomposition.
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    }else if (signOutState.error.isNotBlank()){
        // The dialog stays up for as long as error is non-blank, so closing it depends on
        // resetSignOutState changing that state.
        ErrorDialogBox(
            title = "Error!",
            message = signOutState.error,
            onDismiss = {
                viewModel.resetSignOutState()
            }
        )
    }else if (signOutState.isLoading){
        // The spinner is a full-size transparent box that centres the indicator over the screen
        // while the request is in progress.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.Center){
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // Follows the same success, error and loading order as sign-out. Success here is what moves
    // the user off the screen after deletion from the bottom sheet.
    val deleteUserState = viewModel.deleteUserState.value
    if (deleteUserState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    }else if (deleteUserState.error.isNotBlank()){
        ErrorDialogBox(
            title = "Error!",
            message = deleteUserState.error,
            onDismiss = {
                viewModel.resetDeleteUserState()
            }
        )
    }else if (deleteUserState.isLoading){
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.Center){
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // Back finishes the whole activity instead of popping the navigation stack, so earlier
    // destinations cannot be reached from this screen.
    BackHandler {
        activity.finish()
    }
}

/**
 * Draws one overview step: a 24dp numbered badge on the left, then a bold title over a regular
 * body text, 13dp to the right of the badge.
 */
@Composable
fun IconWithTwoTexts(
    number: String,
    text1: String,
    text2: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Aligning the badge to the top keeps it level with the title line even when the body text
        // wraps onto several lines.
        Box(modifier = Modifier
            .size(24.dp)
            .align(Alignment.Top)) {
            // iconCircleDraw receives the Canvas DrawScope and paints behind the number, because
            // the Text is declared after it in the same Box.
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = {iconCircleDraw(this)} )
            // The 1dp bottom padding raises the centred digit slightly within the 24dp badge.
            Text(text = number , modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 1.dp),
                textAlign = TextAlign.Center, style = TextStyle(
                    color = bratevoPrimaryColor, fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )
        }
        Spacer(modifier = Modifier.width(13.dp))
        Column {
            Text(text = text1, style = TextStyle(
                color = bratevoPrimaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 21.sp,
            ))
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = text2, style = TextStyle(
                    color = boldTextColor,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    lineHeight = 21.sp,
                )
            )
        }
    }
}
