/*
 * Holds composable lambdas for the language screen as single shared instances, so each is created
 * once. One lambda draws nothing, and another draws the list header.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletons {
    /**
     * This composable emits nothing, for slots that need content but should stay blank.
     */
    internal val emptyContent: @Composable (() -> Unit) = {}

    // Header item of the language list: title followed by a small spacer
    internal val titleHeader: @Composable (LazyItemScope.() -> Unit) = {
        BratevoTitle(title = stringResource(id = R.string.ui2_select_language_title))
        Spacer(Modifier.size(Design.Spacing.S.dp))
    }
}
