/*
 * Shows a modal bottom sheet that lists the caller's session tokens and offers two sign-out
 * actions. The token list is reordered so the entry whose id equals the id from deviceManager
 * comes first. Each token becomes an info row with an icon chosen by OS, its last-used time
 * reformatted, and an auth-type suffix. The first row gets a green dot. The close icon, outside
 * dismissal and both buttons only invoke the caller's callbacks; the sheet holds no state of its
 * own beyond its sheet state.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.dto.active_sessions.Token
import com.bratevo.bratevo.presentation.common.DeviceManager
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

import java.text.SimpleDateFormat

/**
 * A null list hides the whole "Devices" section. deviceManager is only read to find which token
 * belongs to this device.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignOutBottomSheet(
    list: List<Token>?,
    onDismiss: () -> Unit,
    onSignOutFromDevice: () -> Unit,
    onSignOutFromAll: () -> Unit,
    deviceManager: DeviceManager,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // The empty dragHandle lambda removes the default handle. Dismissal through the scrim or back
    // gesture reaches onDismiss through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = {}
    ) {

        // The 500.dp cap bounds the sheet's content. The LazyColumn below uses weight(1f) to take
        // only the space left over, so the two buttons stay visible and the device list scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(
                    min = 0.dp,
                    max = 500.dp
                )
                .padding(
                    start = 24.dp,
                    top = 0.dp,
                    bottom = 50.dp,
                    end = 24.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Calls the same onDismiss as an outside dismissal, so the caller handles both
                // paths identically.
                IconButton(
                    onClick = {
                        onDismiss()
                    }
                ) {
                    Icon(
                        Icons.Filled.Clear,
                        contentDescription = null
                    )
                }
            }



            Spacer(Modifier.height(8.dp))

            Icon(
                Icons.AutoMirrored.Filled.Logout,
                contentDescription = null,
                tint = bratevoPrimaryColor
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = "Sign Out",
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                    lineHeight = 36.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )

            Spacer(Modifier.height(12.dp))

            Text(
                text = "You can sign out from only this device or from all your devices at once.",
                style = TextStyle(
                    color = boldTextColor,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
            )


            Spacer(Modifier.height(12.dp))

            // The current device is sorted to the top of the list
            val sortedList = list?.sortedByDescending { it: Token ->
                if (it.id == deviceManager.getDeviceId()) {
                    // The current device gets key 1 and every other token gets 0, so a descending
                    // sort lifts it to the top. The sort is stable, so the rest keep their order.
                    // Example: ids [a, b, c] with device id b give keys [0, 1, 0] and the order
                    // [b, a, c]. getDeviceId is called once per token on each recomposition.
                    1
                } else {
                    0
                }
            }

            // An empty, non-null list still shows the heading, with no rows under it.
            sortedList?.let {


                Text(
                    text = "Devices",
                    style = TextStyle(
                        color = boldTextColor,
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        fontFamily = FontFamily(Font(R.font.manrope_bold))
                    )
                )

                Spacer(Modifier.height(12.dp))


                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    horizontalAlignment = Alignment.Start
                ) {
                    // An authType of "phone" adds no suffix. Any other value is shown capitalized
                    // in parentheses, so "email" becomes "(Email)".
                    items(it) { token ->
                        val authType = if (token.authType == "phone") {
                            ""
                        } else {
                            "(${
                                capitalizeFirstLetter(token.authType)
                            })"
                        }
                        // The green dot marks whichever token is first after sorting, compared
                        // with ==. If no token matched the device id, it lands on the first token
                        // in the original order.
                        BratevoInfoShowcaseItem(
                            titleText = if (token.os == "web") {
                                // Web sessions show only the name. Other sessions append the OS,
                                // so a name "Pixel" with os "android" reads "Pixel (android)".
                                token.name
                            } else {
                                "${token.name} (${token.os})"
                            },
                            bodyText = "Signed in on ${
                                convertDateTimeFormat(token.lastUsedAt)
                            } $authType",
                            icon = if (token.os == "ios") {
                                // Only "ios" gets the iPhone icon. Every other os value, web
                                // included, gets the Android phone icon.
                                Icons.Default.PhoneIphone
                            } else {
                                Icons.Default.PhoneAndroid
                            },
                            circleColor = Color(0xFFEBEEF5),
                            iconTint = boldTextColor,
                            secondIcon = {
                                if (token == it.first())
                                    Icon(
                                        modifier = Modifier.padding(start = 4.dp),
                                        imageVector = Icons.Filled.Circle,
                                        contentDescription = null,
                                        tint = Color(60, 179, 113)
                                    )
                            }
                        )

                        Spacer(Modifier.height(12.dp))

                    }
                }
            }
            Spacer(Modifier.height(24.dp))


            // isLoading is fixed to false, so neither button ever shows progress while a sign-out
            // is running.
            BratevoNegativeViewButton(
                text = "Sign Out from This Device",
                isLoading = false,
                onClick = {
                    onSignOutFromDevice()
                })

            Spacer(Modifier.height(12.dp))


            BratevoNegativeViewButton(
                text = "Sign Out from All Devices",
                isLoading = false,
                onClick = {
                    onSignOutFromAll()
                })
        }
    }
}

/**
 * Uppercases the first character and lowercases the rest, so "eMAIL" becomes "Email". An empty
 * string is returned unchanged.
 */
private fun capitalizeFirstLetter(input: String): String {
    if (input.isEmpty()) return input
    return input[0].uppercaseChar().toString() + input.substring(1).lowercase()
}

/**
 * Expects a timestamp with milliseconds and a zone offset or 'Z'. An input that does not match,
 * such as one without the milliseconds part, makes parse throw ParseException, and this function
 * does not catch it.
 */
private fun convertDateTimeFormat(inputDateTime: String): String {
    val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
    val date = inputDateFormat.parse(inputDateTime)
    // Formatting uses the device's default time zone, so the displayed time is local. A value
    // ending in T10:00:00.000Z shows as 12:00:00 on a device set to UTC+2.
    val outputDateFormat = SimpleDateFormat("yyyy/MM/dd, HH:mm:ss")
    return outputDateFormat.format(date!!)
}
