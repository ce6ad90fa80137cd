/*
 * Pairs a text label with the callback invoked on click.
 */
package com.bratevo.bratevo.ui.component.home_card

data class ActionConfig(val label: String, val onClick: () -> Unit)
