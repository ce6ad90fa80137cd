/*
 * Converts an SSO login response into a model, using an empty token and false for missing fields.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.SSOLoginResponse
import com.bratevo.bratevo.domain.model.SSOModel

fun SSOLoginResponse.toModel(): SSOModel {
    return SSOModel(
        token = payload?.token ?: "",
        isNewAccount = payload?.newAccount ?: false,
    )
}
