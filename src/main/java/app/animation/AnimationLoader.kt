/*
 * Maps Android interpolator resource ids to Compose easing curves and loads animator definitions
 * from XML resources. The easing values are created once, when the file is first used.
 * loadAnimator picks a parse path from the root tag of the resource.
 */
package app.animation

import android.content.res.Resources
import android.util.Xml
import android.view.animation.BounceInterpolator
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

val linearEasing = LinearEasing()
val stepEasing = StepEasing()
val bounceInterpolator = InterpolatorEasing(BounceInterpolator())
val fallbackEasing = FallbackEasing()

/**
 * hashMapOf keeps the last pair for a repeated key, and each repeated id here carries the same
 * easing, so the repeats change nothing.
 */
val interpolatorsByResId: HashMap<Int, Easing> = hashMapOf(
    Pair(android.R.anim.linear_interpolator, androidx.compose.animation.core.LinearEasing),
    Pair(android.R.interpolator.fast_out_linear_in, FastOutLinearInEasing),
    Pair(android.R.interpolator.fast_out_slow_in, FastOutSlowInEasing),
    Pair(android.R.interpolator.linear, androidx.compose.animation.core.LinearEasing),
    Pair(android.R.interpolator.linear_out_slow_in, LinearOutSlowInEasing),
    Pair(android.R.interpolator.fast_out_linear_in, FastOutLinearInEasing),
    Pair(android.R.interpolator.fast_out_slow_in, FastOutSlowInEasing),
    Pair(android.R.interpolator.linear_out_slow_in, LinearOutSlowInEasing),
)

@Throws(XmlPullParserException::class, IOException::class)
fun Resources.loadAnimator(resId: Int, theme: Resources.Theme?): d0.c_2 {
    val parser = getXml(resId)
    try {
        val attrs = Xml.asAttributeSet(parser)
        // Only the root tag names "set" and "objectAnimator" are accepted; any other tag throws
        // XmlPullParserException.
        e0.f_2.b(parser)
        return when (parser.name) {
            "set" ->  e0.c_2.e(this, parser, attrs, theme)
            "objectAnimator" -> e0.c_2.f(this, parser, attrs, theme)
            else -> throw XmlPullParserException("Unknown tag: " + parser.name)
        }
    } finally {
        // The finally block closes the parser on both the return and the throw paths.
        parser.close()
    }
}
