package app.qr

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A painter of the QR code of content, drawn in primaryColor on a transparent ground. It is
 * transparent until the code has been rendered off the main thread.
 */
@Composable
fun rememberQrBitmapPainter(
    content: String,
    primaryColor: Color,
    size: Dp = 150.dp,
    padding: Dp = 0.dp,
): Painter {
    val density = LocalDensity.current
    val sizePx = with(density) { size.roundToPx() }
    val paddingPx = with(density) { padding.roundToPx() }
    val bitmap = remember(content, primaryColor, sizePx, paddingPx) { mutableStateOf<Bitmap?>(null) }

    LaunchedEffect(bitmap) {
        QrBitmapPainterCoroutine(this, bitmap, content, sizePx, primaryColor.value.toLong(), paddingPx).paint()
    }

    val qrBitmap = bitmap.value
    return remember(qrBitmap) {
        qrBitmap?.let { BitmapPainter(it.asImageBitmap()) } ?: ColorPainter(Color.Transparent)
    }
}
