/*
 * Shows a filled circle with a cross that grows horizontally from nothing when checked and shrinks
 * away when unchecked. A 24 dp circular box holds it and takes clicks only while checked. The
 * caller's modifier goes to the inner canvas, whose size sets the drawing's size.
 */
package app.checkbox

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

@Composable
internal fun SelectionIcon(
    onClick: () -> Unit,
    checked: Boolean,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.color5,
    checkColor: Color = Color.White,
) {
    // This is the Box's modifier; clipping before clickable keeps the indication circular, and
    // clicks are ignored while unchecked.
    val size =
        Modifier
            .size(24.dp)
            .clip(CircleShape)
            .clickable(
                enabled = checked,
                onClick = onClick
            )

    // Moves to 1 when checked and 0 when not, over 150 ms; it is read inside graphicsLayer, so
    // only the layer updates.
    val animatedVisibility = animateFloatAsState(
        targetValue = if (checked) 1f else 0f,
        animationSpec = tween(
            durationMillis = 150
        ),
        label = "Icon visibility"
    )

    Box(
        modifier = size,
        contentAlignment = Alignment.Center
    ) {

        Canvas(
            modifier = modifier
                .graphicsLayer {
                    // Only the horizontal scale changes, so at 0 the icon collapses to zero width
                    // and is invisible.
                    scaleX = animatedVisibility.value
                }
        ) {
            // The default radius is half the shorter side, at the centre, so on a 24 dp canvas the
            // disc fills it and the crosses span (8, 8) to (16, 16) dp; lineWidth is in raw
            // pixels.
            drawCircle(color = color)
            val lineWidth = 5f

            // Cross from the corners of the middle third of the canvas
            drawLine(
                color = checkColor,
                start = Offset(this.size.width / 3f, this.size.height / 3f),
                end = Offset(
                    this.size.width - this.size.width / 3f,
                    this.size.height - this.size.height / 3f
                ),
                strokeWidth = lineWidth,
                cap = StrokeCap.Round
            )

            drawLine(
                color = checkColor,
                start = Offset(this.size.width / 3f, this.size.height - this.size.height / 3f),
                end = Offset(this.size.width - this.size.width / 3f, this.size.height / 3f),
                strokeWidth = lineWidth,
                cap = StrokeCap.Round
            )
        }
    }
}
