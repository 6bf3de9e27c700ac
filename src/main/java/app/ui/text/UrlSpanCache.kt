/*
 * Caches URLSpan objects per UrlAnnotation; the WeakHashMap drops an entry once its annotation is
 * otherwise unreachable.
 */
package app.ui.text

import android.text.style.URLSpan
import java.util.WeakHashMap
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation

@OptIn(ExperimentalTextApi::class)
class UrlSpanCache {
    val spanCache = WeakHashMap<UrlAnnotation, URLSpan>()
}
