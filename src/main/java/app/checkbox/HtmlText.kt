/*
 * Turns an HTML string into styled Compose text. The markup is parsed into Android spans, and the
 * plain or annotator-built text is copied into an AnnotatedString builder. Each recognised span is
 * then mapped to a SpanStyle over the same character range. Links also get a "url_tag" annotation,
 * which the click handler reads back to report the URL. All parsing runs again on every
 * recomposition.
 */
package app.checkbox

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.logging.LogHub
import app.ui.theme.AppColors

@Composable
fun RenderHtml(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(),
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onLinkClick: ((String) -> Unit)? = null,
    htmlFlags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
    linkStyle: SpanStyle = SpanStyle(
        color = AppColors.borderColor,
        textDecoration = TextDecoration.Underline
    ),
    annotator: ((Spanned) -> AnnotatedString)? = null
) {
    // Logs the raw HTML input before parsing, once per composition.
    LogHub.broadcaster.logMessage(text)
    val base = style.fontSize
    val builder = AnnotatedString.Builder()
    // On API 24 and later, the caller's htmlFlags control parsing; older versions use the legacy
    // single-argument parser, so htmlFlags has no effect there.
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlCompat.fromHtml(text, htmlFlags)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(text)
    }
    // Spans of every type are collected; the when below styles only the kinds it recognises and
    // ignores the rest.
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)

    // Style ranges added below use offsets from spanned, so they land on the annotator's text
    // position for position.
    if (annotator != null) {
        builder.append(annotator(spanned))
    } else {
        builder.append(spanned.toString())
    }

    // Apply spans
    val spansSKipBullets = ArrayList<Any>().apply {
        spans.forEach { if (it !is BulletSpan) add(it) }
    }

    for (span in spansSKipBullets) {
        val start = spanned.getSpanStart(span)
        val end   = spanned.getSpanEnd(span)
        val st: SpanStyle? = when (span) {
            is RelativeSizeSpan -> {
                // Scale the base font size by the span's factor
                val factor = span.sizeChange
                // Example: with a 16sp base size and a factor of 1.5, the range gets 24sp.
                val newSize = (base.value * factor).sp
                SpanStyle(
                    fontSize = newSize
                )
            }
            is StyleSpan -> when (span.style) {
                // Typeface style constants; any other style value, such as NORMAL, maps to null
                // and adds no style.
                android.graphics.Typeface.BOLD -> SpanStyle(
                    fontWeight = FontWeight.Bold
                )

                android.graphics.Typeface.ITALIC -> SpanStyle(
                    fontStyle = FontStyle.Italic
                )

                android.graphics.Typeface.BOLD_ITALIC -> SpanStyle(
                    fontWeight = FontWeight.Bold,
                    fontStyle = FontStyle.Italic
                )

                else -> null
            }

            is UnderlineSpan -> {
                SpanStyle(
                    textDecoration = TextDecoration.Underline
                )
            }

            is ForegroundColorSpan -> {
                SpanStyle(
                    color = Color(span.foregroundColor)
                )
            }

            is StrikethroughSpan -> {
                SpanStyle(
                    textDecoration = TextDecoration.LineThrough
                )
            }

            is SuperscriptSpan -> {
                // A positive shift of half the font size raises the text; the subscript case below
                // uses the negative value to lower it.
                SpanStyle(
                    baselineShift = BaselineShift(0.5f)
                )
            }

            is SubscriptSpan -> {
                SpanStyle(
                    baselineShift = BaselineShift(-0.5f)
                )
            }

            is URLSpan -> {
                val url = span.url
                // The URL is stored under "url_tag" across the link's range so the click lambda
                // can find it by offset, and the link is drawn with linkStyle.
                builder.addStringAnnotation("url_tag", url, start, end)
                linkStyle
            }

            else -> null
        }
        // Overlapping spans add separate styles over the same characters, so bold text inside a
        // link keeps both styles.
        if (st != null) builder.addStyle(st, start, end)
    }

    val annotatedText = builder.toAnnotatedString()

    // Render with Text when there is no link handler, ClickableText otherwise
    if (onLinkClick != null) {
        // Remembered per text and handler, so the lambda is rebuilt only when either changes.
        // Querying the range offset..offset returns the links covering the tapped character; the
        // first is used, and taps outside any link do nothing.
        val onTextClick: (Int) -> Unit = remember(annotatedText, onLinkClick) {
            { offset ->
                annotatedText.getStringAnnotations("url_tag", offset, offset).firstOrNull()?.let { range ->
                    onLinkClick(range.item)
                }
            }
        }
        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = style,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            onClick = onTextClick
        )
    } else {
       // Without a handler, the url_tag annotations stay in the text but nothing reads them.
       Text(
           text = annotatedText,
           modifier = modifier,
           style = style,
           softWrap = softWrap,
           overflow = overflow,
           maxLines = maxLines,
           onTextLayout = onTextLayout
       )
    }
}
