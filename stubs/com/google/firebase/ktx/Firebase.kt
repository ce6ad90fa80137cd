// Stand-in for Firebase (common-ktx): the older Firebase object that ktx extensions (e.g. Firebase.auth) hang off.
package com.google.firebase.ktx

object Firebase
