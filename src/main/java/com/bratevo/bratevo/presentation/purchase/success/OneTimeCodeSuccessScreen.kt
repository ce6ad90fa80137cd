/*
 * Renders the success screen shown after a one-time benefit code is applied. It picks the title,
 * subtitle, main card and info card from the code's type and, for rewards, its reward type. The
 * public entry point checks eSIM installation through the context and turns navigation actions
 * into plain callbacks for a private, stateless core screen. The preview renders that same core
 * screen with a fixed US locale and empty callbacks. The type is matched in three separate `when`
 * blocks in the core screen and a fourth in SubTitleView, so a new reward type needs a branch in
 * all four.
 */
package com.bratevo.bratevo.presentation.purchase.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.OneTimeBenefitCodeProvider
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitInfoCardCoreView
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitSuccessView
import com.bratevo.bratevo.presentation.purchase.success.views.BottomButtonView
import com.bratevo.bratevo.presentation.purchase.summary.views.BenefitCodeNameWithCircleView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.getBenefitCodeAmount
import com.bratevo.bratevo.ui.component.getBenefitCodeDescription
import com.bratevo.bratevo.ui.component.getDestinationName
import com.bratevo.bratevo.ui.theme.Design

import java.util.Locale

/**
 * Entry point used from navigation: it binds the close, eSIM-install and multiple-countries
 * actions to the NavController, while going home stays with the caller through onGoHomeClick.
 */
@Composable
fun OneTimeCodeSuccessScreen(
    navController: NavController,
    benefitCode: BenefitCode,
    onGoHomeClick: () -> Unit
) {
    val context = LocalContext.current

    benefitCode.isOneTimeCode

    // Checked on every recomposition of this function and passed to the bottom bar along with both
    // button callbacks.
    val isESIMInstalled = EsimHandler.isESIMInstalled(context)

    // Closing pops one back-stack entry with navigateUp. The multiple-countries callback forwards
    // the benefit code name and country list unchanged into the bottom-sheet route.
    OneTimeCodeSuccessScreenCoreScreen(
        onCloseClick = { navController.navigateUp() },
        onGoHomeClick = onGoHomeClick,
        onEsimInstallClick = { navController.navigate(Screens.ActivateESIMMain) },
        onMultipleCountriesClick = { benefitCodeName, countries ->
            navController.navigate(Screens.MultipleCountriesBottomSheet(benefitCodeName, countries))
        },
        benefitCode = benefitCode,
        isEsimInstalled = isESIMInstalled
    )
}

/**
 * Takes only data and lambdas, with no NavController or Context, so the preview at the end of the
 * file can render it without navigation or device state.
 */
@Composable
private fun OneTimeCodeSuccessScreenCoreScreen(
    onCloseClick: () -> Unit,
    onGoHomeClick: () -> Unit,
    onEsimInstallClick: () -> Unit,
    onMultipleCountriesClick: (String, List<String>) -> Unit,
    benefitCode: BenefitCode,
    isEsimInstalled: Boolean,
) {
    // The Scaffold's content padding is applied to the Column before verticalScroll. This keeps
    // the scrolling content clear of the toolbar and the bottom button bar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                ),
            )
        },
        bottomBar = {
            BottomButtonView(
                onGoHomeClick, onEsimInstallClick,
                buttonTitle = stringResource(R.string.ui2_purchase_success_button_title),
                isEsimInstalled
            )
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .verticalScroll(rememberScrollState())
        ) {
            // Decorative success icon: a null contentDescription makes accessibility services skip
            // it, and the tint comes from the semantic success colour, not from the drawable.
            Image(
                painter = painterResource(R.drawable.check_circle_v3),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Design.Spacing.M.dp)
                    .size(Design.IconSize.X2Large.dp),
                colorFilter = ColorFilter.tint(Design.Colors.Icon.Semantics.Success.color)
            )

            Spacer(Modifier.size(Design.Spacing.M.dp))

            // Discounts and both percentage reward types get an empty title. The three fixed and
            // data reward types and Plan each get a string resource.
            val title = when (val type = benefitCode.type) {
                is BenefitCode.Type.Discount -> {
                    ""
                }
                is BenefitCode.Type.Reward -> {
                    // RewardFixed and RewardCellularData share the reward title, and CreditFixed
                    // uses its own flex title.
                    when (type.rewardType) {
                        is BenefitCode.RewardType.CreditPercentage -> { "" }
                        is BenefitCode.RewardType.RewardPercentage -> { "" }
                        is BenefitCode.RewardType.CreditFixed -> {
                            stringResource(R.string.ui2_purchase_success_one_time_code_flex_title)
                        }
                        is BenefitCode.RewardType.RewardFixed -> {
                            stringResource(R.string.ui2_purchase_success_one_time_code_reward_title)
                        }
                        is BenefitCode.RewardType.RewardCellularData -> {
                            stringResource(R.string.ui2_purchase_success_one_time_code_reward_title)
                        }
                        is BenefitCode.RewardType.Plan -> {
                            // Only the Plan title takes a format argument, the readable
                            // destination name from getDestinationName.
                            stringResource(R.string.ui2_purchase_success_one_time_code_fix_title, getDestinationName(type.rewardType.destination))
                        }
                    }
                }
            }
            // Title and subtitle are laid out one after the other in the column, with no spacer
            // between them.
            BratevoTitle(title = title)

            SubTitleView(benefitCode)

            Spacer(Modifier.size(Design.Spacing.M.dp))

            // Main card: the three fixed and data reward types share BenefitSuccessView, while
            // Plan uses the local FixItemCardView. Discounts and percentage rewards show nothing
            // here, so only the two fixed spacers separate the subtitle from the info card.
            when (val type = benefitCode.type) {
                is BenefitCode.Type.Discount -> {

                }
                is BenefitCode.Type.Reward -> {
                    when (type.rewardType) {
                        is BenefitCode.RewardType.CreditPercentage -> {}
                        is BenefitCode.RewardType.RewardPercentage -> {}
                        is BenefitCode.RewardType.CreditFixed -> {
                            // The same three arguments, the literal true, the code and the
                            // countries callback, are passed for CreditFixed, RewardFixed and
                            // RewardCellularData.
                            BenefitSuccessView(true, benefitCode, onMultipleCountriesClick)
                        }
                        is BenefitCode.RewardType.RewardFixed -> {
                            BenefitSuccessView(true, benefitCode, onMultipleCountriesClick)
                        }
                        is BenefitCode.RewardType.RewardCellularData -> {
                            BenefitSuccessView(true, benefitCode, onMultipleCountriesClick)
                        }
                        is BenefitCode.RewardType.Plan -> {
                            FixItemCardView(benefitCode)
                        }
                    }
                }
            }

            Spacer(Modifier.size(Design.Spacing.M.dp))

            // Info card beneath the main card: each fixed or data reward type and Plan gets a
            // message and illustration pair from resources. RewardFixed and RewardCellularData are
            // grouped in one branch, so they always show the same card.
            when (val type = benefitCode.type) {
                is BenefitCode.Type.Discount -> {

                }
                is BenefitCode.Type.Reward -> {
                    when (type.rewardType) {
                        is BenefitCode.RewardType.CreditPercentage -> {}
                        is BenefitCode.RewardType.RewardPercentage -> {}
                        is BenefitCode.RewardType.CreditFixed -> {
                            BenefitInfoCardCoreView(
                                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                message = stringResource(R.string.purchase_success_screen_type_flex_only_message),
                                imageResource = R.drawable.purchase_success_type_flex_only
                            )
                        }
                        is BenefitCode.RewardType.RewardFixed,
                        is BenefitCode.RewardType.RewardCellularData-> {
                            BenefitInfoCardCoreView(
                                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                message = stringResource(R.string.purchase_success_screen_type_reward_only_message),
                                imageResource = R.drawable.purchase_success_type_reward_only
                            )
                        }
                        is BenefitCode.RewardType.Plan -> {
                            BenefitInfoCardCoreView(
                                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                message = stringResource(R.string.purchase_success_screen_type_plan_message),
                                imageResource = R.drawable.purchase_success_type_plan_only
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Card for Plan rewards: a plan icon on the left, and on the right the amount with description, an
 * "added" label, and the code's name.
 */
@Composable
private fun FixItemCardView(
    benefitCode: BenefitCode,
) {
    // The amount and description are joined with a space, and newlines in the description become
    // spaces so the text fits one run. For example, amount "A" and description "x\ny" give "A x
    // y".
    val benefitCodeText = getBenefitCodeAmount(benefitCode) + " " + getBenefitCodeDescription(benefitCode).replace("\n", " ")

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp),
        shape = RoundedCornerShape(Design.Radius.Regular.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color)
    ) {
        // Top alignment keeps the icon level with the first text line when the description wraps
        // onto more lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Design.Spacing.S.dp, end = Design.Spacing.M.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Horizontal XS and vertical SM padding on the icon, together with the SM spacers in
            // the text column, keep the icon and the first text line at the same vertical offset.
            ProductIcon(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.XS.dp, vertical = Design.Spacing.SM.dp),
                type = ProductIconType.Plan.Solid
            )
            Spacer(Modifier.size(Design.Spacing.S.dp))
            Column {
                Spacer(Modifier.size(Design.Spacing.SM.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = benefitCodeText,
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )
                    // The weighted spacer takes all remaining width in the row, pushing the bold
                    // "added" label to the card's right edge.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = stringResource(R.string.ui2_purchase_success_fix_card_added),
                        style = Design.StyleBuilder()
                            .size14()
                            .heightRegular()
                            .weightBold()
                            .setColor(Design.Colors.Text.Primary)
                            .build()
                    )

                }
                Spacer(Modifier.size(Design.Spacing.XS.dp))
                // Shows benefitCode.name beneath the amount line, separated by an XS spacer.
                BenefitCodeNameWithCircleView(benefitCode.name)
                Spacer(Modifier.size(Design.Spacing.SM.dp))
            }
        }
    }
}

/**
 * Subtitle under the title. It computes the amount and description once and then formats them into
 * a per-type annotated string resource.
 */
@Composable
private fun SubTitleView(benefitCode: BenefitCode) {
    val benefitCodeAmount = getBenefitCodeAmount(benefitCode)
    val benefitCodeDescription = getBenefitCodeDescription(benefitCode)
    Row(
        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Discounts and percentage rewards produce an empty annotated string, so the Text below
        // still composes but shows nothing.
        val subTitle = when (val type = benefitCode.type) {
            is BenefitCode.Type.Discount -> {
                buildAnnotatedString { }
            }
            is BenefitCode.Type.Reward -> {
                when (type.rewardType) {
                    is BenefitCode.RewardType.CreditPercentage -> { buildAnnotatedString {} }
                    is BenefitCode.RewardType.RewardPercentage -> { buildAnnotatedString {} }
                    is BenefitCode.RewardType.CreditFixed -> {
                        // The flex subtitle gets only the amount, not the description.
                        annotatedStringResource(R.string.ui2_purchase_success_one_time_code_flex_sub_title, "${benefitCodeAmount}")
                    }
                    is BenefitCode.RewardType.RewardFixed -> {
                        // Fixed and cellular-data rewards pass the amount and flattened
                        // description as a single argument, in the same way FixItemCardView builds
                        // its text.
                        annotatedStringResource(R.string.ui2_purchase_success_one_time_code_reward_sub_title, "${benefitCodeAmount} ${benefitCodeDescription.replace("\n", " ")}")
                    }
                    is BenefitCode.RewardType.RewardCellularData -> {
                        annotatedStringResource(R.string.ui2_purchase_success_one_time_code_reward_sub_title, "${benefitCodeAmount} ${benefitCodeDescription.replace("\n", " ")}")
                    }
                    is BenefitCode.RewardType.Plan -> {
                        // The Plan subtitle combines the amount with the destination name instead
                        // of the description.
                        annotatedStringResource(R.string.ui2_purchase_success_one_time_code_fix_sub_title, "${benefitCodeAmount} ${getDestinationName(type.rewardType.destination)}")
                    }
                }
            }
        }

        // Uses size 20 with the tertiary text colour, so it reads as secondary to the title above.
        Text(
            text = subTitle,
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
 * Preview that renders the core screen once for each BenefitCode that OneTimeBenefitCodeProvider
 * supplies, so each supplied variant can be checked.
 */
@Preview(showBackground = true)
@Composable
private fun Preview(
    @PreviewParameter(OneTimeBenefitCodeProvider::class) benefitCode: BenefitCode
) {
    // Pins LocalLocale to Locale.US so the preview does not depend on the machine's default
    // locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // The preview passes isEsimInstalled as false and uses no-op lambdas, so clicks have no
        // effect.
        OneTimeCodeSuccessScreenCoreScreen(
            onCloseClick = {},
            onGoHomeClick = {},
            onEsimInstallClick = {},
            onMultipleCountriesClick = { _, _ -> },
            benefitCode = benefitCode,
            isEsimInstalled = false
        )
    }
}
