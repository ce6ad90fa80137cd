/*
 * Builds the body of the "how data works" screen and the three step icons it shows, each kept as a
 * top-level composable lambda value that is created once. The body lambda takes the PaddingValues
 * handed in by its caller and lays out a white, vertically scrolling Column. Inside, a short intro
 * text is followed by three BratevoStepper rows, each given one of the icon lambdas above as its
 * iconContent. In the Column's modifier chain, background comes before padding, so the white also
 * fills the inset area, and padding comes before verticalScroll, so the scrolling content stays
 * inside the inset.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.icons.BarChart10
import com.bratevo.bratevo.ui.icons.DataActive
import com.bratevo.bratevo.ui.icons.SimcardSolid
import com.bratevo.bratevo.ui.theme.Design

// Stepper icon for the first "how data works" step.
@Suppress("ktlint")
internal val `lambda-568199943`: @Composable ColumnScope.() -> Unit =
    {
        Icon(
            painter = rememberVectorPainter(image = Icons.SimcardSolid),
            contentDescription = null,
            tint = Design.Colors.Icon.Accents.Accent.color,
        )
    }

// Stepper icon for the second "how data works" step.
@Suppress("ktlint")
internal val `lambda-729094718`: @Composable ColumnScope.() -> Unit =
    {
        Icon(
            painter = rememberVectorPainter(image = Icons.BarChart10),
            contentDescription = null,
            tint = Design.Colors.Icon.Accents.Accent.color,
        )
    }

// Stepper icon for the third "how data works" step.
@Suppress("ktlint")
internal val `lambda-2012785217`: @Composable ColumnScope.() -> Unit =
    {
        Icon(
            painter = rememberVectorPainter(image = Icons.DataActive),
            contentDescription = null,
            tint = Design.Colors.Icon.Accents.Accent.color,
        )
    }

// Scrollable screen body: intro text followed by the three steps.
@Suppress("ktlint")
internal val `lambda-1453454978`: @Composable (PaddingValues) -> Unit =
    { innerPadding: PaddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Design.Colors.Naturals.White.color)
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A medium top gap keeps the intro text from touching the top of the inset area.
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // The intro text fills the width but gets medium horizontal padding, so it lines up
            // with the page margin, while the steppers below span the full width without that
            // padding.
            Text(
                text = stringResource(R.string.how_data_works_screen_label),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp),
                style =
                    Design.StyleBuilder()
                        .size14()
                        .weightRegular()
                        .heightSmall()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
            )

            // This large gap separates the intro from the steps. Modifier.size also sets a width,
            // but inside a Column only the height adds vertical space.
            Spacer(modifier = Modifier.size(Design.Spacing.L.dp))

            // The first step uses the SIM card icon and the title_1 and label_1 strings. showPoint
            // is false for every step on this screen.
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = `lambda-568199943`,
                showPoint = false,
                title = stringResource(id = R.string.how_data_works_screen_feature_title_1),
                label = stringResource(id = R.string.how_data_works_screen_feature_label_1),
            )

            // This medium-large gap sits between consecutive steps and is smaller than the gap
            // after the intro, so the three steps read as one group.
            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

            // The second step uses the bar chart icon with the title_2 and label_2 strings,
            // keeping the same arguments as the first step apart from these.
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = `lambda-729094718`,
                showPoint = false,
                title = stringResource(id = R.string.how_data_works_screen_feature_title_2),
                label = stringResource(id = R.string.how_data_works_screen_feature_label_2),
            )

            // This gap repeats the one between the first and second steps, so the spacing between
            // steps stays even.
            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

            // The third and last step uses the data icon with the title_3 and label_3 strings. It
            // has no trailing spacer, so the scrollable content ends right at this row.
            BratevoStepper(
                modifier = Modifier.fillMaxWidth(),
                iconContent = `lambda-2012785217`,
                showPoint = false,
                title = stringResource(id = R.string.how_data_works_screen_feature_title_3),
                label = stringResource(id = R.string.how_data_works_screen_feature_label_3),
            )
        }
    }
