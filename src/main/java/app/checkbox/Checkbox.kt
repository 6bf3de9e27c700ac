/*
 * Draws a round checkbox on a Canvas and makes it toggleable with an unbounded ripple and the
 * checkbox role. Each draw stacks a ring (unchecked only), a filled disc and a checkmark in an
 * offscreen layer. It then clears a centred circle whose animated radius covers the disc while
 * unchecked and shrinks to zero when checked, uncovering the fill and the mark.
 */
package app.checkbox

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("ParameterWrapping")
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedStateChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = DefaultStrokeWidth,
    size: Dp = DefaultSize,
    checkmarkStrokeWidth: Float = 5f,
    enabled: Boolean = true,
    colors: CheckboxColors = defaultColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    var modifier = modifier

    // With the defaults the unchecked target is 10 − 0.5 / 2 = 9.75 dp, which is the fill radius
    // below, so the clear circle hides the whole disc; checking moves it linearly to 0 dp in 200
    // ms.
    val animatedMarkerFraction = animateDpAsState(
        targetValue = if (checked) 0.dp else (size - strokeWidth / 2),
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearEasing
        ),
        label = "checkbox animation"
    )
    val localBoxColor = Paint()
    // Only this Paint's colour is read later, by drawPath; remember keeps the value from the first
    // composition.
    localBoxColor.color = remember { mutableStateOf(colors.checkmarkColor) }.value

    localBoxColor.style = PaintingStyle.Stroke
    localBoxColor.strokeWidth = 10f

    // Enabled always gives colors.boxColor; disabled picks by checked, e.g. enabled=false,
    // checked=true gives disabledCheckedBoxColor.
    val boxColor =
        if ((enabled && checked) || (enabled && !checked)) colors.boxColor else if (!enabled && checked) colors.disabledCheckedBoxColor else colors.disabledUncheckedBoxColor

    val boxColorValue = rememberUpdatedState(boxColor)
    val localCheckColor = remember { mutableStateOf(colors.borderColor) }.value

    // The toggled value goes to onCheckedStateChange; the drawing only changes once the caller
    // passes it back as checked.
    modifier = modifier
        .toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = size),
            enabled = enabled,
            role = Role.Checkbox,
            onValueChange = onCheckedStateChange
        )

    // Draws onto a fixed 30 dp canvas, so center is (15, 15) dp and the mark runs from (10, 15)
    // via (12.5, 18.75) to about (20.6, 11.25) dp, with checkmarkStrokeWidth in raw pixels.
    Canvas(
        modifier = modifier
            .wrapContentSize(Alignment.Center)
            .padding(DefaultPadding)
            .requiredSize(DefaultCanvasSize)
            // Offscreen compositing so the clearing circle below only erases this canvas
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),

        onDraw = {
            if (!checked) {
                // The ring is centred on radius size, while the fill stops at its inner edge, size
                // − strokeWidth / 2.
                drawCircle(
                    color = localCheckColor,
                    radius = size.toPx(),
                    style = Stroke(
                        width = strokeWidth.toPx()
                    )
                )
            }
            drawCircle(
                color = boxColorValue.value,
                radius = size.toPx() - strokeWidth.toPx() / 2,
                style = Fill
            )

            val checkCrossPath = Path()
            checkCrossPath.moveTo(center.x * 2 / 3, center.y)
            checkCrossPath.lineTo(center.x - center.x / 6, center.y / 4 + center.y)
            checkCrossPath.lineTo(center.x * 3 / 8 + center.x, center.y * 6 / 8)

            drawPath(
                path = checkCrossPath,
                color = localBoxColor.color,
                style = Stroke(
                    width = checkmarkStrokeWidth
                ),
                blendMode = BlendMode.DstIn
            )
            checkCrossPath.reset()

            // Erases the inside of the circle; the radius shrinks to zero when checked
            drawCircle(
                color = Color.Unspecified,
                radius = animatedMarkerFraction.value.toPx(),
                style = Fill,
                blendMode = BlendMode.Clear
            )
        }

    )

}

val DefaultStrokeWidth = 0.5.dp

val DefaultSize = 10.dp


val DefaultPadding = 2.dp

/**
 * A 10 dp radius plus half the 0.5 dp stroke makes a 20.5 dp circle inside this square.
 */
val DefaultCanvasSize = 30.dp
