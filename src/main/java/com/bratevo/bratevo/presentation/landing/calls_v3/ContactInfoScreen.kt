/*
 * Shows one contact's details and turns every tap into an intent on a CallsV3ViewModel shared
 * across the activity. ContactInfoScreen collects the view model's state and the call manager's
 * selected caller number, requests rates on entry, and turns one-shot events into navigation. It
 * then hands plain data and callbacks to ContactInfoCoreScreen, which lays out rows through
 * ContactInfoRow. Rates and favourites are matched to each phone number by its formatted string.
 * The caller-number bottom sheet stays on the stateful side so that picking a number can fetch
 * rates again.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.domain.model.CallRateV3Model
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.calls.InitialsAvatar
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Contact details for [Screens.ContactInfo]: the contact's numbers and e-mail addresses with their
 * call rates, call / SMS / app-to-app actions, favourites and the caller line. Driven by the
 * activity-scoped [CallsV3ViewModel] through its Contacts intents.
 */
@Composable
fun ContactInfoScreen(
    navController: NavController,
    contact: Contact,
    callsViewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
) {
    // uiState carries the rates, favourites, pending event and bottom-sheet flag. Any change to it
    // recomposes this screen.
    val uiState by callsViewModel.uiState.collectAsStateWithLifecycle()
    // The selected caller number is read from linphoneManager rather than from uiState. Both the
    // caller line and the sheet's preselection follow the call manager's current choice.
    val selectedUserNumber by callsViewModel.linphoneManager.selectedUserNumber.collectAsStateWithLifecycle()

    // Rates are fetched for every number and address of the contact once, on entry.
    LaunchedEffect(contact) {
        // The effect is keyed on contact, so showing a different contact in the same composition
        // fetches its rates again.
        callsViewModel.onIntent(CallsIntent.Contacts.GetRatesOfContactPhoneNumbers(contact))
    }

    // Each new event value restarts this effect. clearEvent is called before the event is handled,
    // so the view model no longer holds it by the time navigation starts.
    LaunchedEffect(uiState.event) {
        callsViewModel.clearEvent()
        when (val event = uiState.event) {
            // Back goes through the view model and comes back here as an event, so leaving the
            // screen is a single pop.
            CallTabEvent.BackFromContactInfo -> navController.popBackStack()
            // launchSingleTop keeps a second calling screen from stacking on top of the first if
            // this event arrives again.
            CallTabEvent.OpenCalling -> navController.navigate(Screens.CallingScreen) { launchSingleTop = true }
            CallTabEvent.OpenMicAndBluetoothPermission -> navController.navigate(Screens.MicAndBluetoothPermission)
            is CallTabEvent.OpenMessaging -> navController.navigate(Screens.NewMessage(event.phoneNumber))
            is CallTabEvent.OpenPurchasedNumberDetail -> navController.navigate(Screens.PurchasedNumberDetail(event.subscriptionId))
            CallTabEvent.OpenNumber -> navController.navigate(Screens.Destinations(true, 1))
            CallTabEvent.OpenVerify -> navController.navigate(Screens.VerifyNumberWelcome)
            // Returning to landing rebuilds the back stack before the view model is told to switch
            // to messages.
            CallTabEvent.PopBackStackToLanding -> {
                navController.navigate(Screens.Landing) {
                    launchSingleTop = true
                    // popUpTo(0) with inclusive removes every destination, so Landing becomes the
                    // only entry on the stack.
                    popUpTo(0) { inclusive = true }
                }
                // This intent is sent after navigate has been called, so it reaches the view model
                // once Landing is already the destination.
                callsViewModel.onIntent(CallsIntent.Common.NavigateToMessages)
            }
            else -> {}
        }
    }

    // Until a rate model arrives this is an empty list. Number rows then show no rate line.
    val rates = uiState.callRatesV3ModelState.callRateModelV3Model?.rates.orEmpty()
    // Only this contact's favourites are kept. Each number row then finds its own favourite by
    // formatted number.
    val favorites = uiState.favoriteSubTabState.favoritesList.filter { it.contactId == contact.id }

    // The core screen holds no state. Adding a favourite sends the contact id, the number and the
    // rate's sipUserName. Removing one sends the favourite's id as a string.
    ContactInfoCoreScreen(
        contact = contact,
        selectedUserNumber = selectedUserNumber,
        rates = rates,
        r2rRate = uiState.callRatesV3ModelState.r2rRate,
        favorites = favorites,
        onBackClick = { callsViewModel.onIntent(CallsIntent.Contacts.OnContactInfoBack) },
        onCallerLineClick = { callsViewModel.onIntent(CallsIntent.Contacts.UserNumbersBottomSheetMustBeVisible) },
        onCallClick = { callsViewModel.onIntent(CallsIntent.Contacts.OnCallButtonClicked(it)) },
        onSmsClick = { callsViewModel.onIntent(CallsIntent.Contacts.OnSMSButtonClick(it)) },
        onR2RCallClick = { callsViewModel.onIntent(CallsIntent.Contacts.OnR2RCallButtonClick) },
        onR2RSmsClick = { callsViewModel.onIntent(CallsIntent.Contacts.OnR2RSMSButtonClick) },
        onEmailClick = { callsViewModel.onIntent(CallsIntent.Contacts.OnEmailClick(it)) },
        onAddFavoriteClick = { number, sipUserName ->
            callsViewModel.onIntent(CallsIntent.Favorites.OnAddFavoriteClick(contact.id, number, sipUserName))
        },
        onRemoveFavoriteClick = { favorite ->
            callsViewModel.onIntent(CallsIntent.Favorites.OnRemoveFavoriteClick(favorite.id.toString()))
        },
    )

    // The sheet is drawn for as long as the view model's flag is set, and it is hidden again
    // through intents.
    if (uiState.userNumbersModelState.isUserNumbersBottomSheetVisible) {
        // User numbers are read from userStateManager on each recomposition while the sheet is
        // visible. Preselection falls back to the first number. If nothing is selected and the
        // list is empty, no sheet is drawn even though the flag is set. Picking a number changes
        // it, hides the sheet and then fetches rates again, so the rates match the new caller
        // line.
        val userNumbers = callsViewModel.userStateManager.getUser().userNumbersList
        (selectedUserNumber ?: userNumbers.firstOrNull())?.let { preSelected ->
            UserNumbersBottomSheet(
                onDismiss = { callsViewModel.onIntent(CallsIntent.Contacts.UserNumbersBottomSheetMustBeUnVisible) },
                onUserNumberItemSelected = {
                    callsViewModel.onIntent(CallsIntent.Contacts.OnUserNumberChanged(it))
                    callsViewModel.onIntent(CallsIntent.Contacts.UserNumbersBottomSheetMustBeUnVisible)
                    callsViewModel.onIntent(CallsIntent.Contacts.GetRatesOfContactPhoneNumbers(contact))
                },
                onUserNumberDetailClicked = {
                    callsViewModel.onIntent(CallsIntent.Contacts.OnUserNumberDetailClicked(it.purchasedNumber.id))
                },
                userNumbers = userNumbers,
                preSelectedUserNumber = preSelected,
                caller = UserNumbersBottomSheetCaller.ContactInfo,
                onGetBratevoNumberClicked = { callsViewModel.onIntent(CallsIntent.Contacts.OnGetBratevoNumberClicked) },
                onVerifyNumberClicked = { callsViewModel.onIntent(CallsIntent.Contacts.OnVerifyNumberClicked) },
                onManageClicked = {
                    callsViewModel.onIntent(CallsIntent.Contacts.UserNumbersBottomSheetMustBeUnVisible)
                    navController.navigate(Screens.ListNumbers)
                },
            )
        }
    }
}

/**
 * Lays out the avatar, the name, the caller line, the optional app-to-app row, one row per phone
 * number and one row per e-mail address, in that order, inside a single scrolling column.
 */
@Composable
private fun ContactInfoCoreScreen(
    contact: Contact,
    selectedUserNumber: UserNumbersModel?,
    rates: List<CallRateV3Model>,
    r2rRate: CallRateV3Model?,
    favorites: List<FavoritesWrapper>,
    onBackClick: () -> Unit,
    onCallerLineClick: () -> Unit,
    onCallClick: (String) -> Unit,
    onSmsClick: (String) -> Unit,
    onR2RCallClick: () -> Unit,
    onR2RSmsClick: () -> Unit,
    onEmailClick: (String) -> Unit,
    onAddFavoriteClick: (String, String) -> Unit,
    onRemoveFavoriteClick: (FavoritesWrapper) -> Unit,
) {
    // The gray background is applied before the scaffold padding, so it fills the area behind the
    // bars. The spacing padding comes after verticalScroll, so it scrolls with the content.
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.call_contact_detail_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onBackClick),
            )
        },
        containerColor = Design.Colors.Naturals.White.color,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Fill.Gray.Regular.color)
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(Design.Spacing.M.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The avatar's initials come from contact.name, the same string shown as the heading
            // below it.
            InitialsAvatar(
                fullName = contact.name,
                backgroundColor = Design.Colors.Avatar.Surface.Purple.color,
                textColor = Design.Colors.Text.Link.Link_2.color,
                modifier = Modifier.size(80.dp),
            )
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            Text(
                text = contact.name,
                style = Design.StyleBuilder().size24().weightMedium().setColor(Design.Colors.Text.Primary).alignCenter().build(),
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // The caller line the rates below were fetched for.
            ContactInfoRow(onClick = onCallerLineClick) {
                Text(
                    text = stringResource(R.string.call_contact_detail_a_number_selector_label),
                    style = Design.StyleBuilder().size14().weightRegular().setColor(Design.Colors.Text.Passive).build(),
                )
                Spacer(modifier = Modifier.weight(1f))
                // Only a HasNumber selection shows a formatted number. Any other UserNumbersModel,
                // or none at all, shows the anonymous label.
                Text(
                    text = (selectedUserNumber as? UserNumbersModel.HasNumber)?.phoneNumber?.number?.formatPhoneNumber()
                        ?: stringResource(R.string.calling_call_anonymous),
                    style = Design.StyleBuilder().size14().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                )
            }

            // The app-to-app row appears only when the view model returned an r2r rate. Its two
            // actions take no number.
            if (r2rRate != null) {
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                ContactInfoRow {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.call_contact_detail_r2r_header_free_call_v2),
                            style = Design.StyleBuilder().size16().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                        )
                        Text(
                            text = stringResource(R.string.call_contact_detail_r2r_encryption_text),
                            style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Passive).build(),
                        )
                    }
                    IconButton(onClick = onR2RSmsClick) { Icon(Icons.Filled.Send, contentDescription = "Message") }
                    IconButton(onClick = onR2RCallClick) { Icon(Icons.Filled.Call, contentDescription = "Call") }
                }
            }

            // Every phone number gets a row, whether or not a rate was found for it.
            contact.phoneNumbers.forEach { phoneNumber ->
                val number = phoneNumber.formattedPhoneNumber
                // A rate belongs to this row when its bNumber equals the formatted number. With no
                // match there is no rate line, and adding a favourite passes an empty sipUserName.
                val rate = rates.firstOrNull { it.bNumber == number }
                // A matching favourite decides both the heart icon and whether the heart tap
                // removes or adds.
                val favorite = favorites.firstOrNull { it.formattedPhoneNumber == number }
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                ContactInfoRow {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = phoneNumber.phoneLabel,
                            style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Passive).build(),
                        )
                        // withPlus is applied only for display. Every callback receives the
                        // formatted number without it.
                        Text(
                            text = number.withPlus(),
                            style = Design.StyleBuilder().size16().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                        )
                        if (rate != null) {
                            // The line joins three parts with spaces: the rate label, callRate
                            // printed by Dollar with its sign, and the per-minute suffix.
                            Text(
                                text = "${stringResource(R.string.call_contact_detail_call_rate_label)} " +
                                    "${Dollar(rate.callRate).toStringWithSign()} ${stringResource(R.string.call_contact_detail_call_rate_per_min)}",
                                style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Passive).build(),
                            )
                        }
                    }
                    // This is a toggle. A found favourite is removed by its record, and otherwise
                    // a new one is added for this number.
                    IconButton(
                        onClick = {
                            if (favorite != null) onRemoveFavoriteClick(favorite)
                            else onAddFavoriteClick(number, rate?.sipUserName.orEmpty())
                        }
                    ) {
                        Icon(
                            if (favorite != null) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = "Favorite",
                        )
                    }
                    // Message and call both pass the same formatted number that rates and
                    // favourites are matched on.
                    IconButton(onClick = { onSmsClick(number) }) { Icon(Icons.Filled.Send, contentDescription = "Message") }
                    IconButton(onClick = { onCallClick(number) }) { Icon(Icons.Filled.Call, contentDescription = "Call") }
                }
            }

            // E-mail rows have no per-row buttons. The whole row is the tap target, and the
            // trailing icon is only decoration.
            contact.emailAddresses.forEach { emailAddress ->
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                ContactInfoRow(onClick = { onEmailClick(emailAddress.emailAddress) }) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = emailAddress.emailLabel,
                            style = Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Passive).build(),
                        )
                        Text(
                            text = emailAddress.emailAddress,
                            style = Design.StyleBuilder().size16().weightMedium().setColor(Design.Colors.Text.Primary).build(),
                        )
                    }
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                    Icon(Icons.Filled.Email, contentDescription = "Email")
                }
            }
        }
    }
}

/**
 * A full-width white row whose children are spaced XS apart and vertically centred. It becomes
 * clickable only when onClick is given, so rows with their own buttons do not also take whole-row
 * taps.
 */
@Composable
private fun ContactInfoRow(
    onClick: (() -> Unit)? = null,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    // clickable comes before the padding, so the touch area includes the padded edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Naturals.White.color)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(Design.Spacing.M.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
        content = content,
    )
}
