/*
 * Shows a modal bottom sheet where the user can copy a preformatted number, share it, or make a QR
 * code from it. The same number also serves as the sheet title. The public composable owns the
 * sheet state and styling, then passes every callback to a private content composable. That
 * composable lays out a header, a divider and three option rows, all built by one shared row
 * composable. Closing from the header and dismissing the sheet both reach the same onDismiss
 * lambda, and each action is reported only through its lambda.
 */
package com.bratevo.bratevo.ui.component.share

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoBottomSheetHeader
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

/**
 * 번호 공유 바텀시트.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NumberShareBottomSheet(
    formattedNumber: String,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
    onCreateQrClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // statusBarsPadding keeps the fully expanded sheet clear of the status bar. The empty
    // dragHandle lambda draws no handle, so the header sits at the very top of the rounded sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = Design.Radius.Large.dp,
            topEnd = Design.Radius.Large.dp
        ),
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = {}
    ) {
        // onDismiss is passed as onCloseClick, so the header's close action and a swipe or outside
        // tap end in one callback. This code never calls hide on sheetState, so the sheet stays
        // open until the caller stops composing it.
        NumberShareBottomSheetContent(
            formattedNumber = formattedNumber,
            onCopyClick = onCopyClick,
            onShareClick = onShareClick,
            onCreateQrClick = onCreateQrClick,
            onCloseClick = onDismiss
        )
    }
}

/**
 * Holds only the layout, without the sheet window, which lets the preview at the end of the file
 * render it directly.
 */
@Composable
private fun NumberShareBottomSheetContent(
    formattedNumber: String,
    onCopyClick: () -> Unit,
    onShareClick: () -> Unit,
    onCreateQrClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background repeats the sheet's container colour, so the header area looks the same when
    // drawn outside the sheet, as in the preview.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Design.Colors.Surface.Regular.color)
    ) {
        BratevoBottomSheetHeader(
            title = formattedNumber,
            onCloseClick = onCloseClick
        )
        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Surface.Contrast.Medium.color
        )
        // The options area uses a lighter contrast background. spacedBy puts an M gap between
        // rows, and the larger bottom padding leaves room below the last row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Design.Colors.Surface.Contrast.Light.color)
                .padding(top = Design.Spacing.L.dp, bottom = Design.Spacing.X3L.dp),
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.M.dp)
        ) {
            // The three rows differ only in label, icon drawable and callback, and they appear top
            // to bottom in this order.
            NumberShareOptionRow(
                title = stringResource(R.string.number_share_option_copy),
                onClick = onCopyClick,
                leadingIcon = {
                    BratevoIcon(
                        resource = R.drawable.ic_copy,
                        iconSize = Design.IconSize.Regular,
                        tintColor = Design.Colors.Icon.Default
                    )
                }
            )
            NumberShareOptionRow(
                title = stringResource(R.string.number_share_option_share),
                onClick = onShareClick,
                leadingIcon = {
                    BratevoIcon(
                        resource = R.drawable.ic_export_light,
                        iconSize = Design.IconSize.Regular,
                        tintColor = Design.Colors.Icon.Default
                    )
                }
            )
            NumberShareOptionRow(
                title = stringResource(R.string.number_share_option_create_qr),
                onClick = onCreateQrClick,
                leadingIcon = {
                    BratevoIcon(
                        resource = R.drawable.ic_qr_code,
                        iconSize = Design.IconSize.Regular,
                        tintColor = Design.Colors.Icon.Default
                    )
                }
            )
        }
    }
}

@Composable
private fun NumberShareOptionRow(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit
) {
    // Modifier order matters here. The first padding insets the card from the sheet edges. clip
    // then rounds the card before background and clickable, so both the fill and the ripple stay
    // inside the corners. The last padding spaces the content inside the card. Putting clickable
    // before clip would let the ripple spill past the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Design.Spacing.M.dp)
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Regular.color)
            .clickable(onClick = onClick)
            .padding(Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.spacedBy(Design.Spacing.SM.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's icon is framed by a small rounded purple tile, so callers supply only the
        // bare icon.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Purple.color)
                .padding(Design.Spacing.S.dp),
            contentAlignment = Alignment.Center
        ) {
            leadingIcon()
        }
        // weight(1f) gives the label all the width left between the icon tile and the chevron,
        // which pushes the chevron to the trailing edge.
        Text(
            text = title,
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Primary)
                .build(),
            modifier = Modifier.weight(1f)
        )
        BratevoIcon(
            resource = R.drawable.chevron_right,
            iconSize = Design.IconSize.Regular,
            tintColor = Design.Colors.Icon.Tertiary
        )
    }
}

/**
 * Renders only the content composable with no-op callbacks and a sample string, skipping the modal
 * sheet wrapper.
 */
@Preview
@Composable
private fun NumberShareBottomSheet_Preview() {
    BratevoPreview {
        NumberShareBottomSheetContent(
            formattedNumber = "1468#18900",
            onCopyClick = {},
            onShareClick = {},
            onCreateQrClick = {},
            onCloseClick = {}
        )
    }
}
