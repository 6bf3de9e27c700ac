package app.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.welteza.app.kz.R

object AppFonts {
    /**
     * One family of three font resources; only the regular entry keeps the default weight.
     */
    val fontFamily = FontFamily(
        Font(R.font.cera_pro_regular),
        Font(R.font.cera_pro_medium, FontWeight.Medium),
        Font(R.font.cera_pro_bold, FontWeight.Bold),
    )
}
