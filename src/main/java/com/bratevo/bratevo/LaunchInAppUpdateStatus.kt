package com.bratevo.bratevo

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches appropriate UI feedback based on the current in-app update status.
 *
 * This function acts as a **side-effect handler** for updating the UI and
 * presenting messages to the user based on the result of an in-app update request.
 * It uses [SnackbarHostState] to show brief messages and handles special cases like
 * update completion to trigger app restart.
 *
 * @param scope Coroutine scope used for launching async UI interactions.
 * @param inAppUpdateStatus The current status of the in-app update flow.
 * @param snackBarHostState The snackbar host to display messages to the user.
 * @param activity The current [MainActivity] instance used to manage update completion.
 *
 * Behavior per status:
 * - [InAppUpdateStatus.UpdateCancelled] → Informs user update was cancelled.
 * - [InAppUpdateStatus.UpdateDownloading] → Informs user that update is downloading.
 * - [InAppUpdateStatus.UpdateFailed] → Informs user that the update failed.
 * - [InAppUpdateStatus.UpdateNotAvailable] → No-op (no message shown).
 * - [InAppUpdateStatus.UpdateSuccessful] → Informs user that app has been successfully updated.
 * - [InAppUpdateStatus.UpdateDownloadCompleted] → Informs user that download completed,
 *   and gives the option to restart the app by calling [AppUpdateManager.completeUpdate].
 */
fun launchInAppUpdateStatus(
    scope: CoroutineScope,
    inAppUpdateStatus: InAppUpdateStatus,
    snackBarHostState: SnackbarHostState,
    activity: MainActivity
) {
    // Each call starts its own coroutine. showSnackbar suspends until the snackbar leaves the
    // screen, and the host shows one at a time, so later statuses wait their turn.
    scope.launch {
        when (inAppUpdateStatus) {
            InAppUpdateStatus.UpdateCancelled -> {
                snackBarHostState.showSnackbar(
                    message = "Update Cancelled",
                    duration = SnackbarDuration.Short
                )
            }
            InAppUpdateStatus.UpdateDownloading -> {
                snackBarHostState.showSnackbar(
                    message = "Update Downloading",
                    duration = SnackbarDuration.Short
                )
            }
            InAppUpdateStatus.UpdateFailed -> {
                snackBarHostState.showSnackbar(
                    message = "Update Failed.",
                    duration = SnackbarDuration.Short
                )
            }
            InAppUpdateStatus.UpdateNotAvailable -> {
                // No UI feedback
            }
            InAppUpdateStatus.UpdateSuccessful -> {
                snackBarHostState.showSnackbar(
                    message = "Application updated successfully.",
                    duration = SnackbarDuration.Short
                )
            }
            InAppUpdateStatus.UpdateDownloadCompleted -> {
                // Indefinite with no dismiss action keeps this prompt on screen until Restart is
                // tapped or it is dismissed from code.
                val result = snackBarHostState.showSnackbar(
                    message = "Update Downloaded successfully.",
                    actionLabel = "Restart",
                    withDismissAction = false,
                    duration = SnackbarDuration.Indefinite
                )
                when (result) {
                    SnackbarResult.ActionPerformed -> {
                        // This runs only after the user taps Restart, never on its own.
                        activity.appUpdateManager.completeUpdate()
                    }
                    // A dismissal leaves the downloaded update pending and does not restart.
                    SnackbarResult.Dismissed -> Unit
                }
            }
        }
    }
}
