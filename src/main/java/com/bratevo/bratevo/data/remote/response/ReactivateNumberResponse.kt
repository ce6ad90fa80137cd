package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/** Number reactivation result; the payload is a boolean. */
data class ReactivateNumberResponse(

    @SerializedName("message")
    val message: String?,

    @SerializedName("payload")
    val payload: Boolean?
)
