/*
 * Acts as a no-argument callback that hides a dialog, then runs the audio and Bluetooth permission
 * check using the dependencies captured at construction.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import kotlinx.coroutines.CoroutineScope

class AudioAndBTPermissionRequestAction(
    private val setShowDialog: (Boolean) -> Unit,
    private val activity: Activity,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: CallsViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The dialog is hidden first, so it is already dismissed when the permission check begins.
        setShowDialog(false)
        CallsUtils().checkAudioAndBTPermission(
            activity,
            requestPermissionLauncher,
            coroutineScope,
            viewModel
        )
    }
}
