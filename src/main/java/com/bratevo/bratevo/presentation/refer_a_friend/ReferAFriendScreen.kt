/*
 * Draws the refer-a-friend screen in Jetpack Compose and links it to a view model supplied by
 * Hilt. ReferAFriendScreen collects the view model's state, sends LoadPage once, and picks a
 * loading, content or error view from that state, while user actions go back as intents. Inviting
 * a friend first asks AppsflyerHelper for a referral link and passes it to the view model in an
 * intent. A Share event then coming back in state opens the system share sheet through
 * shareCodeWithIntent. The content view stacks a title, three numbered step cards and an earnings
 * panel, and the copy button in CodeView hands the code back up to the screen.
 */
package com.bratevo.bratevo.presentation.refer_a_friend

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.AppsflyerHelper
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoCircleNumber
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.launch

/**
 * Stateful entry point: it reads context, clipboard and toaster from composition locals and passes
 * only plain values and callbacks down, so the private composables below never touch the view
 * model. collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
 * state updates only arrive while the screen is started.
 */
@Composable
fun ReferAFriendScreen(
    navController: NavController,
    viewModel: ReferAFriendUI2ViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val toaster = LocalToaster.current
    val coroutineScope = rememberCoroutineScope()
    val state by viewModel.referAFriendState.collectAsStateWithLifecycle()

    // Copied into a local val so the smart cast to non-null still holds inside the click lambdas
    // below, which read referralCode and amountToBeEarned from it.
    val successModel = state.successModel

    // Keyed on Unit, so LoadPage is sent once when the screen enters composition and not on
    // recomposition; a fresh composition, such as after the activity is recreated, sends it again.
    LaunchedEffect(Unit) {
        viewModel.onIntent(ReferAFriendIntent.LoadPage)
    }

    // One-off event: cleared in the view model, then handled once here
    LaunchedEffect(state.event) {
        viewModel.clearEvent()
        when (val event = state.event) {
            is ReferAFriendEvent.Share -> {
                // The event carries its own code, reward and link, so the shared text is what the
                // view model put into the event, not whatever the current successModel holds.
                shareCodeWithIntent(
                    context = context,
                    referralCode = event.referralCode,
                    referralReward = event.referralReward,
                    referralLink = event.referralLink,
                )
            }
            // Null is the value before any event and again after clearEvent takes effect; changing
            // the key to null restarts this effect, and that run lands here and does nothing.
            null -> {}
        }
    }

    when {
        // Order matters: isLoading is checked first, so the loading view wins even if a success or
        // error model is still set, and if none of the three conditions holds nothing is drawn at
        // all.
        state.isLoading -> {
            LoadingView()
        }
        successModel != null -> {
            // The invite click does not share directly: the link arrives in AppsflyerHelper's
            // callback, which sends OnInviteAFriendClick, and the share sheet opens only from a
            // Share event in state, handled in the effect above.
            ReferAFriendCoreScreen(
                onCloseClick = {
                    navController.navigateUp()
                },
                onInviteAFriendClick = {
                    AppsflyerHelper.generateReferralUrl(
                        context = context,
                        referralCode = successModel.referralCode
                    ) { link ->
                        viewModel.onIntent(
                            ReferAFriendIntent.OnInviteAFriendClick(
                                referralCode = successModel.referralCode,
                                referralReward = successModel.amountToBeEarned,
                                referralLink = link,
                            )
                        )
                    }
                },
                totalEarning = successModel.totalEarning,
                referralCode = successModel.referralCode,
                amountToBeEarned = successModel.amountToBeEarned,
                onCopyCodeClick = { referralCode ->
                    coroutineScope.launch {
                        // Runs in the scope remembered by this composition, so the copy is
                        // cancelled if the screen leaves composition; OnCopyCodeClick is sent as
                        // soon as launch returns, without waiting for the copy.
                        copyReferralCode(clipboard, referralCode, toaster)
                    }
                    viewModel.onIntent(ReferAFriendIntent.OnCopyCodeClick)
                }
            )
        }
        // Checked after successModel, so a state carrying both a success and an error model shows
        // the content view.
        state.errorModel != null -> {
            ReferAFriendErrorView(
                onCloseClick = {
                    navController.navigateUp()
                }
            )
        }
    }
}

/**
 * Shown when the state holds an error model; only the toolbar's back button is given, wired to
 * onCloseClick so it leaves the screen the same way the content view does.
 */
@Composable
private fun ReferAFriendErrorView(
    onCloseClick: () -> Unit
) {
    Scaffold (
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = {
                    onCloseClick()
                })
            )
        }
    ) {

    }
}

/**
 * Stateless layout that takes only values and callbacks, which is why the Preview below can render
 * it with fixed data. Children run top to bottom in a Column padded by the Scaffold insets, so
 * nothing sits under the toolbar.
 */
@Composable
private fun ReferAFriendCoreScreen(
    onCloseClick: () -> Unit,
    onInviteAFriendClick: () -> Unit,
    referralCode: String,
    totalEarning: Dollar,
    amountToBeEarned: Dollar,
    onCopyCodeClick: (String) -> Unit
) {
    Scaffold (
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = {
                    onCloseClick()
                })
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
    ) { scaffoldPadding ->
        Column (
            modifier = Modifier.padding(scaffoldPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title string takes the reward as its format argument, formatted by
            // Dollar.toStringWithSign like every amount shown or shared on this screen.
            BratevoTitle(
                title = stringResource(R.string.refer_a_friend_screen_title, amountToBeEarned.toStringWithSign())
            )
            FirstItem(
                referralCode = referralCode,
                onCopyCodeClick = onCopyCodeClick,
                onInviteAFriendClick = onInviteAFriendClick
            )
            // The same L spacer separates each pair of cards and the earnings panel.
            Spacer(modifier = Modifier.Companion.size(Design.Spacing.L.dp))
            SecondItem()
            Spacer(modifier = Modifier.Companion.size(Design.Spacing.L.dp))
            ThirdItem(
                amountToBeEarned = amountToBeEarned
            )
            Spacer(modifier = Modifier.Companion.size(Design.Spacing.L.dp))
            EarningsView(
                totalEarning = totalEarning
            )
        }
    }
}

/**
 * fillMaxSize takes the height left in the parent Column, so as its last child the gray background
 * runs down to the bottom; spacedBy S puts a gap between the heading and the credit row.
 */
@Composable
private fun EarningsView(totalEarning: Dollar) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Fill.Gray.Light.color)
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.M.dp),
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
        horizontalAlignment = Alignment.Companion.Start
    ) {
        Text(
            text = stringResource(R.string.refer_a_friend_screen_earnings_title),
            style = Design.StyleBuilder()
                .size20()
                .heightMedium()
                .weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        CreditEarnings(totalEarning = totalEarning)
    }
}

/**
 * Step one card: the number circle on the left, then a column with heading, subtitle, the code
 * pill and the invite button, which calls onInviteAFriendClick unchanged.
 */
@Composable
private fun FirstItem(
    referralCode: String,
    onCopyCodeClick: (String) -> Unit,
    onInviteAFriendClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = RoundedCornerShape(Design.Radius.XLarge.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {
        Row(
            modifier = Modifier.padding(Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Aligned to Top while the Row centers vertically, so the number stays level with the
            // heading instead of sitting in the middle of the taller column.
            BratevoCircleNumber(
                modifier = Modifier.align(alignment = Alignment.Top),
                number = 1,
                circleColor = Design.Colors.Fill.Gray.ExtraHigh
            )

            Spacer(modifier = Modifier.Companion.size(Design.Spacing.SM.dp))

            Column(
                verticalArrangement =Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start,
            ) {
                Text(
                    text = stringResource(R.string.refer_a_friend_screen_item_1_title),
                    style = Design.StyleBuilder()
                        .size16()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )

                Spacer(modifier = Modifier.Companion.size(Design.Spacing.XS.dp))

                Text(
                    text = stringResource(R.string.refer_a_friend_screen_item_1_sub_title),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )

                Spacer(modifier = Modifier.Companion.size(Design.Spacing.SM.dp))

                CodeView(
                    referralCode = referralCode,
                    onCopyCodeClick = onCopyCodeClick
                )

                Spacer(modifier = Modifier.Companion.size(Design.Spacing.SM.dp))

                BratevoButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onInviteAFriendClick,
                    title = stringResource(R.string.refer_a_friend_screen_button),
                    size = BratevoButton.Size.Small
                )
            }
        }
    }
}

/**
 * Uses the same width, padding, shape and surface color as the other two step cards, so all three
 * line up.
 */
@Composable
private fun SecondItem() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = RoundedCornerShape(Design.Radius.XLarge.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {

    }
}

/**
 * Step three card; its heading is formatted with the reward and followed by a small wallet icon in
 * the same row.
 */
@Composable
private fun ThirdItem(amountToBeEarned: Dollar) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = RoundedCornerShape(Design.Radius.XLarge.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {
        Row(
            modifier = Modifier.padding(Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BratevoCircleNumber(
                modifier = Modifier.align(alignment = Alignment.Top),
                number = 3,
                circleColor = Design.Colors.Fill.Gray.ExtraHigh
            )

            Spacer(modifier = Modifier.Companion.size(Design.Spacing.SM.dp))

            Column(
                verticalArrangement =Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.refer_a_friend_screen_item_3_title, amountToBeEarned.toStringWithSign()),
                        style = Design.StyleBuilder()
                            .size16()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )

                    Spacer(modifier = Modifier.Companion.size(Design.Spacing.XS.dp))

                    // contentDescription is null, so screen readers skip the icon and read only
                    // the heading next to it.
                    Icon(
                        painter = painterResource(R.drawable.wallet_03),
                        contentDescription = null,
                        modifier = Modifier.size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Icon.Secondary.color
                    )
                }

                Spacer(modifier = Modifier.Companion.size(Design.Spacing.XS.dp))

                Text(
                    text = stringResource(R.string.refer_a_friend_screen_item_3_sub_title),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
            }
        }
    }
}

/**
 * Pill that shows the referral code on the left and a copy button on the right; a click passes the
 * same referralCode it displays to onCopyCodeClick.
 */
@Composable
fun CodeView(
    referralCode: String,
    onCopyCodeClick: (String) -> Unit
) {
    val density = LocalDensity.current
    // Converted with the current density on each composition; at a density of 2.0 this is 10 px.
    val strokeWidthPx = with(density) { 5.dp.toPx() }

    // Dash and gap both equal the stroke width, so at 10 px width the border alternates 10 px
    // drawn and 10 px empty.
    val stroke = Stroke(
        width = strokeWidthPx,
        pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(
                strokeWidthPx,
                strokeWidthPx
            )
        )
    )

    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Full.dp))
            .background(Design.Colors.Fill.Gray.ExtraLight.color)
            .drawBehind {
                // The stroke is centered on the row's edge, and because clip comes earlier in the
                // modifier chain the outer half is cut off, so about 2.5 dp of the 5 dp stroke
                // shows. CornerRadius with one argument uses it for both x and y.
                drawRoundRect(
                    color = Design.Colors.Stroke.Gray.Regular.color,
                    cornerRadius = CornerRadius(x = Design.Radius.Full.dp.toPx()),
                    style = stroke
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f on both this text and the button row splits the width in half, so a long code
        // is limited to the left half.
        Text(
            text = referralCode,
            modifier = Modifier
                .weight(weight = 1f)
                .padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.SM.dp,
                    bottom = Design.Spacing.SM.dp
                ),
            style = Design.StyleBuilder()
                .size20()
                .weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .build()
        )

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Only the icon and label are clickable, clipped to a pill first so the click ripple
            // takes the rounded shape rather than a rectangle.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(Design.Radius.Full.dp))
                    .clickable {
                        onCopyCodeClick.invoke(referralCode)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                    // No content description; the copy label beside it gives the action its text
                    // for screen readers.
                    Icon(
                        painter = painterResource(R.drawable.copy_07),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = Design.Spacing.SM.dp,
                                top = Design.Spacing.SM.dp,
                                bottom = Design.Spacing.SM.dp,
                            )
                            .size(Design.IconSize.Small.dp),
                        tint = Design.Colors.Button.Text.Idle.Icon.color
                    )

                Spacer(modifier = Modifier.Companion.size(Design.Spacing.XS.dp))

                Text(
                    text = stringResource(R.string.refer_a_friend_screen_copy_code_button),
                    style = Design.StyleBuilder()
                        .size16()
                        .heightRegular()
                        .weightBold()
                        .setColor(Design.Colors.Button.Text.Idle.Text_2)
                        .build()
                )

                // Trailing spacer keeps the label off the clickable pill's right edge, balancing
                // the SM start padding on the icon.
                Spacer(modifier = Modifier.Companion.size(Design.Spacing.SM.dp))
            }
        }
    }
}

/**
 * White rounded row: the credits icon and label take the left half and the signed total the right
 * half, both through weight 1f.
 */
@Composable
private fun CreditEarnings(totalEarning: Dollar) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Naturals.White.color)
            .padding(horizontal = Design.Spacing.M.dp, vertical = Design.Spacing.SM.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            ProductIcon(
                type = ProductIconType.Credits.Solid
            )

            Spacer(modifier = Modifier.Companion.size(Design.Spacing.S.dp))

            Text(
                text = stringResource(R.string.refer_a_friend_screen_earnings_item_title),
                modifier = Modifier,
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }

        Row (
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            Text(
                text = totalEarning.toStringWithSign(),
                style = Design.StyleBuilder()
                    .size14()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * Builds a plain-text ACTION_SEND intent and shows the system chooser with no title. The format
 * string gets four arguments in order: the code, the reward twice, then the link, so the reward
 * can appear in two places of the message.
 */
private fun shareCodeWithIntent(
    context: Context,
    referralCode: String,
    referralReward: Dollar,
    referralLink: String,
) {
    val sharingIntent = Intent()
    sharingIntent.setAction(Intent.ACTION_SEND)
    sharingIntent.putExtra(
        Intent.EXTRA_TEXT, context.getString(
            R.string.ui2_refer_a_friend_invite_a_friend_link,
            referralCode,
            referralReward.toStringWithSign(),
            referralReward.toStringWithSign(),
            referralLink
        )
    )
    sharingIntent.setType("text/plain")
    // The chooser makes the user pick a target app each time rather than going straight to a
    // default one.
    val shareIntent = Intent.createChooser(sharingIntent, null)
    context.startActivity(shareIntent)
}

/**
 * Renders the content view with fixed sample data, bypassing the view model, NavController and
 * Hilt.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun Preview() {
    ReferAFriendCoreScreen(
        onCloseClick = {},
        onInviteAFriendClick = {},
        referralCode = "145314",
        totalEarning = Dollar(14.53),
        amountToBeEarned = Dollar(10),
        onCopyCodeClick = {}
    )
}

/**
 * Renders the error view on its own; its back click does nothing here.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun PreviewError() {
    ReferAFriendErrorView(
        onCloseClick = {}
    )
}
