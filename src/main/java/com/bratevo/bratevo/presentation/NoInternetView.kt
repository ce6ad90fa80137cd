/*
 * Shows a connectivity dialog that the back button and outside taps do not close, and from it lets
 * the user open a troubleshooting screen. On first composition it asks the view model to check
 * connectivity, then collects that state in a lifecycle-aware way. On every recomposition the
 * current status is mapped onto two local flags, which decide whether the dialog appears and
 * whether it shows its Wi-Fi error section. The dialog's retry action pings through the
 * connectivity observer in a coroutine scoped to this composable.
 */
package com.bratevo.bratevo.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.InternetStatus
import com.bratevo.bratevo.MainActivityViewModel
import com.bratevo.bratevo.NetworkType
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.TroubleShootScreen
import kotlinx.coroutines.launch

@Composable
fun NoInternetView(
    mainActivityViewModel: MainActivityViewModel,
    navController: NavController
) {
    // Keyed on Unit, so the check runs once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        mainActivityViewModel.checkInternetConnectivityStatus()
    }
    var isTroubleShootingBottomSheetOpen by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Inverted flag: true hides the dialog, and it starts hidden until a status says otherwise.
    var dismissDialogState by remember {
        mutableStateOf(true)
    }

    var showWifiErrorSection by remember {
        mutableStateOf(false)
    }

    val internetState = mainActivityViewModel.internetConnectivityState.collectAsStateWithLifecycle()

    // The Wi-Fi error flag alone is enough to show the dialog, even when dismissDialogState is
    // true.
    if (dismissDialogState.not() || showWifiErrorSection) {
        // Back press and outside taps are disabled, so they do not reach onDismissRequest.
        Dialog(
            onDismissRequest = { dismissDialogState = true },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color.White
                ) {
                    NoInternetSurfaceContent(
                        showWifiErrorSection = showWifiErrorSection,
                        context = context,
                        // Retries the connectivity check by pinging the server
                        onPingServer = {
                            coroutineScope.launch {
                                mainActivityViewModel.connectivityObserver.tryPingServer()
                            }
                        },
                        modifier = Modifier.layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // Reports the child's own measured size and places it at the origin;
                            // 0.dp rounds to 0 px, so the content keeps its natural position.
                            layout(placeable.width, placeable.height) {
                                placeable.place(0.dp.roundToPx(), 0)
                            }
                        },
                        onTroubleShootClick = { isTroubleShootingBottomSheetOpen = true }
                    )
                }
            }
        }
    }

    // Composed beside the dialog rather than inside it; its onDismiss only clears the flag, and
    // the status mapping below then recomputes the dialog flags.
    if (isTroubleShootingBottomSheetOpen) {
        TroubleShootScreen(
            onDismiss = {
                isTroubleShootingBottomSheetOpen = false
            } ,
            navController = navController
        )
    }

    // These flag writes happen during composition; they trigger a recomposition only when a value
    // actually changes, so the mapping settles once the status stays the same.
    when (val internetStatus = internetState.value.internetStatus) {
        is InternetStatus.InternetConnected -> {
            dismissDialogState = true
            showWifiErrorSection = false
        }
        is InternetStatus.InternetDisconnected -> {
            // While the troubleshoot sheet is open the dialog is hidden. Closing the sheet
            // recomposes with false here, so the dialog reappears. showWifiErrorSection is left
            // untouched, so an earlier Wi-Fi error keeps the dialog visible.
            dismissDialogState = isTroubleShootingBottomSheetOpen
        }
        is InternetStatus.NetworkConnectionChanged -> {
            // This re-reads the same status value; networkType is then smart-cast in each branch.
            when (val networkType = (internetState.value.internetStatus as InternetStatus.NetworkConnectionChanged).networkType) {
                is NetworkType.MOBILE -> {
                    when {
                        networkType.isOnline().not() -> {
                            // Hidden while the troubleshoot sheet is open; an earlier Wi-Fi error
                            // is cleared.
                            dismissDialogState = isTroubleShootingBottomSheetOpen
                            showWifiErrorSection = false
                        }
                        else -> {
                            dismissDialogState = true
                            showWifiErrorSection = false
                        }
                    }
                }

                is NetworkType.WIFI -> {
                    when {
                        networkType.isOnline().not() -> {
                            // Offline Wi-Fi shows the dialog even while the troubleshoot sheet is
                            // open.
                            showWifiErrorSection = true
                            dismissDialogState = false
                        }
                        else -> {
                            showWifiErrorSection = false
                            dismissDialogState = true
                        }
                    }
                }

                // Unknown network types and the Unknown status leave both flags as they were.
                NetworkType.Unknown -> {}
                else -> Unit
            }
        }

        InternetStatus.Unknown -> {}
    }
}
