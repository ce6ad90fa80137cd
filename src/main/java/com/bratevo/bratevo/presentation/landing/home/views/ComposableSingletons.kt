package com.bratevo.bratevo.presentation.landing.home.views

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.ui.preview.PreviewSamples
import kotlinx.collections.immutable.persistentListOf

// Preview content: phone numbers tab selected
internal val phoneNumbersTabPreviewContent: @Composable () -> Unit = { DataNumberTabs(
    selected = 1,
    isLoading = false,
    userLocation = UserCurrentLocation.Location("TR"),
    uiModel = PreviewSamples.homeCardUiModelWithPhoneNumbers,
    tabBenefitsState = persistentListOf(),
    onTabClicked = {},
    onSendClicked = {},
    onFavoritePhoneSearchChange = {},
    onSelectFavoritePhone = {},
    onCopyPhoneNumber = {},
    onRemoveSavedNumber = {},
    onTrainPlayedChange = {},
    onTrainCompleted = {},
    onRequestDrawerOpen = {},
    onBenefitCopied = {},
    onBenefitTrainPlayed = {}
) }

// Preview content: data plan tab selected
internal val planTabPreviewContent: @Composable () -> Unit = { DataNumberTabs(
    selected = 0,
    isLoading = false,
    userLocation = UserCurrentLocation.Location("TR"),
    uiModel = PreviewSamples.homeCardUiModelPlanSource,
    tabBenefitsState = persistentListOf(),
    onTabClicked = {},
    onSendClicked = {},
    onFavoritePhoneSearchChange = {},
    onSelectFavoritePhone = {},
    onCopyPhoneNumber = {},
    onRemoveSavedNumber = {},
    onTrainPlayedChange = {},
    onTrainCompleted = {},
    onRequestDrawerOpen = {},
    onBenefitCopied = {},
    onBenefitTrainPlayed = {}
) }
