/*
 * Top-level composable slots for the dialog's search field: a small clear icon, a localized search
 * label and a search icon, each created once and reused by every call site.
 */
package app.phonedialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import com.welteza.app.kz.R

/**
 * Draws the Clear icon at 16 dp with a null content description, so accessibility services treat
 * it as decorative.
 */
private val dividerLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}

/**
 * Text comes from the search string resource and follows the device locale; size is fixed at 16 sp
 * in the app font family.
 */
private val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.search),
        fontSize = 16.sp,
        fontFamily = AppFonts.fontFamily,
    )
}

/**
 * Search icon at its default size, also marked decorative with a null description.
 */
private val searchIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null,
    )
}
