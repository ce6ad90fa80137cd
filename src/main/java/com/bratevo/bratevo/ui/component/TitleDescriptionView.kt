/*
 * Renders a bold primary-coloured title above a smaller secondary-coloured description, both read
 * from string resources and stacked top-start in a column with a spacer between them. A flag
 * chooses how the description is loaded, and a private preview shows one instance on a surface
 * background.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.theme.Design

/**
 * The default modifier carries the horizontal padding, so a caller who passes their own modifier
 * replaces it and loses that padding unless they add it again.
 */
@Composable
fun TitleDescriptionView(
    modifier: Modifier = Modifier.padding(
        horizontal = Design.Spacing.M.dp,
    ),
    spacing: Design.Spacing = Design.Spacing.S,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    isDescriptionAnnotated: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = titleRes),
            style = Design.StyleBuilder()
                .size16()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build()
        )
        // Inside the column, size sets both width and height, so the vertical gap between title
        // and description equals the chosen spacing, which is Design.Spacing.S unless overridden.
        Spacer(modifier = Modifier.size(spacing.dp))
        // The flag defaults to true, so the description goes through annotatedStringResource;
        // passing false loads it as plain text with the same size-14 secondary style.
        if (isDescriptionAnnotated) {
            Text(
                text = annotatedStringResource(id = descriptionRes),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
        } else {
            Text(
                text = stringResource(id = descriptionRes),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )
        }
    }
}

@BratevoPreview
@Composable
private fun Preview() {
    // Only a background modifier is given here, so this preview renders without the default
    // horizontal padding.
    TitleDescriptionView(
        modifier = Modifier.background(Design.Colors.Surface.Regular.color),
        titleRes = R.string.troubleshooting_title,
        descriptionRes = R.string.ui2_login_description,
    )
}
