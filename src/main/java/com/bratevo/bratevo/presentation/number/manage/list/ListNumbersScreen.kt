/*
 * Renders the purchased phone numbers under two tabs, with a limit warning banner and a details
 * bottom sheet, and routes every user action back to the view model as an intent.
 * ListNumbersScreen collects the view model's ui state, turns its one-shot event into navigation,
 * sends Init once, and maps state fields and callbacks onto ListNumbersCoreScreen.
 * ListNumbersCoreScreen holds no state of its own: it chooses loading, error, empty or list
 * content from its parameters alone, so the previews below drive it directly. Tab switches, the
 * banner and the sheet change only when new values come back in the state.
 */
package com.bratevo.bratevo.presentation.number.manage.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumberPreviewProvider
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.number.NumberLimitDetailsBottomSheet
import com.bratevo.bratevo.presentation.number.manage.list.views.EmptyCurrentNumbersView
import com.bratevo.bratevo.presentation.number.manage.list.views.EmptyExpiredNumbersView
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoNumberSummaryCompactView
import com.bratevo.bratevo.ui.component.BratevoTabs
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

@Composable
fun ListNumbersScreen(
    navController: NavController,
    viewModel: ListNumbersViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, so no state is read while the
    // screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the event, so this runs only when the event value changes; because NavigateUp and
    // DestinationsNumber are data objects, the same one twice in a row would not restart it unless
    // the state passes through another value in between.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()
        // uiState is a delegated property, so Kotlin cannot smart-cast uiState.event, which is why
        // the detail branch casts explicitly.
        when (uiState.event) {
            ListNumbersEvent.NavigateUp -> navController.navigateUp()

            // Opens Destinations flagged as a logged-in user, with preselected tab index 1.
            ListNumbersEvent.DestinationsNumber -> navController.navigate(
                Screens.Destinations(
                    isUserLogin = true,
                    preSelectedTabIndex = 1,
                ),
            )

            is ListNumbersEvent.PurchasedNumberDetail -> navController.navigate(
                Screens.PurchasedNumberDetail(
                    subscriptionId = (uiState.event as ListNumbersEvent.PurchasedNumberDetail).subscriptionId,
                ),
            )

            // null means no pending event; the effect also runs with this value on first
            // composition.
            null -> {
                /*no-op*/
            }
        }
    }

    // The Unit key means Init is sent once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.onIntent(ListNumbersIntent.Init)
    }

    // Retry reuses the Init intent, so it repeats the same work as the first composition.
    ListNumbersCoreScreen(
        selectedTabIndex = uiState.selectedIndex,
        numbers = uiState.numbers,
        errorModel = uiState.errorModel,
        isLoading = uiState.isLoading,
        isAtLimit = uiState.isAtLimit,
        isLimitDetailsDialogVisible = uiState.isLimitDetailsDialogVisible,
        onTabChanged = { viewModel.onIntent(ListNumbersIntent.OnTabChanged(it)) },
        onBackClick = { viewModel.onIntent(ListNumbersIntent.OnCloseClick) },
        onGetANumberClick = { viewModel.onIntent(ListNumbersIntent.OnGetANumberClick) },
        onItemClick = { viewModel.onIntent(ListNumbersIntent.OnItemClick(it)) },
        onDetailsClick = { viewModel.onIntent(ListNumbersIntent.OnLimitDetailsClick) },
        onDetailsDialogDismiss = { viewModel.onIntent(ListNumbersIntent.OnLimitDetailsDialogDismiss) },
        onRetryClick = { viewModel.onIntent(ListNumbersIntent.Init) },
    )
}

/**
 * Limit-related parameters have defaults, so callers and previews that omit them get no banner and
 * no sheet.
 */
@Composable
fun ListNumbersCoreScreen(
    selectedTabIndex: Int,
    numbers: List<PurchasedPhoneNumber>,
    isLoading: Boolean,
    errorModel: ErrorModel?,
    onTabChanged: (Int) -> Unit,
    onBackClick: () -> Unit,
    onGetANumberClick: () -> Unit,
    onItemClick: (String) -> Unit,
    isAtLimit: Boolean = false,
    isLimitDetailsDialogVisible: Boolean = false,
    onDetailsClick: () -> Unit = {},
    onDetailsDialogDismiss: () -> Unit = {},
    onRetryClick: () -> Unit = {},
) {
    // Toolbar, title and tabs sit in the top bar, so they stay in place while only the content
    // below switches between states.
    Scaffold(
        topBar = {
            Column {
                BratevoToolbar(
                    leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = { onBackClick() },
                    ),
                )

                BratevoTitle(title = stringResource(R.string.bratevo_number_list_screen_title))

                // The selected index is hoisted; a tap only reports the new index, and the
                // highlight moves when the state sends it back.
                BratevoTabs(
                    backgroundColor = Design.Colors.Naturals.White,
                    selectedTabIndex = selectedTabIndex,
                    tabs = listOf(
                        stringResource(
                            R.string.bratevo_number_list_screen_tab_1,
                        ),
                        stringResource(
                            R.string.bratevo_number_list_screen_tab_2,
                        ),
                    ),
                    onTabChanged = onTabChanged,
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Shown only on tab 0; for example, isAtLimit true with tab 1 selected shows no
            // banner.
            if (selectedTabIndex == 0 && isAtLimit) {
                // The Details button only sends OnLimitDetailsClick; the sheet appears when
                // isLimitDetailsDialogVisible comes back true.
                BratevoBannerNotification(
                    modifier = Modifier.fillMaxWidth(),
                    message = BratevoBannerNotification.Message.Default(
                        message = stringResource(R.string.number_limit_banner_message),
                    ),
                    title = stringResource(R.string.number_limit_banner_title),
                    rightSideConfiguration = BratevoBannerNotification.RightSideConfiguration.Button(
                        title = stringResource(R.string.general_details),
                        onClick = onDetailsClick,
                    ),
                    status = BratevoBannerNotification.Status.Warning,
                    shape = BratevoBannerNotification.Shape.Inline,
                    iconConfiguration = BratevoBannerNotification.IconConfiguration.Drawable(
                        iconResource = R.drawable.alert_triangle_warning,
                    ),
                )
            }
            // weight(1f) gives this box all the height left below the optional banner, so the
            // LazyColumn inside gets a bounded height.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) {
                // Branch order sets priority: loading beats error, and error beats the list; for
                // example, isLoading true with a non-null errorModel shows the loader, and an
                // error with a non-empty numbers list shows the error view.
                when {
                    isLoading -> {
                        DefaultLoadingView()
                    }

                    errorModel != null -> {
                        DefaultErrorView(onRetryClick = onRetryClick)
                    }

                    numbers.isEmpty() -> {
                        // Only tab 0 offers a get-a-number action; every other index falls through
                        // to EmptyExpiredNumbersView, which takes no callback.
                        if (selectedTabIndex == 0) {
                            EmptyCurrentNumbersView(
                                onClick = onGetANumberClick,
                            )
                        } else {
                            EmptyExpiredNumbersView()
                        }
                    }

                    else -> {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(
                                Design.Spacing.M.dp,
                            ),
                            contentPadding = PaddingValues(Design.Spacing.M.dp),
                        ) {
                            // The index is unused and items have no key, so rows are tracked by
                            // position; each click passes item.id, which the view model receives
                            // as the subscriptionId.
                            itemsIndexed(numbers) { _, item ->
                                BratevoNumberSummaryCompactView(
                                    model = item,
                                    onClick = {
                                        onItemClick(item.id)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        }

        // Drawn after the content column, inside the Scaffold, so it can appear over any content
        // branch, including loading; dismissing only reports the intent, and the flag must turn
        // false to hide it.
        if (isLimitDetailsDialogVisible) {
            NumberLimitDetailsBottomSheet(
                onDismiss = onDetailsDialogDismiss,
            )
        }
    }
}

/**
 * The provider supplies one number, shown twice as two rows, and isAtLimit is true, so the banner
 * appears above the list.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(PurchasedPhoneNumberPreviewProvider::class) number: PurchasedPhoneNumber,
) {
    // Each preview provides Locale.US through LocalLocale before drawing the core screen.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        ListNumbersCoreScreen(
            selectedTabIndex = 0,
            numbers = listOf(number, number),
            isLoading = false,
            errorModel = null,
            onTabChanged = {},
            onBackClick = {},
            onGetANumberClick = {},
            onItemClick = {},
            isAtLimit = true,
        )
    }
}

/**
 * Renders the empty branch once for each value TabIndexPreviewProvider yields: index 0 shows the
 * get-a-number view, and any other index shows the expired view.
 */
@Preview
@Composable
private fun Empty_Preview(
    @PreviewParameter(TabIndexPreviewProvider::class) selectedIndex: Int,
) {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        ListNumbersCoreScreen(
            selectedTabIndex = selectedIndex,
            numbers = emptyList(),
            isLoading = false,
            errorModel = null,
            onTabChanged = {},
            onBackClick = {},
            onGetANumberClick = {},
            onItemClick = {},
        )
    }
}

/**
 * Only a non-null errorModel matters here; the core screen never reads its message and passes the
 * error view only the retry callback.
 */
@Preview
@Composable
private fun Error_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        ListNumbersCoreScreen(
            selectedTabIndex = 0,
            numbers = emptyList(),
            isLoading = false,
            errorModel = ErrorModel(message = ""),
            onTabChanged = {},
            onBackClick = {},
            onGetANumberClick = {},
            onItemClick = {},
        )
    }
}

/**
 * isLoading true takes the first branch, so the empty list and the null error are never consulted.
 */
@Preview
@Composable
private fun Loading_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        ListNumbersCoreScreen(
            selectedTabIndex = 0,
            numbers = emptyList(),
            isLoading = true,
            errorModel = null,
            onTabChanged = {},
            onBackClick = {},
            onGetANumberClick = {},
            onItemClick = {},
        )
    }
}
