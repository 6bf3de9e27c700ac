/*
 * Keeps the support icon's composable lambda in one object, so every recomposition of the bar
 * passes the same instance.
 */
package topbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welteza.app.kz.R

object TopBarSingletons {
    val supportIconContent:  @Composable () -> Unit  = {
        Icon(
            painter = painterResource(R.drawable.ic_support),
            contentDescription = null
        )
    }

}
