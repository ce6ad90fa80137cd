/*
 * Shows one step of an eSIM setup guide: a toolbar, a step title with a shared instruction line,
 * and an illustration, all inside a vertically scrolling column. The guide string picks the step:
 * "1", "2" and "3" select their own title and drawable, and any other value, including null, falls
 * back to step 1. Toolbar back and system back both pop one back stack entry, while the close
 * button navigates to the Landing screen.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ESimSettingGuideScreen(
    navController: NavController,
    guide: String?
) {
    Scaffold(
        containerColor = Design.Colors.Naturals.White.color,
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.esim_setting_screen_title)),
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton {
                    navController.popBackStack()
                },
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton{
                    // Close navigates forward instead of popping. launchSingleTop stops a second
                    // Landing copy being pushed when Landing is already on top, but the entries
                    // below are not cleared because no popUpTo is set.
                    navController.navigate(Screens.Landing) {
                        launchSingleTop = true
                    }
                })
        },
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The outer column centers its children horizontally, so this inner column adds side
            // padding and start alignment to keep the text left-aligned.
            Column(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This mapping must stay in step with the image mapping below. For example, "2"
                // shows instruction_2 with guide2, while "4" or null shows instruction_1 with
                // guide1.
                val title = when (guide) {
                    "1" -> stringResource(R.string.esim_setting_screen_title_instruction_1)
                    "2" -> stringResource(R.string.esim_setting_screen_title_instruction_2)
                    "3" -> stringResource(R.string.esim_setting_screen_title_instruction_3)
                    else -> stringResource(R.string.esim_setting_screen_title_instruction_1)
                }

                Text(
                    title,
                    style = Design.StyleBuilder().size16()
                        .weightBold().heightMedium()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )

                Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

                // The same instruction text appears for every step; only the title and image
                // change.
                Text(
                    text = stringResource(R.string.esim_setting_screen_instruction),
                    style = Design.StyleBuilder().size14().setColor(Design.Colors.Text.Passive).build()
                )
            }

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Step "3" uses the guide3_ui2 drawable, so the drawable names do not all follow
                // the guideN pattern.
                val guideImage = when (guide) {
                    "1" -> R.drawable.guide1
                    "2" -> R.drawable.guide2
                    "3" -> R.drawable.guide3_ui2
                    else -> R.drawable.guide1 // Default fallback image
                }
                // With a null contentDescription, accessibility services skip the illustration, so
                // the step is conveyed only by the text above.
                Image(
                    painter = painterResource(id = guideImage),
                    contentDescription = null
                )
            }
        }
    }

    // This makes system back behave like the toolbar back button.
    BackHandler {
        navController.popBackStack()
    }

}

@Composable
@Preview
private fun Preview() {
    // A null guide previews the step 1 fallback.
    ESimSettingGuideScreen(navController = rememberNavController(), guide = null)
}
