/*
 * Supplies the seven troubleshooting option string resource IDs to Compose previews, so a preview
 * that uses this provider renders once for each option.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.bratevo.bratevo.R

internal class PagesParameterProvider : PreviewParameterProvider<Int> {
    /**
     * The order here sets the order of the preview variants.
     */
    override val values = sequenceOf(
        R.string.troubleshooting_option_1,
        R.string.troubleshooting_option_2,
        R.string.troubleshooting_option_3,
        R.string.troubleshooting_option_4,
        R.string.troubleshooting_option_5,
        R.string.troubleshooting_option_6,
        R.string.troubleshooting_option_7,
    )
}
