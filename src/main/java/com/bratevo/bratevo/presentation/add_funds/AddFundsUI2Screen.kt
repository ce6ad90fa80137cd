/*
 * Shows an add-funds form where the user picks or types a top-up amount, then goes on to a
 * purchase summary or opens the rates sheet. AddFundsUI2Screen collects the view model's mainState
 * and copies the service fee, threshold and suggested amount from its success model into local
 * state. It also fires the analytics events. It hands the MutableState holders for the amount, the
 * text field and the selected chip index down to AddFundsUI2CoreScreen, which both reads and
 * writes them, so chips, typing and the launched effects must keep all three in step.
 * updateOptions builds the four chip amounts, isBonusEligible marks bonus chips and
 * keyboardAsState hides the rates card while the soft keyboard is up.
 */
package com.bratevo.bratevo.presentation.add_funds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.domain.model.AddFundsSource
import com.bratevo.bratevo.domain.model.PurchaseSummarySource
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.add_funds.views.AddFundsBenefitItemView
import com.bratevo.bratevo.presentation.add_funds.views.AddFundsBottomButtonView
import com.bratevo.bratevo.presentation.add_funds.views.FlexItemView
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoActionCard
import com.bratevo.bratevo.ui.component.BratevoChip
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design
import java.util.Locale
import kotlin.math.max

/**
 * Owns the amount state and the navigation, and leaves all drawing to AddFundsUI2CoreScreen. A
 * null dataPriceInCountry is passed down as Dollar(0) and a null countryCode as an empty string.
 */
@Composable
fun AddFundsUI2Screen(
    navController: NavController,
    addFundsSource: AddFundsSource,
    screenPreSelectedAmount: Dollar?,
    countryCode: String?,
    dataPriceInCountry: Dollar?,
    viewModel: AddFundsUI2ViewModel = hiltViewModel()
) {

    // Used only by the Firebase and AppsFlyer view events below.
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    val benefitCode = remember { mutableStateOf<BenefitCode?>(null) }
    // Seeded from the view model so the fee has a value before the first success model replaces
    // it.
    val serviceFee = remember { mutableStateOf(viewModel.serviceFee()) }
    val serviceFeeThreshold =
        remember { mutableStateOf(viewModel.serviceFeeThreshold()) }
    // Collected with lifecycle awareness, so updates stop while the screen is below the started
    // state.
    val mainState = viewModel.mainState.collectAsStateWithLifecycle()
    // Saveable, so the one-time preselection below is not applied again after rotation, where it
    // would overwrite the user's choice.
    val isInitialRequestSent = rememberSaveable { mutableStateOf(false) }
    // Same saveable guard for the view analytics events, so they are not sent again on
    // recomposition or rotation.
    val isAnalyticsEventSent = rememberSaveable { mutableStateOf(false) }

    // Chip amounts; updateOptions replaces them once a success model arrives.
    val options =
        remember { mutableStateOf(listOf(Dollar(5), Dollar(10), Dollar(20), Dollar(50))) }
    // Index 2 matches the Dollar(20) default amount; -1 means no chip is highlighted.
    val selectedOptionIndex = rememberSaveable { mutableIntStateOf(2) }
    // The Dollar is saved as a Float and rebuilt from it on restore; an amount passed in by the
    // caller takes precedence over the 20 default.
    val selectedAmount = rememberSaveable(stateSaver = Saver(save = {
        it.toFloat()
    }, restore = {
        Dollar(it)
    })) { mutableStateOf(screenPreSelectedAmount ?: Dollar(20)) }
    // Starts as "20" whatever screenPreSelectedAmount is, and is set to match selectedAmount when
    // a success model arrives.
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue("20"))
    }


    // Keyed on both the amount and the success model, so the chosen-amount event fires again on
    // every amount change, whether typed or from a chip, but only once a success model exists. The
    // flag tells whether a benefit code is attached.
    LaunchedEffect(selectedAmount.value, mainState.value.successModel) {
        if (mainState.value.successModel != null) {
            viewModel.sendChoseFundAmountMixPanelEvent(
                selectedAmount.value,
                (mainState.value.successModel?.benefitCode) != null
            )
        }
    }

    // Restarts on every new mainState value, loading changes included. Each time a success model
    // is present it resets the chip index and the text field to selectedAmount, replacing any text
    // that differs from it.
    LaunchedEffect(mainState.value) {
        mainState.value.successModel?.also {
            serviceFee.value = it.serviceFee.serviceFee
            serviceFeeThreshold.value = it.serviceFee.serviceFeeThreshold
            benefitCode.value = it.benefitCode
            val preSelectedAmount = it.preSelectedAmount
            // The options are rebuilt on every success model, not only the first; see
            // updateOptions for how the suggested amount takes a chip slot.
            options.value = updateOptions(preSelectedAmount)
            //only adjust the selected amount once
            if (!isInitialRequestSent.value) {
                isInitialRequestSent.value = true
                preSelectedAmount?.also {
                    // Suggestions below 20 are raised to 20. A suggestion of 15 puts a 15 chip in
                    // the list but selects 20, while 35 becomes chip 2 and is selected as is.
                    selectedAmount.value = if (it < Dollar(20)) Dollar(20) else it
                }
            }

            // indexOf yields -1 when the amount is not a chip, which leaves every chip unselected,
            // for example after the user typed 42.
            selectedOptionIndex.intValue = options.value.indexOf(selectedAmount.value)
            // Built without a TextRange, so the selection takes TextFieldValue's default at offset
            // 0 rather than the end.
            textFieldValue.value =
                TextFieldValue(selectedAmount.value.toStringTrimZeros())
        }
    }

    // Runs each time the screen enters composition. getLastBenefit is called every time, while the
    // view events are gated by the saveable flag.
    LaunchedEffect(Unit) {
        viewModel.getLastBenefit()
        if (! isAnalyticsEventSent.value) {
            isAnalyticsEventSent.value = true
            viewModel.sendViewItemFirebaseEvent(context, addFundsSource, countryCode)
            viewModel.sendContentViewAppsFlyerEvent(context, countryCode)
        }
    }

    // Continue sends the Mixpanel event before navigating, and the summary source is Destination
    // only for a non-empty countryCode. The rates sheet opens on the Data tab, with Data, Call and
    // SMS tabs and the Multiple balance type.
    AddFundsUI2CoreScreen(
        onBackClick = { navController.navigateUp() },
        pricePerGB = dataPriceInCountry ?: Dollar(0),
        serviceFee = serviceFee.value,
        serviceFeeThreshold = serviceFeeThreshold.value,
        countryCode = countryCode ?: "",
        onPricesAndDestinationClick = { preSelectedAmount ->
            navController.navigate(
                Screens.NonOriginRatesBottomSheet(
                    NonOriginRatesPageOptions(
                        countryCode ?: "",
                        preSelectedAmount,
                        NonOriginRatesPageOptions.Tab.Data(),
                        listOf(
                            NonOriginRatesPageOptions.Tab.Data(),
                            NonOriginRatesPageOptions.Tab.Call(),
                            NonOriginRatesPageOptions.Tab.SMS()
                        ),
                        NonOriginRatesPageOptions.BalanceType.Multiple
                    )
                )
            )
        }, onContinueClick = { enteredAmount ->
            viewModel.sendContinueAddFundsMixPanelEvent(
                enteredAmount,
                mainState.value.successModel?.benefitCode != null
            )
            navController.navigate(
                Screens.PurchaseSummary(
                    if (!countryCode.isNullOrEmpty()) PurchaseSummarySource.Destination
                    else PurchaseSummarySource.General,
                    PaymentType.Credit(enteredAmount, countryCode)
                )
            )
        }, benefitCode = mainState.value.successModel?.benefitCode,
        onClearFocus = {
            focusManager.clearFocus()
        },
        selectedAmount = selectedAmount,
        options = options.value,
        textFieldValue = textFieldValue,
        selectedOptionIndex = selectedOptionIndex
    )

    // The loading view is emitted alongside the core screen rather than in place of it, so the
    // form stays composed while a request runs.
    if (mainState.value.isLoading) {
        LoadingView()
    }
}

/**
 * Places the suggested amount into the fixed list 5, 10, 20, 50. It takes the slot just before the
 * first default larger than it, slot 0 when it is below 5, and the last slot when no default is
 * larger. So 15 gives 5, 15, 20, 50; 3 gives 3, 10, 20, 50; 100 gives 5, 10, 20, 100. A suggestion
 * of 20 leaves the list as it was, because 20 replaces 20.
 */
private fun updateOptions(
    preSelectedAmount: Dollar?
): List<Dollar> {
    val defaultAmounts = listOf(
        Dollar(5), Dollar(10), Dollar(20), Dollar(50)
    )

    if (preSelectedAmount == null) {
        return defaultAmounts
    }

    val newAmounts = defaultAmounts.toMutableList()

    // mapIndexed visits every slot and first picks the earliest non-null result. The last slot
    // yields an index in both of its branches, so first always finds one.
    val adjustedIndex = newAmounts
        .mapIndexed { index, dollar ->
            if (preSelectedAmount < dollar) {
                max(0, index - 1)
            } else if (index == newAmounts.lastIndex) {
                index
            } else {
                return@mapIndexed null
            }
        }
        .first { it != null } ?: 0

    // The replaced default is dropped: a suggestion of 7 removes the 5 chip, giving 7, 10, 20, 50.
    newAmounts[adjustedIndex] = preSelectedAmount
    return newAmounts
}

/**
 * Reports the soft keyboard as open when the bottom IME inset is above zero pixels.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // The inset is read during composition, so callers recompose when it changes and get the new
    // flag through the updated State.
    return rememberUpdatedState(ime.getBottom(density) > 0)
}

/**
 * A chip gets the bonus icon only when it equals the benefit's minTopUpAmount exactly; a null
 * benefit code or a null minimum gives false. With a minimum of 20, the 20 chip is marked but 50
 * is not.
 */
private fun isBonusEligible(amount: Dollar, benefitCode: BenefitCode?): Boolean {
    return benefitCode?.type?.minTopUpAmount?.let { amount == it } ?: false
}

/**
 * Draws the form and edits the three hoisted MutableStates directly, reporting back only through
 * the callbacks; focus is its only local state. Amounts run from 1 to 999. Below 1 the field shows
 * the error colour and message, and outside that range Continue is disabled.
 */
@Composable
private fun AddFundsUI2CoreScreen(
    onBackClick: () -> Unit,
    pricePerGB: Dollar,
    serviceFee: Dollar,
    serviceFeeThreshold: Dollar,
    countryCode: String,
    onPricesAndDestinationClick: (Dollar) -> Unit,
    onContinueClick: (Dollar) -> Unit,
    benefitCode: BenefitCode?,
    onClearFocus: () -> Unit,
    selectedAmount: MutableState<Dollar>,
    options: List<Dollar>,
    textFieldValue: MutableState<TextFieldValue>,
    selectedOptionIndex: MutableState<Int>,
) {

    val requester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }

    val min = Dollar(1)
    val max = Dollar(999)

    // True when the amount is below the fee threshold, and passed on as isServiceFeeApplied. With
    // a threshold of 20, an amount of 15 applies the fee and 20 does not.
    val enteredAmountOutOfRange: Boolean =
        selectedAmount.value < serviceFeeThreshold

    // A tap on the screen clears focus, so tapping outside the amount field ends editing.
    Scaffold(
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { onClearFocus() })
        },
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Contrast.Light,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton { onBackClick() }
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .imePadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The IME padding keeps the button above the keyboard. Continue is active only for
                // amounts from 1 to 999 inclusive.
                AddFundsBottomButtonView(
                    onContinueClick = onContinueClick,
                    selectedAmount = selectedAmount.value,
                    serviceThresholdAmount = serviceFeeThreshold,
                    serviceFee = serviceFee,
                    isServiceFeeApplied = enteredAmountOutOfRange,
                    isContinueButtonActive = selectedAmount.value >= min && selectedAmount.value <= max
                )
            }
        },
        containerColor = Design.Colors.Surface.Contrast.Light.color,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            BratevoTitle(
                title = stringResource(R.string.add_credits_title),
            )
            Text(
                text = stringResource(R.string.add_credits_sub_title),
                modifier = Modifier.padding(
                    start = Design.Spacing.M.dp,
                    end = Design.Spacing.L.dp,
                    bottom = Design.Spacing.M.dp
                ),
                style = Design.StyleBuilder()
                    .size16()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build()
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = Design.Spacing.X3L.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,

                    ) {
                    Text(
                        text = stringResource(id = R.string.ui2_add_funds_enter_amount),
                        modifier = Modifier.padding(bottom = Design.Spacing.XS.dp),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightRegular()
                            .setColor(Design.Colors.Text.Secondary)
                            .alignCenter()
                            .build()
                    )
                    // The border is thicker while the field has focus.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .background(
                                Design.Colors.Naturals.White.color,
                                RoundedCornerShape(Design.Radius.Large.dp)
                            )
                            .border(
                                width = if (isFocused.value) Design.Stroke.Thick.dp else Design.Stroke.Default.dp,
                                color = run {
                                    // Below 1 the stroke is the error colour whether or not the
                                    // field has focus; otherwise it is purple with focus and gray
                                    // without.
                                    if (isFocused.value) {
                                        if (selectedAmount.value < min) {
                                            Design.Colors.Stroke.Semantics.Error.High.color
                                        } else {
                                            Design.Colors.Stroke.Accents.Purple.High.color
                                        }
                                    } else {
                                        if (selectedAmount.value < min) {
                                            Design.Colors.Stroke.Semantics.Error.High.color
                                        } else {
                                            Design.Colors.Stroke.Gray.Regular.color
                                        }
                                    }
                                },
                                RoundedCornerShape(Design.Radius.Large.dp)
                            )
                            .height(64.dp)
                            .fillMaxWidth()
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Edits are kept only when they have at most three characters, all
                            // digits. Decimals, signs and four-digit values are rejected, and the
                            // field keeps its previous value.
                            BasicTextField(
                                value = textFieldValue.value,
                                onValueChange = { newValue ->
                                    if (newValue.text.length <= 3) {
                                        if (newValue.text.all { it.isDigit() }) {
                                            val parsedNewAmount =
                                                Dollar.fromString(newValue.text)
                                            // The cursor is always put at the end of the accepted
                                            // text.
                                            textFieldValue.value =
                                                TextFieldValue(
                                                    newValue.text,
                                                    TextRange(newValue.text.length)
                                                )
                                            // Highlights the chip matching the typed amount, or
                                            // clears the highlight with -1: typing 10 selects the
                                            // 10 chip, typing 12 selects none.
                                            selectedOptionIndex.value =
                                                if (options.contains(
                                                        parsedNewAmount
                                                    )
                                                ) options.indexOf(
                                                    Dollar.fromString(
                                                        newValue.text
                                                    )
                                                ) else -1
                                            // An empty field leaves selectedAmount at its last
                                            // value, so deleting every digit keeps the fee, data
                                            // estimate and Continue state of the previous amount.
                                            if (textFieldValue.value.text.isNotEmpty()) {
                                                selectedAmount.value = parsedNewAmount
                                            }
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(
                                        Alignment.Center
                                    )
                                    .focusRequester(
                                        requester
                                    )
                                    .onFocusChanged { focusState: FocusState ->
                                        isFocused.value =
                                            focusState.isFocused
                                    },
                                textStyle = Design.StyleBuilder()
                                    .size36()
                                    .weightMedium()
                                    .setColor(Design.Colors.Text.Primary)
                                    .alignCenter()
                                    .build(),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number
                                ),
                                singleLine = true,
                            )
                            // Overlaid on the right end of the field inside the same box; it is
                            // not part of the editable text.
                            Text(
                                text = "$",
                                style = Design.StyleBuilder()
                                    .size20()
                                    .heightMedium()
                                    .setColor(Design.Colors.Text.Tertiary)
                                    .build(),
                                modifier = Modifier
                                    .align(
                                        Alignment.CenterEnd
                                    )
                                    .padding(end = Design.Spacing.M.dp)
                            )
                        }

                    }
                    // Shown only for amounts below 1; the message is formatted with both limits, 1
                    // and 999.
                    if (selectedAmount.value < min) {
                        Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))
                        Text(
                            text = stringResource(
                                R.string.ui2_add_funds_error_message,
                                min.toStringWithSign(true),
                                max.toStringWithSign(true)
                            ),
                            style = Design.StyleBuilder()
                                .size12()
                                .weightRegular()
                                .setColor(Design.Colors.Text.Semantics.Sensitive)
                                .build()
                        )
                    }
                    Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // One chip per option in list order. The chip's position, not its amount,
                        // is compared with selectedOptionIndex.
                        options.forEachIndexed { index, option ->
                            val hasBonus = isBonusEligible(option, benefitCode)
                            val iconConfiguration = if (hasBonus) {
                                BratevoChip.IconConfiguration.Default(R.drawable.tag_01)
                            } else null
                            val state = if (index == selectedOptionIndex.value)
                                BratevoChip.State.Selected else BratevoChip.State.Default
                            // A tap writes all three shared states, puts the cursor after the
                            // amount and clears focus. With focus gone the keyboard can close,
                            // letting the rates card reappear.
                            BratevoChip(
                                modifier = Modifier.width(IntrinsicSize.Max),
                                state = state,
                                leadingIconConfiguration = iconConfiguration,
                                onClick = {
                                    selectedOptionIndex.value = index
                                    textFieldValue.value =
                                        TextFieldValue(
                                            option.toStringTrimZeros(),
                                            TextRange(option.toStringTrimZeros().length)
                                        )
                                    selectedAmount.value = option
                                    onClearFocus()
                                },
                                text = option.toStringWithSign(true)
                            )
                        }
                    }
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The data estimate is shown only when pricePerGB is not empty; an empty
                    // selected amount yields CellularData.EMPTY instead of a calculation.
                    if (pricePerGB.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
                        FlexItemView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Design.Spacing.X3L.dp),
                            countryCode = countryCode,
                            selectedAmount = selectedAmount.value,
                            cellularData = if (selectedAmount.value.isNotEmpty()) {
                                // maxData is computed from the current amount at the destination's
                                // price per GB, so it follows every amount change.
                                CellularDataCalculator(pricePerGB).maxData(
                                    selectedAmount.value
                                )
                            } else CellularData.EMPTY
                        )
                    }
                    benefitCode?.also {
                        // Unlike the chip icon, which needs an exact match, the benefit card shows
                        // for any amount at or above minTopUpAmount, and a null minimum counts as
                        // 0. With a minimum of 20, both 20 and 35 show it.
                        if (selectedAmount.value >= (it.type.minTopUpAmount
                                ?: Dollar(0))
                        ) {
                            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
                            AddFundsBenefitItemView(
                                modifier = Modifier.padding(
                                    horizontal = Design.Spacing.L.dp
                                ),
                                benefitCode = it
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Read through keyboardAsState so this part recomposes when the IME inset changes.
            val isKeyboardOpened by keyboardAsState()
            // The rates card and its bottom spacer are left out while the keyboard is open.
            if (!isKeyboardOpened) {
                BratevoActionCard(
                    modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                    onClick = {
                        // Only 5, 10 and 50 are passed on as they are; any other amount opens the rates for 20
                        onPricesAndDestinationClick(
                            when (selectedAmount.value) {
                                Dollar(5) -> selectedAmount.value
                                Dollar(10) -> selectedAmount.value
                                Dollar(50) -> selectedAmount.value
                                else -> Dollar(20)
                            }
                        )
                    },
                    title = stringResource(R.string.add_credits_see_all_rates_button),
                    leftIconConfiguration = BratevoActionCard.LeftIconConfiguration.WithContent {
                        BratevoIcon(
                            resource = R.drawable.actions,
                            modifier = Modifier.size(16.dp),
                            tintColor = Design.Colors.Text.Primary
                        )
                    }
                )
                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            }
        }
    }
}

//region defaultOptionsPreview
@Preview
@Composable
private fun AddFundsUI2ScreenPreview(
    @PreviewParameter(BenefitCodeProvider::class) benefitCode: BenefitCode
) {
    // Provides Locale.US through LocalLocale, so the preview does not depend on the machine's
    // locale.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        val serviceFee = Dollar(1.2)

        val serviceFeeThreshold = Dollar(20)

        val selectedOptionIndex = remember { mutableIntStateOf(2) }

        val selectedAmount = remember { mutableStateOf(Dollar(20)) }

        var textFieldValue = remember {
            mutableStateOf(TextFieldValue("20"))
        }

        val options = listOf(
            Dollar(5), Dollar(10), Dollar(20), Dollar(50)
        )

        // Renders the core screen with a fee of 1.2, a threshold of 20, a price per GB of 2.45 and
        // no-op callbacks, once for each benefit code from BenefitCodeProvider.
        AddFundsUI2CoreScreen(
            onBackClick = { },
            pricePerGB = Dollar(2.45),
            serviceFee = serviceFee,
            serviceFeeThreshold = serviceFeeThreshold,
            countryCode = "tr",
            onPricesAndDestinationClick = { },
            onContinueClick = { enteredAmount -> },
            benefitCode = benefitCode,
            onClearFocus = {},
            selectedAmount = selectedAmount,
            options = options,
            textFieldValue = textFieldValue,
            selectedOptionIndex = selectedOptionIndex,
        )
    }

}

//endregion
