/*
 * Turns text into a SpannableStringBuilder whose links are colored and clickable, and sends each
 * click either to an in-app navigation command or to an external link. addLinks copies the input
 * into one builder and runs two passes over it. applyHtmlHref takes the URLSpans already present
 * in the input, and applyUrl then finds plain-text URLs with three regexes. Both passes give each
 * link range a URLSpan, a ClickableSpan and a ForegroundColorSpan in the given color. If no
 * NavCmdEvents is passed, the links are still styled, but clicking them does nothing.
 */
package com.welteza.app.model

import com.welteza.app.uiCore.DeepLink
import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt
import app.actions.Logger
import app.common.util.getStringOrEmpty
import app.common.util.parseUri
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import app.userheader.NavCmdEvents
import com.welteza.app.deepLink.DeepLinkAnalyzer

class CustomLinkify(
    application: Application,
    private val logger: Logger,
    private val deepLinkAnalyzer: DeepLinkAnalyzer,
) {

    private val httpRegex = "http://\\S+".toRegex()
    private val httpsRegex = "https://\\S+".toRegex()
    /**
     * The scheme is read from a string resource once, at construction, so this pattern matches
     * that scheme followed by "://" and a run of non-whitespace.
     */
    private val appSchemeRegex = (application.getStringOrEmpty(R.string.deep_link_app_scheme) + "://\\S+").toRegex()

    private fun applyHtmlHref(
        @ColorInt color: Int,
        input: CharSequence,
        navCmdEvents: NavCmdEvents?,
        spannableBuilder: SpannableStringBuilder
    ): SpannableStringBuilder {
        // A plain String carries no spans, so for non-Spanned input this pass leaves the builder
        // unchanged.
        val spannedInput = (input as? Spanned) ?: return spannableBuilder
        spannedInput.getSpans(0, spannedInput.length, URLSpan::class.java).forEach { span ->
            val url = span.url
            logger.logWithTag("url = $url", "CUSTOM_LINKIFY_DEBUG_TAG")
            val start = spannedInput.getSpanStart(span)
            val end = spannedInput.getSpanEnd(span)
            logger.logWithTag("start = $start, end = $end", "CUSTOM_LINKIFY_DEBUG_TAG")
            val innerSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    logger.logWithTag("onClick", "CUSTOM_LINKIFY_DEBUG_TAG")
                    navCmdEvents ?: return
                    // The URL is parsed into a DeepLink; if that gives a link and the analyzer
                    // maps it to a command, that command is opened, otherwise (a null at either
                    // step) the URL is opened as an ExternalLinkNavCmd.
                    val navCmd = DeepLink.create(parseUri(url))?.let { deepLinkAnalyzer.analyze(it) } ?: ExternalLinkNavCmd(url)
                    logger.logWithTag("navCmd = $navCmd", "CUSTOM_LINKIFY_DEBUG_TAG")
                    navCmdEvents.openNavCmd(null, navCmd)
                }
            }
            // The original URLSpan is set again on the builder over the same range, so it stays
            // next to the new click handler and color span.
            spannableBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(innerSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableBuilder
    }

    private fun applyUrl(
        @ColorInt color: Int,
        input: CharSequence,
        navCmdEvents: NavCmdEvents?,
        spannableBuilder: SpannableStringBuilder,
    ) : SpannableStringBuilder {
        val regexes = appSchemeRegex.findAll(input).toList() + httpRegex.findAll(input).toList() + httpsRegex.findAll(input).toList()
        regexes.forEach { regex ->
            logger.logWithTag("match = ${regex.value}", "CUSTOM_LINKIFY_DEBUG_TAG")
            val start = regex.range.start
            val end = regex.range.endInclusive + 1
            logger.logWithTag("match = $regex", "CUSTOM_LINKIFY_DEBUG_TAG")
            val url = regex.value

            val innerSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    logger.logWithTag("onClick", "CUSTOM_LINKIFY_DEBUG_TAG")
                    navCmdEvents ?: return
                    val navCmd = DeepLink.create(parseUri(url))?.let { deepLinkAnalyzer.analyze(it) } ?: ExternalLinkNavCmd(url)
                    logger.logWithTag("navCmd = $navCmd", "CUSTOM_LINKIFY_DEBUG_TAG")
                    navCmdEvents.openNavCmd(null, navCmd)
                }
            }
            // A new URLSpan holds the matched text itself as its URL.
            spannableBuilder.setSpan(URLSpan(regex.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(innerSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableBuilder
    }

    /**
     * Returns the same builder after both passes. When navCmdEvents is left as null, the links are
     * colored but clicks return early.
     */
    fun addLinks(
        input: CharSequence,
        @ColorInt color: Int,
        navCmdEvents: NavCmdEvents? = null,
    ): CharSequence {
        logger.logWithTag("makeClickableLinks", "CUSTOM_LINKIFY_DEBUG_TAG")

        logger.logWithTag("input = $input", "CUSTOM_LINKIFY_DEBUG_TAG")

        // Building through SpannableString keeps any spans already in the input, which the href
        // pass depends on.
        val spannableBuilder = SpannableString(input)
            .let { spannableString ->
                SpannableStringBuilder(spannableString)
            }

        // apply returns the builder itself, so each pass's return value is ignored and only its
        // edits to the shared builder count; href spans are applied before the regex scan.
        return spannableBuilder.let { builder ->
            builder
                .apply {
                    applyHtmlHref(
                        color = color,
                        input = input,
                        navCmdEvents = navCmdEvents,
                        spannableBuilder = builder,
                    )
                }
        }.let { builder ->
            builder
                .apply {
                    applyUrl(
                        color = color,
                        input = input,
                        navCmdEvents = navCmdEvents,
                        spannableBuilder = builder,
                    )
                }
        }
    }
}
