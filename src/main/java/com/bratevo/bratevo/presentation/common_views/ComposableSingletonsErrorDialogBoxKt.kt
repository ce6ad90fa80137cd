/*
 * Holds a single row-scoped composable lambda, kept as a fixed singleton, that renders the
 * localized OK label from string resources.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R

internal object `ComposableSingletons$ErrorDialogBoxKt` {

    internal val `lambda$-37302119`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.error_dialog_box_button_ok),
        )
    }
}
