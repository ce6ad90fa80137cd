/*
 * Collects a user's first name, last name and optional home country after single sign-on, then
 * sends them through NewOnboardingViewModel. The view model's user and selling-price states drive
 * the flow: the user response pre-fills the name fields, and the rate list feeds the country
 * bottom sheet. The sheet edits a highlighted item and copies it into the chosen country only on
 * save. The Save button posts the trimmed names and the country code. When the post succeeds or
 * fails, a registration flag is stored and the app moves to the landing screen.
 */
package com.bratevo.bratevo.presentation.new_onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.RateData
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common_views.CountrySelectionListBottomSheet
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.common_views.BratevoOutlinedTextField
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldHintColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor

@Composable
fun PersonalInformationAfterSSOScreen(
    navController: NavController,
    viewModel: NewOnboardingViewModel = hiltViewModel()
) {
    // The fields start empty, showing their names as placeholders, until the user response fills
    // them.
    val firstName = remember { mutableStateOf("") }
    // The caret is placed at the end of the text, so an edit after pre-filling continues after the
    // last character.
    val firstNameTextState = remember {
        mutableStateOf(
            TextFieldValue(
                text = firstName.value,
                selection = TextRange(firstName.value.length)
            )
        )
    }
    val lastName = remember { mutableStateOf("") }
    val lastNameTextState = remember {
        mutableStateOf(
            TextFieldValue(
                text = lastName.value,
                selection = TextRange(lastName.value.length)
            )
        )
    }
    // Holds the item highlighted inside the bottom sheet; the screen treats it as a draft and
    // never sends it directly.
    val selectedItem =
        remember { mutableStateOf(RateData("", "", "", "", false, 0.0)) }
    // Changes only when the sheet's save runs; dismissing the sheet leaves it untouched.
    val userSelectedItem =
        remember { mutableStateOf(RateData("", "", "", "", false, 0.0)) }

    // Only its text is read, as the placeholder shown in the country row before any country is
    // chosen.
    val countryTextState =
        remember { mutableStateOf(TextFieldValue("Home Country (Optional)", TextRange.Zero)) }
    val isBottomCountryListSheetOpen = remember { mutableStateOf(false) }

    val searchTextState = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }

    val keyboardController = LocalSoftwareKeyboardController.current

    val sellingPriceState = viewModel.sellingPriceState.value
    // The rates are requested only when there is no response, no load in progress and no error, so
    // repeated recompositions trigger one request. Once an error is stored, this guard makes no
    // further requests.
    if (sellingPriceState.sellingPriceResponse == null &&
        !sellingPriceState.isLoading &&
        sellingPriceState.error.isEmpty()
    ) {
        viewModel.getSellingPrice(format = TrafficFormat.DATA)
    }
    val userState = viewModel.userState.value
    // Uses the same guard as the rates, so the user is fetched once and not again after an error.
    if (userState.userResponse == null &&
        !userState.isLoading &&
        userState.error.isEmpty()
    ) {
        viewModel.getUser()
    } else if (userState.userResponse != null) {
        // Keyed on the response, so the names are copied into the fields once for each new
        // response and not on every recomposition. A later response would replace anything the
        // user typed.
        LaunchedEffect(userState.userResponse) {
            firstName.value = userState.userResponse.firstName
            firstNameTextState.value = TextFieldValue(
                text = firstName.value,
                selection = TextRange(firstName.value.length)
            )
            lastName.value = userState.userResponse.lastName
            lastNameTextState.value = TextFieldValue(
                text = lastName.value,
                selection = TextRange(lastName.value.length)
            )
        }
    }

    // A tap anywhere on the screen's surface hides the soft keyboard.
    Scaffold(
        modifier = Modifier
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
            .pointerInput(Unit) {
                detectTapGestures(onTap = {
                    keyboardController?.hide()
                })
            },
        topBar = {
        },
        containerColor = backgroundColor
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = "Personal Information",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )

            Spacer(modifier = Modifier.height(32.dp))

            BratevoOutlinedTextField(
                firstNameTextState,
                "First Name"
            )
            Spacer(modifier = Modifier.height(8.dp))
            BratevoOutlinedTextField(
                lastNameTextState,
                "Last Name"
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Tapping the row only raises the open flag; the sheet itself appears further down
            // once rates are available.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(
                    1.dp,
                    textFieldUnfocusedBorderColor,
                    RoundedCornerShape(8.dp)
                )
                .clickable { isBottomCountryListSheetOpen.value = true }, verticalAlignment = Alignment.CenterVertically) {

                Spacer(modifier = Modifier.width(16.dp))

                // A country name is shown once the chosen item differs from the blank RateData it
                // started as; otherwise the placeholder text is shown.
                if (userSelectedItem.value != RateData("", "", "", "", false, 0.0)) {
                    Text(
                        text = userSelectedItem.value.country,
                        style=TextStyle(
                            color = textFieldHintColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            lineHeight = 16.sp,
                        )
                    )
                } else {
                    Text(
                        text = countryTextState.value.text,
                        style=TextStyle(
                            color = textFieldHintColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            lineHeight = 16.sp,
                        )
                    )
                }
            }

            // Takes the remaining height, pushing the Save button toward the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            BratevoButton(
                text = "Save",
                isEnabled = firstNameTextState.value.text.isNotEmpty() && lastNameTextState.value.text.isNotEmpty(),
                onClick = {
                    viewModel.postUser(
                        firstNameTextState.value.text.trim(),
                        lastNameTextState.value.text.trim(),
                        userSelectedItem.value.country.ifEmpty { null }?.let { userSelectedItem.value.alpha2code }
                    )
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // If the row was tapped before the rates arrived, the flag stays true and the sheet opens as
    // soon as the response is present.
    if (isBottomCountryListSheetOpen.value && sellingPriceState.sellingPriceResponse != null) {
        // Each time the sheet opens, the highlighted item is reset to the first rate, if any.
        LaunchedEffect(Unit) {
            sellingPriceState.sellingPriceResponse.rates.firstOrNull()?.let { selectedItem.value = it }
        }
        CountrySelectionListBottomSheet(
            selectedItem = selectedItem,
            searchText = searchTextState,
            rates = sellingPriceState.sellingPriceResponse.rates,
            onDismiss = { isBottomCountryListSheetOpen.value = false },
            onSave = {
                userSelectedItem.value=selectedItem.value
                isBottomCountryListSheetOpen.value = false
            },
        )
    }

    val postUserState = viewModel.postUserState.value
    // Success is checked before error, so a state carrying both takes the success path. Both
    // outcomes lead to the landing screen and differ only in the stored flag.
    if (postUserState.successResponse != null) {
        // Keyed on Unit, so saving the flag and navigating run once while this branch stays in
        // composition.
        LaunchedEffect(Unit) {
            viewModel.sharedPreferencesManager.saveEmptyFirstOrLastnameRegistration(false)
            navController.navigate(Screen.LandingScreen.route)
        }
    } else if (postUserState.error.isNotBlank()) {
        LaunchedEffect(Unit) {
            // On error the flag is stored as true before leaving, so the landing flow can tell
            // that the names were not saved.
            viewModel.sharedPreferencesManager.saveEmptyFirstOrLastnameRegistration(true)
            navController.navigate(Screen.LandingScreen.route)
        }
    } else if (postUserState.isLoading) {
        // Drawn after the Scaffold, so the spinner appears centred on top of the form while the
        // post is in progress.
        Box(
            modifier = Modifier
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

    // Enabled with true, so it captures every back press while this screen is in composition.
    BackHandler(true) {
        // Back presses are intercepted and ignored on this screen.
    }
}
