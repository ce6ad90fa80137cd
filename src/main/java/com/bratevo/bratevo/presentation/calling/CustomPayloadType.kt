package com.bratevo.bratevo.presentation.calling

/**
 * Custom Payload Type.
 *
 * **mime type**: Codec's mime type.
 *
 * **clock rate**: Codec's clock rate.
 *
 */
data class CustomPayloadType(
    val mimeType: String,
    val clockRate: Int
)
