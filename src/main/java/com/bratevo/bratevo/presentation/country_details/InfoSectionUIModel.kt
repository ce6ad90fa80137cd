/*
 * Titled information section holding an ordered list of bullet items.
 */
package com.bratevo.bratevo.presentation.country_details

data class InfoSectionUIModel(
    val title: String,
    val bullets: List<BulletItemUIModel>
)
