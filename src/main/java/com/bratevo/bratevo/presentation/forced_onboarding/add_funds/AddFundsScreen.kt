/*
 * Renders the wallet top-up screen, where the user picks or types a dollar amount, sees the
 * service fee note and browses active destination rates before continuing to payment.
 * AddFundsScreen chooses the starting amount from the fromWhere string and keeps it in two states:
 * inputValue drives preset highlighting and textFieldValueState drives the field. CustomTextField,
 * the BoxWithText presets and CountryList all read or write those states. Selling price, sign-out
 * and delete-user results come from ForcedOnBoardingViewModel state that is read on each
 * recomposition, and remote config fetch status sets the fee text. The helpers below parse amounts
 * out of strings and read a stored first-fund amount from SharedPreferences.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.Rate
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.DeleteAccountBottomSheet
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.QuestionDialogBox
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnBoardingViewModel
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.nonBoldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textFieldUnfocusedBorderColor
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Screen entry point whose branches all key off fromWhere by exact match or substring match. The
 * rest of the screen is derived from the remembered states declared first, so those must stay
 * above their readers. fromWhere is force-unwrapped, so callers must pass a non-null value.
 */
@Composable
fun AddFundsScreen(
    navController: NavController,
    fromWhere: String?,
    viewModel: ForcedOnBoardingViewModel = hiltViewModel()
) {
    // Used only from click and back handlers, which run outside composition, to start the suspend
    // calls launchPayment and navigateBack.
    var coroutineScope = rememberCoroutineScope()
    // Open flag for the overflow dropdown, which appears only on the onboarding entry; toggled by
    // the MoreVert icon and cleared by either menu item.
    val expanded = remember { mutableStateOf(false) }
    // Set by the Delete Account menu item and cleared by the bottom sheet's dismiss; while true,
    // DeleteAccountBottomSheet is composed at the end of this function.
    var isBottomSheetOpen by remember { mutableStateOf(false) }
    // Set by the Sign Out menu item; while true the confirmation QuestionDialogBox is shown, and
    // its negative button clears it.
    var signOutClicked by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Starting amount, computed once per entry into composition. The branches are checked in order
    // and the first name that fromWhere contains wins. Onboarding, early-signup landing and
    // destinations all start at "$20". Plain landing uses the stored first fund. Any other string
    // takes the digits after an underscore, e.g. a fromWhere ending in "_15" starts the field at
    // "$15".
    var inputValue = remember {
        mutableStateOf(
            if (fromWhere!!.contains(AddFundsAccessibleScreens.ONBOARDING.screenName)) {
                "$20"
            } else if (fromWhere.contains(AddFundsAccessibleScreens.LANDING_EARLY_SIGNUP.screenName)) {
                "$20"
            } else if (fromWhere.contains(AddFundsAccessibleScreens.DESTINATIONS.screenName)) {
                "$20"
            } else if (fromWhere.contains(AddFundsAccessibleScreens.LANDING.screenName)) {
                // Falls back to "10" when nothing is stored under the first-fund key; "$$fund"
                // puts a literal dollar sign before the value, giving for example "$10".
                val fund = getFirstFund(viewModel.sharedPreferencesManager.sharedPreferences) ?: "10"
                "$$fund"
            } else {
                "$" + extractNumberFromDestinationsString(fromWhere)
            }
        )
    }
    // Field state seeded from the same text as inputValue with the cursor at position 0. After
    // this point the two are kept in step by CustomTextField's callback and by onSelected.
    val textFieldValueState =
        remember { mutableStateOf(TextFieldValue(inputValue.value, TextRange.Zero)) }
    // Search text shared between SearchView, which writes it, and CountryList, which reads it to
    // filter rates. It starts empty, so every active rate is listed at first.
    val searchState = remember { mutableStateOf(TextFieldValue("", TextRange.Zero)) }
    // Starts enabled even though the initial amount was never range-checked. CustomTextField and
    // onSelected change it afterwards.
    val isPaymentButtonEnabled = remember { mutableStateOf(true) }

    // Only an exact match on the onboarding name shows the intro dialog, unlike the contains
    // checks elsewhere. showDialog is remembered inside this branch, so once dismissed it stays
    // hidden for as long as the branch remains composed.
    if (fromWhere == AddFundsAccessibleScreens.ONBOARDING.screenName) {
        val showDialog = remember { mutableStateOf(true) }
        if (showDialog.value) {
            CustomDialog(setShowDialog = { showDialog.value = it })
        }
    }

    // Shown as the fee until remote config reports; it is replaced as soon as the fetch status
    // leaves LOADING.
    val serviceFee = remember {
        mutableStateOf("0.30")
    }

    // collectAsState recomposes this screen whenever the fetch status changes. Success and error
    // both copy addFundsServiceFees, so whatever the manager holds after either outcome becomes
    // the displayed fee.
    when (viewModel.fetchingStatus.collectAsState().value) {
        RemoteConfigManager.FetchStatus.LOADING -> { /* nothing */
        }

        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            serviceFee.value = viewModel.remoteConfigManager.addFundsServiceFees
        }

        RemoteConfigManager.FetchStatus.ERROR -> {
            serviceFee.value = viewModel.remoteConfigManager.addFundsServiceFees
        }
    }

    // A tap anywhere on the screen hides the soft keyboard. SpaceBetween pins the white payment
    // section to the bottom under the amount controls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { keyboardController?.hide() }
                )
            },
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top
        ) {

            // The onboarding entry (exact match) gets an overflow menu with sign-out and delete
            // options. Every other entry gets a back arrow instead, so there is no way back from
            // onboarding through this header.
            if (fromWhere == AddFundsAccessibleScreens.ONBOARDING.screenName) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp, bottom = 6.dp)
                        .wrapContentSize(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "More",
                        modifier = Modifier.clickable { expanded.value = !expanded.value }
                    )
                    MaterialTheme(
                        shapes = MaterialTheme.shapes.copy(
                            extraSmall = RoundedCornerShape(
                                8.dp
                            )
                        )
                    ) {
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = {
                                expanded.value = false
                            },
                            modifier = Modifier
                                .background(color = Color.White)
                        ) {
                            // Only raises signOutClicked; the actual sign-out happens in the
                            // confirmation dialog composed further down.
                            DropdownMenuItem(
                                text = { Text(text = "Sign Out") },
                                onClick = {
                                    expanded.value = false
                                    signOutClicked = true
                                }
                            )
                            // Only opens the delete bottom sheet; deletion runs from the sheet's
                            // done callback.
                            DropdownMenuItem(
                                text = { Text(text = "Delete Account") },
                                onClick = {
                                    expanded.value = false
                                    isBottomSheetOpen = true
                                }
                            )
                        }
                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp, bottom = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.clickable {
                            // Any fromWhere containing the destinations name returns to the
                            // destinations screen; everything else, including the numeric fallback
                            // entry, goes to the landing screen.
                            if (fromWhere!!.contains(AddFundsAccessibleScreens.DESTINATIONS.screenName)) {
                                navController.navigate(Screen.DestinationsScreen.route)
                            } else {
                                navController.navigate(Screen.LandingScreen.route)
                            }
                        },
                        tint = Color.Black
                    )
                }
            }

            val fontFamilyBold = FontFamily(
                Font(
                    R.font.manrope_bold
                )
            )
            // True only for the fallback entry, where fromWhere contains none of the four known
            // names and the amount came from its digits. That entry is titled for destinations
            // rather than funding.
            if (!fromWhere!!.contains(AddFundsAccessibleScreens.ONBOARDING.screenName) &&
                !fromWhere.contains(AddFundsAccessibleScreens.LANDING_EARLY_SIGNUP.screenName) &&
                !fromWhere.contains(AddFundsAccessibleScreens.LANDING.screenName) &&
                !fromWhere.contains(AddFundsAccessibleScreens.DESTINATIONS.screenName)
            ) {
                Text(
                    text = "Bratevo Destinations",
                    style = TextStyle(
                        color = bratevoPrimaryColor,
                        fontSize = 24.sp,
                        fontFamily = fontFamilyBold,
                    ),
                )
            } else {
                Text(
                    text = "Add Funds",
                    style = TextStyle(
                        color = bratevoPrimaryColor,
                        fontSize = 24.sp,
                        fontFamily = fontFamilyBold,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // Same condition as the title. On the fallback entry, the subtitle reports how many
            // destinations are available instead of asking for an amount.
            if (!fromWhere.contains(AddFundsAccessibleScreens.ONBOARDING.screenName) &&
                !fromWhere.contains(AddFundsAccessibleScreens.LANDING_EARLY_SIGNUP.screenName) &&
                !fromWhere.contains(AddFundsAccessibleScreens.LANDING.screenName) &&
                !fromWhere.contains(AddFundsAccessibleScreens.DESTINATIONS.screenName)
            ) {
                val state = viewModel.sellingPriceState.value
                val fontFamilyRegular = FontFamily(
                    Font(
                        R.font.manrope_regular
                    )
                )
                val fontFamilyBold = FontFamily(
                    Font(
                        R.font.manrope_bold
                    )
                )
                if (state.sellingPriceResponse != null) {
                    // Only active rates are counted, so a response with 5 rates of which 3 are
                    // active reads "You can go Bratevo in 3 destinations".
                    val rates = state.sellingPriceResponse.rates.filter { it.active }
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = boldTextColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = fontFamilyRegular
                                )
                            ) {
                                append("You can go Bratevo in ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = boldTextColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = fontFamilyBold
                                )
                            ) {
                                append(
                                    rates.size.toString() + " destinations"
                                )
                            }
                        }
                    )
                } else if (state.error.isNotBlank()) {
                    // On a fetch error, the fallback entry shows the ordinary funding prompt
                    // instead of a count.
                    Text(
                        text = "How much do you want to fund your wallet?",
                        style = TextStyle(
                            color = boldTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = fontFamilyRegular,
                            lineHeight = 24.sp
                        ),
                    )
                } else if (state.isLoading) {
                    CircularProgressIndicator()
                } else {
                    // Neither a response, an error nor loading means no fetch has happened yet.
                    // The bottom section requests one in that case, so a spinner is shown
                    // meanwhile.
                    CircularProgressIndicator()
                }
            } else {
                Text(
                    text = "How much do you want to fund your wallet?",
                    style = TextStyle(
                        color = boldTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(
                            Font(
                                R.font.manrope_regular
                            )
                        ),
                        lineHeight = 24.sp
                    ),
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The fee note is stacked over the field and aligned to its right edge, so it sits
            // inside the input box.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The callback receives text that already has a "$", and it is stored as is.
                CustomTextField(
                    state = textFieldValueState,
                    buttonState = isPaymentButtonEnabled,
                    onValueChange = { newValue ->
                        inputValue.value = newValue
                    }
                )
                // The fee note appears for amounts below 10. The "$" is stripped, empty text
                // counts as 0 and unparsable text also counts as 0. So "$5" and a bare "$" show
                // the note, while "$10" and "$25" hide it.
                val fundValue = textFieldValueState.value.text.replace("$", "")
                val amount = if (fundValue == "") "0" else fundValue
                if ((amount.toIntOrNull() ?: 0) < 10) {
                    Text(
                        text = "$" + serviceFee.value + " service fee \nwill be added",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp),
                        style = TextStyle(
                            color = nonBoldTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 18.sp,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.manrope_regular
                                ),
                            )
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Shared handler for the preset boxes. It updates both inputValue and the field so the
            // highlight and the text agree, and puts the cursor at the end. It enables the button
            // outright, since every preset from 5 to 100 falls inside the 5 to 1000 range that
            // CustomTextField enforces.
            val onSelected = { amount: String ->
                inputValue.value = amount
                textFieldValueState.value =
                    TextFieldValue(amount, selection = TextRange(amount.length))
                isPaymentButtonEnabled.value = true
            }
            // A preset is highlighted when inputValue equals its label exactly. Typing "$25" by
            // hand also highlights the $25 box, because CustomTextField reports its text into
            // inputValue.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                BoxWithText(
                    text = "$5",
                    isSelected = inputValue.value == "$5",
                    onSelected = { onSelected("$5") }
                )

                BoxWithText(
                    text = "$10",
                    isSelected = inputValue.value == "$10",
                    onSelected = { onSelected("$10") }
                )

                BoxWithText(
                    text = "$25",
                    isSelected = inputValue.value == "$25",
                    onSelected = { onSelected("$25") }
                )

                BoxWithText(
                    text = "$50",
                    isSelected = inputValue.value == "$50",
                    onSelected = { onSelected("$50") }
                )

                BoxWithText(
                    text = "$100",
                    isSelected = inputValue.value == "$100",
                    onSelected = { onSelected("$100") }
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        Box(modifier = Modifier.background(Color.White)) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Read again here because this bottom section chooses between the list, an error,
                // a spinner or starting the fetch.
                val state = viewModel.sellingPriceState.value
                if (state.sellingPriceResponse != null) {
                    Spacer(modifier = Modifier.height(24.dp))
                    SearchView(state = searchState)

                    Spacer(modifier = Modifier.height(16.dp))
                    // CountryList receives all rates and filters out inactive ones itself.
                    // enteredAmount is the field text parsed to an integer, e.g. "$50" becomes 50,
                    // and 0 when the field holds only "$".
                    CountryList(
                        state = searchState,
                        items = state.sellingPriceResponse.rates,
                        enteredAmount = extractIntegerFromAmountString(textFieldValueState.value.text),
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                } else if (state.error.isNotBlank()) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(text = state.error)
                    Spacer(modifier = Modifier.weight(1f))
                } else if (state.isLoading) {
                    Spacer(modifier = Modifier.weight(1f))
                    CircularProgressIndicator()
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    // Runs during composition whenever no response, error or loading state exists
                    // yet. The request is made only if a token is stored; with an empty token
                    // nothing is requested and this branch draws nothing.
                    val myToken = viewModel.getToken()
                    if (myToken.isNotEmpty()) {
                        viewModel.getSellingPrice(myToken)
                    }
                }

                // Enabled state comes from isPaymentButtonEnabled. The current field state is
                // passed to launchPayment inside a coroutine started from the click.
                BratevoButton(
                    text = "Continue to Payment",
                    state = isPaymentButtonEnabled.value,
                    onClick = {
                        coroutineScope.launch {
                            launchPayment(navController, textFieldValueState)
                        }
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // On done, the token is read, the stored token is deleted, and the earlier value is then
    // passed to deleteUser. Nothing happens when no token is stored. Navigation after deletion is
    // driven by deleteUserState below.
    if (isBottomSheetOpen) {
        DeleteAccountBottomSheet(
            onDismissRequest = { isBottomSheetOpen = false },
            onDoneClick = {
                val myToken = viewModel.getToken()
                if (myToken.isNotEmpty()) {
                    viewModel.deleteToken()
                    viewModel.deleteUser(myToken)
                }
            }
        )
    }

    // Confirming signs out with the stored token and navigates to the launcher right away, without
    // waiting for signOutState. With no stored token the dialog stays open.
    if (signOutClicked) {
        QuestionDialogBox(title = "",
            description = "Are you sure you want to sign out?",
            onPositiveButtonClick = {
                val myToken = viewModel.getToken()
                if (myToken.isNotEmpty()) {
                    viewModel.deleteToken()
                    viewModel.signOut(myToken)
                    navController.navigate(Screen.LauncherScreen.route)
                }
            },
            onNegativeButtonClick = { signOutClicked = false })
    }

    // Success navigates to the launcher once per entry into composition, because LaunchedEffect is
    // keyed on Unit. An error shows a dialog whose dismiss resets the state so the dialog goes
    // away. Loading covers the screen with a centred spinner.
    val state = viewModel.signOutState.value
    if (state.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (state.error.isNotBlank()) {
        ErrorDialogBox(title = "Error!",
            state.error,
            onDismiss = { viewModel.resetSignOutState() })
    } else if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // Mirrors the sign-out handling for account deletion: navigate on success, show a resettable
    // error dialog on failure and an overlay spinner while loading.
    val deleteUserState = viewModel.deleteUserState.value
    if (deleteUserState.successResponse != null) {
        LaunchedEffect(Unit) {
            navController.navigate(Screen.LauncherScreen.route)
        }
    } else if (deleteUserState.error.isNotBlank()) {
        ErrorDialogBox(title = "Error!",
            deleteUserState.error,
            onDismiss = { viewModel.resetDeleteUserState() })
    } else if (deleteUserState.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = bratevoPrimaryColor,
                strokeWidth = 4.dp
            )
        }
    }

    // The system back gesture is intercepted and routed to navigateBack instead of popping the
    // back stack directly.
    BackHandler {
        coroutineScope.launch {
            navigateBack(navController)
        }
    }
}

/**
 * Parses a "$"-prefixed amount into an Int. Blank text or a lone "$" gives 0. Otherwise every "$"
 * is removed and the rest trimmed before parsing, so "$25" gives 25, "$ 7" gives 7, and "$12a"
 * gives 0 because it does not parse.
 */
fun extractIntegerFromAmountString(input: String): Int {
    if (input.isBlank() || input == "$") {
        return 0
    }

    val numericPart = input.replace("$", "").trim()
    return numericPart.toIntOrNull() ?: 0
}

/**
 * Amount field that normalises every edit before storing it. It writes the cleaned TextFieldValue
 * into state, sets buttonState from the parsed amount, and only then passes the cleaned text to
 * onValueChange, so the caller always sees the "$"-prefixed form.
 */
@Composable
fun CustomTextField(
    state: MutableState<TextFieldValue>,
    buttonState: MutableState<Boolean>,
    onValueChange: (String) -> Unit
) {
    // The field always shows a leading "$" followed by digits. Input with any character other than
    // a digit or "$", or more than 10 characters is dropped, leaving the previous value in place. The payment button
    // is enabled only for 5 to 1000, e.g. "$7" enables it, "$1500" and "$" disable it.
    OutlinedTextField(
        value = state.value,
        onValueChange = { newText ->
            if (newText.text.any { !it.isDigit() && it != '$' } ||
                newText.text.any { it == '.' || it == ',' } ||
                newText.text.length > 10
            ) {
                // Returning without touching state rejects the edit; the field is controlled by
                // state, so it keeps showing the previous text.
                return@OutlinedTextField
            } else {
                // Text already led by "$" is rebuilt from the first "$" plus the rest, with the
                // cursor at the end. For example "$12" stays "$12" with the cursor at 3.
                if (newText.text.startsWith("$") && newText.text.length > 1) {
                    state.value = TextFieldValue(
                        text = "$" + newText.text.removePrefix("$"),
                        selection = TextRange(newText.text.length)
                    )
                    // Only the first "$" is removed before parsing. "$300" enables the button,
                    // while "$4", "$1001" or text containing a second "$" parse outside 5..1000
                    // (or to 0) and disable it.
                    buttonState.value = (newText.text.removePrefix("$").toIntOrNull() ?: 0) in (5..1000)
                } else if (newText.text == "$") {
                    state.value = TextFieldValue(
                        text = "$",
                        selection = TextRange(newText.text.length)
                    )
                    buttonState.value = false
                } else if (newText.text.isNotEmpty() && !newText.text.startsWith("$")) {
                    state.value = TextFieldValue(
                        text = "$" + newText.text.replace("$", ""),
                        selection = TextRange(newText.text.replace("$", "").length + 1)
                    )
                    buttonState.value = (newText.text.replace("$", "").toIntOrNull() ?: 0) in (5..1000)
                } else {
                    state.value = TextFieldValue(
                        text = "$",
                        selection = TextRange(newText.text.length)
                    )
                    buttonState.value = false
                }
                // Reports the normalised text, which in AddFundsScreen updates inputValue so
                // preset highlighting follows typed amounts.
                onValueChange(state.value.text)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp, RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)),
        textStyle = TextStyle(
            color = boldTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(
                Font(
                    R.font.manrope_bold
                ),
            ),
            lineHeight = 36.sp
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(),
        shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            containerColor = Color.White,
            cursorColor = bratevoPrimaryColor,
            selectionColors = TextSelectionColors(bratevoPrimaryColor, bratevoPrimaryColor),
            focusedBorderColor = bratevoPrimaryColor,
            unfocusedBorderColor = textFieldUnfocusedBorderColor
        )
    )
}

/**
 * Preset amount chip, 41 by 29 dp. Its two modifier branches differ only in background colour:
 * primary when selected, white otherwise. The text colour flips to match, so the border colour is
 * the only thing both states share.
 */
@Composable
fun BoxWithText(text: String, isSelected: Boolean, onSelected: () -> Unit) {
    Box(
        modifier = Modifier
            .width(41.dp)
            .height(29.dp)
            .then(
                if (isSelected) {
                    Modifier
                        .clickable(onClick = onSelected)
                        .clip(
                            shape = RoundedCornerShape(4.dp)
                        )
                        .background(
                            color = bratevoPrimaryColor
                        )
                } else {
                    Modifier
                        .clickable(onClick = onSelected)
                        .clip(
                            shape = RoundedCornerShape(4.dp)
                        )
                        .background(
                            color = Color.White
                        )
                }
            )
            .border(
                width = 2.dp,
                color = textFieldUnfocusedBorderColor,
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = if (isSelected) {
                    Color.White
                } else {
                    Color.Black
                },
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 21.sp,
                fontFamily = FontFamily(
                    Font(
                        R.font.manrope_regular,
                    ),
                ),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Search box that writes every edit straight into the shared state without any filtering.
 * CountryList reads that same state to narrow the list as the user types.
 */
@Composable
fun SearchView(state: MutableState<TextFieldValue>) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { value ->
            state.value = value
        },
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(8.dp)),
        textStyle = TextStyle(
            color = nonBoldTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            lineHeight = 21.sp,
            fontFamily = FontFamily(
                Font(R.font.manrope_regular),
            )
        ),
        placeholder = { Text(text = "Search") },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            containerColor = textFieldUnfocusedBorderColor,
            cursorColor = dividerColor,
            selectionColors = TextSelectionColors(dividerColor, dividerColor),
            focusedBorderColor = textFieldUnfocusedBorderColor,
            unfocusedBorderColor = textFieldUnfocusedBorderColor
        )
    )
}

/**
 * Lists active rates whose name contains the search text, ignoring case under the default locale;
 * for example "ger" matches a rate named "Germany". Each row is drawn by CountryListItem with the
 * filtered list, its index and the entered amount.
 */
@Composable
fun CountryList(
    state: MutableState<TextFieldValue>,
    items: List<Rate>,
    enteredAmount: Int,
    modifier: Modifier
) {
    val filteredItems = items.filter { it.active }

    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read inside the LazyColumn content, so a change to the search state rebuilds the
        // filtered list.
        val searchedText = state.value.text
        val newItems =
            if (searchedText.isEmpty()) {
                filteredItems
            } else {
                filteredItems.filter {
                    it.name.lowercase(Locale.getDefault())
                        .contains(searchedText.lowercase(Locale.getDefault()))
                }
            }
        itemsIndexed(newItems) { index, _ ->
            CountryListItem(newItems, index, enteredAmount)
        }
    }
}

/**
 * Dismissing the dialog by back press or an outside tap calls setShowDialog(false). The same
 * callback is passed to the content so it can close the dialog as well.
 */
@Composable
fun CustomDialog(setShowDialog: (Boolean) -> Unit) {
    Dialog(
        onDismissRequest = { setShowDialog(false) }
    ) {
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            CustomDialogContent(setShowDialog)
        }
    }
}

/**
 * Takes the first run of digits that directly follows an underscore, e.g. "destinations_25" gives
 * 25. It returns null when no underscore is followed by a digit.
 */
private fun extractNumberFromDestinationsString(input: String): Int? {
    val regex = Regex("_(\\d+)")
    return regex.find(input)?.groupValues?.getOrNull(1)?.toInt()
}

/**
 * Stores the amount under the same key getFirstFund reads. apply updates the in-memory preferences
 * at once and writes to disk in the background.
 */
private fun saveFirstFund(amount: String, sharedPreferences: SharedPreferences) {
    with(sharedPreferences.edit()) {
        putString("first_fund_amount", amount)
        apply()
    }
}

/**
 * Returns null when no first fund has been stored; the landing branch of AddFundsScreen then
 * substitutes "10".
 */
private fun getFirstFund(sharedPreferences: SharedPreferences): String? {
    return sharedPreferences.getString("first_fund_amount", null)
}
