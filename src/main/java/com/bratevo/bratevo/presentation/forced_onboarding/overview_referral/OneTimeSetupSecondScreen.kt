/*
 * Draws a scrollable onboarding page that advertises an early sign-up wallet bonus, lists setup
 * warnings and offers a button to start setup. Three pieces of remembered state drive the overflow
 * menu, a sign-out confirmation dialog and a delete-account bottom sheet. The menu items only flip
 * these flags, and the dialog and sheet are composed further down whenever their flag is true.
 * Navigation for back, the back arrow and the begin button goes through helper functions that take
 * the NavController and run inside coroutines launched from this composition's scope. Account
 * actions are delegated to the shared ForcedOnBoardingViewModel.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.DeleteAccountBottomSheet
import com.bratevo.bratevo.presentation.common_views.QuestionDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.warningBackgroundColor
import com.bratevo.bratevo.ui.theme.warningGrayBackgroundColor
import kotlinx.coroutines.launch

/**
 * Hilt supplies the view model scoped to the current navigation back stack entry unless a caller
 * passes one in. It must be the same type that offers deleteToken, deleteUser and signOut.
 */
@Composable
fun OneTimeSetupSecondScreen(
    navController: NavController,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel(),
) {
    // The scope is cancelled when this composable leaves composition, so any work started by back,
    // the back arrow or the begin button stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    // These flags use plain remember, not a saveable variant. The open menu, dialog or sheet is
    // therefore lost if the composition is recreated.
    val expanded = remember { mutableStateOf(false) }
    val signOutClicked = remember { mutableStateOf(false) }
    val isBottomSheetOpen = remember { mutableStateOf(false) }

    // Intercepts the system back gesture so the default pop does not run. handleBackPress is
    // called instead, which is a different helper from the one used by the on-screen arrow.
    BackHandler(
        onBack = {
            coroutineScope.launch {
                handleBackPress(
                    navController,
                )
            }
        }
    )
    Column(
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {

        // SpaceBetween places the back arrow at the start edge and the overflow box at the end
        // edge of the header row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.clickable {
                    // The on-screen arrow calls navigateBack, while the system back calls
                    // handleBackPress, so the two paths can behave differently.
                    coroutineScope.launch {
                        navigateBack(
                            navController
                        )
                    }
                },
                tint = Color.Black // Set the tint color of the icon
            )

            // wrapContentSize(TopEnd) inside a full-width box pushes the menu icon to the right
            // edge. The DropdownMenu below is anchored to this box, so it opens next to the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp, bottom = 6.dp)
                    .wrapContentSize(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "More",
                    modifier = Modifier.clickable {
                        // Toggling lets a second tap on the icon close a menu that is already
                        // open.
                        expanded.value = !expanded.value
                    }
                )


                // The Material 3 DropdownMenu takes its corner shape from the theme's extraSmall
                // slot. Overriding only that slot to 8 dp rounds the menu without changing shapes
                // elsewhere on the screen.
                MaterialTheme(
                    shapes = MaterialTheme.shapes.copy(
                        extraSmall = RoundedCornerShape(
                            size = 8.dp
                        )
                    )
                ) {
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier.background(color = Color.White)
                    ) {
                        // Closes the menu first so it does not stay open behind the confirmation
                        // dialog, then raises the flag that composes QuestionDialogBox below.
                        DropdownMenuItem(
                            text = { Text("Sign Out") },
                            onClick = {
                                expanded.value = false
                                signOutClicked.value = true
                            }
                        )
                        // Works the same way as sign-out but opens the delete-account bottom sheet
                        // instead of the dialog.
                        DropdownMenuItem(
                            text = { Text("Delete Account") },
                            onClick = {
                                expanded.value = false
                                isBottomSheetOpen.value = true
                            }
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
        // Clipping the outer box gives the white bonus card its 16 dp rounded corners. The
        // background is applied to the inner column, so the clip has to wrap it to cut the
        // corners.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(
                        start = 24.dp,
                        top = 22.dp,
                        end = 24.dp,
                        bottom = 23.dp,
                    )
            ) {
                // A null contentDescription marks the hearts image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.hearts),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Every text style on this screen keeps a 1.5 line-height ratio, for example 20 sp
                // with 30 sp here, 16 with 24, 14 with 21 and 12 with 18.
                Text(
                    text = "Early Sign Up Bonus!",
                    style = TextStyle(
                        color = bratevoPrimaryColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                        lineHeight = 30.sp
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))
                // The two span styles differ only in weight. Text in regularStyle appears in
                // normal weight between bold runs, which sets apart the part it wraps.
                val boldStyle = SpanStyle(
                    color = boldTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                )

                val regularStyle = SpanStyle(
                    color = boldTextColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    textDecoration = TextDecoration.None,
                )
                // The span styles set their own 16 sp size, and for those runs this overrides the
                // fontSize argument. The TextStyle only adds the 24 sp line height.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = boldStyle,
                        ) {
                            // In the Kotlin string template, "$1" is not a valid identifier start,
                            // so the dollar sign is kept as a literal character.
                            append("Add $10.00 ")
                        }
                        withStyle(
                            style = regularStyle,
                        ) {
                            // The result reads "Add $10.00 (or more) to your wallet…", with only
                            // "(or more)" left unbolded.
                            append("(or more)")
                        }
                        withStyle(
                            style = boldStyle,
                        ) {
                            append(" to your wallet and enjoy your $5.00 of bonus credits.")
                        }
                    },
                    fontSize = 16.sp,
                    style = TextStyle(
                        lineHeight = 24.sp,
                    )
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = "Thank you for going Bratevo :)",
                    style = TextStyle(
                        color = boldTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                        lineHeight = 21.sp
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
                // nonBoldTextColor and the 12 sp size make this note visually lighter than the
                // card's body text.
                Text(
                    text = "Note: $5.00 gives you around 2GB of data in Europe.",
                    style = TextStyle(
                        color = nonBoldTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                        lineHeight = 18.sp
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = "Before you begin",
            style = TextStyle(
                color = boldTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                lineHeight = 24.sp
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Works like the bonus card: the clip gives 8 dp corners to the coloured row inside it.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = warningBackgroundColor)
                    .padding(
                        start = 13.dp,
                        top = 19.dp,
                        end = 13.dp,
                        bottom = 19.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon tints its painter with the current content color by default, so the signal
                // drawable is drawn in that single color and not in its own colors.
                Icon(
                    painter = painterResource(R.drawable.signal),
                    contentDescription = "Wi-Fi",
                    modifier = Modifier.size(36.dp),
                )
                // These styles shadow the 16 sp ones in the bonus card and are scoped to this row.
                // Both runs are 12 sp, and only weight separates them.
                val boldStyle = SpanStyle(
                    color = boldTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                )

                val regularStyle = SpanStyle(
                    color = boldTextColor,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular)),
                    textDecoration = TextDecoration.None,
                )
                // The fixed 13 dp gap matches the row's horizontal padding, keeping even spacing
                // between the icon and the wrapped text.
                Spacer(modifier = Modifier.width(13.dp))
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = boldStyle,
                        ) {
                            append("Please make sure you have a ")
                        }
                        withStyle(
                            style = regularStyle,
                        ) {
                            // The middle phrase uses the regular style, so the bold text surrounds
                            // a normal-weight run.
                            append("stable internet connection")
                        }
                        withStyle(
                            style = boldStyle,
                        ) {
                            append(" (WiFi is recommended, if available)")
                        }
                    },
                    fontSize = 12.sp,
                    style = TextStyle(
                        lineHeight = 18.sp,
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Same structure as the connection warning, but uses a gray background and a plain
        // single-style message.
        Box(
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = warningGrayBackgroundColor)
                    .padding(
                        start = 13.dp,
                        top = 19.dp,
                        end = 13.dp,
                        bottom = 19.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.info),
                    contentDescription = "Info",
                    modifier = Modifier.size(36.dp),
                )

                Spacer(modifier = Modifier.width(13.dp))
                Text(
                    text = "Please note that eSIM activation may take up to 15 minutes to complete",
                    style = TextStyle(
                        color = boldTextColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                        lineHeight = 18.sp
                    )
                )

            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Spacer(modifier = Modifier.weight(1f))
        // beginSetup receives only the NavController, so this screen passes no view model state
        // into the setup step.
        BratevoButton("Begin Setup", onClick = {
            coroutineScope.launch {
                beginSetup(
                    navController,
                )
            }
        })
        // Leaves 16 dp below the button so it does not sit flush against the bottom of the
        // scrolling content.
        Spacer(modifier = Modifier.height(16.dp))
    }
    // The sheet is declared outside the scrolling column, so it is not part of the scrolled
    // content and shows whenever the flag is set, whatever the scroll position.
    if (isBottomSheetOpen.value){
        // The first lambda only clears the flag that keeps the sheet composed. The second removes
        // the stored token before asking the view model to delete the user, and it neither clears
        // the flag nor navigates.
        DeleteAccountBottomSheet({ isBottomSheetOpen.value = false },{
            viewModel.deleteToken()
            viewModel.deleteUser()
        })
    }
    // Set only from the Sign Out menu item. The dialog stays composed while the flag remains true.
    if (signOutClicked.value) {
        // Display the QuestionDialogBox
        QuestionDialogBox(
            msg = "",
            question = "Are you sure you want to sign out?",
            onYesFun = {
                viewModel.deleteToken()
                viewModel.signOut()
                navController.navigate(Screen.LauncherScreen.route)
            },
            onNoFun = {
                signOutClicked.value = false // Hide the dialog
            }
        )
    }


}
