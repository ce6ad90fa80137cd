/*
 * Hosts Stripe's card entry form inside Compose and reports card data upward. The factory builds
 * the themed CardFormView once, sets the postal code row's visibility from the selected country
 * and registers a validity callback. The view is kept in remembered state so that callback can
 * read the form's current parameters later. On every validity change the caller first gets the
 * parameters, or null, and then a general change signal.
 */
package com.bratevo.bratevo.ui.component.paymentflow

import android.view.ContextThemeWrapper
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import com.bratevo.bratevo.R
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CountryTextInputLayout

@Composable
fun AddCreditCardView(
    modifier: Modifier = Modifier,
    onCardParamsChanged: (PaymentMethodCreateParams?) -> Unit,
    onAnyFieldChanged: () -> Unit,
) {
    // Holds the live form so the callback, which runs later, can read its fields; it is filled at
    // the end of the factory and refreshed on each update.
    val cardFormViewState = remember { mutableStateOf<CardFormView?>(null) }

    AndroidView(
        modifier = modifier
            .fillMaxWidth(),
        factory = {
            val contextThemeWrapper = ContextThemeWrapper(it, R.style.CustomStripeTheme)
            CardFormView(contextThemeWrapper).apply {
                // If either Stripe view id is missing, the !! throws and runCatching swallows the
                // error, leaving the postal row as the form set it. The check runs once at
                // creation, so a preselected "DE" hides the row while "US" shows it.
                runCatching {
                    val zipContainer = findViewById<View>(com.stripe.android.R.id.postal_code_container)!!

                    val countryLayout = findViewById<CountryTextInputLayout>(com.stripe.android.R.id.country_layout)!!
                    val country = countryLayout.selectedCountryCode?.value

                    // Postal code is only shown for countries that use it
                    zipContainer.isVisible = setOf("US", "GB", "CA").contains(country)
                }

                setCardValidCallback { isValid, invalidFields ->
                    val value = if (isValid) {
                        // A valid form still yields null here when paymentMethodCreateParams is
                        // null, because the final copy runs through a safe call.
                        cardFormViewState.value?.paymentMethodCreateParams.run {
                            val currentBillingDetails = this?.billingDetails
                            // Keeps the existing billing details but replaces their address with
                            // the one from cardParams; when there are no billing details, a fresh
                            // set holding only that address is built.
                            val billingDetails = currentBillingDetails?.run {
                                toBuilder()
                                    .setAddress(
                                        cardFormViewState.value?.cardParams?.address
                                    ).build()
                            } ?: PaymentMethod.BillingDetails.Builder().setAddress(
                                cardFormViewState.value?.cardParams?.address
                            ).build()
                            this?.copy(billingDetails = billingDetails)
                        }
                    } else {
                        null
                    }

                    onCardParamsChanged(value)
                    onAnyFieldChanged()
                }
                // Set only after the callback is registered, so the callback always reads through
                // the state rather than holding its own view reference.
                cardFormViewState.value = this
            }
        },
        update = {
            cardFormViewState.value = it
        }
    )
}

@Composable
private fun Preview() {
    AddCreditCardView(
        onCardParamsChanged = {},
        onAnyFieldChanged = {}
    )
}
