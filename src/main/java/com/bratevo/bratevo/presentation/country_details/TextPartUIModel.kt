/*
 * A text fragment and a flag saying whether it is bold.
 */
package com.bratevo.bratevo.presentation.country_details

data class TextPartUIModel(
    val text: String,
    val isBold: Boolean
)
