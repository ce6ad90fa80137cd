/*
 * Draws the signed-in user's profile page and turns its taps into navigation and a few one-off
 * actions. ProfileScreen links a ProfileViewModel to Compose: it collects uiState, sends resume
 * and every tap up as a ProfileScreenIntent, and turns each ProfileScreenEvent from
 * viewModel.event back into a navController call, a Google credential clear or a log share.
 * ProfileCoreScreen draws everything from one ProfileScreenState and reports taps only through its
 * onIntent callback, so the preview can render it with no view model. The private composables
 * below it are layout pieces that own no state of their own.
 */
package com.bratevo.bratevo.presentation.profile.main

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ObserveAsEvents
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.landing.calls.InitialsAvatar
import com.bratevo.bratevo.presentation.profile.ui2.logout.LogoutBottomSheet
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

/**
 * Entry composable for the profile route. Intents flow up to viewModel.onIntent, and events come
 * back through viewModel.event. Only this function and LogoutBottomSheet touch navController, so
 * every move to another screen starts from an event or from the sheet.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    googleManager: GoogleAuthCredentialManagerUiClient,
    viewModel: ProfileViewModel = hiltViewModel()
) {
    // Used to turn an OpenWebView title resource into text and passed to shareLogs; it is read
    // once per composition, so the lambdas below capture the current one.
    val context = LocalContext.current
    // Scope tied to this composition: any share started from it is cancelled when ProfileScreen
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the core screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Must be registered during composition, not inside the event handler, so it is created here
    // up front. Its result callback is empty, so whatever the launched activity returns is
    // ignored, and it is used only by shareLogs.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Fires on every ON_RESUME, including the first and each return from a destination pushed from
    // here, so OnResume can reach the view model many times in one visit.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onIntent(ProfileScreenIntent.OnResume)
    }

    // Handles one-shot events rather than state, so a navigation runs once per emitted event
    // instead of again on every recomposition.
    ObserveAsEvents(viewModel.event) { event ->
        when (event) {
            ProfileScreenEvent.NavigateAccountSettings -> navController.navigate(Screens.AccountSettings)
            ProfileScreenEvent.NavigateTransactionHistory -> navController.navigate(Screens.TransactionHistory)
            ProfileScreenEvent.NavigateUserCredits -> navController.navigate(Screens.UserCredits)
            ProfileScreenEvent.NavigatePlans -> navController.navigate(Screens.UserPlans)
            ProfileScreenEvent.NavigateBratevoNumbers -> navController.navigate(Screens.ListNumbers)
            ProfileScreenEvent.NavigateVerifiedNumbers -> navController.navigate(Screens.VerifiedNumberList)
            ProfileScreenEvent.NavigateRewards -> navController.navigate(Screens.Rewards)
            ProfileScreenEvent.NavigatePromoReferralCodes -> navController.navigate(Screens.PromoReferralCodes)
            ProfileScreenEvent.NavigateReferAFriend -> navController.navigate(Screens.ReferAFriend)
            ProfileScreenEvent.NavigateSelectLanguage -> navController.navigate(Screens.ChangeLanguageBottomSheet)
            is ProfileScreenEvent.OpenWebView -> navController.navigate(Screens.WebView(event.url, context.getString(event.titleRes)))
            ProfileScreenEvent.NavigateStripeErrorCodes -> navController.navigate(Screens.DeveloperTools.StripeErrorCodes)
            ProfileScreenEvent.NavigateDesignSystem -> navController.navigate(Screens.DeveloperTools.DesignSystem)
            ProfileScreenEvent.NavigateFlags -> navController.navigate(Screens.DeveloperTools.Flags)
            ProfileScreenEvent.NavigateMessages -> navController.navigate(Screens.DeveloperTools.Messages)
            ProfileScreenEvent.NavigateCarrierDeveloper -> navController.navigate(Screens.CarrierDeveloper)
            // googleManager comes from the caller and reaches the view model only through this
            // event.
            ProfileScreenEvent.ClearGoogleSso -> viewModel.clearGoogleCredentialState(googleManager)
            // Launched rather than called in place so the work runs in a coroutine; if the screen
            // leaves the composition before it finishes, the share is cancelled with the scope.
            ProfileScreenEvent.ShareLogs -> scope.launch {
                shareLogs(
                    context = context,
                    viewModel = viewModel,
                    launcher = launcher
                )
            }
        }
    }

    // The method reference forwards each intent unchanged, so ProfileCoreScreen has no link to the
    // view model itself.
    ProfileCoreScreen(
        uiState = uiState,
        onIntent = viewModel::onIntent
    )
    // Composed after the Scaffold so it sits above it. The trailing lambda sends OnLogoutDismiss,
    // and the sheet goes away only when the view model clears isLogoutBottomSheetVisible in reply;
    // if the flag stays true, the sheet stays composed.
    if (uiState.isLogoutBottomSheetVisible) {
        LogoutBottomSheet(
            navController = navController
        ) { viewModel.onIntent(ProfileScreenIntent.OnLogoutDismiss) }
    }
}

/**
 * Stateless body of the screen: the same uiState always gives the same layout, and every tap maps
 * to exactly one ProfileScreenIntent.
 */
@Composable
private fun ProfileCoreScreen(
    uiState: ProfileScreenState,
    onIntent: (ProfileScreenIntent) -> Unit,
) {
    // Only the top inset from innerPadding is applied, so the scroll content can run under
    // anything at the bottom; the whole column scrolls as one.
    Scaffold(
        topBar = {
            ProfileScreenTopBar()
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(PaddingValues(top = innerPadding.calculateTopPadding()))
                .verticalScroll(rememberScrollState())
        ) {
            // Page title, then the account row; a tap anywhere on the row sends
            // OnAccountSettingsClick.
            BratevoTitle(title = stringResource(R.string.ui2_profile_title))
            UserAccountRow(
                uiState.firstName,
                uiState.lastName
            ) { onIntent(ProfileScreenIntent.OnAccountSettingsClick) }
            // spacedBy(32.dp) spaces direct children only, so each grouped Column below counts as
            // one item and the rows inside it sit flush against each other.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Design.Colors.Surface.Regular.color)
                    .padding(PaddingValues(vertical = Design.Spacing.M.dp)),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                Column {
                    // Shows uiState.userBalance; the amount is formatted entirely by Dollar.
                    UserCreditsView(
                        dollar = uiState.userBalance,
                        onClick = { onIntent(ProfileScreenIntent.OnCreditsClick) },
                    )

                    Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

                    // Top alignment keeps the two tiles level at the top if their content heights
                    // differ.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp),
                        verticalAlignment = Alignment.Top) {
                        // Both tiles take weight(1f), so after the M-sized spacer they split the
                        // remaining width evenly; a 360dp row with a 16dp spacer would give each
                        // 172dp.
                        PlanCardView(modifier = Modifier.weight(1f)) {
                            onIntent(ProfileScreenIntent.OnPlanClick)
                        }
                        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                        NumberCardView(modifier = Modifier.weight(1f)) {
                            onIntent(ProfileScreenIntent.OnBratevoNumberClick)
                        }
                    }
                }

                // Standalone rows with no section title; each is a separate item in the 32dp
                // spacing.
                HorizontalNavigator(R.drawable.check_circle, R.string.profile_screen_verified_number) {
                    onIntent(ProfileScreenIntent.OnVerifiedNumberClick)
                }
                HorizontalNavigator(R.drawable.file_logo, R.string.ui2_profile_transaction_history) {
                    onIntent(ProfileScreenIntent.OnTransactionHistoryClick)
                }

                // Rewards section: a title and three rows kept in one Column so they stay together
                // under one 32dp gap.
                Column {
                    TitleView(title = stringResource(R.string.ui2_profile_rewards))
                    Spacer(modifier = Modifier.height(4.dp))
                    HorizontalNavigator(R.drawable.gift_01, R.string.profile_screen_rewards) {
                        onIntent(
                            ProfileScreenIntent.OnRewardsClick
                        )
                    }
                    HorizontalNavigator(R.drawable.tag_01, R.string.ui2_profile_rewards_promo) {
                        onIntent(ProfileScreenIntent.OnPromoReferralCodesClick)
                    }
                    HorizontalNavigator(R.drawable.heart_hand, R.string.ui2_profile_rewards_refer) {
                        onIntent(ProfileScreenIntent.OnReferAFriendClick)
                    }
                }

                Column {
                    TitleView(title = stringResource(R.string.ui2_profile_settings))
                    Spacer(modifier = Modifier.height(4.dp))
                    // The third argument fills endText; if selectedLanguage is empty, the row
                    // shows no trailing text and no extra gap before the chevron.
                    HorizontalNavigator(
                        R.drawable.translate,
                        R.string.ui2_profile_settings_language,
                        uiState.selectedLanguage
                    ) { onIntent(ProfileScreenIntent.OnSelectLanguageClick) }
                }

                Column {
                    // The two legal rows differ only in icon, label and the intent they send.
                    TitleView(title = stringResource(R.string.ui2_profile_legal))
                    Spacer(modifier = Modifier.height(4.dp))
                    HorizontalNavigator(
                        R.drawable.file_search,
                        R.string.ui2_profile_legal_terms
                    ) { onIntent(ProfileScreenIntent.OnTermsAndConditionsClick) }
                    HorizontalNavigator(
                        R.drawable.file_shield_02,
                        R.string.ui2_profile_legal_privacy
                    ) { onIntent(ProfileScreenIntent.OnPrivacyPolicyClick) }
                }

                // Internal users get log sharing; the remaining tools are for developer builds only
                if (uiState.isUserFromBratevo || uiState.isDeveloperBuild) {
                    // Worked cases: isUserFromBratevo true with isDeveloperBuild false shows only
                    // the send-logs row; isDeveloperBuild true shows that row plus the six below,
                    // whatever the user flag is; both false shows none of this section.
                    Column {
                        TitleView(title = stringResource(R.string.developer_tools_title))
                        HorizontalNavigator(
                            R.drawable.tool_01,
                            R.string.ui2_support_send_logs_label
                        ) { onIntent(ProfileScreenIntent.OnSendLogsClick) }

                        // Checked again inside the outer block because the outer condition can
                        // also be true through isUserFromBratevo alone.
                        if (uiState.isDeveloperBuild) {
                            // Five of the six developer rows share one icon, and only the carrier
                            // row uses a different drawable.
                            HorizontalNavigator(
                                R.drawable.baseline_android_24,
                                R.string.developer_tools_clear_google_sso_cache
                            ) { onIntent(ProfileScreenIntent.OnGoogleSSOClearClick) }
                            HorizontalNavigator(
                                R.drawable.baseline_android_24,
                                R.string.developer_tools_stripe_error_codes
                            ) { onIntent(ProfileScreenIntent.OnStripeErrorCodesClick) }
                            HorizontalNavigator(
                                R.drawable.baseline_android_24,
                                R.string.developer_tools_design_system
                            ) { onIntent(ProfileScreenIntent.OnDesignSystemClick) }
                            HorizontalNavigator(
                                R.drawable.baseline_android_24,
                                R.string.developer_tools_flags
                            ) { onIntent(ProfileScreenIntent.OnFlagsClick) }
                            HorizontalNavigator(
                                R.drawable.baseline_android_24,
                                R.string.developer_tools_messages
                            ) { onIntent(ProfileScreenIntent.OnMessagesClick) }
                            HorizontalNavigator(
                                R.drawable.android_logo,
                                R.string.developer_carrier_screen
                            ) { onIntent(ProfileScreenIntent.OnCarrierDeveloperClick) }
                        }
                    }
                }
                // Sends only OnLogoutClick; the sheet shows once the view model sets
                // isLogoutBottomSheetVisible, not directly from this tap.
                HorizontalNavigator(R.drawable.log_out, R.string.ui2_profile_log_out) {
                    onIntent(
                        ProfileScreenIntent.OnLogoutClick
                    )
                }
                // The label and appVersionName are joined with no separator, so any space must
                // come from the string resource; an empty appVersionName leaves the label alone.
                Text(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    text = stringResource(R.string.ui2_profile_version) + uiState.appVersionName,
                    style = Design.StyleBuilder().size12().weightRegular()
                        .setColor(Design.Colors.Text.Passive).build()
                )

            }

        }
    }
}

/**
 * Section heading, inset by the same M horizontal spacing as the rows so text edges line up.
 */
@Composable
private fun TitleView(title: String) {
    Text(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        text = title,
        style = Design.StyleBuilder()
            .size16()
            .weightBold()
            .setColor(Design.Colors.Text.Primary)
            .build()
    )
}

/**
 * Clickable card with initials and name. Modifier order matters here: the first padding makes the
 * outer margin, then clip and background draw the rounded purple card, clickable keeps its ripple
 * inside the clipped shape, and the second padding insets the content.
 */
@Composable
private fun UserAccountRow(
    firstName: String,
    lastName: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Used only as the avatar's width and height.
    val height = 56.dp
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(shape = RoundedCornerShape(Design.Radius.Large.dp))
            .background(color = Design.Colors.Surface.Purple.color)
            .clickable { onClick() }
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.L.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fullName is first and last name joined by one space; with an empty lastName the string
        // ends in that space, and InitialsAvatar receives it as is.
        InitialsAvatar(
            modifier = Modifier.size(height),
            fullName = "$firstName $lastName",
            backgroundColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
            textColor = Design.Colors.Text.Negative.color,
            style = Design.StyleBuilder()
                .size20()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )

        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

        // weight(1f) lets the text column take all width left after the avatar and spacer, which
        // pushes the chevron row to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // Same joined string the avatar receives.
            Text(
                text = "$firstName $lastName",
                style = Design.StyleBuilder()
                    .size20()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.ui2_profile_account_settings),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
                BratevoIcon(
                    resource = R.drawable.chevron_right,
                    tintColor = Design.Colors.Icon.Tertiary
                )
            }
        }
    }
}

/**
 * Outlined card with the credits label on the left and the balance on the right. The Card itself
 * takes onClick, so the whole card is the tap target.
 */
@Composable
private fun UserCreditsView(dollar: Dollar, onClick: () -> Unit) {
    // Read once and passed as the product icon's size.
    val iconSize = Design.IconSize.XLarge

    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = RoundedCornerShape(Design.Radius.Large.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color),
        border = BorderStroke(
            width = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    ) {
        // SpaceBetween pushes the label group to the start and the amount group to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.ML.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ProductIcon(
                    type = ProductIconType.Credits.Flat,
                    size = iconSize
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = stringResource(R.string.general_credits),
                    style = Design.StyleBuilder()
                        .size20()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both texts use alignByBaseline, so the tertiary-coloured sign and the bold
                // amount share one text baseline even though their font weights differ.
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = Dollar.sign,
                        style = Design.StyleBuilder()
                            .size24()
                            .weightMedium()
                            .setColor(Design.Colors.Text.Tertiary)
                            .build()
                    )
                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))
                    // The amount text is exactly dollar.toString(); any rounding or decimal places
                    // come from Dollar, not from this view.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = dollar.toString(),
                        style = Design.StyleBuilder()
                            .size24()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                }
            }
        }
    }
}

/**
 * Plan tile. The caller's modifier carries the weight, so the tile's width is set by the parent
 * Row, not here.
 */
@Composable
private fun PlanCardView(modifier: Modifier, onClick: () -> Unit) {
    // Wraps onClick in a lambda, while NumberCardView passes it directly; both call the same
    // callback on tap.
    Card(
        onClick = { onClick() },
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color),
        border = BorderStroke(
            width = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    ) {
        PlanCardContent()
    }
}

/**
 * Number tile with the same card colours and border as the plan tile.
 */
@Composable
private fun NumberCardView(modifier: Modifier, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color),
        border = BorderStroke(
            width = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Regular.color
        )
    ) {
        NumberCardContent()
    }
}

/**
 * One tappable settings row with a divider. clickable sits on the outer Column, so the divider
 * strip is part of the tap target too.
 */
@Composable
private fun HorizontalNavigator(
    painterResourceId: Int,
    stringResourceId: Int,
    endText: String = "",
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.clickable { onClick() }
    ) {
        // SpaceBetween splits the row into a leading icon and label group and a trailing group
        // with optional text and a chevron.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.SM.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                BratevoIcon(
                    resource = painterResourceId
                )

                Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))

                Text(
                    text = stringResource(stringResourceId),
                    style = Design.StyleBuilder().size14().weightMedium().setColor(Design.Colors.Text.Primary).build()
                )
            }

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // endText defaults to an empty string, which hides both the text and its spacer,
                // leaving only the chevron.
                if (endText.isNotEmpty()) {
                    Text(
                        text = endText,
                        style = Design.StyleBuilder().size14().weightMedium()
                            .setColor(Design.Colors.Text.Primary).build()
                    )
                    Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                }
                // Small tertiary chevron; the leading icon keeps BratevoIcon's default size and
                // tint.
                BratevoIcon(
                    resource = R.drawable.chevron_right,
                    iconSize = Design.IconSize.Small,
                    tintColor = Design.Colors.Icon.Tertiary
                )
            }
        }

        // Inset by M on both sides, so the divider does not reach the screen edges.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Preview wrapper: BratevoPreview wraps the sample content.
 */
@Preview
@Composable
private fun ProfileScreenPreview() {
    BratevoPreview {
        ProfileScreenPreviewContent()
    }
}

// The four composables below hold the bodies of this screen's decompiled composable-singleton
// lambdas; that file beside this one clashes with the class the Compose compiler generates for
// this file, so it is not built.
@Composable
private fun ProfileScreenTopBar() {
    // BratevoToolbar with no arguments, used as the Scaffold top bar.
    BratevoToolbar()
}

/**
 * Body of the plan tile: a flat plan icon above a bold label, both aligned to the top start.
 */
@Composable
private fun PlanCardContent() {
    Column(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductIcon(type = ProductIconType.Plan.Flat, size = Design.IconSize.XLarge)
        Text(
            stringResource(id = R.string.product_plan),
            style = Design.StyleBuilder().size16().weightBold()
                .setColor(Design.Colors.Text.Primary).build()
        )
    }
}

/**
 * Same layout as the plan tile except for the icon type and string resource.
 */
@Composable
private fun NumberCardContent() {
    // Compared with PlanCardContent, only ProductIconType.Number.Flat and R.string.product_number
    // change.
    Column(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductIcon(type = ProductIconType.Number.Flat, size = Design.IconSize.XLarge)
        Text(
            stringResource(id = R.string.product_number),
            style = Design.StyleBuilder().size16().weightBold()
                .setColor(Design.Colors.Text.Primary).build()
        )
    }
}

/**
 * Shows the profile screen with fixed sample values and an empty onIntent.
 */
@Composable
private fun ProfileScreenPreviewContent() {
    // Fields left out, such as isUserFromBratevo, isDeveloperBuild and isLogoutBottomSheetVisible,
    // take ProfileScreenState's defaults, so whether the developer section shows in the preview
    // depends on those defaults.
    ProfileCoreScreen(
        uiState = ProfileScreenState(
            firstName = "John",
            lastName = "Doe",
            userBalance = Dollar(amount = 14.53),
            selectedLanguage = "English",
            appVersionName = "2.0.10"
        ),
        onIntent = {}
    )
}
