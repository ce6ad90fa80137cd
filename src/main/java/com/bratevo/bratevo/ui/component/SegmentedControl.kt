/*
 * Draws a pill-shaped row of equal-width choice buttons with a highlight surface behind the
 * selected one. SegmentedControl puts SelectedBackground and the caller's content into one custom
 * Layout. SegmentedControlButton tags itself with a layout id when selected, and the measure
 * policy looks for that id to decide where the highlight goes. The highlight's bounds are animated
 * inside a LookaheadScope, so when the selection changes it moves to the new slot instead of
 * jumping.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.animation.animateBounds
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints

import com.bratevo.bratevo.presentation.common.NoRippleInteractionSource
import com.bratevo.bratevo.ui.theme.Design

/**
 * Layout id that lets the measure policy tell the highlight apart from the buttons; every other
 * child counts as a button.
 */
private const val SELECTED_BACKGROUND_ID = "SelectedBackgroundId"

/**
 * Set only on a selected button; if several carry it, the first one decides the highlight's slot.
 */
private const val SELECTED_BUTTON_ID = "SelectedButtonId"

@Composable
fun SegmentedControl(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = Design.Colors.Surface.Contrast.Light.color,
    ) {
        // Provides the lookahead pass that animateBounds needs, so the highlight's target position
        // is known and its bounds animate toward it.
        LookaheadScope {
            // The highlight is emitted before the caller's buttons, but the measure policy finds
            // it by layout id rather than by position.
            Layout(
                content = {
                    SelectedBackground(Modifier.animateBounds(this))
                    content()
                },
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .selectableGroup(),
                // Buttons share the width equally; the background is placed behind the selected button.
                measurePolicy = object : MeasurePolicy {
                    override fun MeasureScope.measure(
                        measurables: List<Measurable>,
                        constraints: Constraints,
                    ): MeasureResult {
                        val buttons = measurables.filter { it.layoutId != SELECTED_BACKGROUND_ID }
                        // Integer division: a width of 300 with two buttons gives cells of 150. A
                        // remainder, as in 301/2, is dropped, so the row can end up slightly
                        // narrower than maxWidth.
                        val buttonWidth = constraints.maxWidth / buttons.size
                        // Only the width is pinned to the cell. The height bounds are kept as
                        // given by IntrinsicSize.Max, so the buttons and the highlight share one
                        // height.
                        val size = constraints.copy(
                            minWidth = buttonWidth,
                            maxWidth = buttonWidth,
                        )
                        val buttonPlaceables = buttons.map { it.measure(size) }
                        // This is -1 when no button is tagged as selected.
                        val selectedButtonIndex =
                            buttons.indexOfFirst { it.layoutId == SELECTED_BUTTON_ID }

                        val selectedBackground = measurables.first {
                            it.layoutId == SELECTED_BACKGROUND_ID
                        }

                        // The highlight is measured only when a selection exists; otherwise it is
                        // neither measured nor placed.
                        val selectedBackgroundPlaceable =
                            if (selectedButtonIndex >= 0)
                                selectedBackground.measure(size) else null

                        // The width is the sum of the equal cells and the height is that of the
                        // tallest button.
                        return layout(
                            width = buttonPlaceables.sumOf { it.width },
                            height = buttonPlaceables.maxOf { it.height },
                        ) {
                            // Placed before the buttons so it draws beneath them. With selected
                            // index 1 and cells of 150, it sits at x = 150.
                            selectedBackgroundPlaceable.let {
                                if (it != null) {
                                    it.placeRelative(selectedButtonIndex * buttonWidth, 0)
                                }
                            }
                            buttonPlaceables.forEachIndexed { index, placeable ->
                                placeable.placeRelative(index * buttonWidth, 0)
                            }
                        }
                    }
                },
            )
        }
    }
}

@Composable
fun SegmentedControlButton(
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // Selectable, together with the parent's selectableGroup, exposes single-choice semantics. A
    // click only calls onClick, so the caller must update selected.
    Box(
        modifier = modifier
            .then(
                if (selected) {
                    // Lets the parent's measure policy find this button as the selected slot; the
                    // caller's modifier is applied before it.
                    Modifier.layoutId(SELECTED_BUTTON_ID)
                } else {
                    Modifier
                },
            )
            .clip(CircleShape)
            .selectable(
                selected = selected,
                interactionSource = NoRippleInteractionSource(),
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Kept to a single line so a long label cannot make the cell taller; the colour follows
        // the selected state.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = Design.Spacing.S.dp),
            maxLines = 1,
            style = Design.StyleBuilder()
                .size14()
                .weightBold()
                .heightSmall()
                .setColor(
                    if (selected) {
                        Design.Colors.Text.Link.Link_2
                    } else {
                        Design.Colors.Text.Tertiary
                    },
                ).build(),
        )
    }
}

@Composable
private fun SelectedBackground(modifier: Modifier = Modifier) {
    // Measured at the full cell size, so the XS padding insets the visible pill within the cell.
    // It has no content and only paints the highlight.
    Surface(
        modifier = modifier
            .layoutId(SELECTED_BACKGROUND_ID)
            .padding(Design.Spacing.XS.dp),
        shape = CircleShape,
        color = Design.Colors.Surface.Regular.color,
    ) {}
}

@Preview
@Composable
private fun SegmentedControlPreview() {
    // Holds the preview's selected index; a click writes it, which recomposes the buttons with
    // updated selected flags.
    var selectedIndex by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier.background(Design.Colors.Surface.Contrast.Medium.color),
        contentAlignment = Alignment.TopStart,
    ) {
        SegmentedControl(
            modifier = Modifier.padding(Design.Spacing.M.dp),
        ) {
            // Each onClick lambda is remembered per index, so every button keeps the same callback
            // across recompositions.
            listOf("Data", "Number").forEachIndexed { index, item ->
                SegmentedControlButton(
                    onClick = remember(index) { { selectedIndex = index } },
                    text = item,
                    selected = index == selectedIndex,
                )
            }
        }
    }
}
