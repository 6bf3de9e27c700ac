/*
 * Contract reporting whether something is visible and its VideoFormat.
 */
package app.timeline2

import app.video.VideoFormat

interface VisibilityFormatProvider {

    fun isVisible2(): Boolean

    fun getFormat(): VideoFormat
}
