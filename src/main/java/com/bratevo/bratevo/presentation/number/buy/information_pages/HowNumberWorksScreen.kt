package com.bratevo.bratevo.presentation.number.buy.information_pages

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * The toolbar back button is the only way out here and calls onCloseClick.
 */
@Composable
fun HowNumberWorksScreen(
    onCloseClick: () -> Unit
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(id = R.string.how_number_works_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = { onCloseClick() })
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        content = {
            var currentEnlargedItem by remember {
                // Starts with the first item enlarged; first() throws if
                // HowNumberWorksScreenModel.items is empty. The nullable type also lets the state
                // hold no item.
                mutableStateOf<HowNumberWorksItem?>(
                    HowNumberWorksScreenModel.items.first()

                )
            }
        },
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    HowNumberWorksScreen(onCloseClick = {})
}
