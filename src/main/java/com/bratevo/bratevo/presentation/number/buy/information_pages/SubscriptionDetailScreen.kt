package com.bratevo.bratevo.presentation.number.buy.information_pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

/**
 * Closing is left to the caller: the toolbar back button only invokes onCloseClick.
 */
@Composable
fun SubscriptionDetailScreen(
    onCloseClick: () -> Unit
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(title = stringResource(id = R.string.subscription_detail_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = { onCloseClick() })
            )
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) {
        // Applying the Scaffold's inner padding keeps the content from drawing under the toolbar.
        Column(modifier = Modifier.padding(it)) { SubscriptionDetailView() }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    SubscriptionDetailScreen(onCloseClick = {})
}
