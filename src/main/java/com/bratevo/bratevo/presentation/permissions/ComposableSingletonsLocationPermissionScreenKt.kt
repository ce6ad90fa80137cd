/*
 * Holds two composable lambdas for the location-permission screen. The first takes the padding it
 * is handed and lays out a centered, scrollable explanation: an illustration, a bold title and a
 * body label. The padding is applied inside that lambda's own background, so the contrast surface
 * colour reaches the edges while the content stays inset. The second lambda renders
 * LocationPermissionCoreScreen with two empty callbacks.
 */
package com.bratevo.bratevo.presentation.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.landing.home.views.LocationPermissionIllustration
import com.bratevo.bratevo.ui.theme.Design

object ComposableSingletonsLocationPermissionScreenKt {
    /**
     * Modifier order matters here. Background comes before padding(innerPadding), so the colour
     * fills the whole area rather than only the inset part. verticalScroll comes after the
     * padding, so only the inset content scrolls.
     */
    internal val `lambda$1517051515`: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // size sets width and height to the same value, but in this column only the height
            // adds to the top gap above the illustration.
            Spacer(modifier = Modifier.size(Design.Spacing.X3L.dp))
            LocationPermissionIllustration(modifier = Modifier.padding(horizontal = Design.Spacing.XL.dp))

            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            Text(
                text = stringResource(R.string.ui2_location_permission_info_title),
                style = Design.StyleBuilder().weightBold().heightLarge().size28().setColor(Design.Colors.Text.Secondary).alignCenter().build()
            )

            // The gap before the body label is S, smaller than the L gap above the title, so title
            // and label read as one block under the illustration.
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            Text(
                text = stringResource(R.string.ui2_location_permission_info_label),
                modifier = Modifier.padding(horizontal = Design.Spacing.M.dp),
                style = Design.StyleBuilder().weightRegular().heightRegular().size16().setColor(Design.Colors.Text.Tertiary).alignCenter().build()
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }

    /**
     * Both callbacks are empty lambdas, so any action LocationPermissionCoreScreen passes to them
     * does nothing here; only the screen's layout is shown.
     */
    internal val `lambda$_645641244`: @Composable () -> Unit = {
        LocationPermissionCoreScreen({}, {})
    }
}
