package com.bratevo.bratevo

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Triggers a UI effect to handle in-app update status feedback.
 *
 * Executes a **side effect** (showing a Snackbar) for the given [inAppUpdateStatus]
 * in a new coroutine launched in [scope].
 *
 * @param scope Coroutine scope for handling side effects.
 * @param inAppUpdateStatus Current result of an in-app update flow.
 * @param snackBarHostState Host for showing Snackbars during status events.
 * @param activity [MainActivity] instance to handle update completion.
 */
fun checkInAppUpdateStatusEffect(
    scope: CoroutineScope,
    inAppUpdateStatus: InAppUpdateStatus,
    snackBarHostState: SnackbarHostState,
    activity: MainActivity
) = launchInAppUpdateStatus(
    scope = scope,
    inAppUpdateStatus = inAppUpdateStatus,
    snackBarHostState = snackBarHostState,
    activity = activity
)
