/*
 * Maps a reply whose payload is a bare list of strings.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class NumberPurchaseCountriesResponse(
    @SerializedName("payload") val payload: List<String>?
)
