/*
 * Serves as a retry callback that hides a dialog, then runs the audio and Bluetooth permission
 * check again with the activity, launcher, scope and view model passed in.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import kotlinx.coroutines.CoroutineScope

class AudioAndBTPermissionRetryAction(
    private val setShowDialog: (Boolean) -> Unit,
    private val activity: Activity,
    private val requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val viewModel: CallsViewModel
) : Function0<Unit> {
    override fun invoke() {
        // The steps are the same as in AudioAndBTPermissionRequestAction; only the class name
        // differs.
        setShowDialog(false)
        CallsUtils().checkAudioAndBTPermission(
            activity,
            requestPermissionLauncher,
            coroutineScope,
            viewModel
        )
    }
}
