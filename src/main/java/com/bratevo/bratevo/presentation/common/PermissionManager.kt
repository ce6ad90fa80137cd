/*
 * Tracks runtime permission status for notifications, location, microphone and contacts as
 * observable StateFlows of PermissionState. Each check method reads the system grant state and the
 * rationale flag from an Activity, then combines them with flags in SharedPreferencesManager to
 * tell never-asked apart from permanently denied. The update methods let UI code push a result
 * from a permission dialog directly. checkAllPermissions runs the four checks in order, and the
 * checks rely on an Activity context for the rationale flag.
 */
package com.bratevo.bratevo.presentation.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bratevo.bratevo.common.LOCATION_PERMISSIONS
import com.bratevo.bratevo.common.isAnyLocationPermissionsGranted
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PermissionManager @Inject constructor(val context: Context, val sharedPreferencesManager: SharedPreferencesManager) {

    /**
     * All four flows start at NOT_REQUESTED until a check or update method runs.
     */
    private val _notificationPermissionState = MutableStateFlow(PermissionState.NOT_REQUESTED)
    /**
     * Unlike the other three, this getter wraps the backing flow on every access; all views
     * reflect the same underlying state.
     */
    val notificationPermissionState: StateFlow<PermissionState>
        get() = _notificationPermissionState.asStateFlow()

    private val _locationPermissionState = MutableStateFlow(PermissionState.NOT_REQUESTED)
    val locationPermissionState = _locationPermissionState.asStateFlow()

    private val _micPermissionState = MutableStateFlow(PermissionState.NOT_REQUESTED)
    val micPermissionState = _micPermissionState.asStateFlow()

    private val _contactsPermissionState = MutableStateFlow(PermissionState.NOT_REQUESTED)
    val contactsPermissionState = _contactsPermissionState.asStateFlow()

    companion object{
        fun Context.isContactPermissionGranted(): Boolean {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun Context.isNotificationPermissionGranted(): Boolean {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 13 and above, returns without touching the state when context is not an Activity,
     * because the rationale flag cannot be read; the permanent-denial flag only separates
     * NOT_REQUESTED from DENIED_BEFORE once no rationale is shown.
     */
    fun checkNotificationPermission(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGranted = context.isNotificationPermissionGranted()

            val shouldShowRequestPermissionRationale = (context as? Activity)?.let {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    it,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            } ?: return

            // Priority order: a grant beats the rationale, so granted with rationale true still
            // yields GRANTED; a stored permanent denial without rationale yields DENIED_BEFORE.
            _notificationPermissionState.update {
                when {
                    isGranted -> PermissionState.GRANTED
                    shouldShowRequestPermissionRationale -> PermissionState.DENIED_BEFORE
                    !sharedPreferencesManager.isNotificationPermissionDeniedPermanently() -> PermissionState.NOT_REQUESTED
                    else -> PermissionState.DENIED_BEFORE // Denied permanently
                }
            }
        } else {
            // For versions below Android 13, POST_NOTIFICATIONS is granted by default
            _notificationPermissionState.update { PermissionState.GRANTED }
        }
    }

    /**
     * Sets the state directly with no preference write, unlike updateContactsPermissionState.
     */
    fun updateNotificationPermissionState(state: PermissionState) {
        _notificationPermissionState.value = state
    }

    /**
     * GRANTED when isAnyLocationPermissionsGranted reports true; a rationale flag on any entry of
     * LOCATION_PERMISSIONS yields DENIED_BEFORE, and a recorded dialog showing without rationale
     * is treated as permanent denial.
     */
    fun checkLocationPermission(context: Context) {
        val isGranted = isAnyLocationPermissionsGranted(context)

        val shouldShowRequestPermissionRationale = LOCATION_PERMISSIONS.any {
            ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                it
            )
        }

        _locationPermissionState.value = when {
            isGranted -> PermissionState.GRANTED
            shouldShowRequestPermissionRationale -> PermissionState.DENIED_BEFORE
            !sharedPreferencesManager.getLocationPermissionDialogIsShowed() -> PermissionState.NOT_REQUESTED
            else -> PermissionState.DENIED_BEFORE // Denied permanently
        }
    }

    fun updateLocationPermissionState(state: PermissionState) {
        _locationPermissionState.value = state
    }

    /**
     * State is updated only for an Activity context; otherwise the previous value stays. Follows
     * the same priority as the location check.
     */
    fun checkMicPermission(context: Context) {
        val isGranted = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        (context as? Activity)?.let { activity ->
            val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.RECORD_AUDIO
            )

            _micPermissionState.value = when {
                isGranted -> PermissionState.GRANTED
                shouldShowRequestPermissionRationale -> PermissionState.DENIED_BEFORE
                // getMicPermissionDialogIsShowed acts as the permanent-denial flag here: once it
                // is true and no rationale shows, the result is DENIED_BEFORE.
                !sharedPreferencesManager.getMicPermissionDialogIsShowed() -> PermissionState.NOT_REQUESTED
                else -> PermissionState.DENIED_BEFORE
            }
        }
    }

    fun updateMicPermissionState(state: PermissionState) {
        _micPermissionState.value = state
    }

    fun checkContactPermission(context: Context) {
        _contactsPermissionState.value = getContactPermission(context)
    }

    /**
     * Also writes to preferences when the rationale is shown, so calling it is not a read-only
     * query.
     */
    fun getContactPermission(context: Context): PermissionState {
        val isGranted = context.isContactPermissionGranted()

        val activity = context as? Activity

        val shouldShowRequestPermissionRationale = activity?.let {
            ActivityCompat.shouldShowRequestPermissionRationale(
                it,
                Manifest.permission.READ_CONTACTS
            )
        } ?: return PermissionState.DENIED_BEFORE

        return when {
            // Permission is granted, return GRANTED
            isGranted -> PermissionState.GRANTED
            
            // Permission is denied and shouldShowRequestPermissionRationale is true, return DENIED_BEFORE.
            // The denial is remembered, so once the rationale is no longer shown it stays DENIED_BEFORE.
            shouldShowRequestPermissionRationale -> {
                sharedPreferencesManager.saveContactsPermissionDeniedPermanently(isDenied = true)
                PermissionState.DENIED_BEFORE
            }
            
            // If the permission is not marked as permanently denied, return NOT_REQUESTED
            !sharedPreferencesManager.isContactsPermissionDeniedPermanently() -> PermissionState.NOT_REQUESTED
            else -> PermissionState.DENIED_BEFORE // Denied permanently
        }
    }

    fun updateContactsPermissionState(state: PermissionState) {
        // DENIED_BEFORE comes only from a refusal in the system dialog, which is saved as permanent.
        if (state == PermissionState.DENIED_BEFORE) {
            sharedPreferencesManager.saveContactsPermissionDeniedPermanently(isDenied = true)
        }
        _contactsPermissionState.value = state
    }

    /**
     * The checks share no data; each updates only its own flow.
     */
    fun checkAllPermissions(context: Context) {
        checkNotificationPermission(context)
        checkLocationPermission(context)
        checkMicPermission(context)
        checkContactPermission(context)
    }
}
