/*
 * Renders a design-time gallery of the app's custom vector icons against the theme's surface
 * colour. A single private preview composable stacks 51 Image calls in one Column, in alphabetical
 * order of icon name. Each icon is shown at its intrinsic size with no tint or size override. The
 * icons are read as properties on the Compose material Icons object with no per-icon import, so
 * adding an icon there also needs one more Image block here before it appears.
 */
package com.bratevo.bratevo.ui.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Composable
@Preview
private fun Preview() {
    // Modifier order matters here. Background comes after fillMaxSize and before padding, so the
    // colour covers the whole area, including the 12 dp margin, while the icons are inset by 12
    // dp. Arrangement.Top with no spacing stacks the icons flush against each other from the
    // top-left corner.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Design.Colors.Surface.Regular.color)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // contentDescription is null on every icon, which marks each one as decorative, so
        // accessibility services skip them in this gallery.
        Image(
            imageVector = Icons.AlertCircleSolid,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.AlertCircleWithBorder,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.AlertTriangleSolid,
            contentDescription = null,
        )

        // This payment-brand mark, and GooglePay further down, is drawn in the vector's own
        // colours because no colorFilter is passed. That makes the surface background behind it
        // worth checking.
        Image(
            imageVector = Icons.ApplePay,
            contentDescription = null,
        )

        // The alphabetical order places Active and Passive variants next to each other, so state
        // pairs such as CallActive and CallPassive can be compared row by row.
        Image(
            imageVector = Icons.CallActive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.CallPassive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.CheckCircle,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.CheckCirclePurple,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.ChevronDown,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.ChevronRight,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.ChevronUp,
            contentDescription = null,
        )

        // Flat, Outline and Solid styles of one glyph also fall in adjacent rows, here for Credits
        // and later for Plan, Promo and Reward.
        Image(
            imageVector = Icons.CreditsFlat,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.CreditsOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.CreditsSolid,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.DataActive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.DataPassive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.GooglePay,
            contentDescription = null,
        )

        // The digit suffix is part of the property name as it stands, and it must match its
        // declaration exactly for this line to compile.
        Image(
            imageVector = Icons.Hash02,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.HomeActive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.HomePassive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.InfoCircleCustom,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.Link03,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.MessagesActive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.MessagesPassive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.NumberOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.NumberSolid,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.NumbersFlat,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PayGFlat,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PayGOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.Phone,
            contentDescription = null,
        )

        // Plan has four variants, with PlanFilled ahead of the Flat, Outline and Solid trio,
        // because sorting places Filled before Flat.
        Image(
            imageVector = Icons.PlanFilled,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PlanFlat,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PlanOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PlanSolid,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.Plus,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PlusCircle,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.ProfileActive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.ProfilePassive,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PromoFlat,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PromoOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.PromoSolid,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.RewardFlat,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.RewardOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.RewardSolid,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.ShieldTick,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.Simcard,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.Speedometer01,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.Target,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.VerifiedNumberOutline,
            contentDescription = null,
        )

        Image(
            imageVector = Icons.VerifiedNumberSolid,
            contentDescription = null,
        )

        // XCircle sorts last. A new icon should go in at its sorted position so the gallery keeps
        // its ordering and paired variants stay adjacent.
        Image(
            imageVector = Icons.XCircle,
            contentDescription = null,
        )
    }
}
