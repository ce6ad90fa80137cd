/*
 * Renders the contacts sub-tab, choosing what to show from the contacts permission state held by
 * an activity-scoped CallsV3ViewModel. When access is granted it shows a loading view or the
 * searchable grouped list, when access was never asked it shows a request prompt, and after a
 * refusal it offers a route to system settings. The permission launcher reports its result back to
 * the view model as intents, so the view model's state flows, not the launcher, decide what
 * renders next. ContactsSubTabV3CoreScreen is layout driven only by its parameters, which lets the
 * preview feed it fixed data. Search text changes and clear clicks are passed up to the caller
 * instead of being sent to the view model here.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.landing.calls.AskAccessContactsView
import com.bratevo.bratevo.presentation.landing.calls.Contact
import com.bratevo.bratevo.presentation.landing.calls.ContactsListV3
import com.bratevo.bratevo.presentation.landing.calls.NoAccessContactsView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoSearchInputNew
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design

/**
 * The default view model uses the current activity as its owner, so every hiltViewModel call with
 * that same owner gets the same instance. LocalActivity.current must be a ComponentActivity, or
 * the cast throws.
 */
@Composable
fun ContactsSubTabV3Screen(
    viewModel: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
    onContactClicked: (Contact) -> Unit,
    onContactSearchQueryChanged: (TextFieldValue) -> Unit,
    onSearchClearClick: () -> Unit,
) {
    val context = LocalContext.current
    // Both flows are collected with lifecycle awareness, so collection stops while the screen's
    // lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val contactsPermissionState by viewModel.contactsPermissionState.collectAsStateWithLifecycle()
    val contactsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            // The flag is true only when READ_CONTACTS was granted. GetContacts is sent first,
            // followed by the state update to GRANTED.
            if (it) {
                viewModel.onIntent(CallsIntent.Contacts.GetContacts)
                viewModel.onIntent(
                    CallsIntent.Contacts.OnContactsPermissionUpdate(PermissionState.GRANTED),
                )
            } else {
                // A refusal maps to DENIED_BEFORE, so the next composition shows
                // NoAccessContactsView instead of the request prompt.
                viewModel.onIntent(
                    CallsIntent.Contacts.OnContactsPermissionUpdate(PermissionState.DENIED_BEFORE),
                )
            }
        }

    // A permission state that matches none of the three branches renders nothing.
    if (contactsPermissionState == PermissionState.GRANTED) {
        // While isLoading is true, the spinner replaces the whole list, including the search
        // field.
        if (uiState.contactsSubTabState.isLoading) {
            LoadingView()
        } else {
            ContactsSubTabV3CoreScreen(
                onContactClicked = { contact ->
                    onContactClicked(contact)
                },
                groupedContacts = uiState.contactsSubTabState.groupedContactList,
                searchQuery = uiState.contactsSubTabState.searchQuery,
                onQueryChange = onContactSearchQueryChanged,
                onSearchClearClick = onSearchClearClick,
            )
        }
    } else if (contactsPermissionState == PermissionState.NOT_REQUESTED) {
        // Launching shows the system permission dialog, and its answer arrives in the launcher
        // callback above.
        AskAccessContactsView(
            onAllowClicked = {
                contactsLauncher.launch(Manifest.permission.READ_CONTACTS)
            },
        )
    } else if (contactsPermissionState == PermissionState.DENIED_BEFORE) {
        NoAccessContactsView(
            onOpenSettingsClicked = {
                // Opens the app's system settings page so the user can grant the permission manually
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package name is a literal, so the details page always opens for
                        // com.bratevo.bratevo, whatever context it is started from.
                        data = Uri.fromParts("package", "com.bratevo.bratevo", null)
                    }
                context.startActivity(intent, null)
            },
        )
    }
}

/**
 * Lays out a title, a search field and the grouped contact list. It holds no state apart from a
 * focus requester, so every value and every callback comes from the caller.
 */
@Composable
fun ContactsSubTabV3CoreScreen(
    onContactClicked: (Contact) -> Unit,
    groupedContacts: Map<Char, List<Contact>>,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearchClearClick: () -> Unit,
    searchQuery: TextFieldValue,
) {
    // It is remembered so the same requester survives recompositions while attached to the search
    // input.
    val focusRequester = remember { FocusRequester() }

    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color,
    ) { padding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = Design.Spacing.S.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
            BratevoTitle(
                title = stringResource(R.string.contacts_subtab_title),
            )

            Column(
                modifier =
                    Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                BratevoSearchInputNew(
                    modifier =
                        Modifier
                            .padding(
                                horizontal = Design.Spacing.M.dp,
                                vertical = Design.Spacing.S.dp,
                            )
                            .focusRequester(focusRequester),
                    textFieldValue = searchQuery,
                    placeholderText = stringResource(
                        R.string.ui2_calls_tab_contacts_subtab_search_label,
                    ),
                    onQueryChange = onQueryChange,
                    onClearClick = onSearchClearClick,
                )
                Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

                // weight(1f) gives the list whatever height remains below the title and the search
                // field. The same searchQuery is passed both here and to the input, so both always
                // see one value.
                ContactsListV3(
                    groupedContacts = groupedContacts,
                    searchQuery = searchQuery,
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(horizontal = Design.Spacing.M.dp)
                            .fillMaxSize(),
                    onContactClicked = onContactClicked,
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun ContactsSubTabV3CorePreview() {
    // Two groups keyed by initial letter, 'A' with two contacts and 'M' with one, match the
    // Map<Char, List<Contact>> shape that the list expects.
    val previewGroupedContacts =
        mapOf(
            'A' to
                listOf(
                    Contact(
                        id = "1",
                        name = "Alice Example",
                        phoneNumbers = listOf(),
                        emailAddresses = listOf(),
                    ),
                    Contact(
                        id = "2",
                        name = "Adam Sample",
                        phoneNumbers = listOf(),
                        emailAddresses = listOf(),
                    ),
                ),
            'M' to
                listOf(
                    Contact(
                        id = "3",
                        name = "Mark Testperson",
                        phoneNumbers = listOf(),
                        emailAddresses = listOf(),
                    ),
                ),
        )
    // An empty query is passed to both the search field and the list.
    val previewSearchQuery = TextFieldValue("")

    ContactsSubTabV3CoreScreen(
        groupedContacts = previewGroupedContacts,
        searchQuery = previewSearchQuery,
        onQueryChange = {},
        onSearchClearClick = {},
        onContactClicked = {},
    )
}
