package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.ui.preview.PreviewSamples
import kotlinx.collections.immutable.persistentListOf

// Preview content: phone numbers tab selected
internal val phoneNumbersTabPreviewContent: @Composable () -> Unit = { DataNumberTabs(
    selected = 1,
    isLoading = false,
    userCurrentLocation = UserCurrentLocation.Location("TR"),
    homeCardDataModel = PreviewSamples.homeCardUiModelWithPhoneNumbers,
    tabBenefitsState = persistentListOf(),
    onTabChanged = {},
    onRewardClick = {},
    onFavoritePhoneSearchChange = {},
    onSelectFavoritePhone = {},
    onGetANumberClick = {},
    onVerifyNumberClick = {},
    onGetAPlanClick = {},
    onPlanClick = {},
    onRequestLocationPermission = {},
    onAddCreditClick = {},
    onOpenSettings = {}
) }

// Preview content: data plan tab selected
internal val planTabPreviewContent: @Composable () -> Unit = { DataNumberTabs(
    selected = 0,
    isLoading = false,
    userCurrentLocation = UserCurrentLocation.Location("TR"),
    homeCardDataModel = PreviewSamples.homeCardUiModelPlanSource,
    tabBenefitsState = persistentListOf(),
    onTabChanged = {},
    onRewardClick = {},
    onFavoritePhoneSearchChange = {},
    onSelectFavoritePhone = {},
    onGetANumberClick = {},
    onVerifyNumberClick = {},
    onGetAPlanClick = {},
    onPlanClick = {},
    onRequestLocationPermission = {},
    onAddCreditClick = {},
    onOpenSettings = {}
) }
