/*
 * Shows the confirmation screen after funds are added to the wallet and reports the purchase to
 * analytics once. The displayed amount starts as the incoming amount with commas turned into dots.
 * Once the view model's remote-config fetch ends, in success or error, it is reduced by the
 * service fee when it lies below the fee threshold. The close icon, the Continue button and system
 * back all pop the back stack to the landing screen.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.ui.theme.BaseWhite100
import com.bratevo.bratevo.ui.theme.bodyRegularStyle
import com.bratevo.bratevo.ui.theme.headingsEmphasisH1Style
import com.bratevo.bratevo.ui.theme.textPrimary
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * amount arrives as text and may use a comma as decimal separator; the fee logic below parses it
 * with toFloat, which throws if it is not numeric.
 */
@Composable
fun PurchaseSuccessScreen(
    navController: NavController,
    amount: String,
    model: PurchaseSummaryViewModel = hiltViewModel()
) {
    // Shared by the three exit paths, so navigation runs in a scope tied to this composable.
    val mCoroutineScope = rememberCoroutineScope()
    // Guard flag kept across recompositions so the analytics block below runs only on the first
    // composition of this screen instance.
    var didSendPurchaseEvent by remember {
        mutableStateOf(false)
    }
    // Holds the text shown after the dollar sign; it is overwritten with the net amount when a fee
    // applies.
    val finalAmount = remember {
        mutableStateOf(amount.replace(",", "."))
    }
    // Starting fee and threshold, replaced by remote-config values once the fetch status reaches
    // SUCCESSFUL or ERROR.
    val finalFee = remember {
        mutableStateOf("0.35")
    }
    val threshold = remember {
        mutableStateOf("20")
    }

    // The flag is set before sending, so later recompositions skip this block.
    if (!didSendPurchaseEvent) {
        didSendPurchaseEvent = true
        // Send the purchase analytics event only once
        val eventData: HashMap<String, String> = HashMap()
        // Revenue is the gross amount with a dot separator, sent before any fee is taken off.
        eventData.put(BratevoEventParameters.Keys.REVENUE.key, amount.replace(",", "."))
        eventData.put(
            BratevoEventParameters.Keys.CURRENCY.key,
            BratevoEventParameters.Values.USD.value
        )
        val eventName = BratevoEventNames.PURCHASE
        // The PostToAll frequency is passed on to the view model, which decides where the event
        // goes.
        model.sendAnalyticsEvent(eventName, eventData, EventFrequency.PostToAll)
    }

    // Collecting the status as state recomposes the screen when the fetch finishes, so the fee
    // branch runs then.
    val fetchingStatus by model.fetchingStatus.collectAsState()
    // While LOADING, and for any other status, finalAmount keeps the normalized gross amount.
    when (fetchingStatus) {
        RemoteConfigManager.FetchStatus.LOADING -> {

        }

        // The net amount is always computed from the original amount parameter, never from
        // finalAmount, so repeated recompositions do not subtract the fee twice.
        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            finalFee.value = model.remoteConfigManager.getAddFundsServiceFee()
            threshold.value = model.remoteConfigManager.getAddFundsServiceFeeThreshold()
            // The fee applies only when the amount is strictly below the threshold. For example,
            // with fee 0.35 and threshold 20, "15,50" becomes 15.50 − 0.35 = 15.15. An amount of
            // exactly 20 keeps its gross value.
            if (amount.replace(",", ".").toFloat() < threshold.value.toFloat()) {
                val value = amount.replace(",", ".").toFloat()
                val feeValue = finalFee.value.toFloat()
                val resultValue = value - feeValue
                // Pattern "0.00" always gives two decimals, rounding the float result. Separators
                // follow the default locale's symbols.
                val df = DecimalFormat("0.00")
                val formatted: String = df.format(resultValue)
                finalAmount.value = formatted
            }
        }

        // Uses the same calculation as SUCCESSFUL, reading fee and threshold from the
        // remote-config manager even though the fetch reported an error.
        RemoteConfigManager.FetchStatus.ERROR -> {
            finalFee.value = model.remoteConfigManager.getAddFundsServiceFee()
            threshold.value = model.remoteConfigManager.getAddFundsServiceFeeThreshold()
            if (amount.replace(",", ".").toFloat() < threshold.value.toFloat()) {
                val value = amount.replace(",", ".").toFloat()
                val feeValue = finalFee.value.toFloat()
                val resultValue = value - feeValue
                val df = DecimalFormat("0.00")
                val formatted: String = df.format(resultValue)
                finalAmount.value = formatted
            }
        }

        else -> {}
    }

    // The outer column stacks a top close row, a weighted middle block and the bottom button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 32.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Close icon. It shares its navigation with the Continue button and the back handler.
            IconButton(
                onClick = {
                    mCoroutineScope.launch {
                        // Pops every entry above the landing route and keeps the landing screen
                        // itself. saveState false discards the state of the popped entries. If the
                        // route is not on the stack, nothing is popped.
                        navController.popBackStack(
                            route = Screen.LandingScreen.route,
                            inclusive = false,
                            saveState = false
                        )
                    }
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Back Button",
                        tint = BaseWhite100
                    )
                }
            )
        }
        // The weight makes this block take the leftover height, so the message is centred
        // vertically between the close row and the bottom button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                modifier = Modifier
                    .padding(all = 3.dp)
                    .size(size = 64.dp),
                painter = painterResource(id = R.drawable.verification_success),
                contentDescription = "Payment Successful"
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "Payment\nSuccessful",
                style = headingsEmphasisH1Style.copy(color = textPrimary)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = textPrimary,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_bold)),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // Bold span showing the net or gross amount, followed by a space so the
                        // regular-weight sentence joins it.
                        append(
                            "$" + finalAmount.value + " "
                        )
                    }
                    withStyle(
                        style = SpanStyle(
                            color = textPrimary,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.manrope_regular)),
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.None
                        )
                    ) {
                        append(
                            "has been successfully\nadded to your wallet."
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The text begins with a space as written.
            Text(
                text = " Thank you.",
                style = bodyRegularStyle.copy(color = textPrimary)

            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Primary exit back to the wallet, using the same pop to the landing route as the close
        // icon.
        BratevoNegativeViewButton(
            "Continue to Wallet",
            block = {
                mCoroutineScope.launch {
                    navController.popBackStack(
                        route = Screen.LandingScreen.route,
                        inclusive = false,
                        saveState = false
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Replaces default back behaviour, so system back returns to the landing screen instead of the
    // previous purchase step.
    BackHandler {
        mCoroutineScope.launch {
            navController.popBackStack(
                route = Screen.LandingScreen.route,
                inclusive = false,
                saveState = false
            )
        }
    }
}
