package app.animation

import android.content.res.Resources
import android.util.Xml
import android.view.animation.BounceInterpolator
import b0.d0_2
import b0.f0_2
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

val linearEasing = LinearEasing()
val stepEasing = StepEasing()
val bounceInterpolator = InterpolatorEasing(BounceInterpolator())
val fallbackEasing = FallbackEasing()

/**
 * Some keys repeat with the same values, so the map holds five entries; a later duplicate replaces
 * the earlier one.
 */
val interpolatorsByResId: HashMap<Int, d0_2> = hashMapOf(
    Pair(android.R.anim.linear_interpolator, f0_2.d),
    Pair(android.R.interpolator.fast_out_linear_in, f0_2.c),
    Pair(android.R.interpolator.fast_out_slow_in, f0_2.a),
    Pair(android.R.interpolator.linear, f0_2.d),
    Pair(android.R.interpolator.linear_out_slow_in, f0_2.b),
    Pair(android.R.interpolator.fast_out_linear_in, f0_2.c),
    Pair(android.R.interpolator.fast_out_slow_in, f0_2.a),
    Pair(android.R.interpolator.linear_out_slow_in, f0_2.b),
)

@Throws(XmlPullParserException::class, IOException::class)
fun Resources.loadAnimator(resId: Int, theme: Resources.Theme?): d0.c_2 {
    val parser = getXml(resId)
    val attrs = Xml.asAttributeSet(parser)
    e0.f_2.b(parser)
    // The root tag picks the parser. Only "set" and "objectAnimator" are accepted; any other tag
    // throws XmlPullParserException.
    return when (parser.name) {
        "set" ->  e0.c_2.e(this, parser, attrs, theme)
        "objectAnimator" -> e0.c_2.f(this, parser, attrs, theme)
        else -> throw XmlPullParserException("Unknown tag: " + parser.name)
    }
}
