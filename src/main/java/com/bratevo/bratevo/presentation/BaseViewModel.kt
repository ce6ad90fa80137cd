/*
 * Gives every view model a Firebase installation ID, which is requested once at construction and
 * arrives asynchronously.
 */
package com.bratevo.bratevo.presentation

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.installations.FirebaseInstallations

open class BaseViewModel : ViewModel() {
    /**
     * Keeps its initial value until the installation task succeeds, and keeps it for good if the
     * task fails.
     */
    protected var firebaseInstanceId: String = ""

    init {
        fetchFirebaseInstanceId()
    }

    private fun fetchFirebaseInstanceId(): Task<String> {
        return FirebaseInstallations.getInstance().id
            .addOnSuccessListener {
                firebaseInstanceId = it
            }
            .addOnFailureListener {
                Firebase.crashlytics.recordException(it)
            }
    }
}
