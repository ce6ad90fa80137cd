// Stand-in for Firebase Crashlytics: the Firebase.crashlytics extension property.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
