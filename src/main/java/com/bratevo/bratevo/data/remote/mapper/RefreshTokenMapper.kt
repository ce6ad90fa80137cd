/*
 * Maps a refresh reply to a RefreshTokenModel, with an empty token when the payload is missing.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.RefreshTokenResponse
import com.bratevo.bratevo.domain.model.RefreshTokenModel

fun RefreshTokenResponse.toModel(): RefreshTokenModel {
    return RefreshTokenModel(
        token = this.payload?.token ?: ""
    )
}
