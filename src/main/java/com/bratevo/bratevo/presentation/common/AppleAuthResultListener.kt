/*
 * Declares five callbacks, each taking a SignInResult, that report success or failure of a
 * pending-result check and of an activity sign-in, plus failure from an auth exception.
 */
package com.bratevo.bratevo.presentation.common

import com.bratevo.bratevo.presentation.sign_in.SignInResult

interface AppleAuthResultListener {
    fun onSuccessCheckPending(appleAuthResultData: SignInResult)
    fun onFailureCheckPending(appleAuthResultData: SignInResult)
    fun onSuccessActivitySignIn(appleAuthResultData: SignInResult)
    fun onFailureActivitySignIn(appleAuthResultData: SignInResult)
    fun onFailureAuthException(appleAuthResultData: SignInResult)
}
