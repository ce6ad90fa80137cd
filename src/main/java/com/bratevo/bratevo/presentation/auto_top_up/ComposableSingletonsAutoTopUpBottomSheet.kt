/*
 * Holds fixed composable lambdas that render the auto top-up sheet body in set states: isError on,
 * an ErrorModel with isError off, auto top-up disabled, and disabled with a wallet payment method.
 * Each builds its own AutoTopUpBottomSheetUiState and passes it to AutoTopUpBottomSheetCore with
 * empty callbacks, so nothing it renders can change state. As vals on an object, each lambda is
 * created once and reused, and every private val is exposed through a public val with a backtick
 * name.
 */
package com.bratevo.bratevo.presentation.auto_top_up

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.domain.model.payment.PaymentMethodModel
import com.bratevo.bratevo.ui.theme.Design

/** Shared composable contents used by the auto top-up bottom sheet and its previews. */
internal object `ComposableSingletons$AutoTopUpBottomSheetKt` {

    /**
     * Only isError is set; every other state field keeps its default, and the payment method is
     * null.
     */
    private val lambda1666223049: @Composable ColumnScope.() -> Unit = {
        val state = AutoTopUpBottomSheetUiState(isError = true)
        AutoTopUpBottomSheetCore(
            state,
            null,
            { },
            { },
            { },
            { },
            { },
            { }
        )
    }

    val `lambda$1666223049`: @Composable ColumnScope.() -> Unit = lambda1666223049

    /**
     * Empty composable that draws nothing when invoked.
     */
    private val lambda1905569847: @Composable () -> Unit = { }

    val `lambda$-1905569847`: @Composable () -> Unit = lambda1905569847

    /**
     * Supplies an ErrorModel while isError stays false, so the core receives an error object
     * without the error flag.
     */
    private val lambda1353674155: @Composable ColumnScope.() -> Unit = {
        val state = AutoTopUpBottomSheetUiState(
            isError = false,
            error = ErrorModel("message")
        )
        AutoTopUpBottomSheetCore(
            state,
            null,
            { },
            { },
            { },
            { },
            { },
            { }
        )
    }

    val `lambda$-1353674155`: @Composable ColumnScope.() -> Unit = lambda1353674155

    /**
     * Auto top-up off, no error and no payment method.
     */
    private val lambda1892612979: @Composable ColumnScope.() -> Unit = {
        val state = AutoTopUpBottomSheetUiState(isError = false, isAutoTopUpEnabled = false)
        AutoTopUpBottomSheetCore(
            state,
            null,
            { },
            { },
            { },
            { },
            { },
            { }
        )
    }

    val `lambda$1892612979`: @Composable ColumnScope.() -> Unit = lambda1892612979

    /**
     * Empty box sized from Design.IconSize.Medium and clipped to a circle; with no background or
     * content it only takes up space.
     */
    private val lambda1621470701: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(Design.IconSize.Medium.dp)
                .clip(CircleShape)
        )
    }

    val `lambda$-1621470701`: @Composable () -> Unit = lambda1621470701

    /**
     * Same state as the disabled case above, but with a non-expired Google wallet method whose
     * isApplePay is false, so the core renders with a method present.
     */
    private val lambda816841230: @Composable ColumnScope.() -> Unit = {
        val state = AutoTopUpBottomSheetUiState(isError = false, isAutoTopUpEnabled = false)
        val method = PaymentMethodModel.Wallet.Google(
            last4 = "1453",
            isApplePay = false,
            isExpired = false
        )
        AutoTopUpBottomSheetCore(
            state,
            method,
            { },
            { },
            { },
            { },
            { },
            { }
        )
    }

    val `lambda$816841230`: @Composable ColumnScope.() -> Unit = lambda816841230
}
