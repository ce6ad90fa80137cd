/*
 * Gson model of one chat message: text, sender, recipient, version, traffic direction,
 * announcement flag, a unique ID, and a part count with a sequence number.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON reaches callers as null.
 */
data class ChatMessageWrapperEntity(
    @SerializedName("text")
    val text: String?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("trafficDirection")
    val trafficDirection: String?,
    @SerializedName("isAnnouncement")
    val isAnnouncement: Boolean?,
    @SerializedName("uniqueMessageId")
    val uniqueMessageId: String?,
    @SerializedName("totalPartCount")
    val totalPartCount: Int?,
    @SerializedName("partSequenceNo")
    val partSequenceNo: Int?
)
