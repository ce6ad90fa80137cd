/*
 * Renders the two pages of the calls pager. Page 0 is a searchable contact list that depends on
 * the contacts permission. Page 1 is a dial pad that prices the typed number and can start a call.
 * CallsTabPageContent takes every piece of state from its caller and reads or writes it during
 * composition, so the caller owns all of it and sees each change. Price and usage data arrive
 * through sellingPriceState and userBicsUsageState, and the page asks the view model to fetch,
 * reset or record them; when new data lands, recomposition picks the next branch. Calls are handed
 * to makeContactCall on page 0 and to makeCall on page 1.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import com.google.accompanist.pager.PagerScope
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.SearchView
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import com.bratevo.bratevo.presentation.calling.ContactInfo
import com.bratevo.bratevo.presentation.calling.ContactsState
import com.bratevo.bratevo.presentation.common_views.WrapTextContent
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.landing.UserBicsUsageState
import com.bratevo.bratevo.presentation.landing.UserState
import com.bratevo.bratevo.ui.theme.bodyRegularEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.bodyXSmallEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyXSmallStyle
import com.bratevo.bratevo.ui.theme.colorError400
import com.bratevo.bratevo.ui.theme.headingsEmphasisH3Style
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textPrimary
import com.bratevo.bratevo.ui.theme.textSecondary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.linphone.core.RegistrationState

/**
 * Holds only collaborators and state holders supplied through the constructor and remembers
 * nothing itself, so anything that must survive recomposition lives in the holders passed in. Page
 * 1 writes ratePerMin, balanceInfo and maxMinutes, and these same holders go to makeCall and
 * makeContactCall. Page 0 writes selectedContact and isBottomContactSheetOpen for the caller's
 * bottom sheet.
 */
internal class CallsTabPageContent(
    private val savedStateHandle: SavedStateHandle,
    private val clickedNumberInstance: MutableState<ClickedNumber>,
    private val viewModel: CallsViewModel,
    private val userState: State<UserState>,
    private val location: MutableState<String>,
    private val context: Context,
    private val contacts: ContactsState,
    private val sellingPriceState: State<SellingPriceState>,
    private val userBicsUsageState: State<UserBicsUsageState>,
    private val selectedContact: MutableState<Contact?>,
    private val navController: NavController,
    private val balanceInfo: MutableState<Float>,
    private val ratePerMin: MutableState<Double>,
    private val maxMinutes: MutableState<Int>,
    private val showTopUpDialog: MutableState<Boolean>,
    private val searchTextState: MutableState<TextFieldValue>,
    private val isBottomContactSheetOpen: MutableState<Boolean>,
    private val isContactPermissionDeniedFirstTime: MutableState<Boolean>,
    private val activity: Activity,
    private val requestContactPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val coroutineScope: CoroutineScope,
    private val phoneText: MutableState<String>,
    private val contactInfoState: MutableState<ContactInfo?>,
    private val onCallClickState: MutableState<Boolean>,
    private val snackBarState: SnackbarHostState,
    private val registrationStatus: State<RegistrationState>
) {

    /**
     * Called by the pager with its scope and the index of the page being drawn; only indices 0 and
     * 1 draw anything. Much of the work runs directly in composition, such as view-model resets,
     * price requests, contact matching and state writes, so each recomposition repeats it.
     * One-shot loads go through LaunchedEffect instead.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The pager's current page is written on every composition of any page under
        // "callsSelectedTabIndex", so the saved value tracks the selected page.
        savedStateHandle.set("callsSelectedTabIndex", pagerScope.currentPage)
        when (page) {
            // Contacts page. Before it builds the list, it checks whether the number in
            // clickedNumberInstance can be called with the selling price now held.
            0 -> {
                // A held selling price is what triggers the page-0 call. The clicked number is
                // formatted, with the flag false here and true on the dial pad, and
                // makeContactCall runs only when formatting yields text.
                if (sellingPriceState.value.sellingPriceResponse != null) {
                    val temp = getSellingPriceWithFormattedPhone(
                        clickedNumberInstance.value.clickedNumber, viewModel, userState, false, location
                    )
                    // An empty formatted number means there is nothing to call, so no effect is
                    // launched.
                    if (temp.isNotEmpty()) {
                        // Because the key is Unit, the effect starts once when this branch enters
                        // composition. Later recompositions with a new price or number do not
                        // restart it until the branch leaves composition and comes back.
                        LaunchedEffect(key1 = Unit) {
                            // makeContactCall receives the same ratePerMin, maxMinutes,
                            // balanceInfo and showTopUpDialog holders that page 1 writes, so both
                            // pages share those values.
                            makeContactCall(
                                viewModel = viewModel,
                                sellingPriceState = sellingPriceState,
                                userBicsUsageState = userBicsUsageState,
                                selectedContact = selectedContact,
                                activePhoneNumber = temp,
                                navHostController = navController,
                                balanceInfo = balanceInfo,
                                ratePerMin = ratePerMin,
                                maxMinutes = maxMinutes,
                                showTopUpDialog = showTopUpDialog
                            )
                        }
                    }
                } else if (sellingPriceState.value.error.isBlank() && !sellingPriceState.value.isLoading) {
                    // When there is no price, no error and no load in progress, the selling price
                    // is reset on every such composition. A state holding an error or an active
                    // load is left as it is.
                    viewModel.resetSellingPrice()
                }
                // The contact list appears only while the contacts permission is granted;
                // otherwise one of two permission views takes its place.
                if (CallsUtils().checkContactsPermission(context)) {
                    // An empty list that is not loading triggers one load. If that load returns no
                    // contacts, this branch stays selected and nothing is drawn, and the
                    // Unit-keyed effect does not run again while it stays in composition.
                    if (contacts.contactList.isEmpty() && !contacts.isLoading) {
                        LaunchedEffect(key1 = Unit, block = {
                            viewModel.getContacts()
                        })
                    } else if (contacts.isLoading) {
                        // A centered spinner fills the page while contacts load.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Transparent),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier,
                                color = bratevoPrimaryColor,
                                strokeWidth = 4.dp
                            )
                        }
                    } else {
                        // The loaded view shows a title, a search field and the list, and
                        // weight(1f) gives the list all the height left in the column.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 24.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "Contacts", style = headingsEmphasisH3Style.copy(
                                    fontFamily = FontFamily(
                                        Font(R.font.manrope_semibold)
                                    ), color = bratevoPrimaryColor
                                )
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // SearchView and ContactsList share searchTextState, so the text typed
                            // into the search field is the state ContactsList receives.
                            SearchView(state = searchTextState, savedStateHandle = savedStateHandle)
                            Spacer(modifier = Modifier.height(12.dp))
                            ContactsList(
                                state = searchTextState,
                                contacts = contacts.contactList,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxSize(),
                                onContactClick = { contact ->
                                    // Open bottom sheet with contact details
                                    selectedContact.value = contact
                                    isBottomContactSheetOpen.value =
                                        true // Open bottom sheet
                                })
                        }
                    }
                } else {
                    // Either flag selects the settings route. Once the permission is permanently
                    // denied, or a first denial has been recorded, the page offers to open the
                    // app's settings instead of asking again.
                    if (viewModel.contactsPermissionPermanentlyDenied.value || isContactPermissionDeniedFirstTime.value) {
                        NoAccessContactsView(onOpenSettingsClicked = {
                            CallsUtils().openAppSettings(context)
                        })
                    } else {
                        // checkAndRequestContactsPermission receives two callbacks. The first
                        // launches the READ_CONTACTS request on the caller's launcher, and its
                        // result is handled where that launcher was registered. The second loads
                        // contacts.
                        AskAccessContactsView(onAllowClicked = {
                            CallsUtils().checkAndRequestContactsPermission(
                                context = activity,
                                activity = activity,
                                onRequestPermission = {
                                    requestContactPermissionLauncher.launch(
                                        Manifest.permission.READ_CONTACTS
                                    )
                                },
                                onFinish = {
                                    coroutineScope.launch {
                                        // The load runs on the caller's coroutineScope after a 500
                                        // ms pause, not in a composition effect, so it does not
                                        // depend on this view staying on screen.
                                        delay(500)
                                        viewModel.getContacts()
                                    }
                                })
                        })
                    }
                }
            }

            // Dial pad page: a price line, the typed number, the matched contact, four rows of
            // keys, and a row with the call and delete keys.
            1 -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Price lookup starts only at 8 or more characters. For example, "1234567" (7
                    // characters) takes the else branch and clears the match and the price, while
                    // "12345678" is formatted and priced. The count covers all characters, so '*',
                    // '#' and '+' count too.
                    if (phoneText.value.length >= 8) {
                        // The number is formatted with the flag set to true. The result is used
                        // for the contact match and, when no price is held, for the price request.
                        val temp = getSellingPriceWithFormattedPhone(
                            phoneText.value, viewModel, userState, true, location
                        )
                        // A leading "+" is added to the formatted number before it is matched
                        // against contacts. The match is rewritten on every composition, so it
                        // follows each key press.
                        contactInfoState.value = viewModel.matchContactNumber("+$temp")
                        val contactInfo = contactInfoState.value
                        // Saves the matched name, which is null when no contact matched.
                        viewModel.saveMatchedContactNumber(contactInfo?.name)
                        // Branches are checked in order: a held price comes before an error, and
                        // an error before loading. A new price is requested only when none of
                        // these apply.
                        when {
                            sellingPriceState.value.sellingPriceResponse != null -> {
                                // Only the first rate is read. Its destination is shown, and the
                                // destination and rate are pushed to linphoneManager each time
                                // this row composes.
                                sellingPriceState.value.sellingPriceResponse?.let { sellingPriceResponse ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(4.dp),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        WrapTextContent(
                                            text = "${sellingPriceResponse.rates[0].destination}:",
                                            style = bodyXSmallStyle.copy(
                                                fontFamily = FontFamily(
                                                    Font(
                                                        R.font.manrope_regular
                                                    )
                                                ),
                                                color = textSecondary,
                                                textAlign = TextAlign.Start
                                            ),
                                            modifier = Modifier.weight(1f, fill = false)
                                        )
                                        viewModel.linphoneManager.updateDestination(
                                            sellingPriceResponse.rates[0].destination
                                        )
                                        // ratePerMin is written here so that the allowance below
                                        // and makeCall read the same rate.
                                        ratePerMin.value = sellingPriceResponse.rates[0].rate
                                        viewModel.linphoneManager.updateRatePerMin(ratePerMin.value)
                                        when {
                                            // With usage loaded, the minute allowance is the
                                            // balance divided by the per-minute rate, truncated
                                            // toward zero. For example, a balance of 5.0 at 0.12
                                            // per minute gives 41.67, shown as 41 mins. A missing
                                            // balance counts as 0, which gives 0 mins.
                                            userBicsUsageState.value.userBicsUsageResponse != null -> {
                                                balanceInfo.value =
                                                    userBicsUsageState.value.userBicsUsageResponse?.balance ?: 0f
                                                // A Float divided by a Double gives a Double, and
                                                // toInt truncates it. A rate of 0 gives an infinite
                                                // quotient, which toInt clamps to Int.MAX_VALUE. A
                                                // balance of 0 over a rate of 0 gives NaN, which
                                                // becomes 0.
                                                maxMinutes.value = (balanceInfo.value / ratePerMin.value).toInt()
                                                Spacer(modifier = Modifier.width(4.dp))
                                                // The text reads like "$0.12/min (41 mins)". The
                                                // allowance uses the primary color above 10 minutes
                                                // and the error color at 10 or fewer.
                                                Text(
                                                    text = "$" + "${ratePerMin.value}" + "/min (" + "${maxMinutes.value}" + " mins)",
                                                    modifier = Modifier,
                                                    style = bodyXSmallEmphasisStyle.copy(
                                                        fontFamily = FontFamily(
                                                            Font(
                                                                R.font.manrope_regular
                                                            )
                                                        ),
                                                        color = if (maxMinutes.value > 10)
                                                            textPrimary
                                                        else
                                                            colorError400
                                                    )
                                                )
                                                // The same allowance is passed to linphoneManager
                                                // after it is displayed.
                                                viewModel.linphoneManager.updateMaxMinutes(maxMinutes.value)
                                            }

                                            // A usage error leaves the price line showing only the
                                            // destination, and no retry starts from here.
                                            userBicsUsageState.value.error.isNotBlank() -> {
                                            }

                                            // With no usage, no error and no load, usage is
                                            // fetched once with callStarted = true. The Unit key
                                            // stops recompositions during that load from launching
                                            // it again.
                                            !userBicsUsageState.value.isLoading -> {
                                                LaunchedEffect(
                                                    key1 = Unit,
                                                    block = {
                                                        viewModel.getUserBicsUsage(
                                                            callStarted = true
                                                        )
                                                    }
                                                )
                                            }

                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }

                            // The error, loading and no-price cases each put one empty text row
                            // where the price line goes, styled like the destination text.
                            sellingPriceState.value.error.isNotBlank() -> {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(4.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "",
                                        modifier = Modifier.weight(1f, fill = false),
                                        style = bodyXSmallStyle.copy(
                                            fontFamily = FontFamily(
                                                Font(R.font.manrope_regular)
                                            ),
                                            color = textSecondary,
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                            }

                            // While loading, the same empty row is shown and nothing is requested,
                            // so no second request starts while one is running.
                            sellingPriceState.value.isLoading -> {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(4.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "",
                                        modifier = Modifier.weight(1f, fill = false),
                                        style = bodyXSmallStyle.copy(
                                            fontFamily = FontFamily(
                                                Font(R.font.manrope_regular)
                                            ),
                                            color = textSecondary,
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                            }

                            else -> {
                                // The request is made straight from composition, not from an
                                // effect. Each composition that reaches this branch calls
                                // getSellingPrice again, and the branch is left once the state
                                // shows a price, an error or a load. An empty formatted number
                                // sends no request.
                                if (temp.isNotEmpty()) {
                                    viewModel.getSellingPrice(
                                        TrafficFormat.VOICE,
                                        temp
                                    )
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(4.dp),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = "",
                                        modifier = Modifier.weight(1f, fill = false),
                                        style = bodyXSmallStyle.copy(
                                            fontFamily = FontFamily(
                                                Font(R.font.manrope_regular)
                                            ),
                                            color = textSecondary,
                                            textAlign = TextAlign.Start
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // Below 8 characters, the contact match is cleared and the price is reset
                        // on every composition, so deleting back under the threshold drops both.
                        contactInfoState.value = null
                        viewModel.resetSellingPrice()
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(4.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "",
                                modifier = Modifier.weight(1f, fill = false),
                                style = bodyXSmallStyle.copy(
                                    fontFamily = FontFamily(
                                        Font(R.font.manrope_regular)
                                    ), color = textSecondary, textAlign = TextAlign.Start
                                )
                            )
                        }
                    }
                    // No text input service, so the soft keyboard stays closed; digits come from the dial pad
                    CompositionLocalProvider(LocalTextInputService provides null) {
                        // Edits here and every dial-pad key write the same phoneText. That
                        // recomposes the page and reruns the price and match logic above.
                        BasicTextField(
                            value = phoneText.value,
                            onValueChange = { phoneText.value = it },
                            modifier = Modifier.fillMaxWidth(),
                            singleLine = true
                        )
                    }
                    // Shows the matched contact's name and label side by side. Both are empty when
                    // nothing matched or fewer than 8 characters are typed.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 16.dp
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = contactInfoState.value?.name ?: "",
                            style = bodyRegularStyle,
                            textAlign = TextAlign.Center,
                            color = textSecondary
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = contactInfoState.value?.label ?: "",
                            style = bodyRegularEmphasisStyle,
                            textAlign = TextAlign.Center,
                            color = textSecondary
                        )
                    }
                    // Keys are laid out as on a phone keypad, three per row, spaced with
                    // SpaceEvenly. Each DialpadButton gets a key text, an optional letters line, a
                    // flag that is true only for the call key, and two callbacks. On every key,
                    // the last callback adds the key's character.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        DialpadButton(
                            "1",
                            "",
                            false,
                            {},
                            {
                                // Each press appends with no length limit. Reaching 8 characters
                                // is what starts the price lookup.
                                var current = phoneText.value
                                current += "1"
                                phoneText.value = current
                            }
                        )
                        DialpadButton(
                            "2", "ABC", false, {},
                            {
                                var current = phoneText.value
                                current += "2"
                                phoneText.value = current
                            }
                        )
                        DialpadButton(
                            "3", "DEF", false, {},
                            {
                                var current = phoneText.value
                                current += "3"
                                phoneText.value = current
                            }
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        DialpadButton(
                            "4", "GHI", false, {},
                            {
                                var current = phoneText.value
                                current += "4"
                                phoneText.value = current
                            }
                        )
                        DialpadButton(
                            "5", "JKL", false, {},
                            {
                                var current = phoneText.value
                                current += "5"
                                phoneText.value = current
                            }
                        )
                        DialpadButton(
                            "6", "MNO", false, {},
                            {
                                var current = phoneText.value
                                current += "6"
                                phoneText.value = current
                            }
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        DialpadButton(
                            "7", "PQRS", false, {},
                            {
                                var current = phoneText.value
                                current += "7"
                                phoneText.value = current
                            }
                        )
                        DialpadButton(
                            "8", "TUV", false, {},
                            {
                                var current = phoneText.value
                                current += "8"
                                phoneText.value = current
                            }
                        )
                        DialpadButton(
                            "9", "WXYZ",
                            false, {},
                            {
                                var current = phoneText.value
                                current += "9"
                                phoneText.value = current
                            }
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The * key passes null for the letters line and appends its symbol the
                        // same way the digit keys do.
                        DialpadButton(
                            "*", null, false, {},
                            {
                                var current = phoneText.value
                                current += "*"
                                phoneText.value = current
                            }
                        )
                        // The 0 key is the only one whose fourth callback is not empty. That
                        // callback appends "+" and the fifth appends "0", so one key can enter
                        // either character.
                        DialpadButton(
                            "0", "+",
                            false,
                            {
                                var current = phoneText.value
                                current += "+"
                                phoneText.value = current
                            },
                            {
                                var current = phoneText.value
                                current += "0"
                                phoneText.value = current
                            }
                        )
                        // The # key, like *, has no letters line and appends its own symbol.
                        DialpadButton(
                            "#", null, false, {},
                            {
                                var current = phoneText.value
                                current += "#"
                                phoneText.value = current
                            }
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A 72 dp spacer on the left matches the 72 dp delete box on the right.
                        // With SpaceEvenly, this keeps the call key centered even when the delete
                        // icon is hidden.
                        Spacer(modifier = Modifier.size(72.dp))
                        DialpadButton(
                            "", null, true, {
                            },
                            {
                                // The call itself is started below once the click state is set
                                onCallClickState.value = true
                            }
                        )
                        // While the flag is true, makeCall runs once when this branch is entered and
                        // again each time the selling-price response changes: a missing price is
                        // fetched first and the call starts when it arrives. makeCall and
                        // ShowPermissionErrorSnackbar both receive onCallClickState.
                        if (onCallClickState.value) {
                            // A call needs loaded usage data. When usage is held, the audio
                            // permission decides whether to start the call or show a permission
                            // snackbar.
                            when {
                                userBicsUsageState.value.userBicsUsageResponse != null -> {
                                    if (CallsUtils().checkAudioPermission(context)) {
                                        // The effect is keyed on the price response, but the call
                                        // runs in the caller's coroutineScope. Leaving composition
                                        // cancels the effect, not a makeCall that has already
                                        // launched. phoneText is read when that coroutine runs, so
                                        // the number shown at that moment is the one dialled.
                                        LaunchedEffect(key1 = sellingPriceState.value.sellingPriceResponse) { coroutineScope.launch {
                                            makeCall(
                                                userBicsUsageState = userBicsUsageState,
                                                balanceInfo = balanceInfo,
                                                sellingPriceState = sellingPriceState,
                                                viewModel = viewModel,
                                                userState = userState,
                                                location = location,
                                                navHostController = navController,
                                                onCallClickState = onCallClickState,
                                                ratePerMin = ratePerMin,
                                                maxMinutes = maxMinutes,
                                                activePhoneNumber = phoneText.value,
                                                showTopUpDialog = showTopUpDialog,
                                                coroutineScope = coroutineScope
                                            )
                                        }
                                        }
                                    } else {
                                        // Without audio permission, the snackbar helper receives
                                        // the flag and the clicked-number holder, and no call
                                        // starts from here.
                                        ShowPermissionErrorSnackbar(
                                            snackBarState,
                                            context,
                                            clickedNumberInstance,
                                            onCallClickState
                                        )
                                    }
                                }

                                else -> {
                                    // Without usage data, the press is dropped at once. The flag
                                    // goes back to false, the next recomposition leaves this
                                    // branch, and nothing replays the press when usage arrives, so
                                    // the user must press again.
                                    onCallClickState.value = false
                                    // Usage is fetched only when none is held, none is loading and
                                    // no error is recorded.
                                    if (
                                        userBicsUsageState.value.userBicsUsageResponse == null
                                        && !userBicsUsageState.value.isLoading
                                        && userBicsUsageState.value.error.isEmpty()
                                    ) {
                                        LaunchedEffect(
                                            key1 = Unit,
                                            block = {
                                                viewModel.getUserBicsUsage(
                                                    callStarted = true
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        // A fixed 72 dp circular slot for the delete key. It keeps its size even
                        // when empty, so the row's spacing does not shift.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .clip(CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The delete icon shows only while there is text. A tap removes the
                            // last character and a long press clears everything. For example, a
                            // tap turns "12345678" into "1234567", which also drops below the
                            // price threshold.
                            if (phoneText.value.length > 0) {
                                Icon(
                                    painter = painterResource(R.drawable.delete_char),
                                    contentDescription = "Call",
                                    tint = Color(0xFF364152),
                                    modifier = Modifier.combinedClickable(
                                        onClick = {
                                            var current = phoneText.value
                                            // Check if the string has more than one character
                                            current = if (current.length > 1) {
                                                // Remove the last character
                                                current.substring(0, current.length - 1)
                                            } else {
                                                // Make the string empty
                                                ""
                                            }
                                            phoneText.value = current
                                        },
                                        onLongClick = {
                                            phoneText.value = ""
                                        })
                                )
                            }
                        }
                    }
                }
            }

            else -> {
            }
        }
    }
}
