/*
 * Shows the success screen after a benefit code is activated. The public composable checks whether
 * an eSIM is installed and turns navigation calls into plain callbacks. It passes these to a
 * private core layout that has no NavController, so the preview can drive it with empty lambdas.
 * The core layout stacks a success icon, a title, a subtitle built from the code's amount and
 * description, the benefit details and one info card picked by the referral flag, with the eSIM
 * state passed to the bottom button bar.
 */
package com.bratevo.bratevo.presentation.purchase.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitInfoCardCoreView
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitSuccessView
import com.bratevo.bratevo.presentation.purchase.success.views.BottomButtonView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale

/**
 * Entry point wired to navigation, where closing goes up the back stack and the two other actions
 * push new destinations; only going home is left to the caller.
 */
@Composable
fun PurchaseSuccessActivationReferralUI2Screen(
    navController: NavController,
    benefitCode: BenefitCode,
    isReferral: Boolean,
    onGoHomeClick: () -> Unit,
) {
    val context = LocalContext.current
    // The check is not wrapped in remember, so it runs again on every recomposition of this
    // composable, and the fresh result is passed to the bottom bar.
    val isEsimInstalled = EsimHandler.isESIMInstalled(context)

    // The countries callback forwards the benefit code name and country list unchanged into the
    // MultipleCountriesBottomSheet destination's arguments.
    PurchaseSuccessActivationCoreScreen(
        onCloseClick = {
            navController.navigateUp()
        },
        onGoHomeClick = onGoHomeClick,
        onEsimInstallClick = {
            navController.navigate(Screens.ActivateESIMMain)
        },
        onMultipleCountriesClick = { benefitCodeName, countries ->
            navController.navigate(Screens.MultipleCountriesBottomSheet(benefitCodeName, countries))
        },
        code = benefitCode,
        isReferral = isReferral,
        isEsimInstalled = isEsimInstalled
    )
}

/**
 * Holds no state and reads nothing from navigation; everything it shows comes from its parameters,
 * which is what lets the preview call it directly.
 */
@Composable
private fun PurchaseSuccessActivationCoreScreen(
    onCloseClick: () -> Unit,
    onGoHomeClick: () -> Unit,
    onEsimInstallClick: () -> Unit,
    onMultipleCountriesClick: (String, List<String>) -> Unit,
    code: BenefitCode,
    isReferral: Boolean,
    isEsimInstalled: Boolean,
) {
    // Scaffold measures the toolbar and bottom bar and hands their size in innerPadding, and
    // applying it to the scrolling Column keeps the content from sitting under either bar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                ),
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
        bottomBar = {
            BottomButtonView(
                onClick = onGoHomeClick,
                onEsimInstallClick = onEsimInstallClick,
                buttonTitle = stringResource(id = R.string.ui2_purchase_success_button_title),
                isEsimInstalled = isEsimInstalled,
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The check icon is decorative, so contentDescription is null and accessibility
            // services skip it, and it is tinted with the success icon color.
            Image(
                painter = painterResource(R.drawable.check_circle_v3),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Design.Spacing.M.dp)
                    .size(Design.IconSize.X2Large.dp),
                colorFilter = ColorFilter.tint(Design.Colors.Icon.Semantics.Success.color),
            )
            Spacer(Modifier.size(Design.Spacing.M.dp))
            BratevoTitle(
                title = stringResource(R.string.ui2_purchase_success_activation_title)
            )
            SubTitleView(code = code)
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            BenefitSuccessView(
                isTopRounded = true,
                benefitCode = code,
                onMultipleCountriesClick = onMultipleCountriesClick,
            )
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // Exactly one info card is shown: referral purchases get the flex-only message and
            // image, and any other purchase gets the reward-only pair.
            if (isReferral) {
                BenefitInfoCardCoreView(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    message = stringResource(R.string.purchase_success_screen_type_flex_only_message),
                    imageResource = R.drawable.purchase_success_type_flex_only
                )
            } else {
                BenefitInfoCardCoreView(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    message = stringResource(R.string.purchase_success_screen_type_reward_only_message),
                    imageResource = R.drawable.purchase_success_type_reward_only
                )
            }
        }
    }
}

@Composable
private fun SubTitleView(code: BenefitCode) {
    // Joins the amount and the description with one space and flattens newlines in the
    // description, so "5 GB" and "Data\nbonus" become "5 GB Data bonus" inside the sentence.
    val benefititemCode =
        getBenefitCodeAmount(code) + " " + getBenefitCodeDescription(code).replace("\n", " ")

    Row(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
    ) {
        // Reward-type codes use the activation subtitle and every other code type uses the credits
        // subtitle, and both templates get the same joined text as their argument.
        Text(
            text = annotatedStringResource(
                if (code.type is BenefitCode.Type.Reward) {
                    R.string.ui2_purchase_success_activation_sub_title
                } else {
                    R.string.purchase_success_activation_sub_title_credits
                },
                benefititemCode
            ),
            style = Design.StyleBuilder()
                .size20()
                .heightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .weightRegular()
                .build()
        )
    }
}

/**
 * Renders one preview per code from BenefitCodeProvider, and always with isReferral false and
 * isEsimInstalled true, so only the reward-only card appears.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(BenefitCodeProvider::class) code: BenefitCode,
) {
    // Pins LocalLocale to US so that anything reading that local formats the same way in every
    // preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PurchaseSuccessActivationCoreScreen(
            onCloseClick = {},
            onGoHomeClick = {},
            onEsimInstallClick = {},
            onMultipleCountriesClick = { _, _ -> },
            code = code,
            isReferral = false,
            isEsimInstalled = true,
        )
    }
}
