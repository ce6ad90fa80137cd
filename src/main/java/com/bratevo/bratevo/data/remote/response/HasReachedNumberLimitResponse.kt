/*
 * Gson-decoded reply with a message and a Boolean payload; a null payload is distinct from false.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

data class HasReachedNumberLimitResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("payload")
    val payload: Boolean?
)
