/*
 * Holds one bullet line as an ordered list of text parts.
 */
package com.bratevo.bratevo.presentation.country_details

data class BulletItemUIModel(
    val parts: List<TextPartUIModel>
)
