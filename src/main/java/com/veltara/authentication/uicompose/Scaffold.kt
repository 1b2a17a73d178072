/*
 * Lays out an authentication screen. Scaffold places its optional slots in a fixed order inside
 * SpacingAdjustingColumn, whose measure policy stacks the children top to bottom with an even gap
 * above each one. During measuring, the policy writes into offsetMax how far the stacked height
 * overruns the available height. The column's drag handler reads that value to clamp a vertical
 * offset, so the content can be dragged up only when it doesn't fit. The snackbar sits in the
 * outer Box over the column, so dragging doesn't move it.
 */
package com.veltara.authentication.uicompose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.veltara.authentication.tools.rememberedMutableStateSaveable

/**
 * Slots with a null value are left out of the column entirely. Because of this, they add no gap to
 * the spacing calculation.
 */
@Composable
fun Scaffold(
    title: @Composable () -> Unit,
    inputElement: @Composable (() -> Unit)? = null,
    inputElementToggle: @Composable (() -> Unit)? = null,
    error: @Composable (() -> Unit)? = null,
    button: @Composable () -> Unit,
    footer: @Composable (() -> Unit)? = null,
    content: @Composable (() -> Unit)? = null,
    snackbar: @Composable (() -> Unit)? = null,
    showError: Boolean = false
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        SpacingAdjustingColumn {
            // The zero-height spacers take no room, but each one is a child that gets a spacing
            // gap above it. Together they push the title down by two extra gaps.
            repeat(2) { Spacer(modifier = Modifier.height(0.dp)) }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                title()
            }

            // When content is present, it is followed by two more empty spacers, which add two
            // extra gaps below it.
            content?.let {
                it()
                repeat(2) { Spacer(modifier = Modifier.height(0.dp)) }
            }

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The weight lets the input fill whatever row width the button leaves over.
                    Box(modifier = Modifier.weight(1f)) {
                        inputElement?.let { it() }
                    }
                    button()
                }

                inputElementToggle?.let { it() }
            }
            // The error shows only when showError is true and an error slot was given.
            if (showError) {
                error?.let {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        it()
                    }
                }
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                footer?.let { it() }
            }
        }

        // The snackbar is placed in the outer Box rather than the column. It is pinned to the
        // bottom centre and overlays the column.
        snackbar?.let {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)
            ) { it() }
        }
    }
}

@Composable
private fun SpacingAdjustingColumn(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The value is a vertical pixel offset. Zero means the top, and negative values move the
    // content up.
    var offset by rememberedMutableStateSaveable(0)
    // The measure policy writes this value and the drag callback reads it. It is zero or negative.
    val offsetMax = remember { mutableStateOf(0) }
    val measurePolicy = rememberSpacingAdjustingColumnMeasurePolicy(offsetMax)

    // clipToBounds hides the children that overflow or that the offset pushes outside the box.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .clipToBounds()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Layout(
            content = content,
            measurePolicy = measurePolicy,
            modifier = modifier
                .draggable(
                    orientation = Orientation.Vertical,
                    state = rememberDraggableState { delta ->
                        offset = (offset + delta.toInt()).coerceIn(offsetMax.value, 0)
                    }
                )
                .offset { IntOffset(x = 0, y = offset) }
        )
    }
}

@Composable
private fun rememberSpacingAdjustingColumnMeasurePolicy(offsetMax: MutableState<Int>): MeasurePolicy {
    return remember {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // With the minimums set to zero, each child keeps its own natural size instead of
                // being stretched to the parent's minimum.
                val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                var requiredHeight = 0
                val measurablePlaceables: List<Placeable> = measurables.map {
                    val placeable = it.measure(childConstraints)
                    requiredHeight += placeable.height
                    placeable
                }

                // Spread the free height evenly above each child, clamped to 4dp..16dp
                val spacing: Int = ((constraints.maxHeight - requiredHeight) / measurablePlaceables.size)
                    .coerceIn(4.dp.toPx().toInt(), 16.dp.toPx().toInt())

                // This can exceed maxHeight. At a density of 2, gaps are clamped to 8–32px. With
                // seven children totalling 780px in an 800px space, the gap is 20/7=2, clamped up
                // to 8, so the height is 836.
                val height = measurablePlaceables.size * spacing + requiredHeight
                // In the 836px example above, this gives -36, so the user can drag the content up
                // by 36px. When the content fits, the value is 0 and no drag is possible.
                offsetMax.value = (constraints.maxHeight - height).coerceAtMost(0)

                var currentY = 0
                return layout(
                    width = constraints.maxWidth,
                    height =  height
                ) {
                    measurablePlaceables.forEach {
                        // The gap goes before each child, so none trails the last child, which
                        // matches the height computed above.
                        currentY += spacing
                        it.place(x = 0, y = currentY)
                        currentY += it.height
                    }
                }
            }
        }
    }
}
