/*
 * Holds a composable lambda with a RowScope receiver that draws ProductPayGIcon, stored as a
 * mutable field so callers can pass or swap it.
 */
package com.bratevo.bratevo.presentation.number.buy.detail.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.bratevo.bratevo.ui.component.ProductPayGIcon

@JvmField
internal var payGIconContent: @Composable (RowScope.() -> Unit) = { ProductPayGIcon() }
