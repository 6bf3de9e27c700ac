package app.ui.input

import com.google.android.gms.internal.measurement.e1_2
import com.welteza.app.kz.R
import style.Fonts
import t0.w4_2

object PromoCodeLambda : (v0.k_2, Int) -> Unit {

    override fun invoke(composer: v0.k_2, changed: Int) {
        // Skips only when changed masked with 0xb reads 2 and composer.h() holds; the text uses no
        // outside values.
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.D()
        } else {
            val text = h2.d_2.a(R.string.reg_form_page_promo_code_optional, composer)
            val fontFamily = Fonts.fontFamily
            w4_2.b(
                text, null, 0L, e1_2.n(16), null, null, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                composer, 3072, 3120, 120758
            )
        }
    }
}
