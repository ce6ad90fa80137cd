/*
 * Draws one information section: a bold, size-16 title in the secondary text color, followed by
 * each bullet of the model rendered by BulletItemView. Everything sits in a Column with a small S
 * gap between rows.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.presentation.country_details.BulletItemUIModel
import com.bratevo.bratevo.presentation.country_details.InfoSectionUIModel
import com.bratevo.bratevo.presentation.country_details.TextPartUIModel
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun InfoSectionView(
    section: InfoSectionUIModel,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
    ) {
        // The title is left aligned. StyleBuilder chains each setting, and build() produces the
        // style passed to Text.
        Text(
            text = section.title,
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignLeft()
                .build(),
        )
        // Bullets keep the model's order, and an empty list leaves only the title.
        section.bullets.forEach { BulletItemView(bullet = it) }
    }
}

@Preview
@Composable
private fun Preview() {
    // Previews a minimal section with one single-part, plain bullet.
    InfoSectionView(
        section = InfoSectionUIModel(
            title = "Title",
            bullets = listOf(
                BulletItemUIModel(
                    parts = listOf(TextPartUIModel(text = "Text", isBold = false)),
                ),
            ),
        ),

    )
}
