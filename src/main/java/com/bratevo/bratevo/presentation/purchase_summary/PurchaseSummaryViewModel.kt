/*
 * Holds the purchase summary screen's state by extending PaymentStripeViewModel, to which it
 * passes the token manager, the two Stripe use cases and the event tracker. The remote config,
 * reCAPTCHA and device managers are exposed as public properties so screen code can reach them.
 * PurchaseRecaptchaVerifier, for example, reads the reCAPTCHA client through this view model.
 */
package com.bratevo.bratevo.presentation.purchase_summary

import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.payment_stripe.PaymentStripeUseCase
import com.bratevo.bratevo.domain.usecase.stripe_payment_intent.PostStripePaymentPriceUseCase
import com.bratevo.bratevo.presentation.PaymentStripeViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.presentation.common.ReCaptchaManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PurchaseSummaryViewModel @Inject constructor(
    postStripePaymentPriceUseCase: PostStripePaymentPriceUseCase,
    private val tokenManager: TokenManager,
    val remoteConfigManager: RemoteConfigManager,
    val reCaptchaManager: ReCaptchaManager,
    val deviceManager: DeviceManager,
    paymentStripeUseCase: PaymentStripeUseCase,
    appsEventTracker: AppEventTracker,
) : PaymentStripeViewModel(
    tokenManager,
    postStripePaymentPriceUseCase,
    paymentStripeUseCase,
    appsEventTracker
) {
    /**
     * Exposes the remote config manager's own flow, so collectors see each change to its fetch
     * status.
     */
    val fetchingStatus: StateFlow<RemoteConfigManager.FetchStatus> = remoteConfigManager.fetchingStatus

    /**
     * Returns an empty string when the token manager has no token, so callers never receive null.
     */
    fun getToken(): String = tokenManager.token ?: ""

    fun deleteToken() {
        tokenManager.deleteToken()
    }
}
