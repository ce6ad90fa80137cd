/*
 * Shows a modal bottom sheet that lists the user's numbers so the caller can pick which one to
 * use, and offers links to get or verify another number. UserNumbersBottomSheet only hosts the
 * sheet and forwards every argument to UserNumbersBottomSheetCore, which builds the fixed header
 * and the scrolling list. The core filters the list, then draws each remaining entry with
 * UserNumberItemCard. For BratevoNumber entries, each card maps the purchase status through
 * toStatusUi into an optional StatusInfoRow, whose text uses the day-count helpers. The preview
 * functions call the core directly with sample lists, so no sheet state is needed to render them.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.ORView
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * Opt-in is needed because ModalBottomSheet and its state factory are experimental in Material 3.
 * Selection, detail, manage and navigator taps are only reported through the callbacks; the sheet
 * keeps no selection of its own, so the caller must pass a new preSelectedUserNumber for the
 * highlight to move.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserNumbersBottomSheet(
    onDismiss: () -> Unit,
    onUserNumberItemSelected: (UserNumbersModel) -> Unit,
    onUserNumberDetailClicked: (UserNumbersModel.BratevoNumber) -> Unit,
    userNumbers: List<UserNumbersModel>,
    preSelectedUserNumber: UserNumbersModel,
    caller: UserNumbersBottomSheetCaller,
    onGetBratevoNumberClicked: () -> Unit,
    onVerifyNumberClicked: () -> Unit,
    onManageClicked: () -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open stop: it opens fully and a drag
    // down closes it.
    val singleExpandOnlySheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // statusBarsPadding keeps the fully expanded sheet below the status bar. The drag handle is
    // replaced by an empty full-width Box, so no handle graphic is drawn. Both a swipe-away and
    // the close button end in the same onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = singleExpandOnlySheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Design.Colors.Surface.Regular.color)
            )
        }
    ) {
        // Render content
        UserNumbersBottomSheetCore(
            onDismiss = onDismiss,
            onUserNumberItemSelected = onUserNumberItemSelected,
            onUserNumberDetailClicked = onUserNumberDetailClicked,
            userNumbers = userNumbers,
            selectedUserNumber = preSelectedUserNumber,
            caller = caller,
            onGetBratevoNumberClicked = onGetBratevoNumberClicked,
            onVerifyNumberClicked = onVerifyNumberClicked,
            onManageClicked = onManageClicked
        )
    }
}

/**
 * Holds the sheet's content apart from the sheet host, so the previews below can render it alone.
 * The three caller flags decide whether the Manage link, the Anonymous entry and the OR section
 * with its navigators are shown.
 */
@Composable
private fun UserNumbersBottomSheetCore(
    onDismiss: () -> Unit,
    onUserNumberItemSelected: (UserNumbersModel) -> Unit,
    onUserNumberDetailClicked: (UserNumbersModel.BratevoNumber) -> Unit,
    userNumbers: List<UserNumbersModel>,
    selectedUserNumber: UserNumbersModel,
    caller: UserNumbersBottomSheetCaller,
    onGetBratevoNumberClicked: () -> Unit,
    onVerifyNumberClicked: () -> Unit,
    onManageClicked: () -> Unit
) {
    // The Manage flag is computed from the full, unfiltered list, so entries hidden below still
    // count toward it.
    val shouldShowManageButton = caller.showManageButton(userNumbers)
    val shouldShowORSection = caller.showORSection
    val shouldShowAnonymous = caller.showAnonymous
    val scrollState = rememberScrollState()

    // Render content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Design.Colors.Fill.Gray.Light.color),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header row sits outside the scrolling column, so the title and close button stay
        // fixed while the list scrolls. Its surface background covers the gray fill of the outer
        // column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Design.Colors.Surface.Regular.color)
                .padding(vertical = Design.Spacing.S.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(start = Design.Spacing.M.dp),
                text = stringResource(R.string.anumbers_bottom_sheet_title),
                style = Design.StyleBuilder()
                    .size20()
                    .weightBold()
                    .heightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // The weighted spacer takes all free width, which pushes the close button to the end
            // of the row whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))

            // A zero top inset stops the toolbar from adding status bar space inside the sheet,
            // since the sheet itself is already padded below the status bar.
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onDismiss
                ),
                windowInsets = WindowInsets(top = 0)
            )
        }
        // Only this inner column scrolls, so a long list of numbers grows inside the sheet while
        // the header stays put.
        Column(
            modifier = Modifier
                .padding(
                    start = Design.Spacing.M.dp,
                    top = Design.Spacing.L.dp,
                    end = Design.Spacing.M.dp,
                    bottom = Design.Spacing.L.dp
                )
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween sets the label at the start and the optional Manage link at the end of
            // the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.anumbers_bottom_sheet_label),
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
                // When the flag is false the label stands alone and no Manage tap target exists.
                if (shouldShowManageButton) {
                    Text(
                        modifier = Modifier.clickable(onClick = onManageClicked),
                        text = stringResource(R.string.anumbers_bottom_sheet_manage),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Button.Text.Idle.Text_2)
                            .build()
                    )
                }
            }
            
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            // Entries are drawn in list order, and each one is checked against three skip rules
            // before a card is made. For example, a list of an active BratevoNumber, an Expired
            // BratevoNumber and Anonymous, with showAnonymous false, yields a single card.
            userNumbers.forEach { userNumberItem ->
                if (!shouldShowAnonymous && userNumberItem is UserNumbersModel.Anonymous) {
                    // return@forEach leaves only the current lambda call, so it acts as a continue
                    // and the loop goes on with the next entry.
                    return@forEach
                }
                // Hide numbers on hold (CancelledAndHold) from the picker
                if (userNumberItem is UserNumbersModel.BratevoNumber &&
                    userNumberItem.purchasedNumber.status is PurchasedPhoneNumber.Status.CancelledAndHold
                ) {
                    return@forEach
                }
                // Hide expired (Expired) numbers from the picker
                if (userNumberItem is UserNumbersModel.BratevoNumber &&
                    userNumberItem.purchasedNumber.status is PurchasedPhoneNumber.Status.Expired
                ) {
                    return@forEach
                }
                // Suspended, payment-waiting and cancelled numbers get past the filters, so they
                // are drawn here with their status rows.
                UserNumberItemCard(
                    userNumberItem = userNumberItem,
                    selectedUserNumber = selectedUserNumber,
                    onUserNumberItemSelected = onUserNumberItemSelected,
                    onUserNumberDetailClicked = onUserNumberDetailClicked
                )
            }

            // The OR divider and both navigator cards are shown only when the caller enables this
            // section. When it is disabled, the list of numbers is the whole sheet.
            if (shouldShowORSection) {
                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

                ORView(
                    dividerColor = Design.Colors.Stroke.Gray.Regular,
                    textColor = Design.Colors.Text.Passive
                )

                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

                // Render navigator for getting bratevo number
                UserNumbersBottomSheetNavigatorCard(
                    leadingIcon = {
                        Icon(
                            painter = painterResource(R.drawable.plus_solid),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Regular.dp),
                            tint = Design.Colors.Icon.Secondary.color
                        )
                    },
                    text = stringResource(R.string.anumbers_bottom_sheet_get_a_bratevo_number),
                    onNavigationClick = onGetBratevoNumberClicked
                )

                // The verify navigator is shown only when no Verified entry exists in the full
                // list. An empty list therefore shows it, and a Verified entry hidden by the
                // filters would still suppress it.
                if (userNumbers.none { it is UserNumbersModel.Verified }) {
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

                    // Render navigator for verifying number
                    UserNumbersBottomSheetNavigatorCard(
                        leadingIcon = {
                            Icon(
                                painter = painterResource(R.drawable.shield_check_regular_outlined),
                                contentDescription = null,
                                modifier = Modifier.size(Design.IconSize.Regular.dp),
                                tint = Design.Colors.Icon.Secondary.color
                            )
                        },
                        text = stringResource(R.string.anumbers_bottom_sheet_verify_number),
                        onNavigationClick = onVerifyNumberClicked
                    )
                }
            }
        }
    }
}

/**
 * Draws one number as a rounded card. The card is bordered when selected, dimmed and unclickable
 * when suspended, and for some bratevo statuses extended with a status row.
 */
@Composable
private fun UserNumberItemCard(
    userNumberItem: UserNumbersModel,
    selectedUserNumber: UserNumbersModel?,
    onUserNumberItemSelected: (UserNumbersModel) -> Unit,
    onUserNumberDetailClicked: (UserNumbersModel.BratevoNumber) -> Unit
) {
    // An exhaustive when over Anonymous, Verified, BratevoNumber and null decides the highlight.
    // Numbered entries match on their E164 form, not on object equality or type. So a selected
    // BratevoNumber for +49 123 456 7890 also highlights a Verified card holding the same number,
    // and a status change on the selected object does not stop the match.
    val isSelected = when (selectedUserNumber) {
        // An anonymous selection highlights only the anonymous card.
        UserNumbersModel.Anonymous -> {
            userNumberItem is UserNumbersModel.Anonymous
        }

        is UserNumbersModel.Verified,
        is UserNumbersModel.BratevoNumber -> {
            // Both sides are reduced with toE164 before comparing, so two entries that hold the
            // same number in differently built phone number objects still match.
            userNumberItem is UserNumbersModel.HasNumber &&
                    userNumberItem.phoneNumber.number.toE164() == selectedUserNumber.phoneNumber.number.toE164()
        }

        // A null selection leaves every card unhighlighted.
        null -> {
            false
        }
    }


    // Only BratevoNumber entries have a purchase status. For Anonymous and Verified entries this
    // is null, so all three flags below are false.
    val bratevoStatus = (userNumberItem as? UserNumbersModel.BratevoNumber)
        ?.purchasedNumber
        ?.status
    val isPaymentWaiting = bratevoStatus is PurchasedPhoneNumber.Status.PaymentWaiting
    val isSuspended = bratevoStatus is PurchasedPhoneNumber.Status.Suspended
    val isCancelled = bratevoStatus is PurchasedPhoneNumber.Status.Cancelled

    val topPadding = Design.Spacing.SM.dp
    // These three statuses are exactly the ones that toStatusUi turns into a status row. The
    // smaller bottom padding tightens the gap under that row. If a status is added there, this
    // check must change with it, or the padding will not match the card.
    val bottomPadding = if (isPaymentWaiting || isSuspended || isCancelled) {
        Design.Spacing.XS.dp
    } else {
        Design.Spacing.SM.dp
    }

    // Modifier order matters here. The first vertical padding spaces the cards apart and lies
    // outside the border and the tap area. Border, click and background then share one rounded
    // shape. The last padding insets the content inside that shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Design.Spacing.XS.dp)
            .border(
                width = Design.Stroke.Default.dp,
                color = if (isSelected) {
                    // Unselected cards draw the border in the surface color, so it is invisible.
                    // The width stays constant, which keeps cards from changing size when the
                    // selection moves.
                    Design.Colors.Stroke.Accents.Purple.High.color
                } else {
                    Design.Colors.Surface.Regular.color
                },
                shape = RoundedCornerShape(Design.Radius.Large.dp)
            )
            .clickable {
                // A suspended card still accepts the tap, but the tap does nothing, so it can
                // never become the new selection. The Details text in its status row has its own
                // click handler.
                if (!isSuspended) {
                    onUserNumberItemSelected(userNumberItem)
                }
            }
            .background(
                color = Design.Colors.Surface.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp)
            )
            .padding(
                start = Design.Spacing.XS.dp,
                top = topPadding,
                end = Design.Spacing.XS.dp,
                bottom = bottomPadding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner horizontal padding adds to the card's XS inset, so the icon and title sit
        // further in than the status row below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Render icon
                when (userNumberItem) {
                    // Anonymous shows a crossed-out eye icon. Numbered entries show the country
                    // flag for their stored country code.
                    UserNumbersModel.Anonymous -> {
                        Icon(
                            painter = painterResource(id = R.drawable.eye_off_solid),
                            contentDescription = null,
                            modifier = Modifier.size(Design.IconSize.Regular.dp),
                            tint = Design.Colors.Icon.Tertiary.color
                        )
                    }

                    is UserNumbersModel.BratevoNumber,
                    is UserNumbersModel.Verified -> {
                        FlagIcon(
                            countryCode = userNumberItem.phoneNumber.countryCode
                        )
                    }
                }

                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

                // Render title
                Text(
                    text = when (userNumberItem) {
                        UserNumbersModel.Anonymous -> {
                            stringResource(R.string.number_select_view_anonymous_number_title)
                        }

                        is UserNumbersModel.BratevoNumber,
                        is UserNumbersModel.Verified -> {
                            // Numbered entries show their number formatted by formatPhoneNumber,
                            // while Anonymous shows a fixed string resource.
                            formatPhoneNumber(userNumberItem.phoneNumber.number)
                        }
                    },
                    style = Design.StyleBuilder()
                        .size14()
                        .weightMedium()
                        .setColor(
                            if (isSuspended) {
                                // Suspended numbers get the passive text color, which makes them
                                // look disabled to match their ignored taps.
                                Design.Colors.Text.Passive
                            } else {
                                Design.Colors.Text.Primary
                            }
                        )
                        .build()
                )
            }

            // The spacer keeps a minimum gap between the title and the check mark, so a long
            // number cannot touch the icon.
            Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))

            // Render selection icon if number is selected
            if (isSelected && !isSuspended) {
                // A suspended card that matches the selection keeps its purple border but gets no
                // check mark.
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Regular.dp),
                    tint = Design.Colors.Icon.Accents.Accent.color
                )
            }
        }

        // Only bratevo numbers can carry a status row. Statuses that map to no row, such as
        // active, leave the card with just the header row.
        when (userNumberItem) {
            is UserNumbersModel.BratevoNumber -> {
                // Render status info for bratevo number
                userNumberItem.purchasedNumber.status.toStatusUi()?.let { statusUi ->
                    StatusInfoRow(
                        backgroundColor = statusUi.backgroundColor,
                        iconRes = statusUi.iconRes,
                        iconTint = statusUi.iconTint,
                        title = statusUi.title,
                        infoText = statusUi.info,
                        userNumberItem = userNumberItem,
                        onUserNumberDetailClicked = onUserNumberDetailClicked
                    )
                }
            }

            UserNumbersModel.Anonymous,
            is UserNumbersModel.Verified -> {
                // Skip rendering info for verified or anonymous numbers
            }
        }
    }
}

/**
 * Draws the tinted status block under a card's header: icon and title on one line, the explanatory
 * text beneath, and a Details link at the end. The colors, icon and texts come from the caller,
 * which takes them from toStatusUi.
 */
@Composable
private fun StatusInfoRow(
    backgroundColor: Color,
    iconRes: Int,
    iconTint: Color,
    title: String,
    infoText: String,
    userNumberItem: UserNumbersModel.BratevoNumber,
    onUserNumberDetailClicked: (UserNumbersModel.BratevoNumber) -> Unit
) {
    // This spacer separates the status block from the header row. It is emitted into the card's
    // Column, since this composable has no container of its own at this level.
    Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
    // The status block uses a medium corner radius, smaller than the card's large radius, so it
    // fits inside the card's curve.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(Design.Radius.Medium.dp)
            )
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.SM.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the texts all the width the Details link does not need, so long info
        // text wraps instead of pushing the link off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative; the title beside it carries the meaning, so no content
                // description is given.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Regular.dp),
                    tint = iconTint
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = title,
                    style = Design.StyleBuilder()
                        .size14()
                        .weightBold()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
            }
            // The info text was already filled in by toStatusUi, including any day count from the
            // helpers below.
            Text(
                text = infoText,
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build()
            )
        }
        // A tap on Details reports the whole BratevoNumber entry through
        // onUserNumberDetailClicked. It is separate from the card-level selection callback.
        Text(
            modifier = Modifier.clickable {
                onUserNumberDetailClicked(userNumberItem)
            },
            text = stringResource(R.string.number_select_view_details),
            style = Design.StyleBuilder()
                .size14()
                .weightBold()
                .heightSmall()
                .setColor(Design.Colors.Button.Text.Idle.Text_2)
                .build()
        )
    }
}

/**
 * It is composable only because it reads string resources. Each handled status yields colors, an
 * icon, a title and an info text. Any other status, for example Active, yields null, and then the
 * card shows no status row.
 */
@Composable
private fun PurchasedPhoneNumber.Status.toStatusUi(): StatusUi? {
    // Payment-waiting uses warning colors, suspended uses error colors with a sensitive icon tint,
    // and cancelled uses neutral contrast colors. Only the payment-waiting and cancelled info
    // strings take a formatted day-count argument.
    return when (this) {
        is PurchasedPhoneNumber.Status.PaymentWaiting -> {
            // The billing text is built first and then inserted as the format argument of the
            // payment-waiting info string.
            StatusUi(
                backgroundColor = Design.Colors.Fill.Semantics.Warning.Light.color,
                iconRes = R.drawable.alert_triangle_warning,
                iconTint = Design.Colors.Icon.Semantics.Warning.color,
                title = stringResource(R.string.number_select_view_payment_waiting_title),
                info = stringResource(
                    R.string.number_select_view_payment_waiting_info,
                    getBillingWarningText(nextBillingDate)
                ),
            )
        }

        is PurchasedPhoneNumber.Status.Suspended -> {
            StatusUi(
                backgroundColor = Design.Colors.Fill.Semantics.Error.Light.color,
                iconRes = R.drawable.alert_circle_filled,
                iconTint = Design.Colors.Icon.Semantics.Sensitive.color,
                title = stringResource(R.string.number_select_view_suspended_title),
                info = stringResource(R.string.number_select_view_suspended_info),
            )
        }

        is PurchasedPhoneNumber.Status.Cancelled -> {
            // The cancelled info is built the same way, with the day count taken from the status's
            // endDate.
            StatusUi(
                backgroundColor = Design.Colors.Surface.Contrast.Light.color,
                iconRes = R.drawable.info_circle_custom_solid,
                iconTint = Design.Colors.Icon.Tertiary.color,
                title = stringResource(R.string.number_select_view_cancelled_title),
                info = stringResource(
                    R.string.number_select_view_cancelled_info,
                    getCancelledWarningText(endDate)
                ),
            )
        }

        else -> null
    }
}

/**
 * Returns a short text about how many days remain until nextBillingDate. It is public, unlike the
 * cancelled variant below.
 */
@Composable
fun getBillingWarningText(nextBillingDate: LocalDateTime): String {
    // Both ends are reduced to calendar dates before counting, so only the date matters. Today at
    // 23:59 against tomorrow at 00:01 counts as 1 day, and a billing date ten days ahead counts as
    // 10 days.
    val days = ChronoUnit.DAYS.between(
        LocalDateTime.now().toLocalDate(),
        nextBillingDate.toLocalDate()
    )
    // A count of 0 (same date) or 1 (next date) selects the today text. Any other count, including
    // a negative one for a date already past, is passed as a string into the day-count text. For
    // example, 3 days gives the argument "3".
    return if (days in 0..1) {
        stringResource(R.string.number_select_view_payment_waiting_sub_info_today)
    } else {
        stringResource(R.string.number_select_view_payment_waiting_sub_info, days.toString())
    }
}

/**
 * Mirrors getBillingWarningText for cancelled numbers: it counts calendar days from today to
 * endDate and picks between a today text and a day-count text.
 */
@Composable
private fun getCancelledWarningText(endDate: LocalDateTime): String {
    val days = ChronoUnit.DAYS.between(
        LocalDateTime.now().toLocalDate(),
        endDate.toLocalDate()
    )
    // As with billing, 0 and 1 both give the today text, and every other value, negative ones
    // included, is inserted as a number.
    return if (days in 0..1) {
        stringResource(R.string.number_select_view_cancelled_sub_info_today)
    } else {
        stringResource(R.string.number_select_view_cancelled_sub_info, days.toString())
    }
}

/**
 * Draws a full-width tappable row that leads elsewhere. It has a caller-supplied leading icon and
 * text, a fixed "new" badge and a trailing chevron. The whole row, not just the text, triggers
 * onNavigationClick.
 */
@Composable
private fun UserNumbersBottomSheetNavigatorCard(
    leadingIcon: @Composable () -> Unit,
    text: String,
    onNavigationClick: () -> Unit,
) {
    // clickable comes before background and padding, so the tap area covers the full padded card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onNavigationClick)
            .background(
                color = Design.Colors.Surface.Regular.color,
                shape = RoundedCornerShape(Design.Radius.Large.dp),
            )
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = Design.Spacing.SM.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon, text and badge are grouped at the start, while SpaceBetween in the outer row
        // pins the chevron to the end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Render leading icon
            leadingIcon()

            // The leading icon slot adds no spacing of its own, so this spacer is the only gap
            // between it and the text.
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

            // Render text
            Text(
                text = text,
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )

            // The badge after this spacer is always shown, for both navigators. It is a pill with
            // a fixed icon height, and wrapContentHeight centers its text vertically inside that
            // height.
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))

            // Render new badge
            Text(
                modifier = Modifier
                    .height(Design.IconSize.Regular.dp)
                    .clip(RoundedCornerShape(Design.Radius.Full.dp))
                    .background(Design.Colors.Fill.Accents.Purple.ExtraHigh.color)
                    .padding(horizontal = Design.Spacing.S.dp)
                    .wrapContentHeight(align = Alignment.CenterVertically),
                text = stringResource(R.string.anumbers_bottom_sheet_new_label),
                style = Design.StyleBuilder()
                    .size12()
                    .weightMedium()
                    .alignCenter()
                    .heightXSmall()
                    .setColor(Design.Colors.Text.Negative)
                    .build()
            )
        }

        // The spacer keeps a gap before the chevron even when the text group fills the row.
        Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))

        // Render trailing icon
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(Design.IconSize.Regular.dp),
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}

/**
 * Two Preview annotations on one function render it twice. The first uses the Arabic locale, which
 * lays the content out right to left, so the row ordering and paddings can be checked mirrored.
 */
@androidx.compose.ui.tooling.preview.Preview(
    name = "Forced RTL",
    showBackground = true,
    locale = "ar"
)
@androidx.compose.ui.tooling.preview.Preview(
    name = "Bratevo Active Numbers, With All Navigators",
    showBackground = true
)
/**
 * Two active numbers plus Anonymous, with the Landing caller. The selected entry holds the Turkish
 * number, so the first card gets the border and check. No Verified entry exists, so both
 * navigators appear if Landing enables the OR section.
 */
@Composable
private fun Preview_WithAllNavigators() {
    // The previews call the core directly, so they show the content without the sheet's scrim or
    // animation.
    UserNumbersBottomSheetCore(
        onDismiss = {},
        onUserNumberItemSelected = {},
        onUserNumberDetailClicked = {},
        userNumbers = listOf(
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "TR",
                        number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.Anonymous
        ),
        selectedUserNumber = UserNumbersModel.BratevoNumber(
            purchasedNumber = PurchasedPhoneNumber(
                "",
                PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                    countryCode = "TR",
                    number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                ),
                PurchasedPhoneNumber.Status.Active(
                    SubscriptionPeriod.MONTHLY,
                    Dollar(10),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusMonths(1)
                )
            )
        ),
        caller = UserNumbersBottomSheetCaller.Landing,
        onGetBratevoNumberClicked = {},
        onVerifyNumberClicked = {},
        onManageClicked = {}
    )
}

/**
 * The same pair of previews is repeated: a right-to-left Arabic rendering and a default one.
 */
@androidx.compose.ui.tooling.preview.Preview(
    name = "Forced RTL",
    showBackground = true,
    locale = "ar"
)
@androidx.compose.ui.tooling.preview.Preview(
    name = "Bratevo Payment Waiting Number, With All Navigators",
    showBackground = true
)
/**
 * The Turkish number waits for payment, so its card gets the warning row and tighter bottom
 * padding. The selected object carries a different payment date, but it is still highlighted,
 * because isSelected compares only the E164 numbers.
 */
@Composable
private fun Preview_WithPaymentWaiting_WithAllNavigators() {
    UserNumbersBottomSheetCore(
        onDismiss = {},
        onUserNumberItemSelected = {},
        onUserNumberDetailClicked = {},
        userNumbers = listOf(
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "TR",
                        number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                    ),
                    PurchasedPhoneNumber.Status.PaymentWaiting(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusDays(3)
                    )
                )
            ),
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.Anonymous
        ),
        selectedUserNumber = UserNumbersModel.BratevoNumber(
            purchasedNumber = PurchasedPhoneNumber(
                "",
                PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                    countryCode = "TR",
                    number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                ),
                PurchasedPhoneNumber.Status.PaymentWaiting(
                    SubscriptionPeriod.MONTHLY,
                    Dollar(10),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusMonths(1)
                )
            )
        ),
        caller = UserNumbersBottomSheetCaller.Landing,
        onGetBratevoNumberClicked = {},
        onVerifyNumberClicked = {},
        onManageClicked = {}
    )
}

/**
 * This pair of previews renders the suspended case in both layout directions.
 */
@androidx.compose.ui.tooling.preview.Preview(
    name = "Forced RTL",
    showBackground = true,
    locale = "ar"
)
@androidx.compose.ui.tooling.preview.Preview(
    name = "Bratevo Suspended Number, With All Navigators",
    showBackground = true
)
/**
 * The Turkish number is suspended, so its card shows dimmed text and an error row, and taps on it
 * do nothing. The selection points at the German number, so only that card shows the border and
 * check.
 */
@Composable
private fun Preview_WithSuspended_WithAllNavigators() {
    // The Suspended constructor takes one more date argument than the other statuses used in these
    // previews.
    UserNumbersBottomSheetCore(
        onDismiss = {},
        onUserNumberItemSelected = {},
        onUserNumberDetailClicked = {},
        userNumbers = listOf(
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "TR",
                        number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                    ),
                    PurchasedPhoneNumber.Status.Suspended(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusDays(2)
                    )
                )
            ),
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.Anonymous
        ),
        selectedUserNumber = UserNumbersModel.BratevoNumber(
            purchasedNumber = PurchasedPhoneNumber(
                "",
                PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                    countryCode = "DE",
                    number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                ),
                PurchasedPhoneNumber.Status.Active(
                    SubscriptionPeriod.MONTHLY,
                    Dollar(10),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusMonths(1)
                )
            )
        ),
        caller = UserNumbersBottomSheetCaller.Landing,
        onGetBratevoNumberClicked = {},
        onVerifyNumberClicked = {},
        onManageClicked = {}
    )
}

/**
 * This pair renders the cancelled case, mirrored and default.
 */
@androidx.compose.ui.tooling.preview.Preview(
    name = "Forced RTL",
    showBackground = true,
    locale = "ar"
)
@androidx.compose.ui.tooling.preview.Preview(
    name = "Bratevo Cancelled Number, With All Navigators",
    showBackground = true
)
/**
 * The cancelled card's row text comes from the listed entry's own status, not from the selected
 * object. The selected object's dates differ, but the two still match by number. Cancelled
 * numbers, unlike suspended ones, stay selectable.
 */
@Composable
private fun Preview_WithCancelled_WithAllNavigators() {
    UserNumbersBottomSheetCore(
        onDismiss = {},
        onUserNumberItemSelected = {},
        onUserNumberDetailClicked = {},
        userNumbers = listOf(
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "TR",
                        number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                    ),
                    PurchasedPhoneNumber.Status.Cancelled(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusDays(3)
                    )
                )
            ),
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.Anonymous
        ),
        selectedUserNumber = UserNumbersModel.BratevoNumber(
            purchasedNumber = PurchasedPhoneNumber(
                "",
                PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                    countryCode = "TR",
                    number = PhoneNumberUtil.getInstance().parse("+90 500 000 00 00", "TR")
                ),
                PurchasedPhoneNumber.Status.Cancelled(
                    SubscriptionPeriod.MONTHLY,
                    Dollar(10),
                    LocalDateTime.now(),
                    LocalDateTime.now().plusDays(2)
                )
            )
        ),
        caller = UserNumbersBottomSheetCaller.Landing,
        onGetBratevoNumberClicked = {},
        onVerifyNumberClicked = {},
        onManageClicked = {}
    )
}

/**
 * This pair covers a list that mixes a BratevoNumber and a Verified entry.
 */
@androidx.compose.ui.tooling.preview.Preview(
    name = "Forced RTL",
    showBackground = true,
    locale = "ar"
)
@androidx.compose.ui.tooling.preview.Preview(
    name = "Bratevo &amp; Verified Numbers, Without Verify Navigator",
    showBackground = true
)
@Composable
private fun Preview_WithoutVerifyNavigator() {
    // A verified number is in the list, so only the bratevo navigator appears under the divider.
    UserNumbersBottomSheetCore(
        onDismiss = {},
        onUserNumberItemSelected = {},
        onUserNumberDetailClicked = {},
        userNumbers = listOf(
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.Verified(
                verifiedNumber = PreviewSamples.VERIFIED_NUMBER
            ),
            UserNumbersModel.Anonymous
        ),
        selectedUserNumber = UserNumbersModel.Verified(
            verifiedNumber = PreviewSamples.VERIFIED_NUMBER
        ),
        caller = UserNumbersBottomSheetCaller.Landing,
        onGetBratevoNumberClicked = {},
        onVerifyNumberClicked = {},
        onManageClicked = {}
    )
}

/**
 * The last pair renders the NewMessage caller in both directions.
 */
@androidx.compose.ui.tooling.preview.Preview(
    name = "Forced RTL",
    showBackground = true,
    locale = "ar"
)
@androidx.compose.ui.tooling.preview.Preview(
    name = "Message Typed, Bratevo &amp; Verified Numbers, Without Verify Navigator",
    showBackground = true
)
/**
 * The same three entries as the previous preview are shown with the NewMessage caller, whose flags
 * decide the Manage link, the Anonymous entry and the OR section. Anonymous is listed first, and
 * since cards follow list order, it is drawn on top whenever the caller allows it.
 */
@Composable
private fun Preview_MessageTyped_WithoutVerifyNavigator() {
    UserNumbersBottomSheetCore(
        onDismiss = {},
        onUserNumberItemSelected = {},
        onUserNumberDetailClicked = {},
        userNumbers = listOf(
            UserNumbersModel.Anonymous,
            UserNumbersModel.BratevoNumber(
                purchasedNumber = PurchasedPhoneNumber(
                    "",
                    PreviewSamples.BRATEVO_PHONE_NUMBER.copy(
                        countryCode = "DE",
                        number = PhoneNumberUtil.getInstance().parse("+49 123 456 7890", "DE")
                    ),
                    PurchasedPhoneNumber.Status.Active(
                        SubscriptionPeriod.MONTHLY,
                        Dollar(10),
                        LocalDateTime.now(),
                        LocalDateTime.now().plusMonths(1)
                    )
                )
            ),
            UserNumbersModel.Verified(
                verifiedNumber = PreviewSamples.VERIFIED_NUMBER
            )
        ),
        selectedUserNumber = UserNumbersModel.Verified(
            verifiedNumber = PreviewSamples.VERIFIED_NUMBER
        ),
        caller = UserNumbersBottomSheetCaller.NewMessage,
        onGetBratevoNumberClicked = {},
        onVerifyNumberClicked = {},
        onManageClicked = {}
    )
}
