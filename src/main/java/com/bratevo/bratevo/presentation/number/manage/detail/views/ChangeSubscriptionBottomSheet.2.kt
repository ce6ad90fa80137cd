package com.bratevo.bratevo.presentation.number.manage.detail.views

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeSubscriptionBottomSheet(
    currentDataPlan: DataPlanModel,
    isLoading: Boolean,
    onDataPlanSelect: (DataPlanModel) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so the selection takes currentDataPlan.priceId only on first
    // composition; a later currentDataPlan does not reset it.
    var selectedPlan by remember {
        mutableStateOf(currentDataPlan.priceId)
    }
    PageContainer(
        modifier = modifier,
    ) {

    }
}
