/*
 * Shows a troubleshooting bottom sheet whose content swaps on one remembered string: an empty
 * value shows the list of option titles, and any other value shows the detail view for that title.
 * A tap on a list row passes the row's text up through TextRowWithArrow and TroubleShootOptions
 * into that state. The detail view's back arrow clears the state to return to the list, while
 * either close icon hands dismissal to the caller's onDismiss. Detail text may carry annotated
 * links that, when the device is online, open an in-app web view route through the NavController.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.isOnline
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.staticdata.TroubleshootOptionsDetails
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.staticdata.troubleShootOptions
import com.bratevo.bratevo.presentation.new_onboarding.troubleshoot.staticdata.troubleShootOptionsMap
import com.bratevo.bratevo.ui.theme.bodySmallStyle
import com.bratevo.bratevo.ui.theme.colorDanube700
import com.bratevo.bratevo.ui.theme.colorNile400
import com.bratevo.bratevo.ui.theme.headingsEmphasisH2Style
import com.bratevo.bratevo.ui.theme.headingsEmphasisH4Style
import java.net.URLEncoder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TroubleShootScreen(onDismiss: () -> Unit, navController: NavController) {
    // Empty string means the list is showing; any other value is both the detail title and the key
    // into troubleShootOptionsMap.
    val selectedTroubleShootOption = remember { mutableStateOf("") }
    // confirmValueChange returns true only while a detail is open, so on the list view the sheet
    // refuses state changes such as a drag to hide; skipPartiallyExpanded keeps it from resting
    // half open.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            return@rememberModalBottomSheetState selectedTroubleShootOption.value.isNotEmpty()
        },


        )

    // dragHandle is an empty lambda, so no handle is drawn above the content.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = modalBottomSheetState,
        containerColor = Color.White,
        dragHandle = {},
    ) {
        // The selection alone picks the view, so setting or clearing it is all it takes to move
        // between list and detail.
        if (selectedTroubleShootOption.value.isEmpty()) {
            TroubleShootOptions(
                onDismiss = {
                    selectedTroubleShootOption.value = ""
                    onDismiss()
                },
                selectedTroubleShootOption = { option ->
                    selectedTroubleShootOption.value = option
                }
            )
        } else {
            TroubleShootOptionDetails(
                title = selectedTroubleShootOption.value,
                details = troubleShootOptionsMap[selectedTroubleShootOption.value],
                navigateBack = {
                    selectedTroubleShootOption.value = ""
                },
                onDismiss = { onDismiss() },
                navController = navController
            )
        }

    }

}

@Composable
fun TroubleShootOptions(onDismiss: () -> Unit, selectedTroubleShootOption: (String) -> Unit) {
    // fillMaxHeight(0.9f) takes 90% of the height the sheet offers, and the 50dp bottom padding
    // keeps the last rows clear of the sheet's lower edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 50.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                imageVector = Icons.Default.Close,
                contentDescription = "close",
                modifier = Modifier
                    .clickable(
                        onClick = { onDismiss() }
                    )
            )
        }
        Text(
            text = "Troubleshooting",
            style = headingsEmphasisH2Style.copy(color = colorNile400)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each entry of troubleShootOptions becomes one row, and the row's own text is what gets
        // stored as the selection.
        LazyColumn {
            items(troubleShootOptions) {
                TextRowWithArrow(
                    text = it,
                    onClick = { option ->
                        selectedTroubleShootOption(option)
                    }
                )
            }
        }
    }
}

@Composable
fun TroubleShootOptionDetails(
    title: String,
    details: TroubleshootOptionsDetails?,
    navigateBack: () -> Unit,
    onDismiss: () -> Unit,
    navController: NavController
) {
    // While false the detail content is visible; setting it true plays the exit animation.
    val flag = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current

    // Only expandHorizontally and shrinkHorizontally use the 300 ms LinearOutSlowInEasing tween;
    // the fades are joined with + and keep their default specs.
    AnimatedVisibility(
        visible = !flag.value,
        enter = fadeIn() + expandHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        ),
        exit = fadeOut() + shrinkHorizontally(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 50.dp)
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Setting flag first starts the exit animation; navigateBack then clears the
                // parent's selection, which switches the parent to the list and removes this
                // composable.
                Image(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                flag.value = true
                                navigateBack()
                            }
                        )
                )

                // Like the back arrow it hides the content first, then leaves closing the sheet to
                // the caller's onDismiss.
                Image(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                flag.value = true
                                onDismiss()
                            }
                        )
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Troubleshooting",
                style = headingsEmphasisH2Style.copy(color = colorNile400)
            )
            // Only this inner column scrolls, so the icons and the Troubleshooting heading stay
            // fixed while long detail text moves.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    style = headingsEmphasisH4Style.copy(color = colorDanube700)
                )
                Spacer(modifier = Modifier.height(24.dp))
                details?.text?.let {
                    // offset is the character index of the tap within the annotated text.
                    ClickableText(text = it, onClick = { offset ->

                        if (context.isOnline()){
                            // Only annotations tagged Order_E_Sim that span the tapped offset
                            // count; a tap on plain text, or any tap while offline, does nothing.
                            it.getStringAnnotations(
                                tag = "Order_E_Sim",
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let { annotation ->
                                flag.value = false
                                // Fills the route template's placeholders: the annotation's item
                                // is URL-encoded so characters such as slashes stay inside one
                                // segment, and the title is encoded the same way, so "Order your
                                // esim.me card now" becomes "Order+your+esim.me+card+now";
                                // fromWhere is set to empty.
                                val newPageRoute = Screen.BratevoWebViewScreen.route
                                    .replace("{webSite}", URLEncoder.encode(annotation.item,"utf-8"))
                                    .replace("{title}", URLEncoder.encode("Order your esim.me card now","utf-8"))
                                    .replace("{fromWhere}","")
                                navController.navigate(newPageRoute)
                            }
                        }
                    })
                }
                // Comparing with true treats null details and a false flag alike, so the VPN image
                // shows only when details exist and ask for it.
                if(details?.shouldShowVpnSettings == true){
                    Image(
                        painter = painterResource(id = R.drawable.vpn_info),
                        contentDescription = "vpn setup info",
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }

            }

        }

    }

}


@Composable
fun TextRowWithArrow(text: String, onClick: @Composable (String) -> Unit) {
    // Records the tap in state, because the composable onClick cannot be invoked from the
    // non-composable click handler.
    val onItemClickEvent = remember { mutableStateOf(false) }
    Column {
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onItemClickEvent.value = true }
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text takes 85% of the row width, for example 272dp of a 320dp row, leaving the
            // rest for the arrow, and wraps to at most 2 lines.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(0.85f),
                maxLines = 2,
                style = bodySmallStyle.copy(color = colorDanube700, textAlign = TextAlign.Start)
            )
            Image(
                painter = painterResource(id = R.drawable.right_arrow),
                contentDescription = "arrow"
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider()
        // The state change recomposes this column, and onClick runs here during composition; the
        // flag is not reset in this composable, so every later composition of the row calls
        // onClick again with the same text.
        if (onItemClickEvent.value) onClick(text)
    }
}
