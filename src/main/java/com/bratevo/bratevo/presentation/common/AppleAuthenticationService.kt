/*
 * Holds one shared FirebaseAuth instance, an OAuth provider builder for the "apple.com" provider
 * and a result listener; initAppleAuthentication is the only member that sets the builder and the
 * listener.
 */
package com.bratevo.bratevo.presentation.common

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

object AppleAuthenticationService {
    private var appleProvider: OAuthProvider.Builder? = null
    private val auth: FirebaseAuth = Firebase.auth
    private var appleAuthResultListener: AppleAuthResultListener? = null

    /**
     * Because the object is a single process-wide instance, a second call replaces both the stored
     * listener and the builder from the first call.
     */
    fun initAppleAuthentication(activity: Activity, param: AppleAuthResultListener) {
        appleAuthResultListener = param
        appleProvider = OAuthProvider.newBuilder("apple.com")
    }
}
