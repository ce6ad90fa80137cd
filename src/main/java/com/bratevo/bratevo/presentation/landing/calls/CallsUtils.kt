/*
 * Checks and requests the runtime permissions calling needs: contacts, microphone and, from API
 * 31, Bluetooth connect. The Context-based checks only read grant state. The Activity-based checks
 * take one of three paths: already granted, rationale needed, or request. Rationale results go
 * into CallsViewModel state, and requests are sent through a Compose result launcher inside the
 * caller's coroutine scope.
 */
package com.bratevo.bratevo.presentation.landing.calls

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallsUtils {

    /**
     * Plain read with no side effects; the Activity overload below also updates view-model state
     * and may request the permission.
     */
    fun checkContactsPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks RECORD_AUDIO alone, so it can return true on API 31+ while BLUETOOTH_CONNECT is still
     * denied.
     */
    fun checkAudioPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks Contacts Permission and updates the contact permission state to [true] if showRationale is needed
     */
    fun checkContactsPermission(
        activity: Activity,
        requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        coroutineScope: CoroutineScope,
        viewModel: CallsViewModel
    ) {
        // Branches are tried in order, so a granted permission never reaches the rationale check,
        // and the request is launched only when neither earlier branch matches.
        when {
            ContextCompat.checkSelfPermission(
                activity.baseContext,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Already Granted Permission
                viewModel.updateContactPermissionState(false)
                // The rationale flag is cleared before contacts load, so the state reads as
                // resolved once access exists.
                coroutineScope.launch { viewModel.getContacts() }
            }
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.READ_CONTACTS
            ) -> {
                // Need to Show Rationale Dialog
                viewModel.updateContactPermissionState(true)
            }
            else -> {
                // Launch Permission Request
                coroutineScope.launch {
                    requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }
            }
        }
    }

    /**
     * Checks Audio Permission and Bluetooth Permission for API >= 31 and updates the mic and Bluetooth permission state
     */
    fun checkAudioAndBTPermission(
        activity: Activity,
        requestPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        coroutineScope: CoroutineScope,
        viewModel: CallsViewModel
    ) {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so older devices request
        // RECORD_AUDIO alone.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            )
        }
        when {
            permissions.all {
                ContextCompat.checkSelfPermission(
                    activity.baseContext,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            } -> {
                // Returning here is the only path that skips the request at the bottom; every
                // other case falls through to it.
                return
            }
            permissions.any {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    it
                )
            } -> {
                // Each permission needing a rationale sends its own update, so with both flagged
                // on API 31+ two updates go out: RECORD_AUDIO gives (true, Bluetooth missing),
                // then BLUETOOTH_CONNECT gives (audio missing, true).
                permissions.forEach {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                        if (it == Manifest.permission.RECORD_AUDIO) {
                            // Below API 31 there is no Bluetooth permission to ask for, so the
                            // second flag is false there.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                viewModel.updateMicAndBTPermissionState(
                                    MicAndBTPermission(
                                        true,
                                        ContextCompat.checkSelfPermission(
                                            activity.baseContext,
                                            Manifest.permission.BLUETOOTH_CONNECT
                                        ) != PackageManager.PERMISSION_GRANTED
                                    )
                                )
                            } else {
                                viewModel.updateMicAndBTPermissionState(
                                    MicAndBTPermission(
                                        true,
                                        false
                                    )
                                )
                            }
                        } else {
                            // Only BLUETOOTH_CONNECT reaches this branch; the first flag is true
                            // only while RECORD_AUDIO is still not granted.
                            viewModel.updateMicAndBTPermissionState(
                                MicAndBTPermission(
                                    ContextCompat.checkSelfPermission(
                                        activity.baseContext,
                                        Manifest.permission.RECORD_AUDIO
                                    ) != PackageManager.PERMISSION_GRANTED,
                                    true
                                )
                            )
                        }
                    }
                }
            }
        }
        // Runs after the rationale updates as well as when none is needed, and requests the whole
        // array, including any already granted.
        coroutineScope.launch {
            requestPermissionLauncher.launch(permissions)
        }
    }
}
