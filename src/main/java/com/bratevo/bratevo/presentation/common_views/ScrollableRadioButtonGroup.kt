/*
 * Shows a horizontally scrolling row of chips, one per option pair. The first element of each pair
 * is the key and the second is the chip's label. Selection lives in a MutableState the caller
 * owns: a chip counts as selected when its key matches that state's key. A tap writes the tapped
 * pair into the state before calling onOptionSelected, so the callback runs after the new value is
 * already stored.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.component.BratevoChip
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ScrollableRadioButtonGroup(
    options: List<Pair<String, String>>,
    selectedOption: MutableState<Pair<String, String>>,
    onOptionSelected: (Pair<String, String>) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
    ) {
        itemsIndexed(options) { index, option ->
            val isSelected = option.first == selectedOption.value.first
            BratevoChip(
                // Wider spacing at both ends of the row
                modifier = Modifier.padding(
                    start = if (index == 0) Design.Spacing.M.dp else Design.Spacing.XS.dp,
                    end = if (index == options.lastIndex) Design.Spacing.M.dp else Design.Spacing.XS.dp,
                ),
                state = when (isSelected) {
                    true -> BratevoChip.State.Selected
                    false -> BratevoChip.State.Default
                },
                onClick = {
                    selectedOption.value = option
                    onOptionSelected(option)
                },
                text = option.second
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val list = listOf(
        Pair("1", "Option 1"),
        Pair("2", "Option 2")
    )
    // remember keeps this state across recompositions, so tapping a chip in the preview moves the
    // highlight instead of resetting it.
    val selectedOption = remember { mutableStateOf(Pair("1", "Option 1")) }
    ScrollableRadioButtonGroup(
        options = list,
        selectedOption = selectedOption,
        onOptionSelected = {}
    )
}
