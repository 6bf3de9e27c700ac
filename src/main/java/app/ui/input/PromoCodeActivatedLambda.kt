package app.ui.input

import a0.y_2
import a2.t_2
import com.google.android.gms.internal.measurement.e1_2
import com.welteza.app.kz.R
import i0.i1_2
import i0.m1_2
import n1.f0_2
import n1.f2_2
import p2.a0_2
import style.Colors
import style.Fonts
import t0.w4_2
import t0.z0_2
import v0.q2_2
import v0.r3_2
import java.util.ArrayList

object PromoCodeActivatedLambda : (y_2, v0.k_2, Int) -> Unit {

    override fun invoke(scope: y_2, composer: v0.k_2, changed: Int) {
        val empty = h1.h_2.a_2.b
        val arrangement = i0.d_2.g(4.0f)
        val alignment = h1.b_2.a_2.g
        composer.u(693286680)
        val measurePolicy = i1_2.a(arrangement, alignment, composer)
        composer.u(-1323940314)
        val compoundKey = composer.E()
        val localMap = composer.l()
        val factory = c2.e_2.a_2.b_5
        val content = t_2.a(empty)
        // Requires composer.i() to be a v0.e_2; otherwise v0.i_2.a() runs and a
        // NullPointerException is thrown.
        if (composer.i() !is v0.e_2) {
            v0.i_2.a()
            throw NullPointerException()
        }
        composer.B()
        if (composer.e()) {
            composer.C(factory)
        } else {
            composer.m()
        }
        r3_2.a(composer, measurePolicy, c2.e_2.a_2.e)
        r3_2.a(composer, localMap, c2.e_2.a_2.d_4)
        val setCompositeKeyHash = c2.e_2.a_2.f
        // The key hash is written only when e() holds or v() differs from compoundKey.
        if (composer.e() || composer.v() != compoundKey) {
            m1_2.a(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        content.i(q2_2(composer), composer, 0)
        composer.u(2058660585)
        // Check icon, built once and cached
        var icon = r0.b_2.a
        // r0.b_2.a is shared static state, so the 24 by 24 check path is built on first use only
        // and reused on every later pass.
        if (icon == null) {
            val builder = r1.d_2.a_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = r1.p_2.a
            val fill = f2_2(f0_2.b)
            val path = ArrayList<r1.g_2>(32)
            path.add(r1.g_2.f_2(9.0f, 16.17f))
            path.add(r1.g_2.e_2(4.83f, 12.0f))
            path.add(r1.g_2.m_2(-1.42f, 1.41f))
            path.add(r1.g_2.e_2(9.0f, 19.0f))
            path.add(r1.g_2.e_2(21.0f, 7.0f))
            path.add(r1.g_2.m_2(-1.41f, -1.41f))
            path.add(r1.g_2.b_2.c)
            r1.d_2.a_2.c(builder, path, fill)
            icon = builder.d()
            r0.b_2.a = icon
        }
        // The icon and the label use the same success tint.
        val tint = Colors.success
        z0_2.b(icon, null, null, tint, composer, 48, 4)
        val text = h2.d_2.a(R.string.promocode_activated, composer)
        val fontFamily = Fonts.fontFamily
        w4_2.b(
            text, null, tint, e1_2.n(14), null, a0_2.g, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 199680, 0, 130962
        )
        // These closing calls must stay in this order, mirroring the opens at 85, 72, 63 and 61.
        composer.H()
        composer.p()
        composer.H()
        composer.H()
    }
}
