package app.ui.input

import com.google.android.gms.internal.measurement.e1_2
import com.welteza.app.kz.R
import i0.j1_2
import style.Fonts
import t0.w4_2

object EnterButtonLambda : (j1_2, v0.k_2, Int) -> Unit {

    override fun invoke(scope: j1_2, composer: v0.k_2, changed: Int) {
        // Skips only when changed masked with 0x51 reads 16 (bit 4 set, bits 0 and 6 clear) and
        // composer.h() holds.
        if ((changed and 0x51) == 16 && composer.h()) {
            composer.D()
        } else {
            val text = h2.d_2.a(R.string.enter_2, composer)
            val fontFamily = Fonts.fontFamily
            w4_2.b(
                text, null, 0L, e1_2.n(16), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 130998
            )
        }
    }
}
