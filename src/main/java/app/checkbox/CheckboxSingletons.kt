/*
 * Holds shared empty composable content: a no-op lambda, and a Function2 over a Composer and
 * change flags that is reused through one Instance.
 */
package app.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object CheckboxSingletons {
    val CheckboxContentLambda: @Composable () -> Unit = {}

    // Empty composable content; it only skips its group when nothing changed
    internal class ContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }

        companion object {
            /**
             * Created once with the class and shared by every caller.
             */
            val Instance = ContentLambda()
        }
    }
}
