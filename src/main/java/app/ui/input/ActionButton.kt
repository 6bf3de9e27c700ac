/*
 * A fixed-height Material button whose content cross-fades between a text label and a progress
 * spinner whenever isLoading flips. The caller's colors feed both the button and AnimatedLabel,
 * and ContentTransitionFactory supplies the fade used for the swap.
 */
package app.ui.input

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    isLoading: Boolean = false,
    containerColor: Color = AppColors.textColor,
    contentColor: Color = AppColors.surfaceColor,
) {
    // The disabled container is drawn at 70% alpha of containerColor, so a disabled button keeps
    // its hue but looks faded.
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.7f),
        ),
        contentPadding = contentPadding,
    ) {
        AnimatedContent(
            targetState = isLoading,
            contentAlignment = Alignment.Center,
            label = "Action button content animation",
            transitionSpec = { ContentTransitionFactory.invoke(this) }
        ) {
            // Here it is the Boolean state of this content slot, so during the fade the outgoing
            // and incoming slots each render their own label or spinner.
            AnimatedLabel(color = contentColor, label = text, targetState = it)
        }
    }
}
