package app.ui.theme

import c1.e_2
import app.util.seq.n_2
import com.welteza.app.kz.R
import p2.a0_2
import p2.r_2

object AppFonts {
    /**
     * One family of three font resources; only the regular entry passes null as its second
     * argument.
     */
    val fontFamily = r_2(
        n_2.b(
            arrayOf(
                e_2.a(R.font.cera_pro_regular, null, 14),
                e_2.a(R.font.cera_pro_medium, a0_2.g, 12),
                e_2.a(R.font.cera_pro_bold, a0_2.h, 12),
            )
        )
    )
}
