// Stand-in for Firebase (common): the Firebase object that Kotlin extensions (e.g. Firebase.crashlytics) hang off.
package com.google.firebase

object Firebase
