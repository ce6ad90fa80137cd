/*
 * Wraps the token list; an empty JSON array yields an empty list, not null.
 */
package com.bratevo.bratevo.data.remote.dto.active_sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadDto(
    @Json(name = "tokenList")
    val tokenList: List<Token>
)
