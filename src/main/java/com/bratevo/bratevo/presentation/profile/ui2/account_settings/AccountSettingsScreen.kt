/*
 * Renders the account settings screen. A stateful entry composable loads settings from
 * AccountSettingsViewModel, reacts to its state, and owns the dialogs and the country sheet. A
 * stateless layout draws the rows from AccountSettingsItemModel values and reports taps through
 * callbacks. On first composition the entry asks the view model for settings. Each new state then
 * syncs the selected country, shows or hides the error dialog, and may navigate to account
 * verification. Row taps navigate, open the country sheet, start the set-password email, or stage
 * an SSO provider for a confirm dialog that calls disconnectSSO.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.AccountSettingsItemModel
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.CountrySelectionListBottomSheet
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoTextButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Entry composable wired to navigation. Remembered local states hold decisions that exist only in
 * the UI: which SSO provider awaits confirmation, whether the country sheet is open, and the
 * country code being edited. Everything loaded comes from accountSettingsState. On each
 * recomposition these are combined to decide what is drawn: the layout, the error dialog, the
 * disconnect dialog, the loading view and the sheet.
 */
@Composable
fun AccountSettingsScreen(navController: NavController, viewModel: AccountSettingsViewModel = hiltViewModel()) {
    // Collected with lifecycle awareness, so collection pauses while the screen is below the
    // started state. Every emitted state drives both the effects below and the layout.
    val state by viewModel.accountSettingsState.collectAsStateWithLifecycle()
    // Passed to BratevoDialog as its visibility state. The state effect and resetState keep it in
    // line with errorModel.
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // Holds the provider whose Disconnect button was tapped. A non-null value opens the confirm
    // dialog further down, and setting it back to null is what closes that dialog.
    var ssoToDisconnect = remember { mutableStateOf<SSOProvider?>(null) }
    // Set by the home country row and cleared by both sheet callbacks. The sheet is drawn outside
    // the dialog if/else chain, so it can appear together with a dialog.
    val isCountrySelectionVisible = remember { mutableStateOf(false)}
    // Shared with the country sheet as its selectedItem. It starts empty and is overwritten
    // whenever a state with an existing home country arrives; for example, Exist("TR") sets it to
    // "TR".
    val selectedHomeCountryCode = remember { mutableStateOf("") }

    // Keyed on Unit, so the load runs once when the screen enters composition and not again on
    // recomposition. Any later refresh has to come from the view model itself.
    LaunchedEffect(Unit) {
        viewModel.getAccountSettings()
    }

    // Reruns on every distinct state value and is the one place where state becomes one-off UI
    // reactions. Because it runs in a coroutine after composition, the navigation below never
    // happens while composing.
    LaunchedEffect(state) {
        state.success?.let {
            // A NotExist home country leaves the previously held code in place instead of clearing
            // it.
            if (it.homeCountry.fieldValue is AccountSettingsItemModel.FieldValue.Exist)
                selectedHomeCountryCode.value =
                    (it.homeCountry.fieldValue as AccountSettingsItemModel.FieldValue.Exist).value
        }
        // Ties the error dialog to errorModel: any state carrying an error shows the dialog, and a
        // state without one hides it. This is how resetState ends up closing the dialog.
        isErrorDialogVisible.value = state.errorModel != null
        if (state.isSetPasswordEmailTriggered) {
            // The reset comes before navigating so the flag is cleared in state. A later state
            // that still carried the flag would make this effect navigate to verification a second
            // time.
            viewModel.resetState()
            // Opens verification for the current user email, with an empty second argument and
            // SetPassword passed as the source.
            navController.navigate(Screens.VerifyAccount(viewModel.userEmail(), "", VerifyCodeUseCase.Companion.Source.SetPassword))
        }
    }

    // While loading, the whole layout is removed rather than dimmed. The LoadingView branch below
    // then fills the screen, unless a dialog takes priority.
    if (!state.isLoading) {
        // Until a success arrives, the four normal rows fall back to Normal.DEFAULT and both SSO
        // rows are null. The social connection flag is then false, so the SSO section stays
        // hidden.
        AccountSettingsCoreScreen(
            fullName = state.success?.fullName ?: AccountSettingsItemModel.Normal.DEFAULT,
            homeCountry = state.success?.homeCountry ?: AccountSettingsItemModel.Normal.DEFAULT,
            email = state.success?.email ?: AccountSettingsItemModel.Normal.DEFAULT,
            password = state.success?.password ?: AccountSettingsItemModel.Normal.DEFAULT,
            google = state.success?.google,
            facebook = state.success?.facebook,
            onFullNameClick = {
                navController.navigate(
                    Screens.EditFullName
                )
            },
            onHomeCountryClick = {
                isCountrySelectionVisible.value = true
            },
            onEmailClick = {
                navController.navigate(Screens.EditEmailAddress)
            },
            onPasswordClick = {
                if (state.success?.password?.fieldValue is AccountSettingsItemModel.FieldValue.Exist) {
                    // An existing password goes to the change flow. A missing one asks the view
                    // model for the set-password email, and the state effect above navigates once
                    // the state reports isSetPasswordEmailTriggered.
                    navController.navigate(Screens.ChangePassword)
                } else {
                    viewModel.triggerSetPasswordEmail()
                }
            },
            onDisconnectGoogleClick = {
                ssoToDisconnect.value = SSOProvider.Google
            },
            onDisconnectFacebookClick = {
                ssoToDisconnect.value = SSOProvider.Facebook
            },
            onBackClick = {
                navController.navigateUp()
            },
            onDeleteAccountClick = {
                navController.navigate(Screens.DeleteAccount)
            },
            isAnySocialConnectionExist = state.success?.google != null || state.success?.facebook != null
        )
    }

    // The three overlays form an if/else-if chain. An error dialog wins over a pending disconnect
    // confirmation, and both win over the loading view, so at most one of the three is drawn at a
    // time.
    if (isErrorDialogVisible.value) {
        // A missing title or message falls back to an empty string rather than hiding the dialog.
        // OK and dismiss both call resetState; once the error is cleared in state, the effect
        // flips the visibility flag to false.
        BratevoDialog(
            isVisible = isErrorDialogVisible,
            title = state.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(
                message = state.errorModel?.message ?: ""
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = {
                    viewModel.resetState()
                }
            ),
            negativeButton = null,
            onDismissRequest = {
                viewModel.resetState()
            }
        )
    } else if (ssoToDisconnect.value != null) {
            // This branch is entered only when ssoToDisconnect holds a provider. The provider's
            // name is formatted into both the title and the description; for Google, "Google" is
            // inserted into each string.
            val title = stringResource(id = R.string.ui2_account_settings_sso_disconnect_title,  ssoToDisconnect.value!!.name)
            val description = stringResource(id = R.string.ui2_account_settings_sso_disconnect_description,  ssoToDisconnect.value!!.name)
            // Remembered at this position, so it starts true when the branch first appears. The
            // dialog actually goes away when ssoToDisconnect becomes null, which drops this whole
            // branch.
            val isDisconnectDialogVisible = remember { mutableStateOf(ssoToDisconnect.value != null) }
            // Confirm calls disconnectSSO with the staged provider and then clears it. Cancel and
            // dismiss only clear it, so no disconnect request is made.
            BratevoDialog(
                isVisible = isDisconnectDialogVisible,
                title = title,
                description = BratevoDialog.Message.Default(
                    message = description
                ),
                imageConfiguration = BratevoDialog.ImageConfiguration(
                    painter = painterResource(id = R.drawable.alert_circle)
                ),
                positiveButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(id = R.string.ui2_account_settings_sso_disconnect_positive_button),
                    onClick = {
                        viewModel.disconnectSSO(ssoToDisconnect.value!!)
                        ssoToDisconnect.value = null
                    }
                ),
                negativeButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(id = R.string.ui2_account_settings_sso_disconnect_negative_button),
                    onClick = {
                        ssoToDisconnect.value = null
                    }
                ),
                onDismissRequest = {
                    ssoToDisconnect.value = null
                }
            )
    } else if (state.isLoading) {
        // Reached only while loading and with neither dialog pending.
        LoadingView()
    }
    if (isCountrySelectionVisible.value) {
        // Selecting closes the sheet and sends whatever code the shared state holds at that moment
        // to updateHomeCountryCode. Dismissing closes the sheet without sending anything.
        CountrySelectionListBottomSheet(
            selectedItem = selectedHomeCountryCode,
            onDismiss = {
                isCountrySelectionVisible.value = false
            },
            onSelect = {
                isCountrySelectionVisible.value = false
                viewModel.updateHomeCountryCode(selectedHomeCountryCode.value)
            })
    }
}

/**
 * Stateless layout for the screen. Every value and action arrives as a parameter, so the preview
 * and the entry composable drive it in the same way. A toolbar and title stay fixed above a
 * scrolling column. That column holds the personal section, the login methods section, an optional
 * SSO section and the delete row.
 */
@Composable
internal fun AccountSettingsCoreScreen(
    fullName: AccountSettingsItemModel.Normal,
    homeCountry: AccountSettingsItemModel.Normal,
    email: AccountSettingsItemModel.Normal,
    password: AccountSettingsItemModel.Normal,
    google: AccountSettingsItemModel.SSO?,
    facebook: AccountSettingsItemModel.SSO?,
    onFullNameClick: () -> Unit,
    onHomeCountryClick: () -> Unit,
    onEmailClick: () -> Unit,
    onPasswordClick: () -> Unit,
    onDisconnectGoogleClick: () -> Unit,
    onDisconnectFacebookClick: () -> Unit,
    onBackClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    isAnySocialConnectionExist: Boolean
) {
    // The Scaffold padding is applied to the content column so that the content starts below the
    // toolbar.
    Scaffold(containerColor = Design.Colors.Naturals.White.color, topBar = {
        BratevoToolbar(
            leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick)
        )
    }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            // Placed outside the scrolling column, so the title stays in place while the rows
            // scroll.
            BratevoTitle(
                title = stringResource(id = R.string.ui2_account_settings_title)
            )
            // Only this inner column scrolls. rememberScrollState keeps the scroll offset across
            // recompositions.
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Covers both FieldValue cases without an else. An existing code is turned into a
                // display name by getCountryName, and a missing one shows the shared not-set text.
                val countryName = when (val fieldValue = homeCountry.fieldValue) {
                    is AccountSettingsItemModel.FieldValue.Exist -> fieldValue.value.getCountryName()
                    AccountSettingsItemModel.FieldValue.NotExist -> stringResource(R.string.ui2_account_settings_not_set)
                }
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                SubTitleView(subTitle = stringResource(R.string.ui2_account_settings_personal_title))
                // This row and the email row pass an empty subtitle when the value is NotExist, so
                // the text line renders blank.
                ItemView(
                    iconId = R.drawable.user_03,
                    title = stringResource(R.string.ui2_account_settings_full_name_title),
                    subTitle = if (fullName.fieldValue is AccountSettingsItemModel.FieldValue.Exist) (fullName.fieldValue as AccountSettingsItemModel.FieldValue.Exist).value else "",
                    buttonType = fullName.buttonType,
                    buttonState = fullName.buttonState,
                    onClick = onFullNameClick
                )
                ItemView(
                    iconId = R.drawable.marker_pin_02,
                    title = stringResource(R.string.ui2_account_settings_home_country_title),
                    subTitle = countryName,
                    buttonType = homeCountry.buttonType,
                    buttonState = homeCountry.buttonState,
                    onClick = onHomeCountryClick
                )
                Spacer(modifier = Modifier.size(Design.Spacing.XL.dp))
                SubTitleView(subTitle = stringResource(R.string.ui2_account_settings_login_methods_title))
                ItemView(
                    iconId = R.drawable.mail_01,
                    title = stringResource(R.string.ui2_account_settings_email_title),
                    subTitle = if (email.fieldValue is AccountSettingsItemModel.FieldValue.Exist) (email.fieldValue as AccountSettingsItemModel.FieldValue.Exist).value else "",
                    buttonType = email.buttonType,
                    buttonState = email.buttonState,
                    onClick = onEmailClick
                )
                // isPassword makes ItemView draw masked dots or the not-set text instead of the
                // value, so the value string itself is never displayed.
                ItemView(
                    iconId = R.drawable.lock_02,
                    title = stringResource(R.string.ui2_account_settings_password_title),
                    subTitle = if (password.fieldValue is AccountSettingsItemModel.FieldValue.Exist) (password.fieldValue as AccountSettingsItemModel.FieldValue.Exist).value else "",
                    buttonType = password.buttonType,
                    buttonState = password.buttonState,
                    onClick = onPasswordClick,
                    isPassword = true
                )
                // The caller sets this flag when either provider model is present, so the header
                // is never drawn over an empty section. Each provider row is then added only if
                // its own model is non-null.
                if (isAnySocialConnectionExist) {
                    Spacer(modifier = Modifier.size(Design.Spacing.XL.dp))
                    SubTitleView(subTitle = stringResource(R.string.ui2_account_settings_sso_title))
                    if (google != null) {
                        SocialItemView(
                            google.ssoProvider,
                            buttonState = google.buttonState,
                            subTitle = if (google.fieldValue is AccountSettingsItemModel.FieldValue.Exist) (google.fieldValue as AccountSettingsItemModel.FieldValue.Exist).value else "",
                            onClick = onDisconnectGoogleClick
                        )
                    }
                    if (facebook != null) {
                        SocialItemView(
                            facebook.ssoProvider,
                            buttonState = facebook.buttonState,
                            subTitle = if (facebook.fieldValue is AccountSettingsItemModel.FieldValue.Exist) (facebook.fieldValue as AccountSettingsItemModel.FieldValue.Exist).value else "",
                            onClick = onDisconnectFacebookClick
                        )
                    }
                }
                // The delete row is always drawn, whatever the loaded state holds.
                Spacer(modifier = Modifier.size(Design.Spacing.XL.dp))
                DeleteAccountView(onDeleteAccountClick)
            }
        }
    }
}

/**
 * One labelled setting row. The button caption comes from buttonType and its style from
 * buttonState. A Disabled state also carries a string resource id, shown as an info message under
 * the row. onClick is passed to the button in either state; whether the Passive style blocks taps
 * is up to BratevoTextButton.
 */
@Composable
private fun ItemView(
    iconId: Int,
    title: String,
    subTitle: String,
    buttonType: AccountSettingsItemModel.ButtonType,
    buttonState: AccountSettingsItemModel.ButtonState,
    onClick: () -> Unit,
    isPassword: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight with fill = false lets the icon and texts take only the width they need,
            // while still letting them shrink when long text would otherwise push the button off
            // the row.
            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Tertiary.color
                )
                Spacer(Modifier.size(Design.Spacing.SM.dp))
                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = title,
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Tertiary).build()
                    )
                    if (isPassword) {
                        // An empty subtitle here means no password is set, because the core screen
                        // passes empty for NotExist.
                        if (subTitle.isNotEmpty()) {
                            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                            // A set password is shown as a fixed row of masked dots
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Always eight dots, whatever the stored value. For example,
                                // "password" and a much longer value render identically, so the
                                // row reveals nothing about length.
                                repeat(8) {
                                    Box(
                                        modifier = Modifier
                                            .padding(1.dp)
                                            .width(12.dp)
                                            .height(12.dp)
                                            .clip(CircleShape)
                                            .background(Design.Colors.Text.Secondary.color),
                                        contentAlignment = Alignment.TopStart
                                    ) {}
                                }
                            }
                        } else {
                            Text(
                                text = stringResource(R.string.ui2_account_settings_not_set),
                                style = Design.StyleBuilder()
                                    .size14()
                                    .heightRegular()
                                    .weightRegular()
                                    .setColor(Design.Colors.Text.Secondary).build()
                            )
                        }
                    } else {
                        Text(
                            text = subTitle,
                            style = Design.StyleBuilder()
                                .size14()
                                .heightRegular()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Secondary).build()
                        )
                    }
                }
            }
            // Change, Edit and Set each map to their own caption. The when has no else, so a new
            // ButtonType case will not compile until a caption is mapped here.
            BratevoTextButton(
                onClick = onClick,
                title = stringResource(
                    id = when(buttonType) {
                        is AccountSettingsItemModel.ButtonType.Change -> R.string.ui2_account_settings_change_button
                        is AccountSettingsItemModel.ButtonType.Edit -> R.string.ui2_account_settings_edit_button
                        is AccountSettingsItemModel.ButtonType.Set -> R.string.ui2_account_settings_set_button
                    }
                ),
                size = BratevoTextButton.Size.XSmall,
                state = if (buttonState == AccountSettingsItemModel.ButtonState.Enabled) BratevoTextButton.State.Default else BratevoTextButton.State.Passive
            )
        }
        // Enabled yields null, so no message, spacer or extra height is added. Disabled yields its
        // reason id.
        val infoMessage: Int? = when (buttonState) {
            is AccountSettingsItemModel.ButtonState.Disabled -> buttonState.reason
            AccountSettingsItemModel.ButtonState.Enabled -> null
        }
        infoMessage?.let {
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            BratevoInlineMessage(
                modifier = Modifier.padding(start = Design.Spacing.L.dp),
                type = BratevoInlineMessage.Type.Info,
                message = BratevoInlineMessage.Message.Default(message = stringResource(infoMessage)),
            )
        }
        // Bottom spacing and an inset divider close every row the same way, so stacked rows keep
        // even gaps.
        Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Navigation row for account deletion. The whole column is clickable, including its spacers and
 * padding, and a trailing chevron replaces the text button used by the setting rows.
 */
@Composable
private fun DeleteAccountView(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                onClick()
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.trash_04),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Tertiary.color
                )
                Spacer(Modifier.size(Design.Spacing.SM.dp))
                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.ui2_account_settings_delete_account_button),
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary).build()
                    )
                }
            }
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Tertiary.color
            )
        }
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Row for one connected sign-in provider, following the same layout as ItemView. It shows the
 * provider's own image untinted, its name and the connected value. A Disconnect button and an
 * optional info message follow buttonState.
 */
@Composable
private fun SocialItemView(
    provider: SSOProvider,
    buttonState: AccountSettingsItemModel.ButtonState,
    subTitle: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = Design.Spacing.L.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The when has no else, so each SSOProvider case must have an icon mapped here,
                // including Apple.
                val iconId = when(provider) {
                    SSOProvider.Google -> R.drawable.google_icon
                    SSOProvider.Facebook -> R.drawable.facebook_icon
                    SSOProvider.Apple -> R.drawable.apple_icon
                }
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp)
                )
                Spacer(Modifier.size(Design.Spacing.SM.dp))
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title is the provider's name used as-is rather than a string resource.
                    Text(
                        text = provider.name,
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary).build()
                    )
                    Text(
                        text = subTitle,
                        style = Design.StyleBuilder()
                            .size12()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Tertiary).build()
                    )
                }
            }
            BratevoTextButton(
                onClick = onClick,
                title = stringResource(id = R.string.ui2_account_settings_disconnect_button),
                size = BratevoTextButton.Size.XSmall,
                state = if (buttonState == AccountSettingsItemModel.ButtonState.Enabled) BratevoTextButton.State.Default else BratevoTextButton.State.Passive
            )
        }
        // Same handling as in ItemView: only a Disabled state adds the info message and its
        // spacer.
        val infoMessage: Int? = when (buttonState) {
            is AccountSettingsItemModel.ButtonState.Disabled -> buttonState.reason
            AccountSettingsItemModel.ButtonState.Enabled -> null
        }
        infoMessage?.let {
            Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
            BratevoInlineMessage(
                modifier = Modifier.padding(start = Design.Spacing.L.dp),
                type = BratevoInlineMessage.Type.Info,
                message = BratevoInlineMessage.Message.Default(message = stringResource(infoMessage)),
            )
        }
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Section header, inset by the same start padding as the rows so that it lines up with their
 * icons.
 */
@Composable
private fun SubTitleView(subTitle: String) {
    Text(
        text = subTitle,
        modifier = Modifier.padding(start = Design.Spacing.L.dp),
        style = Design.StyleBuilder()
            .size16()
            .heightRegular()
            .weightBold()
            .setColor(Design.Colors.Text.Secondary).build()
    )
}

/**
 * Design-time preview with sample values. Google is disabled with a reason so the inline info
 * message renders, Facebook is enabled, and the password exists so the masked dots show.
 */
@Preview
@Composable
private fun Preview() {
    // Supplies a fixed Locale.US through LocalLocale, so anything in this tree that reads that
    // local gets a stable locale in the preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        AccountSettingsCoreScreen(
            fullName = AccountSettingsItemModel.Normal(
                fieldValue = AccountSettingsItemModel.FieldValue.Exist("Alex Sample"),
                buttonType = AccountSettingsItemModel.ButtonType.Edit,
                buttonState = AccountSettingsItemModel.ButtonState.Enabled
            ),
            homeCountry = AccountSettingsItemModel.Normal(
                fieldValue = AccountSettingsItemModel.FieldValue.Exist("TR"),
                buttonType = AccountSettingsItemModel.ButtonType.Edit,
                buttonState = AccountSettingsItemModel.ButtonState.Enabled
            ),
            email = AccountSettingsItemModel.Normal(
                fieldValue = AccountSettingsItemModel.FieldValue.Exist("alex.sample@mail.example"),
                buttonType = AccountSettingsItemModel.ButtonType.Edit,
                buttonState = AccountSettingsItemModel.ButtonState.Enabled
            ),
            password = AccountSettingsItemModel.Normal(
                fieldValue = AccountSettingsItemModel.FieldValue.Exist("password"),
                buttonType = AccountSettingsItemModel.ButtonType.Change,
                buttonState = AccountSettingsItemModel.ButtonState.Enabled
            ),
            google = AccountSettingsItemModel.SSO(
                ssoProvider = SSOProvider.Google,
                fieldValue = AccountSettingsItemModel.FieldValue.Exist("google.user@mail.example"),
                buttonState = AccountSettingsItemModel.ButtonState.Disabled(R.string.ui2_account_settings_error_sso_disconnect_setup_password)
            ),
            facebook = AccountSettingsItemModel.SSO(
                ssoProvider = SSOProvider.Facebook,
                fieldValue = AccountSettingsItemModel.FieldValue.Exist("facebook.user@mail.example"),
                buttonState = AccountSettingsItemModel.ButtonState.Enabled
            ),
            onFullNameClick = {},
            onHomeCountryClick = {},
            onEmailClick = {},
            onPasswordClick = {},
            onDisconnectGoogleClick = {},
            onDisconnectFacebookClick = {},
            onBackClick = {},
            onDeleteAccountClick = {},
            isAnySocialConnectionExist = true
        )
    }
}
