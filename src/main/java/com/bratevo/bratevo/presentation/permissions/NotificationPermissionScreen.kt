/*
 * Shows a screen that asks the user to allow notifications, above sample notification cards, and
 * records the outcome in a shared PermissionViewModel before popping back.
 * NotificationPermissionScreen handles the navigation, the view model and the runtime permission
 * request. NotificationPermissionCoreScreen only lays out the toolbar, the body and the two
 * buttons, and reports taps through two callbacks. Every exit path ends in navigateUp after a
 * PermissionState update: accept with grant, accept with denial, accept below Android 13, close,
 * decline and system back.
 */
package com.bratevo.bratevo.presentation.permissions

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.onesignal.OneSignal
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * By default the view model is obtained with hiltViewModel scoped to the hosting activity, so
 * other destinations in that activity share the same instance and see the state written here. The
 * cast fails if the current activity is not a ComponentActivity.
 */
@Composable
fun NotificationPermissionScreen(
    navController: NavController,
    permissionViewModel: PermissionViewModel = hiltViewModel(LocalActivity.current as ComponentActivity)
) {
    // The launcher is created with remember during composition, because it must exist before
    // onContinue can call launch. Its result callback is the only place that handles the user's
    // answer to the system dialog.
    val requestNotificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // Opts the OneSignal push subscription in before the grant is recorded, so push
                // delivery is enabled as soon as the user allows notifications.
                OneSignal.User.pushSubscription.optIn()
                permissionViewModel.updateNotificationPermission(PermissionState.GRANTED)
                navController.navigateUp()
            } else {
                // Any false result is saved as a permanent denial through the view model's
                // preferences manager, and the state then becomes DENIED_BEFORE. A skip through
                // dismiss never sets this flag.
                permissionViewModel.sharedPreferencesManager.saveNotificationPermissionDeniedPermanently(isDenied = true)
                permissionViewModel.updateNotificationPermission(PermissionState.DENIED_BEFORE)
                navController.navigateUp()
            }
        })

    // The stateless core screen receives only two lambdas, so the preview can render it with
    // no-ops and no NavController or view model.
    NotificationPermissionCoreScreen(
        onContinue = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS became a runtime permission in API 33 (TIRAMISU), so the
                // request is launched only on those versions.
                requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Below Android 13 there is no runtime permission to request, so just leave the screen.
                navController.navigateUp()
            }
        },
        onDismiss = { dismiss(permissionViewModel, navController) }
    )

    // System back is handled the same way as the close and decline buttons, so leaving by any
    // route other than accept records SKIPPED rather than leaving the state unchanged.
    BackHandler {
        dismiss(permissionViewModel, navController)
    }
}

/**
 * The toolbar close button and the text button both call onDismiss, and only the primary button
 * calls onContinue.
 */
@Suppress("DestructuringDeclarationWithTooManyEntries")
@Composable
private fun NotificationPermissionCoreScreen(onContinue: () -> Unit, onDismiss: () -> Unit) {

    Scaffold(
        topBar = {
            val config = BratevoToolbar.RightSideConfiguration.CloseButton { onDismiss() }
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Regular,
                rightSideConfiguration = config
            )
        },
        content = { innerPadding ->
            ComposableSingletonsNotificationPermissionScreenKt.`lambda$1853117327`(innerPadding)
        },
        bottomBar = {
            BottomContainer(
                isDividerVisible = false,
                content = {
                    BratevoButton(
                        type = BratevoButton.Type.Primary,
                        size = BratevoButton.Size.Regular,
                        onClick = onContinue,
                        title = stringResource(id = R.string.ui2_notification_permission_accept_button_label),
                        modifier = Modifier.fillMaxWidth()
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))

                    BratevoButton(
                        type = BratevoButton.Type.Text,
                        size = BratevoButton.Size.Regular,
                        onClick = onDismiss,
                        title = stringResource(id = R.string.ui2_mic_and_bt_permission_decline_button_label),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            )
        }
    )
}

/**
 * Draws an outline 70% wide and 280dp tall, open at the bottom: a top line, two rounded top
 * corners and side lines that fade out. The two sample cards are centred over it. The cards take
 * 90% of the padded width, so they stick out past the outline's sides.
 */
@Composable
internal fun NotificationListVisualization() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
            .padding(
                horizontal = Design.Spacing.S.dp,
                vertical = Design.Spacing.M.dp,
            ),
        contentAlignment = Alignment.Center
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(280.dp)
                .drawBehind {
                    // Strokes are centred on their path, so every edge is inset by half the
                    // thickness to stay inside the box. For example, with r = 36 and t = 2 px, the
                    // corner oval starts at 1 and is 70 wide, spanning 1 to 71 with its centre at
                    // 36. The arc's top end then sits at x = 36, y = 1, where the top line starts,
                    // and its left end at x = 1, y = 36, where the side bar starts.
                    val cornerRadiusPx = 36.dp.toPx()
                    val topLineThickness = Design.Stroke.Thick.dp.toPx()
                    val sideLineThickness = Design.Stroke.Thick.dp.toPx()
                    val fadeColor = Design.Colors.Stroke.Gray.Regular.color
                    val halfTopLineThickness = topLineThickness / 2
                    // The side gradients start at half height, so each side bar is solid from the
                    // corner down to the middle and then fades to transparent at the bottom edge.
                    // No bottom line is drawn.
                    val heightHalf = size.height / 2

                    // Top line
                    drawLine(
                        color = fadeColor,
                        start = Offset(x = cornerRadiusPx, y = halfTopLineThickness),
                        end = Offset(
                            x = size.width - cornerRadiusPx,
                            y = halfTopLineThickness,
                        ),
                        strokeWidth = topLineThickness
                    )

                    // Left side line
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(fadeColor, fadeColor.copy(alpha = 0f)),
                            startY = heightHalf,
                            endY = size.height
                        ),
                        topLeft = Offset(0f, cornerRadiusPx),
                        size = Size(
                            width = sideLineThickness,
                            height = size.height - cornerRadiusPx,
                        )
                    )

                    // Right side line
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(fadeColor, fadeColor.copy(alpha = 0f)),
                            startY = heightHalf,
                            endY = size.height
                        ),
                        topLeft = Offset(size.width - sideLineThickness, cornerRadiusPx),
                        size = Size(
                            width = sideLineThickness,
                            height = size.height - cornerRadiusPx,
                        )
                    )

                    // Top left curve
                    drawArc(
                        color = fadeColor,
                        startAngle = 180f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(x = halfTopLineThickness, y = halfTopLineThickness),
                        size = Size(
                            width = cornerRadiusPx * 2 - topLineThickness,
                            height = cornerRadiusPx * 2 - topLineThickness
                        ),
                        style = Stroke(width = topLineThickness)
                    )

                    // Top right curve
                    drawArc(
                        color = Design.Colors.Stroke.Gray.Regular.color,
                        startAngle = 270f,
                        sweepAngle = 90f,
                        useCenter = false,
                        topLeft = Offset(
                            x = size.width - cornerRadiusPx * 2 + halfTopLineThickness,
                            y = halfTopLineThickness,
                        ),
                        size = Size(
                            width = cornerRadiusPx * 2 - topLineThickness,
                            height = cornerRadiusPx * 2 - topLineThickness
                        ),
                        style = Stroke(width = topLineThickness)
                    )
                }
        )

        // The outer Box's Center alignment places this column over the middle of the outline. Its
        // items are spaced by SM.
        Column(
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Both cards share the same title and icon and differ only in the message string
            // passed in.
            NotificationCard(
                message = stringResource(id = R.string.ui2_notification_permission_example_notif_label_1)
            )
            NotificationCard(
                message = stringResource(id = R.string.ui2_notification_permission_example_notif_label_2),
            )

        }

    }
}

/**
 * Shows a fixed-height card, 80dp tall and 90% of the available width. A row holds the app icon, a
 * title with the given message, and a down-arrow badge.
 */
@Composable
fun NotificationCard(message: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(80.dp)
            .clip(RoundedCornerShape(Design.Radius.Small.dp)),
        shadowElevation = 4.dp,
        tonalElevation = 0.dp,
        color = Color(0xFFE9EFEC)
    ) {
        // The M padding is applied before fillMaxWidth, so the content fills the card's width
        // minus that padding.
        Row(
            modifier = Modifier
                .padding(Design.Spacing.M.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The icon is clipped twice, by this box and by the image itself, so the cropped
            // drawable keeps its rounded corners at Medium icon size.
            Box(
                modifier = Modifier
                    .size(Design.IconSize.Medium.dp)
                    .clip(RoundedCornerShape(Design.Radius.Small.dp)),
                contentAlignment = Alignment.TopStart
            ) {

                Image(
                    painter = painterResource(id = R.drawable.bratevo_mini_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(Design.Radius.Small.dp)),
                    contentScale = ContentScale.Crop
                )

            }

            // weight(1f) gives the text column all the width left between the icon and the arrow,
            // so a long message wraps instead of pushing the arrow out of the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // The title is bold and the message below it is medium weight. Both use size 12
                // and the Secondary text colour.
                Text(
                    text = stringResource(id = R.string.ui2_notification_permission_example_notif_title),
                    style = Design
                        .StyleBuilder()
                        .weightBold()
                        .size12()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )

                Text(
                    text = message,
                    style = Design
                        .StyleBuilder()
                        .weightMedium()
                        .size12()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )

            }

            // Radius.Full on a square box turns the background into a circle behind the arrow.
            Box(
                modifier = Modifier
                    .size(Design.IconSize.Medium.dp)
                    .background(
                        Color(0xFFDDE4E1),
                        RoundedCornerShape(Design.Radius.Full.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services treat the arrow as
                // decorative.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Small.dp),
                    tint = Color(0xFF1D1B1B)
                )
            }
        }
    }
}

/**
 * Shared by the close button, the decline button and back. It marks the prompt as SKIPPED and pops
 * the screen, without touching the permanent-denial flag that a real denial sets.
 */
private fun dismiss(
    permissionViewModel: PermissionViewModel,
    navController: NavController
) {
    permissionViewModel.updateNotificationPermission(PermissionState.SKIPPED)
    navController.navigateUp()
}

/**
 * The preview passes empty callbacks, so both buttons and the close icon do nothing there.
 */
@Suppress("MagicNumber")
@Preview
@Composable
private fun NotificationPermissionScreen_Preview() {
    NotificationPermissionCoreScreen({}, {})
}
