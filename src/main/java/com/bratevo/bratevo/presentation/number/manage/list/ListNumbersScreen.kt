package com.bratevo.bratevo.presentation.number.manage.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.domain.model.error.ErrorModel
import kotlinx.coroutines.flow.Flow

/**
 * Top-bar and list actions are forwarded to onEvent as ListNumbersIntent values; retry sends Init.
 */
@Composable
fun ListNumbersScreen(
    events: Flow<ListNumbersEvent>,
    state: ListNumbersState,
    modifier: Modifier = Modifier,
    onGoBack : () -> Unit,
    onDestinationsNumber: () -> Unit,
    onEvent: (ListNumbersIntent) -> Unit,
){
    PageContainer(
        modifier = modifier,
        focusKeyboardOnTap = true
    ) {
        // The limit count is the size of state.data.subscriptions, and it shows loading at the
        // same time as the list.
        Scaffold(
            topBar = {
                ListNumbersTopBar(
                    limitCount = state.data.subscriptions.size,
                    limitLoading = state.isLoading,
                    onLimitDetailsClick = {
                        onEvent(ListNumbersIntent.OnLimitDetailsClick)
                    },
                    onCloseClick = {
                        onEvent(ListNumbersIntent.OnCloseClick)
                    }
                )
            }
        ) { innerPadding ->
            ListNumbersCoreScreen(
                modifier = Modifier.padding(innerPadding),
                selectedTabIndex = 0,
                tabTitles = listOf("DW02KDSA"),
                loading = state.isLoading,
                error = state.error,
                onTabChanged = {
                    onEvent(ListNumbersIntent.OnTabChanged(it))
                }, onItemClick = {
                    onEvent(ListNumbersIntent.OnItemClick(it))
                }, onGetANumberClick = {
                    onEvent(ListNumbersIntent.OnGetANumberClick)
                },
                onRetryClick = {
                    onEvent(ListNumbersIntent.Init)
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ListNumbersScreenPreview1() = RawPreview {
    // Renders the core screen alone, without the top bar, with no tabs and an error set.
    ListNumbersCoreScreen(
        selectedTabIndex = 0,
        tabTitles = emptyList(),
        loading = false,
        error = ErrorModel(""),
        onRetryClick = {},
        onTabChanged = {},
        onGetANumberClick = {},
        onItemClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun ListNumbersScreenError() = RawPreview {
    // Same inputs as the first preview except loading is true, so loading and error are set
    // together.
    ListNumbersCoreScreen(
        selectedTabIndex = 0,
        tabTitles = emptyList(),
        loading = true,
        error = ErrorModel(""),
        onRetryClick = {},
        onTabChanged = {},
        onGetANumberClick = {},
        onItemClick = {}
    )
}
