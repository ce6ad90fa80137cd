/*
 * Shows a subtitle line that states the charged amount and the discount, each formatted with its
 * sign, inside a column with horizontal padding. A single style builder sets text size, line
 * height and tertiary color. Medium weight is added just before the style is built.
 */
package com.bratevo.bratevo.presentation.purchase.success.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun SubTitleWithDiscountView(
    chargedAmount: Dollar,
    discount: Dollar,
) {
    Design.StyleBuilder()
        .size20()
        .heightMedium()
        .setColor(Design.Colors.Text.Tertiary)
        .let { builder ->
            Column(modifier = Modifier.padding(horizontal = Design.Spacing.M.dp)) {
                // The two placeholders are filled by position: the charged amount first, then the
                // discount. Swapping the arguments swaps them in the shown text.
                Text(
                    text = annotatedStringResource(
                        id = R.string.ui2_purchase_success_sub_title_with_discount,
                        chargedAmount.toStringWithSign(),
                        discount.toStringWithSign(),
                    ),
                    style = builder.weightMedium().build(),
                )
            }
        }
}

@Preview
@Composable
private fun Preview() {
    SubTitleWithDiscountView(
        chargedAmount = Dollar(10),
        discount = Dollar(2),
    )
}
