/*
 * Shows one benefit code's details and turns the user's actions on it into navigation. The public
 * screen wires each callback of a private core screen to a NavController call. That split lets the
 * preview render the core layout with no-op callbacks and no navigation. The core screen lays out
 * a toolbar with a close button, a title, a main card and an optional bottom button. A separate
 * extension formats a LocalDateTime as day, abbreviated month and year.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.benefit_code.detail.components.BenefitBottomButtonView
import com.bratevo.bratevo.presentation.benefit_code.detail.components.MainCardView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.getCodeName
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The activation flag is checked first: when it is true, the eSIM activation screen opens whatever
 * applicableTo holds.
 */
@Composable
fun BenefitCodeDetailScreen(
    navController: NavController,
    viewModel: BenefitCodeDetailViewModel = hiltViewModel(),
    benefitCode: BenefitCode,
    canShowButton: Boolean
) {
    BenefitCodeDetailCoreScreen(
        onCloseClick = {
            navController.navigateUp()
        },
        onButtonClick = { activateEsim, applicableTo, dollar ->
            if (activateEsim)
                navController.navigate(route = Screens.ActivateESIMMain)
            else {
                // A Number target and a Plan target both open Destinations with true, and Number
                // also passes 1. Any other target opens AddFunds with the dollar amount
                // preselected, and that amount may be null.
                when (applicableTo) {
                    is BenefitCode.ApplicableTo.Number -> {
                        navController.navigate(route = Screens.Destinations(true, 1))
                    }

                    is BenefitCode.ApplicableTo.Plan -> {
                        navController.navigate(route = Screens.Destinations(true))
                    }

                    else -> {
                        navController.navigate(
                            route = Screens.AddFunds(preSelectedAmount = dollar)
                        )
                    }
                }
            }
        },
        code = benefitCode,
        canShowButton = canShowButton,
        onMultipleCountriesClick = { benefitCodeName, countries ->
            navController.navigate(route = Screens.MultipleCountriesBottomSheet(benefitCodeName, countries))
        }
    )
}

/**
 * This screen takes every action as a callback and holds no navigation itself, so its caller
 * decides where each click leads.
 */
@Composable
private fun BenefitCodeDetailCoreScreen(
    onCloseClick: () -> Unit,
    onButtonClick: (Boolean, BenefitCode.ApplicableTo, Dollar?) -> Unit,
    code: BenefitCode,
    canShowButton: Boolean,
    onMultipleCountriesClick: (String, List<String>) -> Unit
) {
    // The bottom bar stays empty unless canShowButton is true and the code's life-cycle status is
    // Submitted.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick)
            )
        },
        bottomBar = {
            if (canShowButton && code.lifeCycleStatus is BenefitCode.LifeCycleStatus.Submitted)
                BenefitBottomButtonView(onButtonClick, code)
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(innerPadding)
            ) {

                // The title text comes from getCodeName, not from a field read here.
                BratevoTitle(title = getCodeName(code))

                // Taps on the card's multiple-countries element pass the code name and country
                // list up to the caller.
                MainCardView(
                    benefitCode = code,
                    onMultipleCountriesClick = onMultipleCountriesClick
                )

            }
        }
    )
}

/**
 * Uses the pattern dd MMM yyyy, a two-digit day, an abbreviated month name and a four-digit year.
 * The month text follows the JVM default locale from Locale.getDefault(), not the LocalLocale
 * composition local.
 */
fun LocalDateTime.formatExpirationDate(): String {
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
    return this.format(formatter)
}

@Preview
@Composable
private fun Flex_Fixed_Preview(
    @PreviewParameter(BenefitCodeProvider::class) code: BenefitCode
) {
    // Pins LocalLocale to US so that any child reading it renders the same in every preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // Renders each BenefitCode supplied by BenefitCodeProvider, with canShowButton set to true
        // so that Submitted codes show their bottom button.
        BenefitCodeDetailCoreScreen(
            code = code,
            onCloseClick = {},
            onButtonClick = { _, _, _ -> },
            canShowButton = true,
            onMultipleCountriesClick = { _, _ -> }
        )
    }
}
