/*
 * Request body for posting voice billing, serialized by Gson under the keys duration and rate.
 */
package com.bratevo.bratevo.data.remote.dto.voice_billing

import com.google.gson.annotations.SerializedName

data class PostVoiceBillingRequestBodyModel(

    @SerializedName("duration")
    val duration: Int,

    @SerializedName("rate")
    val rate: Double

)
