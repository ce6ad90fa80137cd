/*
 * Value type pairing an alpha2Code string with an integer resourceId, compared by both fields.
 */
package com.bratevo.bratevo.flags

data class FlagModel(
    val alpha2Code: String,
    val resourceId: Int
)
