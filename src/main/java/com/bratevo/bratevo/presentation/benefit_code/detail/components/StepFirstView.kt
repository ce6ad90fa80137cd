/*
 * Shows the first step of a benefit code detail as a row: a CheckView marker, a medium spacer,
 * then a column with a title and a subtitle from string resources, styled through
 * Design.StyleBuilder. The preview renders it on a padded white background.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun StepFirstView() {
    Row (
        modifier = Modifier.height(IntrinsicSize.Max),
    ) {
        // The literal true is passed, so this step's marker never changes state with any input.
        CheckView(true)

        Spacer(Modifier.size(Design.Spacing.M.dp))

        Column {
            Text(
                text = stringResource(R.string.benefit_code_detail_apply_code_title),
                style = Design.StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )

            Spacer(Modifier.size(Design.Spacing.XS.dp))

            Text(
                text = stringResource(R.string.benefit_code_detail_apply_code_sub_title),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )

            // This trailing spacer adds small bottom space inside the column, which also raises
            // the row's intrinsic height.
            Spacer(Modifier.size(Design.Spacing.S.dp))
        }

    }
}

@Composable
@Preview
private fun StepFirstViewPreview() {
    // White background and padding only frame the view in the preview.
    Column (modifier = Modifier
        .background(Design.Colors.Naturals.White.color)
        .padding(Design.Spacing.S.dp)) {
        StepFirstView()
    }
}
