// Stand-in for Google ID (Sign in with Google): a credential's data is not a valid Google ID token credential.
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
