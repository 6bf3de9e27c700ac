/*
 * Renders the inside of an action button: either a 22dp spinner with a 2.5dp stroke in the given
 * color, or the label in bold 16sp app font.
 */
package app.ui.input

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts

// shows a progress indicator while loading, the label otherwise
@Composable
fun AnimatedLabel(
    color: Color,
    label: String,
    targetState: Boolean,
) {
    if (targetState) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = color,
            strokeWidth = 2.5.dp
        )
    } else {
        // No color is passed here, so the text takes the surrounding content color, which inside
        // ActionButton's Button is its contentColor.
        Text(
            text = label,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
        )
    }
}
