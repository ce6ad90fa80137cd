/*
 * Shows a small icon button that opens a sharing flow for a phone number, and shows nothing when a
 * purchased number's status falls outside its active period. A saveable sheet state decides which
 * bottom sheet appears. The options sheet copies the formatted number to the clipboard, shares a
 * message with a generated link through the system chooser, or moves on to a QR sheet. The QR
 * sheet encodes a vCard built from the number and the current user's name. That name is looked up
 * through a Hilt entry point and falls back to an empty name in previews or on any failure.
 */
package com.bratevo.bratevo.ui.component.share

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.AppsflyerHelper
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.formatPhoneNumber
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumberType
import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber
import com.bratevo.bratevo.domain.model.phone_number.isWithinActivePeriod
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.icons.Copy06
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * A small copy icon that lets the user share a number. Tapping it opens a bottom sheet
 * offering copy, share and QR options.
 */
@Composable
fun NumberShareButton(
    phoneNumber: PhoneNumber,
    status: PurchasedPhoneNumber.Status?,
    modifier: Modifier = Modifier,
    iconSize: Design.IconSize = Design.IconSize.Regular,
    tintColor: Design.Colors = Design.Colors.Icon.Tertiary,
    generateShareLink: (
        context: Context,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) -> Unit = AppsflyerHelper::generateNumberShareUrl,
    contactName: ContactName = rememberCurrentUserContactName(),
) {
    // A null status counts as eligible, as in the preview; otherwise isWithinActivePeriod decides.
    // Returning early emits no button and no sheet.
    val eligible = status == null || status.isWithinActivePeriod()
    if (!eligible) return

    // Saved across configuration changes so an open sheet survives rotation.
    var sheetState by rememberSaveable { mutableStateOf(ShareSheet.None) }
    // Plain remember rather than rememberSaveable, so the loading flag starts again as false when
    // the composable is recreated.
    var isLinkLoading by remember { mutableStateOf(false) }
    // The number is formatted once and reformatted only when phoneNumber.number changes; the copy,
    // share and QR paths all reuse this string.
    val formattedNumber = remember(phoneNumber.number) { formatPhoneNumber(phoneNumber.number) }

    val context = LocalContext.current
    val locale = LocalLocale.current
    val clipboard = LocalClipboard.current
    val toaster = LocalToaster.current
    // Needed because clipboard.setClipEntry is a suspend call; launched work is tied to this
    // composition.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable(role = Role.Button) { sheetState = ShareSheet.Options }
            .padding(Design.Spacing.XS.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Copy06,
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = tintColor.color
        )
    }

    // Exactly one sheet, or none, is composed at a time, chosen by the saved state; every dismiss
    // path sets it back to None.
    when (sheetState) {
        ShareSheet.Options -> NumberShareBottomSheet(
            formattedNumber = formattedNumber,
            onCopyClick = {
                sheetState = ShareSheet.None
                coroutineScope.launch {
                    // The formatted number is used as both the clip label and the clip text, so
                    // pasting gives the readable form.
                    val clipData = ClipData.newPlainText(formattedNumber, formattedNumber)
                    clipboard.setClipEntry(clipData.toClipEntry())
                    toaster.show(
                        message = BratevoToast.Message.Res(R.string.number_copied),
                        type = BratevoToast.Type.Success
                    )
                }
            },
            onShareClick = {
                // Ignore taps while a link is already being generated.
                if (!isLinkLoading) {
                    // Set before calling the generator, so repeated taps are ignored until one of
                    // the callbacks clears it.
                    isLinkLoading = true
                    // Only the first of the two callbacks is acted upon.
                    var settled = false
                    // The generator gets the context plus a success and an error callback.
                    // Whichever of the two runs first flips settled, and any later call of either
                    // one is ignored.
                    generateShareLink(
                        context,
                        { shareLink ->
                            if (!settled) {
                                settled = true
                                isLinkLoading = false
                                // The options sheet is closed before the system chooser is
                                // launched.
                                sheetState = ShareSheet.None
                                shareNumberWithIntent(
                                    context = context,
                                    message = buildNumberShareMessage(
                                        context = context,
                                        locale = locale,
                                        phoneNumber = phoneNumber,
                                        shareLink = shareLink
                                    )
                                )
                            }
                        },
                        {
                            if (!settled) {
                                settled = true
                                // On error the options sheet stays open and only a toast is shown,
                                // so the user can tap share again.
                                isLinkLoading = false
                                toaster.show(
                                    message = BratevoToast.Message.Res(R.string.number_share_link_error),
                                    type = BratevoToast.Type.Error
                                )
                            }
                        }
                    )
                }
            },
            onCreateQrClick = { sheetState = ShareSheet.Qr },
            onDismiss = { sheetState = ShareSheet.None }
        )
        ShareSheet.Qr -> {
            // The vCard is rebuilt only when the number or the contact name changes.
            val vCard = remember(phoneNumber, contactName) { buildContactVCard(phoneNumber, contactName) }
            NumberQrBottomSheet(
                formattedNumber = formattedNumber,
                qrContent = vCard,
                onDismiss = { sheetState = ShareSheet.None }
            )
        }
        // In the None state only the icon button above is shown.
        ShareSheet.None -> {}
    }
}

/**
 * The local user's name for the VCARD QR, resolved best-effort. If the lookup fails, an empty
 * name is used. No network call is made from here.
 */
@Composable
private fun rememberCurrentUserContactName(): ContactName {
    // Previews have no usable application graph, so skip the lookup there.
    if (LocalInspectionMode.current) return ContactName.Empty
    val context = LocalContext.current
    // remember has no keys, so the lookup runs once for as long as this call stays in composition.
    // A later change to the user is not picked up here.
    return remember {
        // Any exception from resolving the entry point or from getUser turns into
        // ContactName.Empty instead of crashing the composition.
        runCatching {
            // fromApplication resolves the entry point from the application, so the application
            // context is passed rather than the local one.
            val app = context.applicationContext
            val user = EntryPointAccessors
                .fromApplication(app, NumberShareEntryPoint::class.java)
                .userStateManager()
                .getUser()
            ContactName(firstName = user.firstName, lastName = user.lastName)
        }.getOrDefault(ContactName.Empty)
    }
}

@Preview
@Composable
private fun NumberShareButton_Preview() {
    // The fake generator calls onSuccess synchronously, so tapping share in the preview goes
    // straight to building the message and launching the chooser.
    BratevoPreview {
        // The share link generation is replaced with an immediate fake callback to keep the flow previewable.
        NumberShareButton(
            phoneNumber = PhoneNumber(
                countryCode = "US",
                number = PhoneNumberUtil.getInstance().parse("+15555550123", null),
                type = PhoneNumberType.Bratevo
            ),
            status = null,
            generateShareLink = { _, onSuccess, _ -> onSuccess("REF-CODE") }
        )
    }
}

// region Share intent

/**
 * Hands the localized [message] off to the system share sheet.
 */
private fun shareNumberWithIntent(context: Context, message: String) {
    // ACTION_SEND with a text/plain type and EXTRA_TEXT lets any app that accepts plain text
    // receive the message.
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
    }
    // Wrapping the intent in a chooser shows the app picker on every share instead of using a
    // remembered default app; the null title leaves the system's own heading in place.
    context.startActivity(Intent.createChooser(sendIntent, /* title */ null))
}

// endregion
