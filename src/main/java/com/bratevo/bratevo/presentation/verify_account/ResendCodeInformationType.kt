/*
 * Names the three resend-code information states: default, code sent and temporarily blocked.
 */
package com.bratevo.bratevo.presentation.verify_account

enum class ResendCodeInformationType{
    Default,
    CodeSent,
    TemporaryBlocked
}
