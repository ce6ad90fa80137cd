/*
 * Turns a PaymentBottomSheetType into the shared BratevoBottomSheet. It resolves the title,
 * optional descriptions and button label from the resource ids the type carries, then passes them
 * on with the callbacks. Only the Success case fills its secondary text with an amount. The
 * previews render the Security, FailUpdate and Success cases.
 */
package com.bratevo.bratevo.presentation.number.manage.detail.views

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoBottomSheet

@Composable
fun PaymentBottomSheet(
    paymentBottomSheetType: PaymentBottomSheetType,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
) {
    val type = paymentBottomSheetType.type

    val title = stringResource(id = paymentBottomSheetType.titleRes)

    // Stays null when the type has no descriptionRes, and is passed to the sheet as null.
    val description = paymentBottomSheetType.descriptionRes?.let {
        annotatedStringResource(id = it)
    }

    // For Success, the secondary resource is formatted with the amount's signed text. A null
    // amount gives an empty string argument instead. The preview's Dollar(4) fills it with
    // whatever toStringWithSign returns.
    val secondaryDescription = if (paymentBottomSheetType is PaymentBottomSheetType.Success) {
        paymentBottomSheetType.secondaryDescriptionRes?.let {
            annotatedStringResource(
                id = it,
                paymentBottomSheetType.amount?.toStringWithSign() ?: ""
            )
        }
    } else {
        // Every other type uses its secondary resource with no format arguments.
        paymentBottomSheetType.secondaryDescriptionRes?.let {
            annotatedStringResource(id = it)
        }
    }

    val buttonTitle = stringResource(id = paymentBottomSheetType.buttonTitleRes)

    // The sheet gets this function's onDismiss and onButtonClick. The lambdas stored inside
    // paymentBottomSheetType are not read here.
    BratevoBottomSheet(
        type = type,
        title = title,
        description = description,
        secondaryDescription = secondaryDescription,
        buttonTitle = buttonTitle,
        onDismiss = onDismiss,
        onButtonClick = onButtonClick
    )
}

@Preview
@Composable
private fun PreviewSecurity() {
    Box(contentAlignment = Alignment.TopStart) {
        PaymentBottomSheet(
            paymentBottomSheetType = PaymentBottomSheetType.Security(
                onDismiss = {},
                onButtonClick = {}
            ),
            onDismiss = {},
            onButtonClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewFail() {
    Box(contentAlignment = Alignment.TopStart) {
        PaymentBottomSheet(
            paymentBottomSheetType = PaymentBottomSheetType.FailUpdate(
                onDismiss = {},
                onButtonClick = {}
            ),
            onDismiss = {},
            onButtonClick = {}
        )
    }
}

@Preview
@Composable
private fun PreviewSuccess() {
    Box(contentAlignment = Alignment.TopStart) {
        PaymentBottomSheet(
            paymentBottomSheetType = PaymentBottomSheetType.Success(
                amount = Dollar(4),
                onDismiss = {},
                onButtonClick = {}
            ),
            onDismiss = {},
            onButtonClick = {}
        )
    }
}
