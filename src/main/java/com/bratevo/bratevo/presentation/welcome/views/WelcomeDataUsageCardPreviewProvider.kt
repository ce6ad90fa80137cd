/*
 * Supplies the Compose preview tool with thirteen sample WelcomeDataUsageCardModel values, built
 * by the model factory functions, and gives each one a readable label.
 */
package com.bratevo.bratevo.presentation.welcome.views

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class WelcomeDataUsageCardPreviewProvider : PreviewParameterProvider<WelcomeDataUsageCardModel> {
    /**
     * Order matters: getDisplayName matches labels by position, so adding, removing or reordering
     * an entry needs the same change in its when branches.
     */
    override val values = sequenceOf(
        model1SourceDefault(),
        model1SourceLowInfo(),
        model1SourceLowWarning(),
        model1SourceAlmostOut(),
        model2SourceDefault(),
        model2SourceLowInfo(),
        model2SourceLowWarning(),
        model2SourceAlmostOut(),
        model3SourceDefault(),
        model3SourceLowInfo(),
        model3SourceLowWarning(),
        model3SourceAlmostOut(),
        model3SourceNoData(),
    )

    /**
     * Indexes outside 0..12 return null, which leaves the preview tool to use its own default
     * name.
     */
    override fun getDisplayName(index: Int): String? = when (index) {
        0 -> "Model 1 Source Default"
        1 -> "Model 1 Source Low Info"
        2 -> "Model 1 Source Low Warning"
        3 -> "Model 1 Source Almost Out"
        4 -> "Model 2 Source Default"
        5 -> "Model 2 Source Low Info"
        6 -> "Model 2 Source Low Warning"
        7 -> "Model 2 Source Almost Out"
        8 -> "Model 3 Source Default"
        9 -> "Model 3 Source Low Info"
        10 -> "Model 3 Source Low Warning"
        11 -> "Model 3 Source Almost Out"
        12 -> "Model 3 Source No Data"
        else -> null
    }
}
