/*
 * Holds one launcher slide: a drawable resource id plus its title and label text.
 */
package com.bratevo.bratevo.presentation.launcher

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class SlideUIModel(
    @DrawableRes val imageSource: Int,
    val title: String,
    val label: String
)
