/*
 * A link movement method that sends tapped links to the activity's deep link handler when that
 * activity is a DeepLinkHost. Each extra argument given at construction goes along with the link.
 * Anything it does not handle falls back to LinkMovementMethod.
 */
package app.actions

import android.app.Activity
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.common.util.parseUri
import base.DeepLinkHandler
import base.DeepLinkHost

class UrlClickMovementMethod(
    private val args: Map<String, Any?>,
    activity: Activity?
) : LinkMovementMethod() {

    /**
     * The activity is only cast to DeepLinkHost on each touch, so a plain activity still works.
     */
    private val callback: Any? = activity

    constructor(activity: Activity?) : this(emptyMap(), activity)

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (buffer == null) {
            return super.onTouchEvent(widget, buffer, event)
        }
        widget ?: return super.onTouchEvent(widget, buffer, event)

        // If the activity is not a DeepLinkHost, links get the default handling.
        val handler: DeepLinkHandler = (callback as? DeepLinkHost)?.deepLinkHandler
            ?: return super.onTouchEvent(widget, buffer, event)

        if (event == null) {
            return super.onTouchEvent(widget, buffer, event)
        }

        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // These steps turn view coordinates into layout coordinates. For example, x 50 with
            // left padding 16 and no scroll becomes 34.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // An empty range at the touched offset finds the URL spans covering that character.
            // Only the first span is used, and a miss passes a null uri.
            val spans = buffer.getSpans(off, off, URLSpan::class.java)
            val uri = spans.getOrNull(0)?.url?.parseUri()
            // Arguments with null values are dropped before the handler gets the map.
            val wasHandled = handler.handle(uri, args.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
            if (wasHandled) {
                return true
            }
        }
        // Other actions, and links the handler declines, get the default link click handling.
        return super.onTouchEvent(widget, buffer, event)
    }
}
