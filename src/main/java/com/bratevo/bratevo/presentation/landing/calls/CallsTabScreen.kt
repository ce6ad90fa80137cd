/*
 * Builds the calls tab: a two-page pager for contacts and keypad with a chip tab row, plus the
 * dialogs, snackbar and overlays around placing a paid call. Phone text, tab index and search text
 * are kept in the SavedStateHandle. Click, top-up and reCAPTCHA flags are Compose states passed
 * down to callsPageContent and changed back through callbacks. A tapped or typed number goes
 * through formatPastedPhoneNumber and getSellingPriceWithFormattedPhone into digits without a
 * plus, then is priced by viewModel.getSellingPrice. recaptchaState drives the top-up flow:
 * LOADING shows a spinner, ERROR an error dialog, and SUCCESS posts a payment intent for the
 * chosen quick-fund amount.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.android.recaptcha.Recaptcha
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.LifecycleEventListener
import com.bratevo.bratevo.MainActivity
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.PaymentComposable
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.common.LocationManager
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import com.bratevo.bratevo.presentation.landing.UserState
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.chipTabBackgroundColor
import com.bratevo.bratevo.ui.theme.chipTabStrokeColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.linphone.core.RegistrationState

/**
 * The host must be a MainActivity. LocalContext is cast to Activity and later to MainActivity, so
 * any other host throws ClassCastException. deepLinkDailPadRoute only decides which page the pager
 * opens on.
 */
@Composable
fun CallsTabScreen(
    navController: NavController,
    mainActivityViewModel: MainActivityViewModel,
    innerPadding: PaddingValues,
    viewModel: CallsViewModel,
    deepLinkDailPadRoute: String?,
    savedStateHandle: SavedStateHandle
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val activity = LocalContext.current as Activity
    val phoneText = savedStateHandle.getStateFlow("phoneText", "").collectAsStateWithLifecycle()
    // The saved "phoneText" value seeds this state once, when it is first remembered. After that
    // the local state is the source, and the effect near the Scaffold writes every change back
    // under the same key.
    val phoneTextState = remember { mutableStateOf(phoneText.value) }
    val contactInfo = remember { mutableStateOf<ContactInfo?>(null) }
    val sellingPriceState = viewModel.sellingPriceState.collectAsStateWithLifecycle()
    val userState = viewModel.userState.collectAsStateWithLifecycle()
    val registrationStatus = mainActivityViewModel.registrationStatus.collectAsState()


    /* Contact Navigation Start*/
    val selectedContact = remember { mutableStateOf<Contact?>(null) }
    val isBottomContactSheetOpen = remember { mutableStateOf(false) }
    /* Contact Navigation End*/

    /* Topup dialog properties Start */
    val showTopUpDialog = remember { mutableStateOf(false) }
    // balanceInfo, ratePerMin and maxMinutes are handed to callsPageContent. Only balanceInfo is
    // read back here, to build the top-up dialog.
    val balanceInfo = remember { mutableStateOf(0f) }
    val ratePerMin = remember { mutableStateOf(0.0) }
    val maxMinutes = remember { mutableStateOf(0) }
    /* Topup dialog properties End */

    /* Recaptcha Start */
    val clickedQuickFund = remember { mutableStateOf("0.00") }
    val recaptchaState = remember { mutableStateOf(ReCaptchaBoxState.DEFAULT) }
    val recaptchaError = remember { mutableStateOf("") }
    val recaptchaToken = remember { mutableStateOf("") }
    /* Recaptcha End */

    /* contacts permissions properties Start */
    val isContactPermissionDeniedFirstTime = remember { mutableStateOf(false) }
    /* Contacts permissions properties End */

    /* Location */
    val location = remember { mutableStateOf("") }

    /* Auto focus remember properties*/
    val keyboardController = LocalSoftwareKeyboardController.current

    /* Call Permission properties start*/
    val micAndBtPermissionStatus =
        viewModel.micAndAudioPermissionPermanentlyDenied.collectAsStateWithLifecycle()
    val showMicAndBtPermissionDialog = remember { mutableStateOf(false) }
    /* Call Permission properties end*/

    val isMicAndBtPermissionDeniedFirstTime = remember { mutableStateOf(false) }

    val isCallsTabDeepLinkHandled = viewModel.isCallsTabDeepLinkHandled().collectAsStateWithLifecycle()
    // The saved tab index is used only when the pager state is first created and no unhandled deep
    // link forces the keypad page.
    val callsSelectedTabIndex = savedStateHandle.getStateFlow("callsSelectedTabIndex", 0).collectAsStateWithLifecycle()

    // From API 31, BLUETOOTH_CONNECT is a runtime permission, so both results are checked; below
    // that only RECORD_AUDIO is. The flag turns true only when every checked permission was
    // refused. On 31+, refusing audio alone leaves it false. While the flag is true, the mic and
    // BT dialog below stays hidden.
    val micAndBtPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        isMicAndBtPermissionDeniedFirstTime.value = if (Build.VERSION.SDK_INT >= 31) {
            permissions[Manifest.permission.RECORD_AUDIO] == false && permissions[Manifest.permission.BLUETOOTH_CONNECT] == false
        }else{
            permissions[Manifest.permission.RECORD_AUDIO] == false
        }
    }

    /* Permission Lifecycle observers for contacts Start */
    val contactPermissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // A grant clears the denial flag and runs grantContactsPermission in the screen's
            // coroutine scope, because the result callback runs outside composition.
            isContactPermissionDeniedFirstTime.value = false
            coroutineScope.launch {
                grantContactsPermission(viewModel)
            }
        }else{
            // A refusal is recorded here and passed to callsPageContent through
            // isContactPermissionDeniedFirstTime.
            isContactPermissionDeniedFirstTime.value = true
        }

    }

    /* Get Device Current Location Start */
    val locationFetchStatus = viewModel.locationFetchingStatus.collectAsStateWithLifecycle().value
    // This runs on every recomposition. LOADING and ERROR blank the location, so number parsing
    // falls back to the profile or device country. Any other status launches a single getLocation
    // call for as long as that branch stays composed.
    if(locationFetchStatus ==  LocationManager.LocationFetchStatus.LOADING){
        location.value = ""
    }else if(locationFetchStatus ==  LocationManager.LocationFetchStatus.SUCCESSFUL){
        location.value = viewModel.locationManager.currentLocation
    }else if(locationFetchStatus ==  LocationManager.LocationFetchStatus.ERROR){
        location.value = ""
    }else{
        LaunchedEffect(Unit){
            viewModel.locationManager.getLocation(activity)
        }
    }
    /* Get Device Current Location End */

    LaunchedEffect(Unit) {
        // Checked once when the screen enters composition. The dialog then stays requested until
        // setShowDialog(false) is called.
        if (!CallsUtils().checkAudioPermission(context)) {
            showMicAndBtPermissionDialog.value = true
        }
    }

    /*Microphone and BT Permission Dialog Start*/
    if(showMicAndBtPermissionDialog.value && !isMicAndBtPermissionDeniedFirstTime.value && !micAndBtPermissionStatus.value.isMicDeniedPermanently && !micAndBtPermissionStatus.value.isBTDeniedPermanently){
        MicAndBTPermissionDialog(
            activity = activity,
            micAndBtPermissionLauncher,
            setShowDialog = { showMicAndBtPermissionDialog.value = it },
            scope = coroutineScope,
            model = viewModel
        )
    }
    /*Microphone and BT Permission Dialog End*/

    LaunchedEffect(registrationStatus.value ) {
        // Keyed on the registration state, so every transition re-runs this block. When it reaches
        // Ok and at least 8 characters are typed, the keypad number is priced again with
        // fromKeypad = true. Example: "07911123456" with location "GB" is priced as
        // "447911123456".
        when(registrationStatus.value){
            RegistrationState.Ok ->{
                if(phoneTextState.value.length >= 8) {
                    val numberWithFormat = getSellingPriceWithFormattedPhone(phoneTextState.value,viewModel,userState, fromKeypad = true, location = location)
                    if (numberWithFormat.isNotEmpty()) {
                        viewModel.getSellingPrice(
                            TrafficFormat.VOICE,
                            numberWithFormat
                        )
                    }
                }
            }
            else->{}
        }

    }

    // Every ON_RESUME resyncs contacts if the permission is held. This also picks up a grant made
    // in system settings while the app was away.
    LifecycleEventListener(activity as MainActivity, { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {

                if (CallsUtils().checkContactsPermission(context)) {
                    coroutineScope.launch {
                        syncContacts(viewModel)
                    }
                }

            }

            else -> {
                // Handle other lifecycle events if needed
            }
        }
    })
    /* Permission Lifecycle observers for contacts End */


    /* Recaptcha Initialization Start*/
    LaunchedEffect(key1 = Unit) {
        val recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY"
        // getClient returns a Result. Success stores the client on reCaptchaManager.
        val result = Recaptcha.getClient(
            application = (activity as MainActivity).application,
            siteKey = recaptchaSiteKey,
        )
        if (result.isSuccess) {
            // Save client
            viewModel.reCaptchaManager.setRecaptchaClient(result.getOrThrow())
        }
        // Failure only sets the message text. recaptchaState is left unchanged, so the error
        // dialog does not open from this path.
        result.exceptionOrNull()?.let {
            // Show an error
            recaptchaError.value = "reCAPTCHA verification failed. Please try again."
        }
    }
    /* Recaptcha Initialization End*/



    /* Snackbar Start*/
    val shownSnackBarState = remember { SnackbarHostState() }
    /* Snackbar End*/

    /* Call click Start*/
    val clickedNumberInstance = remember { mutableStateOf(ClickedNumber()) }
    // rememberSaveable keeps the call-click flag across configuration changes.
    // clickedNumberInstance uses plain remember and comes back as an empty ClickedNumber.
    val onCallClickState = rememberSaveable { mutableStateOf(false) }

    /* Contact Sheet start*/
    if (isBottomContactSheetOpen.value && selectedContact.value != null) {
        ContactBottomSheet(
            { isBottomContactSheetOpen.value = false },
            {
                // A tap is accepted only when getCurrentDuration returns 0 and the Linphone
                // registration is Ok; otherwise it is ignored. An accepted number like "+1 (555)
                // 010-0000" becomes "+15550100000", and setting onNumberClicked starts the click
                // handling below.
                if (viewModel.linphoneManager.getCurrentDuration() == 0 && registrationStatus.value == RegistrationState.Ok ) {
                    val formattedClickedNumber = formatPastedPhoneNumber(phoneNumber = it)
                    clickedNumberInstance.value = ClickedNumber(clickedNumber = formattedClickedNumber, onNumberClicked = true)
                }
            },
            selectedContact.value!!,
        )
    }
     /*Contact Sheet End*/


    if (clickedNumberInstance.value.onNumberClicked) {
        // Audio permission is checked on every recomposition while a click is pending.
        if (CallsUtils().checkAudioPermission(context)) {

            // Keyed on the ClickedNumber value, so a new click restarts pricing. The fromKeypad
            // default of false makes the profile country take priority over location.
            LaunchedEffect(clickedNumberInstance.value) {
                val numberWithFormat =getSellingPriceWithFormattedPhone(clickedNumberInstance.value.clickedNumber,viewModel,userState, location = location)
                if (numberWithFormat.isNotEmpty()) {
                    viewModel.getSellingPrice(
                        TrafficFormat.VOICE,
                        numberWithFormat
                    )
                }
            }

        }else{
            // Without audio permission the sheet closes and the snackbar is composed. It stays
            // until its action resets clickedNumberInstance, which removes this branch.
            isBottomContactSheetOpen.value = false
            ShowPermissionErrorSnackbar(
                snackBarState = shownSnackBarState,
                context = context,
                clickedNumberInstance = clickedNumberInstance,
                onCallClickState = onCallClickState
            )
        }
    }
    /*Call click End*/

    val pagerState = rememberPagerState(
        initialPage =
        if (deepLinkDailPadRoute != null && deepLinkDailPadRoute.isNotEmpty() && !isCallsTabDeepLinkHandled.value) 1
        else callsSelectedTabIndex.value
    )

    // List order defines the page indices: 0 is Contacts and 1 is Keypad, which matches the
    // deep-link start page of 1.
    val items = listOf("Contacts", "Keypad")

    //search contact in logic unit data
    val contacts = viewModel.contacts.collectAsState().value

    // state for the searches text field
    val searchText =
        savedStateHandle.getStateFlow("searchTextState", "").collectAsStateWithLifecycle()
    // The search field is seeded once from the saved "searchTextState" value; later edits are not
    // read back from the flow here.
    val searchTextState =
        remember { mutableStateOf(TextFieldValue(searchText.value.toString())) }

    /* Show Topup Dialog Start*/
    if (showTopUpDialog.value) {

        val floatNumber = try {
            // Rounds to two decimals with US symbols so the separator is always a dot that toFloat
            // can parse. Example: 3.14159f becomes "3.14", then 3.14f.
            DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(balanceInfo.value).toFloat()
        } catch (e: NumberFormatException) {
            // A parse failure is logged and the dialog shows 0.
            Log.d("CallsTabScreen", "exception: ${e.message}")
            0.0f
        }

        // The callbacks, in order: set dialog visibility, start the quick-fund flow with the
        // shared reCAPTCHA states, start the call from the top-up, and cancel, which clears
        // pricing and click state.
        TopUpDialog(floatNumber,
            { showTopUpDialog.value = it },
            {
                coroutineScope.launch {

                    startQuickFund(
                        clickedQuickFund,
                        it,
                        recaptchaState,
                        viewModel,
                        recaptchaError,
                        recaptchaToken,
                        showTopUpDialog
                    )
                }
            },
            {
                coroutineScope.launch {

                    startCallFromTopUp(
                        viewModel,
                        onCallClickState,
                        clickedNumberInstance,
                        navController
                    )
                }
            },
            {
                viewModel.resetAll()
                onCallClickState.value = false
                clickedNumberInstance.value = ClickedNumber()
            }
        )
    }
    /* Show Topup Dialog End*/

    when (recaptchaState.value) {

        ReCaptchaBoxState.LOADING -> {
            // A semi-transparent black overlay with a spinner covers the screen while reCAPTCHA is
            // loading.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = bratevoPrimaryColor,
                    strokeWidth = 4.dp
                )
            }
        }

        ReCaptchaBoxState.ERROR -> {
            // Closing clears pricing, the pending click and the reCAPTCHA state back to DEFAULT,
            // so a fresh attempt can start.
            ErrorDialogBox(
                title = "Error!",
                errorText = recaptchaError.value,
                closeDialog = {
                    viewModel.resetAll()
                    onCallClickState.value = false
                    clickedNumberInstance.value = ClickedNumber()
                    recaptchaState.value = ReCaptchaBoxState.DEFAULT
                    recaptchaError.value = ""
                }
            )
        }

        ReCaptchaBoxState.SUCCESS -> {

            // Each matched string becomes an integer amount and is posted with currency "usd", the
            // device type, the reCAPTCHA token and the purpose "payment_add".
            when (clickedQuickFund.value) {
                "25.00" -> {
                    viewModel.postStripePaymentIntent(
                        25,
                        "usd",
                        viewModel.deviceManager.getDeviceType(),
                        recaptchaToken.value,
                        "payment_add"
                    )
                }

                "50.00" -> {
                    viewModel.postStripePaymentIntent(
                        50,
                        "usd",
                        viewModel.deviceManager.getDeviceType(),
                        recaptchaToken.value,
                        "payment_add"
                    )
                }

                "100.00" -> {
                    viewModel.postStripePaymentIntent(
                        100,
                        "usd",
                        viewModel.deviceManager.getDeviceType(),
                        recaptchaToken.value,
                        "payment_add"
                    )
                }
            }

            // Reset in the same composition pass, so later recompositions take the else branch
            // instead of posting the intent again.
            recaptchaState.value = ReCaptchaBoxState.DEFAULT
        }

        else -> {

        }
    }

    // Shares recaptchaState, the error text and the token with the payment UI. Closing or
    // cancelling clears the click and pricing state. topUp runs endCallAndReset in the screen
    // scope.
    PaymentComposable(
        paymentStripeViewModel = viewModel,
        recaptchaState = recaptchaState,
        recaptchaError,
        recaptchaToken,
        closeDialogCallback = {
            onCallClickState.value = false
            clickedNumberInstance.value =  ClickedNumber()
            viewModel.resetAll()
        },
        topUp = {
          coroutineScope.launch {

              endCallAndReset(
                  onCallClickState,
                  clickedNumberInstance,
                  viewModel
              )

          }
        },
       cancelTopUp = {
           onCallClickState.value = false
           clickedNumberInstance.value =  ClickedNumber()
           viewModel.resetAll()
       }
    )

    /* Usage State Initialization*/
    val usageState=viewModel.userBicsUsageState.collectAsStateWithLifecycle()

    // If data is not loaded yet, and no loading or error is happening, trigger getUserUsage
    if(usageState.value.userBicsUsageResponse==null) {
        // Fetches only when there is no response, nothing is loading and no error is stored. After
        // a failure the non-empty error stops further requests.
        if (!usageState.value.isLoading && usageState.value.error.isEmpty()) {
            // Trigger the usage fetching only if the state is default
            LaunchedEffect(Unit) {
                // Fires when this branch enters composition, not on every recomposition.
                viewModel.getUserBicsUsage()
            }
        }
    }
    /* Usage State Initialization*/

    /* User State Initialization*/
    LaunchedEffect(Unit) {
        // Fetched once per entry. The user's homeCountryCode feeds the country choice in
        // getSellingPriceWithFormattedPhone.
        viewModel.getUser()
    }
    /* User State Initialization*/

    LaunchedEffect(phoneTextState.value){
        // Persists every change of the typed number, so it survives process death through the
        // SavedStateHandle.
        savedStateHandle.set("phoneText",phoneTextState.value)
    }

    val callsScreenContainerColor =
        backgroundColor
    Scaffold(
        snackbarHost = {
            SnackbarHost(hostState = shownSnackBarState)
        },
        containerColor = callsScreenContainerColor
    ) { _ ->
        val scaffoldPadding = PaddingValues(
            top = innerPadding.calculateTopPadding(),
            bottom = 16.dp,
            start = 0.dp,
            end = 0.dp
        )
        // The Scaffold's own content padding is ignored. Top padding comes from innerPadding and
        // the bottom is a fixed 16dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // weight(1f) gives the pager all the height left over after the tab row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {

            // Each page composes callsPageContent with the shared states and its page index.
            HorizontalPager(
                count = items.size, state = pagerState,
                modifier = Modifier
                    .fillMaxSize(),
            ) { page ->

            callsPageContent(
                savedStateHandle = savedStateHandle,
                clickedNumberInstance = clickedNumberInstance,
                viewModel = viewModel,
                userState = userState,
                location = location,
                context = context,
                contacts = contacts,
                sellingPriceState = sellingPriceState,
                usageState = usageState,
                selectedContact = selectedContact,
                navController = navController,
                balanceInfo = balanceInfo,
                ratePerMin = ratePerMin,
                maxMinutes = maxMinutes,
                showTopUpDialog = showTopUpDialog,
                searchTextState = searchTextState,
                isBottomContactSheetOpen = isBottomContactSheetOpen,
                isContactPermissionDeniedFirstTime = isContactPermissionDeniedFirstTime,
                activity = activity,
                contactPermissionLauncher = contactPermissionLauncher,
                coroutineScope = coroutineScope,
                phoneText = phoneTextState,
                contactInfo = contactInfo,
                onCallClickState = onCallClickState,
                shownSnackBarState = shownSnackBarState,
                registrationState = registrationStatus,
                page = page
            )


            }
            }


            // selectedTabIndex follows the pager's current page, so swiping moves the highlighted
            // chip. The empty divider lambda draws no divider.
            TabRow(
                modifier = Modifier
                    .background(backgroundColor)
                    .height(34.dp) // Adjust the height as needed
                    .padding(horizontal = 24.dp)
                    .border(1.dp, chipTabStrokeColor, RoundedCornerShape(24.dp)) // Outline
                    .clip(RoundedCornerShape(24.dp)), // Rounded corners

                selectedTabIndex = pagerState.currentPage,
                backgroundColor = chipTabBackgroundColor,
                indicator = {
                    tabIndicator(pagerState)
                },
                divider = {},

            ) {
                tabTitles(
                    items = items,
                    pagerState = pagerState,
                    coroutineScope = coroutineScope,
                    keyboardController = keyboardController
                )
            }

            // Reading .value during composition makes a new status recompose the screen. The
            // effect keyed on it then runs navigateOnCallingStatus once per change.
            val callingScreenNavigationsStatus =mainActivityViewModel.callingScreenNavigationsStatus.value
            LaunchedEffect(key1 = callingScreenNavigationsStatus) {
                navigateOnCallingStatus(coroutineScope,callingScreenNavigationsStatus,pagerState = pagerState,mainActivityViewModel = mainActivityViewModel)
            }

        }
    }


    BackHandler(enabled = false) {
        viewModel.resetUserBicsUsage()
        navController.popBackStack()
    }


}


/**
 * Shows the permission snackbar once per entry into composition, with no dismiss action and an
 * indefinite duration. showSnackbar suspends until the user taps the action.
 */
@Composable
fun ShowPermissionErrorSnackbar(
    snackBarState: SnackbarHostState,
    context: Context,
    clickedNumberInstance: MutableState<ClickedNumber>,
    onCallClickState: MutableState<Boolean>
) {
    val snackbarActionString = "Go to settings"
    val snackbarMessageString = "In order to make call, please provide record audio permission."

    LaunchedEffect(Unit) {
        val result = snackBarState.showSnackbar(
            message = snackbarMessageString,
            actionLabel = snackbarActionString,
            withDismissAction = false,
            duration = SnackbarDuration.Indefinite
        )

        when (result) {
            SnackbarResult.ActionPerformed -> {
                // Clearing the click state makes the caller stop composing this snackbar before
                // the settings screen opens.
                clickedNumberInstance.value = ClickedNumber()
                onCallClickState.value = false

                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                )
                // The Uri is built from a hard-coded package name, not from context.packageName.
                val uri: Uri = Uri.fromParts("package", "com.bratevo.bratevo", null)
                intent.data = uri
                ContextCompat.startActivity(context, intent, null)
            }

            SnackbarResult.Dismissed -> {

            }
        }
    }
}

/**
 * Keeps digits and at most one plus, and only when that plus comes before any digit. A later plus
 * is dropped but still counts as seen. Examples: "+1 (555) 010-0000" gives "+15550100000", "12+34"
 * gives "1234", "+1+2" gives "+12", and an empty input gives "".
 */
fun formatPastedPhoneNumber(phoneNumber: String): String {
    val result = StringBuilder()
    var containsPlusSign = false

    for (char in phoneNumber) {
        if (char.isDigit() || (char == '+' && !containsPlusSign)) {
            if (char == '+') {
                if (result.isEmpty()) {
                    result.append(char)
                }
                containsPlusSign = true
            } else {
                result.append(char)
            }
        }
    }

    return result.toString()
}

/**
 * Case order matters. "+" removes every plus, "00" and "011" strip those prefixes, and both must
 * be tested before the bare "0" case. Examples: "+4420" gives "4420" and "01144..." gives "44...".
 * Any other text is returned unchanged.
 */
fun getSellingPriceWithFormattedPhone(phoneText: String, viewModel: CallsViewModel, userState: State<UserState>, fromKeypad: Boolean = false, location: MutableState<String>): String {
    return when {
        phoneText.startsWith("+") -> {
            phoneText.replace("+", "")
        }
        phoneText.startsWith("00") -> {
            phoneText.replaceFirst("00", "")
        }
        phoneText.startsWith("011") -> {
            phoneText.replaceFirst("011", "")
        }
        phoneText.startsWith("0") -> {
            val numberWithoutZero = phoneText.replaceFirst("0", "")
            val phoneNumberUtil = PhoneNumberUtil.getInstance()

            try {
                // The profile home country code is used only when both the user response and its
                // code are non-null; otherwise it is blank.
                val countryCode =  if(userState.value.userResponse!=null && userState.value.userResponse?.homeCountryCode!=null)
                    userState.value.userResponse!!.homeCountryCode!! else ""

                // Keypad input prefers location, then profile, then device. Contact input prefers
                // profile, then location, then device.
                val countryToUse = if (fromKeypad) {
                    // If from keypad, check if location provided (prioritize location if available, else profile country code)
                    if (location.value.isEmpty()) {
                        if(countryCode.isNotEmpty()) countryCode else viewModel.countryCodeManager.getCountryCodeFromDevice()
                    } else {
                        location.value
                    }
                } else {
                    // If from contacts, check for profile country code first (use location if no profile)
                    if(countryCode.isEmpty()) {
                        if (location.value.isEmpty()) viewModel.countryCodeManager.getCountryCodeFromDevice() else location.value
                    }else{
                        countryCode
                    }
                }

                // Parses the national part in the chosen region, formats it as E.164 and drops the
                // plus. Example: "07911123456" with region "GB" becomes "7911123456", then
                // "+447911123456", then "447911123456".
                val numberProto = phoneNumberUtil.parse(numberWithoutZero, countryToUse)
                val internationalNumber = phoneNumberUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
                internationalNumber.replace("+", "")

            } catch (e: Exception) {
                // Any exception, such as an unparseable number or region, yields "". Callers check
                // isNotEmpty and then skip pricing.
                System.err.println("NumberParseException was thrown: $e")
                ""
            }
        }
        else -> {
            phoneText
        }
    }
}

/**
 * Dismissing the dialog hides it and still calls checkAudioAndBTPermission with the same launcher,
 * scope and model.
 */
@Composable
private fun MicAndBTPermissionDialog(activity: Activity,launcher: ManagedActivityResultLauncher<Array<String>,Map<String,Boolean>>, setShowDialog:(Boolean)->Unit,scope: CoroutineScope,model: CallsViewModel) {
   Dialog(
        onDismissRequest =  {
            setShowDialog(false)
            CallsUtils().checkAudioAndBTPermission(activity,launcher,scope,model)
                            }
    ) {
        Surface(
            shape = RoundedCornerShape(8.dp),
                    color = Color.White
                ){
            // The content receives setShowDialog, so its own buttons can close the dialog.
            micAndBtPermissionContent(setShowDialog = setShowDialog, activity = activity, launcher = launcher,scope,model)
        }
    }
}
