/*
 * Renders a screen made of a toolbar with a back button, a title, and two full-width buttons along
 * the bottom, and turns the view model's one-shot events into navigation. PayGScreen collects
 * PayGViewModel's UI state and sends each tap to it as a PayGIntent. Any navigation comes back as
 * uiState.event, which PayGScreen consumes. PayGCoreScreen receives only callbacks, so it holds no
 * state and can be previewed without a view model.
 */
package com.bratevo.bratevo.presentation.pay_g

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BottomContainer
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PayGScreen(
  navController: NavController,
  viewModel: PayGViewModel = hiltViewModel()
) {
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  // The effect restarts only when the event value changes. Calling clearEvent first marks the
  // event as consumed, so a later identical event can trigger navigation again. The null branch
  // handles the restart that follows once the event is cleared.
  LaunchedEffect(uiState.event) {
    viewModel.clearEvent()
    when (uiState.event) {
      PayGEvent.NavigateUp -> navController.navigateUp()
      PayGEvent.OpenAddFunds -> navController.navigate(Screens.AddFunds())
      PayGEvent.OpenDestinations -> navController.navigate(Screens.Destinations(true))
      null -> Unit
    }
  }

  PayGCoreScreen(
    onCloseClick = { viewModel.onIntent(PayGIntent.OnCloseClick) },
    onGetPlanClick = { viewModel.onIntent(PayGIntent.OnGetPlanClick) },
    onAddCreditClick = { viewModel.onIntent(PayGIntent.OnAddCreditClick) }
  )
}

@Composable
private fun PayGCoreScreen(
  onCloseClick: () -> Unit,
  onGetPlanClick: () -> Unit,
  onAddCreditClick: () -> Unit
) {
  // All visible content sits in the top and bottom bars, and the body lambda draws nothing.
  Scaffold(
    containerColor = Design.Colors.Surface.Regular.color,
    topBar = {
      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        BratevoToolbar(
          leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = { onCloseClick() })
        )
        BratevoTitle(title = stringResource(R.string.pay_g_screen_title))
      }
    },
    bottomBar = {
      BottomView(
        onGetPlanClick = onGetPlanClick,
        onAddCreditClick = onAddCreditClick
      )
    }
  ) { innerPadding -> }
}

@Composable
private fun BottomView(
  onGetPlanClick: () -> Unit,
  onAddCreditClick: () -> Unit,
) {
  BottomContainer {
    // The primary "add credit" button comes first, then a tertiary "get plan" button, separated by
    // a small spacer. Both button labels come from data_plan_screen string resources.
    BratevoButton(modifier = Modifier.fillMaxWidth(),
      type = BratevoButton.Type.Primary,
      size = BratevoButton.Size.Small,
      title = stringResource(R.string.data_plan_screen_add_credit_button),
      onClick = { onAddCreditClick() })
    Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
    BratevoButton(modifier = Modifier.fillMaxWidth(),
      type = BratevoButton.Type.Tertiary,
      size = BratevoButton.Size.Small,
      title = stringResource(R.string.data_plan_screen_get_plan_button),
      onClick = { onGetPlanClick() })
  }
}

/**
 * Uses the stateless core screen with empty callbacks, so the preview needs no Hilt view model or
 * NavController.
 */
@Preview
@Composable
private fun Preview() {
  PayGCoreScreen(
    onCloseClick = {},
    onGetPlanClick = {},
    onAddCreditClick = {}
  )
}
