/*
 * Shows a summary for buying wallet credits and computes a total that adds a service fee when the
 * amount is below a threshold. The fee and threshold start from local defaults and are replaced
 * from remote config once the view model's fetch status reaches SUCCESS or ERROR. The reCAPTCHA
 * state holders are shared by the payment button, PaymentComposable and the overlay at the end of
 * the composable. That overlay shows a spinner on LOADING and an error dialog on ERROR, and on
 * SUCCESS it posts a Stripe payment intent and resets to DEFAULT. Payment failures from
 * PaymentComposable set paymentErrorState, which opens a retry dialog that clears the reCAPTCHA
 * holders.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.android.recaptcha.Recaptcha
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.PaymentComposable
import com.bratevo.bratevo.presentation.PaymentStripeViewModel
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.common_views.ReCaptchaBoxState
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.ui.theme.backgroundColor
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.buttonTextColorSecondary
import com.bratevo.bratevo.ui.theme.cardsPurchaseSummaryTextColorDescription
import com.bratevo.bratevo.ui.theme.cardsPurchaseSummaryTextColorPassive
import com.bratevo.bratevo.ui.theme.cardsPurchaseSummaryTextColorProduct
import com.bratevo.bratevo.ui.theme.countryListDividerColor
import com.bratevo.bratevo.ui.theme.dividerColor
import com.bratevo.bratevo.ui.theme.headerTextHeadingColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor
import com.bratevo.bratevo.ui.theme.textPrimary
import com.bratevo.bratevo.ui.theme.headingsEmphasisH2Style
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.bodySmallStyle
import com.bratevo.bratevo.ui.theme.bodySmallEmphasisStyle
import com.bratevo.bratevo.ui.theme.bodyXSmallStyle
import com.bratevo.bratevo.ui.theme.buttonXSmallStyle
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * The amount must be a whole-number string. It is parsed with toInt in many places and shown with
 * a fixed ".00" suffix, so a value like "15.5" throws NumberFormatException on the first
 * comparison.
 */
@Composable
fun PurchaseSummaryScreen(
    navController: NavController,
    amount: String,
    model: PurchaseSummaryViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // The cast throws ClassCastException if the composable is hosted in a context that is not an
    // Activity. Here the activity is only used to reach its application for the reCAPTCHA client.
    val activity = context as Activity
    val coroutineScope = rememberCoroutineScope()
    val paymentErrorState = remember { mutableStateOf(false) }
    val creditAmount = remember { mutableStateOf(amount) }
    // These defaults apply until fetchStatus reaches SUCCESS or ERROR. They are kept as strings
    // because every comparison and label below parses or concatenates them directly.
    var serviceFee = remember { mutableStateOf("0.35") }
    var serviceFeeThreshold = remember { mutableStateOf("20") }
    // The initial total is computed once, from the defaults. With amount "15", threshold "20" and
    // fee "0.35", the check 15 < 20 is true, so the total is 15.35, formatted as "15.35". With
    // amount "25", it is "25.00".
    val realTotal = remember {
        mutableStateOf(
            DecimalFormat("0.00").format(
                if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                    creditAmount.value.toFloat() + serviceFee.value.toFloat()
                } else {
                    creditAmount.value.toFloat()
                }
            )
        )
    }
    val recaptchaState = remember { mutableStateOf(ReCaptchaBoxState.DEFAULT) }
    val recaptchaErrorState = remember { mutableStateOf("") }
    val recaptchaToken = remember { mutableStateOf("") }
    // Collecting the flow as state makes a change in the remote config fetch status recompose this
    // screen, and that recomposition runs the when block below.
    val fetchStatus by model.fetchingStatus.collectAsState()

    // This block runs on every recomposition, not once, and writes state during composition.
    // Compose state uses structural equality by default, so writing back an identical string does
    // not schedule another recomposition.
    when (fetchStatus) {
        RemoteConfigManager.FetchStatus.LOADING -> {
        }

        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            // The SUCCESS and ERROR branches are identical: both read the fee and threshold from
            // the manager and recompute the total with the same rule as the initial value. The
            // total after ERROR depends on whatever those getters return.
            serviceFee.value = model.remoteConfigManager.getAddFundsServiceFee()
            serviceFeeThreshold.value = model.remoteConfigManager.getAddFundsServiceFeeThreshold()
            realTotal.value = DecimalFormat("0.00").format(
                if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                    creditAmount.value.toFloat() + serviceFee.value.toFloat()
                } else {
                    creditAmount.value.toFloat()
                }
            )
        }

        RemoteConfigManager.FetchStatus.ERROR -> {
            serviceFee.value = model.remoteConfigManager.getAddFundsServiceFee()
            serviceFeeThreshold.value = model.remoteConfigManager.getAddFundsServiceFeeThreshold()
            realTotal.value = DecimalFormat("0.00").format(
                if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                    creditAmount.value.toFloat() + serviceFee.value.toFloat()
                } else {
                    creditAmount.value.toFloat()
                }
            )
        }

        else ->
            Unit
    }

    // The cast throws ClassCastException unless the injected view model is also a
    // PaymentStripeViewModel. PaymentComposable receives the same reCAPTCHA holders that the
    // button and the overlay use.
    PaymentComposable(
        model = model as PaymentStripeViewModel,
        recaptchaState = recaptchaState,
        captchaErrorState = recaptchaErrorState,
        recaptchaToken = recaptchaToken,
        onDismiss = {
            paymentErrorState.value = false
            model.resetCheckoutState()
        },
        onFinalStep = {
            coroutineScope.launch {
                // submitPayment receives realTotal, the fee-inclusive formatted string, and not
                // the raw credit amount.
                submitPayment(paymentErrorState, coroutineScope, model, navController, realTotal)
            }
        },
        onPaymentError = {
            paymentErrorState.value = true
            model.resetCheckoutState()
        }
    )

    // Retry clears the reCAPTCHA state, the message and the token, so the next attempt has to
    // verify again and cannot reuse the old token.
    if (paymentErrorState.value) {
        ErrorDialogBox(
            title = "Error!",
            error = "Payment failed. Please try again.",
            onRetry = {
                paymentErrorState.value = false
                recaptchaState.value = ReCaptchaBoxState.DEFAULT
                recaptchaErrorState.value = ""
                recaptchaToken.value = ""
            }
        )
    }

    // Keyed on Unit, the effect runs once each time the screen enters composition. getClient
    // returns a Result instead of throwing.
    LaunchedEffect(Unit) {
        val recaptchaClient =
            Recaptcha.getClient(
                application = activity.application,
                siteKey = "YOUR_RECAPTCHA_SITE_KEY"
            )
        if (recaptchaClient.isSuccess) {
            // On success, the client is stored in the view model's reCaptchaManager, not in local
            // state, so it survives recomposition.
            model.reCaptchaManager.setRecaptchaClient(recaptchaClient.getOrThrow())
        }
        if (recaptchaClient.exceptionOrNull() != null) {
            // Only the message is set here. The error dialog below appears only when
            // recaptchaState becomes ERROR, so this text stays hidden until then.
            recaptchaErrorState.value = "reCAPTCHA verification failed. Please try again."
        }
    }

    Scaffold(
        Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
        topBar = {
            CenterAlignedTopAppBar(
                title = { PurchaseSummaryTopAppBarTitle() },
                navigationIcon = {
                    PurchaseSummaryNavigationIcon(coroutineScope, navController)
                },
                actions = {
                    PurchaseSummaryActions(coroutineScope, navController)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
            )
        },
        containerColor = backgroundColor
    ) {
        // padding(it) applies the Scaffold's inner padding, which keeps the content below the top
        // app bar. The column scrolls when the content is taller than the screen.
        Column(
            Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "Purchase Summary",
                modifier = Modifier
                    .fillMaxWidth(),
                style = headingsEmphasisH2Style.copy(color = headerTextHeadingColor),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Here is your purchase details",
                style = bodyRegularStyle.copy(color = textPrimary)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Box(modifier = Modifier.clip(RoundedCornerShape(8.dp))) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Bratevo Credits",
                            style = bodySmallStyle.copy(color = cardsPurchaseSummaryTextColorProduct),
                        )
                        // The credit line appends ".00" to the raw amount, so "15" is shown as
                        // "$15.00".
                        Text(
                            text = "$" + creditAmount.value + ".00",
                            style = bodySmallEmphasisStyle.copy(color = cardsPurchaseSummaryTextColorProduct),
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Wallet Balance",
                        style = bodyXSmallStyle.copy(color = cardsPurchaseSummaryTextColorDescription),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    HorizontalDivider(thickness = 1.dp, color = countryListDividerColor)
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label, fee amount and subtitle all repeat the same check. Below the
                        // threshold they use the product colour with no decoration. At or above it
                        // they use the passive colour with a strikethrough, which shows the fee as
                        // waived.
                        Text(
                            text = "Service Fee",
                            style = bodySmallStyle.copy(
                                color = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                    cardsPurchaseSummaryTextColorProduct
                                } else {
                                    cardsPurchaseSummaryTextColorPassive
                                },
                                textDecoration = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                    TextDecoration.None
                                } else {
                                    TextDecoration.LineThrough

                                }
                            ),
                        )
                        Text(
                            text = "$" + serviceFee.value,
                            style = bodySmallEmphasisStyle.copy(
                                color = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                    cardsPurchaseSummaryTextColorProduct
                                } else {
                                    cardsPurchaseSummaryTextColorPassive
                                },
                                textDecoration = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                    TextDecoration.None
                                } else {
                                    TextDecoration.LineThrough
                                }
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "One-time Fee",
                        style = bodyXSmallStyle.copy(
                            color = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                cardsPurchaseSummaryTextColorProduct
                            } else {
                                cardsPurchaseSummaryTextColorPassive
                            },
                            textDecoration = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                TextDecoration.None
                            } else {
                                TextDecoration.LineThrough
                            }
                        ),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    HorizontalDivider(thickness = 1.dp, color = countryListDividerColor)
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Total",
                            style = TextStyle(
                                color = dividerColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = FontFamily(
                                    Font(R.font.manrope_regular)
                                ),
                                lineHeight = 21.sp
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Below the threshold the total is the fee-inclusive realTotal. Otherwise
                        // it is the amount with ".00" appended, so amount 20 with threshold 20
                        // shows "$20.00", because 20 < 20 is false.
                        Text(
                            text = if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                                "$" + realTotal.value
                            } else {
                                "$" + creditAmount.value + ".00"
                            },
                            style = TextStyle(
                                color = boldTextColor,
                                fontSize = 24.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(
                                    Font(R.font.manrope_bold)
                                ),
                                lineHeight = 36.sp
                            )
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The fee notice and the waive prompt appear only while the amount is below the
            // threshold. The threshold is printed as an integer, for example "under $20."
            if (creditAmount.value.toInt() < serviceFeeThreshold.value.toInt()) {
                Text(
                    text = "A $" + serviceFee.value + " service fee applies for wallet top-ups under $" + serviceFeeThreshold.value.toInt() + ".",
                    style = TextStyle(
                        color = textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(
                            Font(R.font.manrope_regular)
                        ),
                        lineHeight = 18.sp
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Tapping the box passes the credit amount state holder itself to onWaiveFeeClick,
                // not its current value.
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .border(2.dp, Color.Blue, RoundedCornerShape(4.dp))
                        .wrapContentHeight()
                        .align(Alignment.Start)
                        .clickable { onWaiveFeeClick(creditAmount) }
                ) {
                    // Inside this branch the amount is below the threshold, so the remainder is
                    // always at least 1. For amount 15 and threshold 20 it is 5, giving "Add $5
                    // more to waive the service fee".
                    val remainder =
                        serviceFeeThreshold.value.toInt() - creditAmount.value.toInt()
                    Text(
                        text = "Add $" + remainder + " more to waive the service fee",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp,
                            bottom = 8.dp
                        ),
                        style = buttonXSmallStyle.copy(color = buttonTextColorSecondary)
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.info),
                    contentDescription = "Info",
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF364152)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "All payments are in USD.",
                    style = bodyXSmallStyle.copy(color = textPrimary)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button hands the same reCAPTCHA state, error and token holders to
            // selectPaymentMethod. Changes it makes to them drive the overlay when block after the
            // Scaffold.
            BratevoButton(
                title = "Select Payment Method",
                onClick = {
                    selectPaymentMethod(
                        coroutineScope = coroutineScope,
                        recaptchaStatus = recaptchaState,
                        model = model,
                        capchaError = recaptchaErrorState,
                        recaptchaToken = recaptchaToken
                    )
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // This when block is placed after the Scaffold, so its spinner box or dialog is drawn on top
    // of the screen content. LOADING dims the screen with 40% black behind the spinner.
    when (recaptchaState.value) {
        ReCaptchaBoxState.LOADING -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Color.Black.copy(0.4f)
                    ),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    color = bratevoPrimaryColor,
                    strokeWidth = 4.dp
                )
            }
        }

        ReCaptchaBoxState.ERROR -> {
            // Retry here resets the state and the message but keeps the token.
            ErrorDialogBox(
                title = "Error!",
                error = recaptchaErrorState.value,
                onRetry = {
                    recaptchaState.value = ReCaptchaBoxState.DEFAULT
                    recaptchaErrorState.value = ""
                }
            )
        }

        ReCaptchaBoxState.SUCCESS -> {
            // The intent uses the integer credit amount, not realTotal, so the service fee is not
            // included in this amount. The currency is "usd" and the device type comes from the
            // view model.
            model.postStripePaymentIntent(
                amount = creditAmount.value.toInt(),
                currency = "usd",
                deviceId = model.deviceManager.getDeviceType(),
                captchaToken = recaptchaToken.value,
                paymentFor = "payment_add"
            )
            // Resetting to DEFAULT in the same composition pass stops a later recomposition from
            // seeing SUCCESS again and posting the intent a second time.
            recaptchaState.value = ReCaptchaBoxState.DEFAULT
        }

        else ->
            Unit
    }


    // With enabled set to false, this handler does not take back presses, so the surrounding
    // navigation handles back as usual. The navigateBack call runs only if enabled becomes true.
    BackHandler(
        enabled = false
    ) {
        coroutineScope.launch {
            navigateBack(navController)
        }
    }
}
