/*
 * Shows and edits the signed-in user's first name, last name and home country, shows their email
 * read-only, and offers account deletion. On composition it asks the view model for the user and
 * for the DATA selling-price rates, then maps the stored home-country code to a rate so the
 * country can be displayed and preselected. Name edits live in local text states until Save, while
 * choosing a country in the sheet posts the profile at once. Several view-model states (post,
 * delete, sign-out) are polled on every composition and each is shown as a loader, an error dialog
 * or a navigation, in that order of precedence. A "Saved!" banner appears while the view model
 * reports a country update and is cleared after two seconds.
 */
package com.bratevo.bratevo.presentation.profile

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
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
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.CountrySelectionListBottomSheet
import com.bratevo.bratevo.presentation.common_views.DeleteAccountBottomSheet
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoFilledOutlinedTextField
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import com.bratevo.bratevo.ui.theme.redTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The whole screen is this one composable. Its local states are held with remember and hold
 * `MutableState` objects rather than delegated values, so every read and write below goes through
 * `.value`.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun PersonalInformationScreen(
    navController: NavController,
    viewModel: ProfileViewModel
) {
    val coroutineScope = rememberCoroutineScope()

    // Set to true by the "Delete Account" link and back to false by the sheet's dismiss callback.
    var isBottomDeleteAccountSheetOpen = remember {
        mutableStateOf(false)
    }

    // Set by the Set/Edit link under Home Country and cleared on dismiss or Done; the sheet itself
    // also needs rates loaded.
    var isBottomCountryListSheetOpen = remember {
        mutableStateOf(false)
    }

    // Search text handed to the country sheet as `textState`; it starts empty and keeps whatever
    // was typed between openings of the sheet.
    var text = remember{
        mutableStateOf(TextFieldValue(""))
    }

    // Placeholder until the user arrives: the initial field value is "First Name" with the cursor
    // at TextRange(10), its length.
    val firstNameState= remember{ mutableStateOf("First Name") }
    // This is the value the text field edits; `firstNameState` only feeds its initial and
    // refreshed values.
    val firstNameTextState = remember{ mutableStateOf(
        TextFieldValue(
            firstNameState.value,
            TextRange(firstNameState.value.length)
        )
    )}

    // Same scheme as the first name: "Last Name" starts with the cursor at TextRange(9).
    val lastNameState= remember{ mutableStateOf("Last Name") }
    val lastNameTextState = remember{ mutableStateOf(
        TextFieldValue(
            lastNameState.value,
            TextRange(lastNameState.value.length)
        )
    )}

    // Holds the user's stored home-country code, or "" when the response has none; it is rewritten
    // on every composition that has a response.
    val countryCodeState = remember { mutableStateOf("") }
    // Rate matching the stored country code, found by lookup further down. Until a match is found
    // it is the blank initial RateData.
    val localSelectedItem = remember { mutableStateOf(RateData("", "", "", "", false, 0.0)) }
    // Working selection shared with the country sheet. It is seeded from `localSelectedItem` when
    // the stored country is shown, so the sheet opens with it preselected.
    val selectedItemState = remember { mutableStateOf(RateData("", "", "", "", false, 0.0)) }
    // Country the user committed with Done. An empty `country` here means "no pick yet", and the
    // display and save logic then fall back to the stored country.
    val userSelectedItem = remember { mutableStateOf(RateData("", "", "", "", false, 0.0)) }
    // May be null when no software keyboard controller is available, hence the safe call in the
    // tap handler.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Both flows are collected as state, so each emission recomposes the screen and re-runs the
    // request and branch checks below.
    val userState = viewModel.userState.collectAsState()
    val showProfileSaveInfo = viewModel.showProfileSaveInfo.collectAsState()

    // getUser is requested only when there is no response, no load in progress and an empty error,
    // so after a failure it is not retried here. Each new response is copied once into the name
    // field states, with the cursor at the end, e.g. "Ana" gives
    // TextRange(3).
    if(userState.value.userResponse == null && !userState.value.isLoading && userState.value.error == "") {
        viewModel.getUser()
    } else if(userState.value.userResponse != null) {
        // Keyed on the response object, so ordinary recompositions skip this block; without the
        // key every keystroke's recomposition would overwrite the user's edits with the server
        // names.
        remember(userState.value.userResponse) {
        firstNameState.value = userState.value.userResponse?.firstName ?: ""
        firstNameTextState.value =  TextFieldValue(firstNameState.value,TextRange(firstNameState.value.length))
        lastNameState.value = userState.value.userResponse?.lastName ?: ""
        lastNameTextState.value =  TextFieldValue(lastNameState.value,TextRange(lastNameState.value.length))
        }

        // Kept outside the remembered block so the code follows the latest response even when the
        // name fields are not reset.
        countryCodeState.value = userState.value.userResponse?.homeCountryCode ?: ""
    }

    // Reading `.value` of this state during composition subscribes the screen to it, so a new
    // rates response triggers the lookup below.
    val sellingPriceState = viewModel.sellingPriceState.value

    // Same gating as the user request: rates are fetched only when there is no response, no load
    // and no error, so a failed load is not retried from here.
    if (sellingPriceState.sellingPriceResponse == null && !sellingPriceState.isLoading && sellingPriceState.error == "") {
        viewModel.getSellingRSPrice(TrafficFormat.DATA)
    } else if (sellingPriceState.sellingPriceResponse != null) {
        // Runs on every composition after rates arrive, using the code set just above in the same
        // pass. When nothing matches, `localSelectedItem` keeps its previous value.
        val foundCountry = findRateByAlpha2Code(countryCodeState.value, sellingPriceState.sellingPriceResponse.rates)
        if (foundCountry != null) {
            localSelectedItem.value = foundCountry
        }
    }

    // The form is only composed once the user has loaded. Before that, only the sheets, banner and
    // loader/error overlays below can appear.
    if(userState.value.userResponse != null) {
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = "Personal information",
                            color = bratevoPrimaryColor,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(Font(R.font.manrope_bold)),
                                textAlign = TextAlign.Center
                            )
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = {
                            coroutineScope.launch {
                                // The back arrow pops one entry off the navigation stack.
                                navController.popBackStack()
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = "Back",
                                tint = bratevoPrimaryColor
                            )
                        }

                    },
                    actions = {},
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
                )
            },
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
                .pointerInput(Unit) {
                    // A tap anywhere on the scaffold that no child consumes hides the keyboard.
                    detectTapGestures(
                        onTap = {
                            keyboardController?.hide()
                        }
                    )
                },
            containerColor = backgroundColor
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Personal Information title
                val manropeBoldFontFamily = FontFamily(
                    Font(R.font.manrope_bold)
                )

                val manropeRegularFontFamily = FontFamily(
                    Font(R.font.manrope_regular)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = "Personal Information",
                    style = TextStyle(
                        fontSize = 24.sp,
                        color = bratevoPrimaryColor,
                        fontFamily = manropeBoldFontFamily
                    )
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Personal information text
                Text(
                    text = "Personal",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontFamily = manropeBoldFontFamily,
                        fontWeight = FontWeight(700),
                        color = boldTextColor,
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // First Name
                BratevoFilledOutlinedTextField(
                    textState = firstNameTextState
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Last Name
                BratevoFilledOutlinedTextField(
                    textState = lastNameTextState
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Email
                Text(
                    text = "Email",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontFamily = manropeBoldFontFamily,
                        fontWeight = FontWeight(700),
                        color = boldTextColor,
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The email comes from `identifierValue` and is only displayed; nothing on this
                // screen edits or posts it.
                val userEmail = userState.value.userResponse?.identifierValue ?: ""

                Text(
                    text = userEmail,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontFamily = manropeRegularFontFamily,
                        fontWeight = FontWeight(400),
                        color = boldTextColor,
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                HorizontalDivider(
                    thickness = 1.dp,
                    color = countryListDividerColor
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Home Country
                Text(
                    text = "Home Country",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 21.sp,
                        fontFamily = manropeBoldFontFamily,
                        fontWeight = FontWeight(700),
                        color = boldTextColor,
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Home Country Edit Button
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Display text depends on the stored code and the committed pick. No stored
                    // code gives the pick's country, or "Not Set" without one. With a stored code,
                    // the pick wins; otherwise the matched rate's country is shown, or "" if the
                    // stored code is empty. E.g. stored "FR", no pick, matched rate "France" gives
                    // "France".
                    val userHomeCountry = if(userState.value.userResponse?.homeCountryCode == null) {
                        if(userSelectedItem.value.country.isEmpty()) "Not Set"
                        else userSelectedItem.value.country
                    } else {
                        if(userSelectedItem.value.country.isEmpty()) {
                            if(countryCodeState.value != "") {
                                // This write happens during composition, each time this branch is
                                // taken, and it keeps the sheet's selection in step with the
                                // stored country until the user commits a pick.
                                selectedItemState.value = localSelectedItem.value
                                localSelectedItem.value.country
                            } else {
                                ""
                            }
                        } else userSelectedItem.value.country
                    }

                    Text(
                        text = userHomeCountry,
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 21.sp,
                            fontFamily = manropeRegularFontFamily,
                            fontWeight = FontWeight(400),
                            color = boldTextColor,
                        )
                    )
                    // "Not Set" maps to "Set", any other non-empty name to "Edit", and "" to "".
                    // An empty label still has the click handler but shows no text.
                    val editCountryText = if(userHomeCountry == "Not Set") "Set" else if(userHomeCountry.isNotEmpty()) "Edit" else ""
                    Text(
                        text = editCountryText,
                        style = TextStyle(
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                            fontFamily = manropeRegularFontFamily,
                            fontWeight = FontWeight(700),
                            color = bratevoPrimaryColor,
                            textDecoration = TextDecoration.Underline
                        ),
                        modifier = Modifier.clickable(
                            onClick = {
                                isBottomCountryListSheetOpen.value = true
                            }
                        )
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                HorizontalDivider(
                    thickness = 1.dp,
                    color = countryListDividerColor
                )

                // Weighted spacer takes the remaining height so the delete link and Save button
                // sit at the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                // Delete Account
                Text(
                    text = "Delete Account",
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        fontFamily = manropeRegularFontFamily,
                        fontWeight = FontWeight(600),
                        color = redTextColor,
                        textDecoration = TextDecoration.Underline
                    ),
                    modifier = Modifier.clickable(
                        onClick = {
                            isBottomDeleteAccountSheetOpen.value = true
                        }
                    )
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Save Button
                BratevoNegativeViewButton(
                    text = "Save",
                    enabled = (firstNameTextState.value.text.isNotEmpty() && lastNameTextState.value.text.isNotEmpty()),
                    onClick = {
                        val firstName = firstNameTextState.value.text.trim()
                        val lastName = lastNameTextState.value.text.trim()
                        if(userSelectedItem.value.country.isEmpty()) {
                            if(countryCodeState.value != "") {
                                // Promoting the matched rate to the committed pick makes later
                                // display and saves take the pick branch.
                                userSelectedItem.value = localSelectedItem.value
                                viewModel.postUser(firstName, lastName, localSelectedItem.value.alpha2code)
                            } else {
                                // With no stored code and no pick, the country is posted as null.
                                viewModel.postUser(firstName, lastName, null)
                            }
                        } else {
                            viewModel.postUser(firstName, lastName, userSelectedItem.value.alpha2code)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // Confirming in the sheet sends the deletion analytics event, then calls `deleteToken` and
    // then `deleteUser`, in that order. The result is handled through `deleteUserState` further
    // down.
    if(isBottomDeleteAccountSheetOpen.value) {
        DeleteAccountBottomSheet(
            dismissSheet = { isBottomDeleteAccountSheetOpen.value = false },
            deleteProfile = {
                val eventParameter = HashMap<String, Any>()
                viewModel.sendAnalyticsEvent(BratevoEventNames.ACCOUNT_DELETED, eventParameter, EventFrequency.PostToAppsFlyer)
                viewModel.deleteToken()
                viewModel.deleteUser()
            }
        )
    }

    // If the open flag is set before rates have loaded, nothing is shown and the flag stays true.
    // The sheet then appears as soon as the rates arrive.
    if(isBottomCountryListSheetOpen.value) {
        if(sellingPriceState.sellingPriceResponse != null) {
            CountrySelectionListBottomSheet(
                selectedItemState = selectedItemState,
                textState = text,
                rates = sellingPriceState.sellingPriceResponse.rates,
                dismissSheet = { isBottomCountryListSheetOpen.value = false },
                onDoneClick = {
                    userSelectedItem.value = selectedItemState.value
                    isBottomCountryListSheetOpen.value = false
                    viewModel.postUser(firstNameTextState.value.text.trim(), lastNameTextState.value.text.trim(), if(userSelectedItem.value.country.isEmpty()) (if(countryCodeState.value != "") localSelectedItem.value.alpha2code else null) else userSelectedItem.value.alpha2code)
                }
            )
        }
    }

    // The banner is driven only by the view model's `isCountryUpdated` flag. Enter and exit each
    // take 300 ms with no delay.
    AnimatedVisibility(
        visible = showProfileSaveInfo.value.isCountryUpdated,
        enter = fadeIn() + expandHorizontally(
            animationSpec = tween(
                300,
                0,
                FastOutSlowInEasing
            )
        ),
        exit = fadeOut() + shrinkHorizontally(
            animationSpec = tween(
                300,
                0,
                FastOutSlowInEasing
            )
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(0.dp, 30.dp, 0.dp, 0.dp)
                    .width(320.dp)
                    .wrapContentHeight()
                    .padding(8.dp)
                    .background(
                        bratevoPrimaryColor,
                        shape = RoundedCornerShape(size = 16.dp)
                    )
                    .align(Alignment.Center)
            ) {
                Row(
                    modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Check icon and "Saved!" text sit side by side, white on the primary-colour
                    // rounded box.
                    Icon(
                        painter = painterResource(id = R.drawable.check_sign_48px),
                        contentDescription = "Check",
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Saved!",
                        color= Color.White,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }

    // Keyed on the flag, so each change restarts the effect. When it becomes true, it waits 2000
    // ms and then clears both save-info flags, which hides the banner. When the flag turns false,
    // the restarted effect does nothing.
    LaunchedEffect(showProfileSaveInfo.value.isCountryUpdated) {
        if(showProfileSaveInfo.value.isCountryUpdated) {
            delay(2000)
            viewModel.setProfileSaveInfo(false, false)
        }
    }

    // Delete outcome handling: success wins over error, and error wins over loading, because of
    // the if/else order.
    val deleteUserState = viewModel.deleteUserState.value

    // Local data is cleared in the effect, before navigating.
    // LaunchedEffect(Unit) runs only once while this branch stays in composition.
    if(deleteUserState.successResponse != null) {
        // Clears the database, preferences and saved state handle before navigating to the
        // launcher route.
        LaunchedEffect(Unit) {
            viewModel.clearAllDatabase()
            viewModel.clearPreferences()
            viewModel.clearSavedStateHandler()
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if(deleteUserState.error.isNotBlank()) {
        // Dismissing resets the delete state, which removes the dialog on the next composition.
        ErrorDialogBox(
            title = "Error!",
            message = deleteUserState.error,
            onDismiss = {
                viewModel.resetDeleteUserState()
            }
        )
    } else if(deleteUserState.isLoading) {
        // Transparent full-screen box centres the spinner over the form while the delete request
        // is in progress.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.Center) {
            // loader
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }


    // Sign-out outcome uses the same precedence. On success it navigates to the launcher without
    // the data clearing done for deletion.
    val signOutState = viewModel.signOutState.value

    if(signOutState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if(signOutState.error.isNotBlank()) {
        // Dismissing resets the sign-out state so the dialog closes.
        ErrorDialogBox(
            title = "Error!",
            message = signOutState.error,
            onDismiss = {
                viewModel.resetSignOutState()
            }
        )
    } else if(signOutState.isLoading) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.Center) {
            // loader
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // Post outcome: on success the state is reset right away during composition, so this branch is
    // seen only once per response.
    val postUserState = viewModel.postUserState.value

    if(postUserState.successResponse != null) {
        viewModel.resetPostUserState()
        // Only when the view model marks other info as updated does the screen return to the
        // profile. A country-only save stays here and relies on the banner instead.
        if (showProfileSaveInfo.value.otherInfoUpdated) {
            LaunchedEffect(postUserState) {
                // Pops every entry above the profile route; the profile entry itself stays, since
                // inclusive is false, and saveState is false.
                navController.popBackStack(Screen.ProfileScreen.route, false, false)
            }
        }
    } else if(postUserState.error.isNotBlank()) {
        // Dismissing resets the post state, which closes the dialog.
        ErrorDialogBox(
            title = "Error!",
            message = postUserState.error,
            onDismiss = {
                viewModel.resetPostUserState()
            }
        )
    } else if(postUserState.isLoading) {
        // Spinner shown while a post from Save or Done is in progress.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), contentAlignment = Alignment.Center) {
            // loader
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // With `enabled = false` this handler never intercepts, so system back follows the default
    // back dispatch.
    BackHandler(
        enabled = false,
        onBack = {
            navController.popBackStack()
        }
    )
}

// Returns the first rate whose alpha-2 code matches, or null if none does
private fun findRateByAlpha2Code(alpha2code: String, rates: List<RateData>): RateData? {
    // Matching is an exact, case-sensitive string comparison over the list in order, so "fr" does
    // not match "FR". An empty list gives null.
    return rates.firstOrNull { it.alpha2code == alpha2code }
}
