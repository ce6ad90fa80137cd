/*
 * Exposes the contacts permission check as a no-argument function that callers can pass around as
 * an action. Each call hands the activity, permission launcher, coroutine scope and view model to
 * CallsUtils, which decides what happens.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.app.Activity

import androidx.activity.compose.ManagedActivityResultLauncher

import com.bratevo.bratevo.presentation.calling.CallsViewModel

import kotlinx.coroutines.CoroutineScope

class RequestContactPermissionAction(
    private val activity: Activity,
    private val requestContactPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: CallsViewModel,
) : () -> Unit {
    override fun invoke() {
        // A new CallsUtils is created on every invoke, so no state carries over between calls.
        CallsUtils().checkContactsPermission(
            activity,
            requestContactPermissionLauncher,
            coroutineScope,
            viewModel,
        )
    }
}
