/*
 * Fills the space it is given with a centered no-results message: one line mixes a regular
 * resource string with the bold, quoted search query, then a small gap and a smaller hint line
 * follow.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EmptySearchResultView(modifier: Modifier = Modifier, searchQuery: String) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both spans share size 16 and color and differ only in weight, so the query stands out
        // inside one wrapping paragraph; textAlign is set here because toSpanStyle keeps no
        // paragraph alignment from the built style.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    Design.StyleBuilder()
                        .weightRegular()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignCenter()
                        .build()
                        .toSpanStyle(),
                ) {
                    append(stringResource(R.string.ui2_search_no_result_1))
                }
                withStyle(
                    Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .size16()
                        .setColor(Design.Colors.Text.Secondary)
                        .alignCenter()
                        .build()
                        .toSpanStyle(),
                ) {
                    // The query is shown exactly as passed, wrapped in typographic quotes, with no
                    // trimming.
                    append("“$searchQuery”")
                }
            },
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(Design.Spacing.XS.dp))
        // This line takes a whole TextStyle, so the builder's center alignment applies directly,
        // unlike the spans above.
        Text(
            text = stringResource(R.string.ui2_search_no_result_2),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size14()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
    }
}

/**
 * Renders the view with a sample query so it shows in the IDE preview.
 */
@Preview
@Composable
private fun EmptySearchResultView_Preview() {
    EmptySearchResultView(searchQuery = "XX")
}
