// Stand-in for the Stripe Android SDK: Google Pay launcher; Google Pay is not ready and present() answers Failed/Canceled unless a test set readiness and a result.
package com.stripe.android.googlepaylauncher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import com.stripe.android.model.PaymentMethod

class GooglePayPaymentMethodLauncher internal constructor(
    val config: Config,
    internal var readyCallback: ReadyCallback,
    internal var resultCallback: ResultCallback,
) {
    /** Set once the ready callback has been told; present() needs Google Pay to be ready. */
    var isReady: Boolean = false
        private set

    internal fun checkReady() {
        isReady = googlePayReady
        readyCallback.onReady(isReady)
    }

    fun present(currencyCode: String, amount: Long = 0L, transactionId: String? = null) {
        val result = when {
            !isReady -> Result.Failed(
                IllegalStateException("present() may only be called when Google Pay is available on this device."),
                INTERNAL_ERROR,
            )
            currencyCode.isBlank() || amount < 0 -> Result.Failed(
                IllegalArgumentException("Invalid currency code or amount: '$currencyCode' $amount"),
                DEVELOPER_ERROR,
            )
            else -> nextResult.also { nextResult = null } ?: Result.Canceled
        }
        resultCallback.onResult(result)
    }

    data class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String,
    )

    fun interface ReadyCallback {
        fun onReady(isReady: Boolean)
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }

    sealed class Result {
        data class Completed(val paymentMethod: PaymentMethod) : Result()
        data class Failed(val error: Throwable, val errorCode: Int) : Result()
        object Canceled : Result()
    }

    companion object {
        const val INTERNAL_ERROR = 1
        const val DEVELOPER_ERROR = 2
        const val NETWORK_ERROR = 3

        @Volatile
        private var googlePayReady = false

        @Volatile
        private var nextResult: Result? = null

        /** Test hook: whether launchers created from now on report Google Pay as ready. */
        @JvmStatic
        fun setGooglePayReady(ready: Boolean) {
            googlePayReady = ready
        }

        /** Test hook: the result of the next present() on a ready launcher (null resets to Canceled). */
        @JvmStatic
        fun setNextResult(result: Result?) {
            nextResult = result
        }
    }
}

@Composable
fun rememberGooglePayPaymentMethodLauncher(
    config: GooglePayPaymentMethodLauncher.Config,
    readyCallback: GooglePayPaymentMethodLauncher.ReadyCallback,
    resultCallback: GooglePayPaymentMethodLauncher.ResultCallback,
): GooglePayPaymentMethodLauncher {
    val launcher = remember(config) { GooglePayPaymentMethodLauncher(config, readyCallback, resultCallback) }
    SideEffect {
        launcher.readyCallback = readyCallback
        launcher.resultCallback = resultCallback
    }
    LaunchedEffect(launcher) { launcher.checkReady() }
    return launcher
}
