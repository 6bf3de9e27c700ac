/*
 * Draws a string as a row of single characters, each in its own AnimatedContent, so only positions
 * whose character changes play a slide transition. For example, "19" becoming "18" animates just
 * the second slot.
 */
package app.ui.input

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun AnimatedText(text: String, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    var prevText by remember { mutableStateOf(text) }
    // remember the shown text once the composition is applied
    SideEffect { prevText = text }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Slots are matched by position, so characters appended past the old length appear without
        // animation, and dropped trailing slots leave the row at once.
        for (i in text.indices) {
            val value = if (prevText.getOrNull(i) != text[i]) {
                text[i]
            } else {
                // An unchanged position keeps the previous character, which equals text[i], so its
                // target stays the same and no transition runs.
                prevText[i]
            }
            AnimatedContent(
                targetState = value,
                transitionSpec = {
                    CharTransitionFactory.instance.invoke(this)
                },
                label = "Char anim",
            ) {
                Text(text = it.toString(), style = style)
            }
        }
    }
}
