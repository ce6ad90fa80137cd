/*
 * Maps a login reply to a LoginModel, with an empty token and a non-guest user as defaults.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.LoginResponse
import com.bratevo.bratevo.domain.model.LoginModel

fun LoginResponse.toModel(): LoginModel {
    return LoginModel(
        token = this.payload?.token ?: "",
        isGuestUser = this.payload?.guest == true,
    )
}
