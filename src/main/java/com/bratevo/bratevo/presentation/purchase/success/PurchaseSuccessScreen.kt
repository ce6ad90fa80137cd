/*
 * Shows the confirmation screen after a purchase, with content chosen by the payment type (Plan,
 * Credit or Number) and by whether a benefit code was applied. PurchaseSuccessScreen is the
 * stateful entry point: it collects the view model's UI state, turns one-shot events into
 * navigation, checks whether an eSIM is installed and builds navigation callbacks. It then hands
 * everything to PurchaseSuccessCoreScreen, which depends only on its parameters, so the previews
 * at the end can drive it with fixed models and no-op callbacks. The core screen fills a Scaffold
 * with a toolbar, a bottom bar and a scrollable column of title, price, product card, benefit card
 * and info card.
 */
package com.bratevo.bratevo.presentation.purchase.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.common.copyToClipboardOnLongClick
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.domain.model.PurchaseSuccessModel
import com.bratevo.bratevo.domain.model.SubscriptionPeriod
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.activate_esim.EsimHandler
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitInfoCardCoreView
import com.bratevo.bratevo.presentation.purchase.success.views.BenefitSuccessView
import com.bratevo.bratevo.presentation.purchase.success.views.BottomButtonView
import com.bratevo.bratevo.presentation.purchase.success.views.FixItemCardView
import com.bratevo.bratevo.presentation.purchase.success.views.FlexItemCardView
import com.bratevo.bratevo.presentation.purchase.success.views.NumberBottomButtonView
import com.bratevo.bratevo.presentation.purchase.success.views.ReferAFriendBottomButtonView
import com.bratevo.bratevo.presentation.purchase.success.views.SubInfoView
import com.bratevo.bratevo.presentation.purchase.success.views.SubTitleWithDiscountView
import com.bratevo.bratevo.presentation.purchase.success.views.SubTitleWithoutDiscountView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun PurchaseSuccessScreen(
    navController: NavController,
    purchaseSuccessModel: PurchaseSuccessModel,
    onGoHomeClick: () -> Unit,
    onGoToCallingClick: () -> Unit,
    viewModel: PurchaseSuccessViewModel = hiltViewModel(),
) {
    // The context is only used below to ask EsimHandler whether an eSIM is installed.
    val context = LocalContext.current
    // The lifecycle-aware collection stops updating this state while the screen is below the
    // STARTED state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val event = state.event
    // Keyed on the event, so the effect restarts each time the view model emits a different event,
    // including when the event goes back to null.
    LaunchedEffect(event) {
        // The event is cleared in the view model before it is dispatched below.
        viewModel.clearEvent()

        // A null event comes from clearing, so that restart does nothing.
        when (state.event) {
            // The view model only asks for this navigation after it receives the
            // OnReferAFriendClick intent sent by the callback further down.
            PurchaseSuccessScreenEvent.NavigateToReferAFriend -> {
                navController.navigate(Screens.ReferAFriend)
            }
            null -> {}
        }
    }
    // Callbacks are wrapped in remember keyed on their captured object, so their identity stays
    // the same across recompositions unless the NavController or view model instance changes.
    PurchaseSuccessCoreScreen(
        onCloseClick = remember(navController) {
            {
                // The close button just pops this screen off the back stack.
                navController.navigateUp()
            }
        },
        onGoHomeClick = onGoHomeClick,
        onEsimInstallClick = remember(navController) {
            {
                // Opens the eSIM activation flow. Only the bottom button views that take
                // onEsimInstallClick can call it.
                navController.navigate(Screens.ActivateESIMMain)
            }
        },
        onReferAFriendClick = remember(viewModel) {
            {
                // Refer-a-friend goes through the view model instead of navigating directly. The
                // view model answers with an event that the LaunchedEffect above handles.
                viewModel.onIntent(PurchaseSuccessScreenIntent.OnReferAFriendClick)
            }
        },
        onMakeATestCallClick = onGoToCallingClick,
        onMultipleCountriesClick = remember(navController) {
            { benefitCodeName: String, countries: List<String> ->
                navController.navigate(Screens.MultipleCountriesBottomSheet(benefitCodeName, countries))
            }
        },
        model = purchaseSuccessModel,
        isEsimInstalled = EsimHandler.isESIMInstalled(context),
    )
}

/**
 * Stateless body of the screen. Every branch depends only on model.paymentType, model.benefitCode,
 * model.makeATestCallReward and isEsimInstalled, and every user action goes out through the
 * callbacks. That is why the previews can render every variant directly.
 */
@Composable
internal fun PurchaseSuccessCoreScreen(
    onCloseClick: () -> Unit,
    onGoHomeClick: () -> Unit,
    onEsimInstallClick: () -> Unit,
    onReferAFriendClick: () -> Unit,
    onMakeATestCallClick: () -> Unit,
    onMultipleCountriesClick: (String, List<String>) -> Unit,
    model: PurchaseSuccessModel,
    isEsimInstalled: Boolean,
) {
    val paymentType = model.paymentType
    val chargedAmount = model.chargedAmount
    val discountAmount = model.discountAmount
    val benefitCode = model.benefitCode

    // Only a Discount benefit switches on the discounted price layout. A Reward code, or no code
    // at all, gives false.
    val isDiscount = when (benefitCode?.type) {
        is BenefitCode.Type.Discount -> true
        is BenefitCode.Type.Reward, null -> false
    }

    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
        },
        bottomBar = {
            when (paymentType) {
                is PaymentType.Plan -> {
                    // For a Plan, the bottom bar depends on the eSIM. If one is installed, the
                    // user gets refer-a-friend and go-home. If not, the generic button view is
                    // shown, which also receives the eSIM install callback.
                    if (isEsimInstalled) {
                        ReferAFriendBottomButtonView(onReferAFriendClick, onGoHomeClick)
                    } else {
                        BottomButtonView(
                            onClick = onGoHomeClick,
                            onEsimInstallClick = onEsimInstallClick,
                            stringResource(R.string.ui2_purchase_success_button_title),
                            isEsimInstalled
                        )
                    }
                }

                is PaymentType.Credit -> {
                    // Credit purchases always use the generic button view. The eSIM flag is passed
                    // through and the view decides what to do with it.
                    BottomButtonView(
                        onClick = onGoHomeClick,
                        onEsimInstallClick = onEsimInstallClick,
                        stringResource(R.string.ui2_purchase_success_button_title),
                        isEsimInstalled
                    )
                }

                is PaymentType.Number -> {
                    // Number purchases show a test-call action. The optional reward is passed so
                    // the button view can show it.
                    NumberBottomButtonView(
                        onMakeATestCallClick,
                        onGoHomeClick,
                        model.makeATestCallReward
                    )
                }
            }
        },

        containerColor = Design.Colors.Surface.Contrast.Light.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // The success icon is decorative, so it has no content description, and it is tinted
            // with the success semantic color.
            Image(
                painter = painterResource(R.drawable.check_circle_v3),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Design.Spacing.M.dp)
                    .size(Design.IconSize.X2Large.dp),
                colorFilter = ColorFilter.tint(Design.Colors.Icon.Semantics.Success.color)
            )
            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // Plan and Credit share one title string. Number has its own.
            val titleText = when (paymentType) {
                is PaymentType.Plan, is PaymentType.Credit -> stringResource(
                    R.string.ui2_purchase_success_title
                )

                is PaymentType.Number -> stringResource(R.string.purchase_success_screen_number_title)
            }

            BratevoTitle(title = titleText)

            // With a discount the subtitle takes both charged and discount amounts. Otherwise it
            // takes only the charged amount. Example: the Fix preview's Plan of 20 charged 16 with
            // discount 4, where 16 = 20 − 4.
            if (isDiscount) {
                SubTitleWithDiscountView(
                    chargedAmount = chargedAmount,
                    discount = discountAmount,
                )
            } else {
                SubTitleWithoutDiscountView(
                    chargedAmount = chargedAmount
                )
            }

            // The extra info line is shown for any benefit code, whether Reward or Discount, and
            // gets the discount amount as the total.
            if (benefitCode != null) {
                SubInfoView(
                    benefitCode = benefitCode,
                    totalDiscount = discountAmount
                )
            }

            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // The product card differs by payment type. Plan uses the fixed-item card and Credit
            // uses the flexible-item card, and both also get the benefit code. Number uses the
            // local NumberProductView plus a next-billing line.
            when (paymentType) {
                is PaymentType.Plan -> {
                    FixItemCardView(
                        paymentType = paymentType,
                        benefitCode = benefitCode,
                    )
                }

                is PaymentType.Credit -> {
                    FlexItemCardView(
                        paymentType = paymentType,
                        benefitCode = benefitCode
                    )
                }

                is PaymentType.Number -> {
                    NumberProductView(paymentType)
                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

                    // The next billing date is computed on the device from today's date at
                    // composition time, not taken from the model.
                    val date = LocalDate.now()
                    // The when covers both SubscriptionPeriod values with no else branch, so
                    // adding a period forces a change here.
                    val nextBilling = when (paymentType.subscriptionPeriod) {
                        SubscriptionPeriod.MONTHLY -> {
                            // plusMonths clamps to the last valid day of the target month. For
                            // example, a day 31 in a month followed by a 30-day month becomes day
                            // 30.
                            date.plusMonths(1)
                        }

                        SubscriptionPeriod.ANNUALLY -> {
                            date.plusYears(1)
                        }
                    }
                    // ofPattern without a Locale uses the default locale, so the month name is
                    // localized. The result looks like day number, full month name, four-digit
                    // year.
                    val formatter = DateTimeFormatter.ofPattern("d MMMM yyyy")
                    // annotatedStringResource inserts the formatted date into the string resource
                    // and keeps its styled spans.
                    Text(
                        text = annotatedStringResource(
                            R.string.purchase_success_screen_number_next_billing_data,
                            nextBilling.format(formatter),
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Design.Spacing.M.dp),
                        style = Design.StyleBuilder().size12().weightMedium()
                            .setColor(Design.Colors.Text.Secondary).build()
                    )
                }
            }

            if (benefitCode != null) {
                // The benefit card is drawn with unrounded top corners, directly under the product
                // card. It forwards the multiple-countries callback with the code name and country
                // list.
                BenefitSuccessView(
                    isTopRounded = false,
                    benefitCode = benefitCode,
                    onMultipleCountriesClick = onMultipleCountriesClick
                )
            }

            Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

            // Chooses the explanatory info card at the bottom, keyed first on payment type and
            // then on the benefit code.
            when (paymentType) {
                is PaymentType.Plan -> {
                    // Every Plan purchase gets the same plan-only card, whatever the benefit code.
                    BenefitInfoCardCoreView(
                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                        message = stringResource(R.string.purchase_success_screen_type_plan_message),
                        imageResource = R.drawable.purchase_success_type_plan_only
                    )
                }

                is PaymentType.Credit -> {
                    // For Credit, only a Reward code can change the card. A Discount code or no
                    // code falls back to the flex-only card.
                    when (benefitCode?.type) {
                        is BenefitCode.Type.Reward -> {
                            // The explicit cast always succeeds, because the enclosing branch
                            // already matched the Reward type.
                            when ((benefitCode.type as BenefitCode.Type.Reward).rewardType) {
                                is BenefitCode.RewardType.CreditFixed,
                                is BenefitCode.RewardType.CreditPercentage,
                                    -> {
                                    // Rewards that add credit keep the plain flex-only card.
                                    BenefitInfoCardCoreView(
                                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                        message = stringResource(R.string.purchase_success_screen_type_flex_only_message),
                                        imageResource = R.drawable.purchase_success_type_flex_only
                                    )
                                }

                                is BenefitCode.RewardType.RewardCellularData,
                                is BenefitCode.RewardType.RewardFixed,
                                is BenefitCode.RewardType.RewardPercentage,
                                    -> {
                                    // Cellular data rewards and the fixed and percentage reward
                                    // types switch to the flex-with-reward card and image.
                                    BenefitInfoCardCoreView(
                                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                        message = stringResource(R.string.purchase_success_screen_type_flex_with_reward_message),
                                        imageResource = R.drawable.purchase_success_type_flex_with_reward
                                    )
                                }

                                is BenefitCode.RewardType.Plan -> {
                                    // A Plan reward on a Credit purchase also shows the flex-only
                                    // card.
                                    BenefitInfoCardCoreView(
                                        modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                        message = stringResource(R.string.purchase_success_screen_type_flex_only_message),
                                        imageResource = R.drawable.purchase_success_type_flex_only
                                    )
                                }
                            }
                        }

                        is BenefitCode.Type.Discount, null -> {
                            BenefitInfoCardCoreView(
                                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                                message = stringResource(R.string.purchase_success_screen_type_flex_only_message),
                                imageResource = R.drawable.purchase_success_type_flex_only
                            )
                        }
                    }
                }

                is PaymentType.Number -> {
                    // The number-only card appears only when there is no test-call reward. When a
                    // reward exists, NumberBottomButtonView already receives it and the card is
                    // left out.
                    if (model.makeATestCallReward == null) {
                        BenefitInfoCardCoreView(
                            modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                            message = stringResource(R.string.purchase_success_screen_type_number_only_message),
                            imageResource = R.drawable.purchase_success_type_number_only
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card summarizing a purchased number. The first row shows the product label and subscription
 * period, and the second row, below a divider, shows the formatted phone number and its country.
 */
@Composable
private fun NumberProductView(
    number: PaymentType.Number,
) {
    // Modifier order matters here. The first horizontal padding is an outer margin, then the row
    // is clipped and filled, and the later paddings inset the content inside the filled
    // background.
    Row(
        modifier = Modifier
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .padding(horizontal = Design.Spacing.M.dp)
            .padding(top = Design.Spacing.SM.dp)
    ) {
        // The outline number icon sits to the left of the text column.
        ProductIcon(type = ProductIconType.Number.Outline)
        Spacer(Modifier.size(Design.Spacing.SM.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Only the text column gets bottom padding. The row's top padding then frames the text
            // evenly inside the background.
            Column(
                modifier = Modifier.padding(bottom = Design.Spacing.SM.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(R.string.general_bratevo_number),
                        style = Design.StyleBuilder().size14().weightMedium()
                            .setColor(Design.Colors.Text.Primary).build()
                    )

                    // The period label follows the same two SubscriptionPeriod values as the
                    // billing date on the main screen.
                    val sub = when (number.subscriptionPeriod) {
                        SubscriptionPeriod.MONTHLY -> stringResource(R.string.purchase_success_screen_number_monthly_sub)
                        SubscriptionPeriod.ANNUALLY -> stringResource(R.string.purchase_success_screen_number_annual_sub)
                    }

                    Text(
                        text = sub,
                        style = Design.StyleBuilder().size12().weightMedium()
                            .setColor(Design.Colors.Text.Tertiary).build()
                    )
                }
                // Equal spacers above and below the divider keep it centered between the two rows.
                Spacer(Modifier.size(Design.Spacing.S.dp))
                HorizontalDivider(
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Light.color
                )
                Spacer(Modifier.size(Design.Spacing.S.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The same formatted string is both displayed and copied on long press, so the
                    // clipboard gets exactly what the user sees.
                    val text = formatPhoneNumber(number.phoneNumber.number)
                    Text(
                        text = text,
                        modifier = Modifier.copyToClipboardOnLongClick(text),
                        style = Design.StyleBuilder().size14().weightBold()
                            .setColor(Design.Colors.Text.Secondary).build()
                    )

                    // libphonenumber finds the region code from the parsed number, and
                    // getCountryName turns that code into the displayed country name.
                    Text(
                        text = PhoneNumberUtil.getInstance().getRegionCodeForNumber(
                            number.phoneNumber.number
                        ).getCountryName(),
                        style = Design.StyleBuilder().size12().weightMedium()
                            .setColor(Design.Colors.Text.Tertiary).build()
                    )
                }
            }
        }
    }

}

/**
 * Renders the Credit layout once per BenefitCodeProvider value, which covers the reward and
 * discount branches of the info-card selection. Model: credit 20, charged 20, discount 10.
 */
@Preview
@Composable
private fun Flex_Preview(@PreviewParameter(BenefitCodeProvider::class) code: BenefitCode) {
    BratevoPreview {
        val model = PurchaseSuccessModel(
            paymentType = PaymentType.Credit(amount = Dollar(20)),
            chargedAmount = Dollar(20),
            discountAmount = Dollar(10),
            benefitCode = code,
            makeATestCallReward = null
        )

        PurchaseSuccessCoreScreen(
            onCloseClick = remember { {} },
            onGoHomeClick = remember { {} },
            onEsimInstallClick = remember { {} },
            onReferAFriendClick = remember { {} },
            onMakeATestCallClick = remember { {} },
            onMultipleCountriesClick = remember { { _: String, _: List<String> -> } },
            isEsimInstalled = false,
            model = model
        )
    }
}

/**
 * Renders the Plan layout for each provided benefit code. Model: plan of 20 charged 16 after a
 * discount of 4.
 */
@Preview
@Composable
private fun Fix_Preview(@PreviewParameter(BenefitCodeProvider::class) code: BenefitCode) {
    BratevoPreview {
        val model = PurchaseSuccessModel(
            paymentType = PaymentType.Plan(
                amount = Dollar(20),
                customerType = "RWR",
                countryCode = "US",
                selectedGB = "3 GB"
            ),
            chargedAmount = Dollar(16),
            discountAmount = Dollar(4),
            benefitCode = code,
            makeATestCallReward = null
        )

        PurchaseSuccessCoreScreen(
            onCloseClick = remember { {} },
            onGoHomeClick = remember { {} },
            onEsimInstallClick = remember { {} },
            onReferAFriendClick = remember { {} },
            onMakeATestCallClick = remember { {} },
            onMultipleCountriesClick = remember { { _: String, _: List<String> -> } },
            isEsimInstalled = false,
            model = model
        )
    }
}

/**
 * Number layout with a monthly subscription and no benefit code. The null test-call reward means
 * the number-only info card is shown.
 */
@Preview
@Composable
private fun Number_Preview() {
    BratevoPreview {
        val model = PurchaseSuccessModel(
            paymentType = PaymentType.Number(
                amount = Dollar(20),
                phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
                subscriptionPeriod = SubscriptionPeriod.MONTHLY
            ),
            chargedAmount = Dollar(20),
            discountAmount = Dollar(0),
            benefitCode = null,
            makeATestCallReward = null
        )

        PurchaseSuccessCoreScreen(
            onCloseClick = remember { {} },
            onGoHomeClick = remember { {} },
            onEsimInstallClick = remember { {} },
            onReferAFriendClick = remember { {} },
            onMakeATestCallClick = remember { {} },
            onMultipleCountriesClick = remember { { _: String, _: List<String> -> } },
            isEsimInstalled = false,
            model = model
        )
    }
}

/**
 * Plan layout with isEsimInstalled set to true, which selects the refer-a-friend bottom bar. The
 * benefit code is null, so the subtitle ignores the discount of 4 and the info line is hidden.
 */
@Preview
@Composable
private fun Plan_Refer_A_Friend_Preview() {
    BratevoPreview {
        val model = PurchaseSuccessModel(
            paymentType = PaymentType.Plan(
                amount = Dollar(20),
                customerType = "RWR",
                countryCode = "US",
                selectedGB = "3 GB"
            ),
            chargedAmount = Dollar(16),
            discountAmount = Dollar(4),
            benefitCode = null,
            makeATestCallReward = null
        )

        PurchaseSuccessCoreScreen(
            onCloseClick = remember { {} },
            onGoHomeClick = remember { {} },
            onEsimInstallClick = remember { {} },
            onReferAFriendClick = remember { {} },
            onMakeATestCallClick = remember { {} },
            onMultipleCountriesClick = remember { { _: String, _: List<String> -> } },
            isEsimInstalled = true,
            model = model
        )
    }
}
