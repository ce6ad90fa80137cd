/*
 * Renders a borderless horizontal tab row from a list of label strings. The tab at
 * selectedTabIndex gets a thick purple underline and link-colored text. The component keeps no
 * selection state of its own. A click only reports the tapped index through onTabChanged, so the
 * caller must pass a new selectedTabIndex for the highlight to move.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoTabs(
    modifier: Modifier = Modifier,
    backgroundColor: Design.Colors = Design.Colors.Surface.Contrast.Light,
    selectedTabIndex: Int,
    tabs: List<String>,
    onTabChanged: (index: Int) -> Unit
) {
    // matchContentSize = false stretches the indicator across the whole tab rather than just its
    // label. The empty divider lambda drops the row's default bottom line.
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = backgroundColor.color,
        indicator = {
            Box(
                modifier = Modifier
                    .tabIndicatorOffset(selectedTabIndex, matchContentSize = false)
                    .height(Design.Stroke.Thick.dp)
                    .background(Design.Colors.Stroke.Accents.Purple.High.color)
            )
        },
        divider = {}
    ) {
        tabs.forEachIndexed { index, tabName ->
            val tabColor =
                when (selectedTabIndex == index) {
                    // Only the tab whose index equals selectedTabIndex uses Link_2. All others use
                    // Tertiary, so an out-of-range index leaves every label tertiary.
                    true -> Design.Colors.Text.Link.Link_2
                    false -> Design.Colors.Text.Tertiary
                }

            // Each tab reports its own position from forEachIndexed. With tabs ["Data", "Call"],
            // tapping "Call" calls onTabChanged(1).
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabChanged(index) },
                text = {
                    Text(
                        text = tabName,
                        style = Design.StyleBuilder()
                            .size14()
                            .weightMedium()
                            .setColor(tabColor)
                            .alignCenter()
                            .build()
                    )
                }
            )

        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // The no-op callback means tapping in the preview never changes the selection.
    BratevoTabs(
        selectedTabIndex = 0,
        tabs = listOf("Data", "Call"),
        onTabChanged = {}
    )
}
