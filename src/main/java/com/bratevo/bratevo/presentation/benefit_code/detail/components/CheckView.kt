/*
 * Draws a vertical step marker: an icon at the top of a full-height column, followed by a line
 * that runs down the remaining height. The boolean chooses between two looks. When checked, it
 * shows a check-circle image over a solid 3 dp divider in the success color. When unchecked, it
 * shows a tertiary-tinted circle over DashedDivider. Both branches share the same column setup,
 * icon size and gap, so markers in either state line up when placed side by side.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.icons.CheckCircle
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CheckView (isChecked:Boolean){

    if(isChecked){
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // Image is drawn without a tint, so the check-circle vector keeps its own colors.
            Image(
                imageVector = Icons.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Regular.dp)
            )

            Spacer(Modifier.size(Design.Spacing.XS.dp))
            // fillMaxHeight lets the line take the height that the parent leaves after the icon
            // and spacer.
            VerticalDivider(
                modifier = Modifier.fillMaxHeight(),
                thickness = 3.dp,
                color = Design.Colors.Icon.Semantics.Success.color
            )
        }
    } else {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // Unlike the checked branch, this uses Icon with a tint, so the drawable is recolored
            // to the tertiary icon color.
            Icon(
                painter = painterResource(R.drawable.circle),
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Regular.dp),
                tint = Design.Colors.Icon.Tertiary.color
                )
            Spacer(Modifier.size(Design.Spacing.XS.dp))
            DashedDivider(
                modifier = Modifier.fillMaxHeight()
                )
        }
    }
}

@Preview
@Composable
private fun CheckViewPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(Design.Colors.Naturals.White.color)
            .padding(Design.Spacing.S.dp)

    ) {
        // Only the checked state is previewed.
        CheckView (true)
    }
}
