/*
 * Shows a fixed list of seven localized troubleshooting options under a title, with a toolbar
 * whose back button pops the navigation back stack. Each option is drawn by ItemView as a tappable
 * row with a chevron and a divider below it. A tap passes the option's resolved text into the
 * Screens.TroubleshootOptionDetails route and navigates there, so the localized string itself, not
 * an index or resource id, is what reaches the route.
 */
package com.bratevo.bratevo.presentation.new_onboarding.troubleshoot

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun TroubleShootOptionsScreen(navController: NavController) {
    // Strings are resolved here in the current locale, so a translation change alters the value
    // later handed to the details route.
    val options = listOf(
        stringResource(id = R.string.troubleshooting_option_1),
        stringResource(id = R.string.troubleshooting_option_2),
        stringResource(id = R.string.troubleshooting_option_3),
        stringResource(id = R.string.troubleshooting_option_4),
        stringResource(id = R.string.troubleshooting_option_5),
        stringResource(id = R.string.troubleshooting_option_6),
        stringResource(id = R.string.troubleshooting_option_7)
    )
    // The content Column below applies only the top and bottom Scaffold insets, and the LazyColumn
    // adds its own horizontal padding instead.
    Scaffold(
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Naturals.White,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                    // popBackStack returns to the previous destination; when there is nothing to
                    // pop it returns false and the screen stays.
                    navController.popBackStack()
                }
            )
        },
        containerColor = Design.Colors.Naturals.White.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(
                title = stringResource(id = R.string.troubleshooting_title)
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // Rows are composed lazily, and the horizontal padding insets both the rows and their
            // dividers from the screen edges.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp)
            ) {
                // No key is given, so rows are identified by position, and duplicate option texts
                // would each still get their own row.
                items(options) { option ->
                    ItemView(
                        text = option,
                        onClick = { selectedOption ->
                            navController.navigate(
                                Screens.TroubleshootOptionDetails(selectedOption)
                            )
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun Preview() {
    // Renders the screen with a controller remembered locally rather than the app's own
    // NavController.
    TroubleShootOptionsScreen(navController = rememberNavController())
}

/**
 * Hands its own text back through onClick, so the caller's lambda needs no per-row capture of the
 * option.
 */
@Composable
private fun ItemView(text: String, onClick: (String) -> Unit) {
    Column {
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(text) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textStyle = Design.StyleBuilder()
                .size14()
                .heightRegular()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build()
            // Text takes 85% of the row width, leaving the rest for the chevron that SpaceBetween
            // pushes to the end; anything past two lines is cut off.
            Text(text, modifier = Modifier.fillMaxWidth(0.85f), maxLines = 2, style = textStyle)
            // A null contentDescription keeps this decorative chevron out of accessibility output,
            // leaving the row's text as what gets announced.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(Design.IconSize.Small.dp),
                tint = Design.Colors.Icon.Tertiary.color
            )
        }
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        // Drawn after every row, including the last one.
        HorizontalDivider(
            color = Design.Colors.Stroke.Gray.Light.color,
            thickness = Design.Stroke.Default.dp
        )
    }
}
