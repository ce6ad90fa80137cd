/*
 * Draws the profile screen from several view-model states and turns user actions into view-model
 * calls. Each state has its own branch for a result, an error or loading. During composition the
 * screen asks for the user and for selling rates if they are not yet loaded. It shows initials,
 * full name, a home-country banner and a settings link. Saving a country from the picker posts the
 * user's current name with the new code. Sign-out happens in steps: it fetches active sessions,
 * opens a sheet with sign-out choices, and on success clears local data and navigates away.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.CountrySelectionListBottomSheet
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.SignOutBottomSheet
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.profileWarningBackgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.bratevoSecondaryColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads view-model state on each recomposition and calls view-model methods directly from
 * composition. Repeated requests stay in check only through the loading and error guards on each
 * state. Overlays for post, session and sign-out states come after the main content, so they run
 * even while the user branch shows only a spinner.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    viewModel: ProfileViewModel
) {
    // Used only to start the navigation to personal information from the settings row's click
    // handler.
    val coroutineScope = rememberCoroutineScope()
    // Passed to the country sheet. Being remembered here, its text survives the sheet closing and
    // reopening while this screen stays in composition.
    val textFieldState = remember { mutableStateOf(TextFieldValue("")) }
    // Hides the home-country banner. Set by the banner's close icon and by a successful post. It
    // is remembered but not saved, so it resets when the screen leaves composition.
    val userDismissedWarning = remember { mutableStateOf(false) }
    val isBottomCountryListSheetOpen = remember { mutableStateOf(false) }
    // Working selection that the country sheet edits. It starts as a placeholder built from empty
    // and zero values, and the seeding check below treats an empty alpha2code as nothing chosen
    // yet.
    val selectedItem = remember {
        mutableStateOf(
            RateData(
                "",
                "",
                "",
                "",
                false,
                0.0
            )
        )
    }
    // Gets the working selection only when Save is pressed. Dismissing the sheet leaves it
    // unchanged, so only a saved pick reaches postUser.
    val userSelectedItem = remember {
        mutableStateOf(
            RateData(
                "",
                "",
                "",
                "",
                false,
                0.0
            )
        )
    }
    // Opened when the active-sessions request finishes, and closed by each sheet callback.
    val isBottomSignOutSheetOpen = remember { mutableStateOf(false) }



    // Read with .value here, so the screen recomposes when the selling-price state changes.
    val sellingPriceState = viewModel.sellingPriceState.value

    // Can be null when no software keyboard controller is present, hence the safe call in the tap
    // handler.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs during composition, not in an effect. The request fires only while there is no
    // response, no load in progress and no error. Once loading or an error is set, later
    // recompositions skip it, and an error stops all further attempts.
    if (
        sellingPriceState.sellingPriceResponse == null
        && !sellingPriceState.isLoading
        && sellingPriceState.error.isEmpty()
    ) {
        // Rates are always requested in the DATA format. They fill the country picker's list.
        val load = TrafficFormat.DATA
        viewModel.getSellingRSPrice(load)
    }

    // Collected as Compose state, so any user or save-info change recomposes the screen.
    val userState = viewModel.userState.collectAsState()
    val showProfileSaveInfo = viewModel.showProfileSaveInfo.collectAsState()

    // Fetches the user on first load. It also fetches again whenever either save-info flag is
    // true. The flags stay true until setProfileSaveInfo clears them, so getUser can be called on
    // each recomposition in that window.
    if (
        (userState.value.userResponse == null && !userState.value.isLoading && userState.value.error.isEmpty())
        || showProfileSaveInfo.value.otherInfoUpdated
        || showProfileSaveInfo.value.isCountryUpdated
    ) {
        // Called straight from composition. Only the guards in the condition above keep it from
        // repeating.
        viewModel.getUser()
    }

    // Only a loaded user gets the full screen. An error sends the user to the landing screen, and
    // loading shows a centred spinner. Any other case renders nothing here.
    if (userState.value.userResponse != null) {
        Scaffold(
            modifier = Modifier
                .pointerInput(Unit) {
                    // A tap anywhere on the scaffold hides the software keyboard.
                    detectTapGestures(
                        onTap = {
                            keyboardController?.hide()
                        }
                    )
                },
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Image(
                            painter =
                            painterResource(
                                R.drawable.bratevo_logo
                            ),
                            contentDescription = null
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            // Back pops one entry off the navigation stack.
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = "Back"
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = { viewModel.getActiveSessions() }) {
                            // This action does not sign out directly. It asks for active sessions,
                            // and the result opens the sign-out sheet further down.
                            Icon(
                                Icons.Default.ExitToApp,
                                contentDescription = "Sign out"
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = backgroundColor,
                    ),
                )
            },
            containerColor = backgroundColor,
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Screen heading, inset 24 dp to line up with the settings column below.
                    Text(
                        text = "Profile",
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 24.dp
                        ),
                        style = TextStyle(
                            color = bratevoPrimaryColor,
                            fontSize = 24.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                        )
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    // Re-read inside the content lambda, so the banner follows the latest user
                    // state.
                    val userResponse = userState.value.userResponse
                    // The banner shows while the user has no home country code and the warning has
                    // not been dismissed. A successful country save sets the dismissed flag, which
                    // hides the banner even before the user is fetched again.
                    if (userResponse?.homeCountryCode == null && !userDismissedWarning.value) {
                        // The screen width is used with requiredWidth so the banner spans the full
                        // screen. It is not narrowed by the parent's constraints.
                        val configuration = LocalConfiguration.current

                        Row(
                            modifier =
                            Modifier
                                .background(profileWarningBackgroundColor)
                                .requiredWidth(configuration.screenWidthDp.dp)
                        ) {
                            // Inner padding sets the content back 24 dp, matching the rest of the
                            // screen, while the background stays edge to edge.
                            Row(
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 24.dp,
                                        top = 16.dp,
                                        end = 24.dp,
                                        bottom = 16.dp
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Row() {
                                    Image(
                                        painter = painterResource(R.drawable.info),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp)
                                    )
                                    Spacer(modifier = Modifier.width(12.dp))
                                    Column(
                                        modifier = Modifier
                                    ) {
                                        Text(
                                            text = "Please set your Home Country",
                                            style = TextStyle(
                                                color = boldTextColor,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight(700),
                                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                                lineHeight = 18.sp
                                            )
                                        )
                                        Text(
                                            text = "We will use this information to better\noptimize your connectivity",
                                            style = TextStyle(
                                                color = nonBoldTextColor,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight(400),
                                                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                                lineHeight = 18.sp
                                            )
                                        )
                                        Spacer(modifier = Modifier.height(11.dp))
                                        // Opens the country sheet. The sheet appears only once
                                        // selling rates have loaded, so a tap before then only
                                        // sets the flag, and the sheet shows when the rates
                                        // arrive.
                                        Text(
                                            text = "Set Home Country",
                                            modifier = Modifier
                                                .clickable(
                                                    onClick = {
                                                        isBottomCountryListSheetOpen.value = true
                                                    }
                                                ),
                                            style = TextStyle(
                                                color = boldTextColor,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight(700),
                                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                                textDecoration = TextDecoration.Underline,
                                                lineHeight = 18.sp
                                            )
                                        )
                                    }
                                }
                                // Hides the banner only, without changing the user's data. The
                                // banner returns after the screen leaves composition and is built
                                // again.
                                Icon(
                                    Icons.Default.Close,
                                    contentDescription = "Close",
                                    modifier = Modifier
                                        .clickable(
                                            onClick = {
                                                userDismissedWarning.value = true
                                            }
                                        ),
                                    tint = Color.Black
                                )
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    Column(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 0.dp,
                                end = 24.dp,
                                bottom = 0.dp
                            )
                            .fillMaxSize()
                    ) {
                        // Fixed 72 dp rounded square that shows the user's initials.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .fillMaxHeight()
                                .background(
                                    bratevoSecondaryColor,
                                    RoundedCornerShape(8.dp)
                                )
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(12.dp),
                                verticalArrangement =
                                Arrangement.Center,
                                horizontalAlignment =
                                Alignment.CenterHorizontally
                            ) {
                                // Initials come from the first and last name joined by a space,
                                // for example "Ann" and "Lee" give "AL". The error and loading
                                // branches apply only if the user response is null when this runs.
                                if (userState.value.userResponse != null) {
                                    Text(
                                        text = getFirstAndLastLetters(
                                            "${
                                                userState.value.userResponse?.firstName
                                            } ${
                                                userState.value.userResponse?.lastName
                                            }"
                                        ),
                                        style = TextStyle(
                                            color = Color(0xFFFAFAFA),
                                            fontSize = 24.sp,
                                            fontWeight = FontWeight(600),
                                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                            textAlign = TextAlign.Center,
                                            lineHeight = 24.sp
                                        )
                                    )
                                } else if (userState.value.error.isNotBlank()) {
                                    Text(
                                        text = "Error",
                                        style = TextStyle(
                                            color = Color(0xFFFAFAFA),
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight(600),
                                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                            textAlign = TextAlign.Center,
                                            lineHeight = 18.sp
                                        )
                                    )
                                } else if (userState.value.isLoading) {
                                    CircularProgressIndicator()
                                }

                            }
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        if (userState.value.userResponse != null) {
                            // Missing name parts fall back to empty strings and the result is
                            // trimmed. For example, first name "Ann" with no last name gives "Ann
                            // " and then "Ann".
                            Text(
                                text = "${userState.value.userResponse?.firstName ?: ""} ${userState.value.userResponse?.lastName ?: ""}".trim(),
                                style = TextStyle(
                                    color = boldTextColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                    lineHeight = 24.sp
                                )
                            )
                        } else if (userState.value.error.isNotBlank()) {
                            Text(
                                text = "Error",
                                style = TextStyle(
                                    color = boldTextColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                    lineHeight = 24.sp
                                )
                            )
                        } else if (userState.value.isLoading) {
                            CircularProgressIndicator()
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        Text(
                            text = "Settings",
                            style = TextStyle(
                                color = boldTextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                lineHeight = 21.sp
                            )
                        )

                        // The whole padded row is clickable and opens the personal information
                        // screen. The chevron is only decoration.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 16.dp,
                                    bottom = 16.dp
                                )
                                .clickable(
                                    onClick = {
                                        coroutineScope.launch {
                                            navController.navigate(Screen.PersonalInformationScreen.route)
                                        }
                                    }
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Row() {
                                Image(
                                    painter = painterResource(R.drawable.user_circle),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Text(
                                    text = "Personal Information",
                                    style = TextStyle(
                                        color = boldTextColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400),
                                        fontFamily = FontFamily(Font(R.font.manrope_regular)),
                                        lineHeight = 21.sp
                                    )
                                )
                            }
                            Icon(
                                Icons.Default.ChevronRight,
                                contentDescription = null,
                                tint = boldTextColor
                            )
                        }

                        // Closes the single settings entry with a divider.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = countryListDividerColor
                        )
                    }

                    // Weighted spacer between the settings block and the footer label.
                    Spacer(modifier = Modifier.weight(1f))

                    // Fixed footer text, inset to match the settings column.
                    Text(
                        text = "0.5.5",
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 0.dp,
                                end = 24.dp,
                                bottom = 0.dp
                            ),
                        style = TextStyle(
                            color = nonBoldTextColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            lineHeight = 15.sp
                        )
                    )

                    // Bottom gap under the footer label.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        )
    } else if (userState.value.error.isNotBlank()) {
        // Keyed on Unit, so the navigation to the landing screen runs once while this error branch
        // stays in composition, not on every recomposition.
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LandingScreen.route)
        }
    } else if (userState.value.isLoading) {
        // Full-screen spinner while the user is loading and no response exists yet.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp,
            )
        }
    }

    // Country list Selection bottomsheet
    if (isBottomCountryListSheetOpen.value && sellingPriceState.sellingPriceResponse != null) {
        // While the working selection is still the empty placeholder, it is seeded with the first
        // rate, if any, so a later pick is kept across recompositions.
        if (selectedItem.value.alpha2code.isNullOrEmpty()) {
            sellingPriceState.sellingPriceResponse.rates.firstOrNull()?.let { selectedItem.value = it }
        }

        // The sheet gets the rate list directly, and Save and dismiss both close it through the
        // shared flag.
        val rates = sellingPriceState.sellingPriceResponse.rates

        // Save copies the working selection, closes the sheet and posts the user if one is loaded.
        // Otherwise the pick is kept locally and nothing is sent.
        CountrySelectionListBottomSheet(
            selectedItem = selectedItem,
            textFieldState = textFieldState,
            testList = rates,
            onBottomSheetDismiss = {
                isBottomCountryListSheetOpen.value = false
            },
            onSaveClicked = {
                userSelectedItem.value = selectedItem.value
                isBottomCountryListSheetOpen.value = false

                if (userState.value.userResponse != null) {
                    // The existing names go back unchanged, with null replaced by an empty string,
                    // so only the country code changes through this path.
                    val firstName = userState.value.userResponse?.firstName ?: ""
                    val lastName = userState.value.userResponse?.lastName ?: ""
                    val countryCode = userSelectedItem.value.alpha2code

                    viewModel.postUser(
                        firstName = firstName,
                        lastName = lastName,
                        countryCode = countryCode
                    )
                }
            }
        )
    }

    // Result of the country save. Success only hides the banner. The refreshed user comes from the
    // save-info flags that drive getUser above.
    val postUserState = viewModel.postUserState.value

    if (postUserState.successResponse != null) {
        // This is set on every recomposition while a success response is held, which keeps the
        // banner dismissed.
        userDismissedWarning.value = true
    } else if (postUserState.error.isNotBlank()) {
        // The error dialog stays until it is dismissed. resetPostUserState then runs, which the
        // dialog branch relies on to stop showing again.
        ErrorDialogBox(
            title = "Error!",
            message = postUserState.error
        ) {
            viewModel.resetPostUserState()
        }
    } else if (postUserState.isLoading) {
        // Spinner shown while the save request is in flight.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp,
            )
        }
    }

    // The confirmation alert is tied only to the country-updated flag. It fades and expands in,
    // then fades and shrinks out, over 300 ms each way.
    AnimatedVisibility(
        visible = showProfileSaveInfo.value.isCountryUpdated,
        enter = fadeIn() +
                expandHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = FastOutSlowInEasing
                    )
                ),
        exit = fadeOut() +
                shrinkHorizontally(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = FastOutSlowInEasing
                    )
                ),
        content = {
            ProfileInfoAlert()
        }
    )

    // The effect is keyed on the flag, so it restarts each time the flag changes. It does its work
    // only when the flag turns true.
    LaunchedEffect(showProfileSaveInfo.value.isCountryUpdated) {
        if (showProfileSaveInfo.value.isCountryUpdated) {
            delay(2000) // Show the alert for 2 seconds
            // Clears both save-info flags together. This hides the alert and ends the refetch
            // condition that calls getUser.
            viewModel.setProfileSaveInfo(false, false)
        }
    }

    // Result of the request started by the top-bar sign-out action.
    val getActiveSessionsState = viewModel.getActiveSessionsState.value

    // Success and error both open the sign-out sheet. On error, the sessions list passed to the
    // sheet is null. While either result is held, this sets the open flag again on each
    // recomposition.
    if (getActiveSessionsState.activeSessionsResponse != null) {
        isBottomSignOutSheetOpen.value = true
    } else if (getActiveSessionsState.error.isNotBlank()) {
        isBottomSignOutSheetOpen.value = true
    } else if (getActiveSessionsState.isLoading) {
        // Spinner shown while the active sessions load.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp,
            )
        }
    }

    // Sign out Bottomsheet
    if (isBottomSignOutSheetOpen.value) {
        // Every callback closes the sheet and resets the sessions state. Without that reset, the
        // next recomposition would reopen the sheet from the result still held. The token is
        // deleted before the remote sign-out or session-kill call in both sign-out paths.
        SignOutBottomSheet(
            sessionsResponse = getActiveSessionsState.activeSessionsResponse?.sessions,
            onBottomSheetDismiss = {
                isBottomSignOutSheetOpen.value = false
                viewModel.resetActiveSessionsState()
            },
            onSignoutFromAllSessionsCallback = {
                viewModel.deleteToken()
                viewModel.signOut()
                isBottomSignOutSheetOpen.value = false
                viewModel.resetActiveSessionsState()
            },
            onSignoutFromEndSessionsCallback = {
                viewModel.deleteToken()
                viewModel.killAllSessions()
                isBottomSignOutSheetOpen.value = false
                viewModel.resetActiveSessionsState()
            },
            deviceManager = viewModel.deviceManager
        )
    }

    // Result of the signOut call made from the sign-out sheet.
    val signOutState = viewModel.signOutState.value

    // This branch runs in every composition in which a success response is present. The resets
    // come first, and then the database, saved-state and preference clearing follow in this order.
    if (signOutState.successResponse != null) {
        viewModel.resetSignOutState()
        viewModel.resetActiveSessionsState()
        viewModel.clearAllDatabase()
        viewModel.clearSavedStateHandler()
        viewModel.clearPreferences()

        // Navigates to the launcher once while the success branch stays in composition.
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (signOutState.error.isNotBlank()) {
        // The error dialog stays until it is dismissed, and then the sign-out state is reset.
        ErrorDialogBox(
            title = "Error!",
            message = signOutState.error
        ) {
            viewModel.resetSignOutState()
        }
    } else if (signOutState.isLoading) {
        // Spinner shown while the sign-out request runs.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp,
            )
        }
    }

    // Built with enabled set to false, so this handler never receives back presses.
    BackHandler(enabled = false) {
        navController.popBackStack(Screen.LandingScreen.route, false)
    }

}

/**
 * Trims the input, splits on single spaces, and joins the first character of the first and last
 * words in upper case. Kotlin's uppercase() does not depend on the locale. Examples: "ann lee"
 * gives "AL", and a single word "Ann" is both first and last, so it gives "AA". Doubled spaces
 * leave empty middle parts, but the ends still work, so "Ann  Lee" gives "AL". An empty or
 * all-space input splits to one empty word. Reading its first character throws, and the catch
 * returns an empty string.
 */
private fun getFirstAndLastLetters(input: String): String {
    return try {
        val words = input.trim().split(" ")
        val firstWord = words.firstOrNull()
        val lastWord = words.lastOrNull()

        "${firstWord?.get(0)}${lastWord?.get(0)}".uppercase()
    } catch (e: Exception) {
        ""
    }
}
