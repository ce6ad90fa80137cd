package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.theme.Design

/**
 * A singleton [Composable] lambda for previewing the [UsageCard].
 *
 * The sample data includes a subtitle of "Today", a data usage of 8.3 and a cost of $4.96.
 */
@Suppress("ktlint")
internal val `lambda-2112926278`: @Composable ColumnScope.() -> Unit =
    {
        UsageCard(
            subtitle = "Today",
            usage = CellularData(8.3),
            cost = Dollar(4.96),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Design.Spacing.M.dp),
        )
    }
