/*
 * Shows an error as a modal bottom sheet whose visibility and content come from the component's
 * state flow. While `isShown` is true, the sheet shows a close button, a warning animation, a
 * title and a message, plus a tappable QR code for support when an error URL is present. The close
 * button and the QR row first animate the sheet out and then call `onDismiss`. A swipe or a tap on
 * the scrim calls `onDismiss` directly through `onDismissRequest`. The title and message each come
 * from a string resource id or, failing that, a custom string.
 */
package app.errordialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.qr.rememberQrBitmapPainter
import app.theme.LocalAppColors
import app.theme.LocalLottieConfigs
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welteza.app.kz.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorDialogUi(component: ErrorDialogView) {
    // `skipPartiallyExpanded` makes the sheet open straight to full height, with no half-height
    // resting point.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Every emission of the component's state recomposes the screen, so showing and hiding the
    // sheet is driven entirely by `state.isShown`.
    val state by component.state.collectAsState()
    val scope = rememberCoroutineScope()
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues()

    if (state.isShown) {
        // The content insets are zeroed so the sheet draws behind the navigation bar, and the
        // column below adds that inset back by hand. `dragHandle = null` removes the handle.
        ModalBottomSheet(
            onDismissRequest = component::onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            containerColor = LocalAppColors.current.color9,
            scrimColor = Color.Black.copy(alpha = 0.6f),
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // The bottom padding is 32dp plus the navigation bar inset, so a 48dp bar gives 80dp
            // and the content never sits under the bar.
            Column(
                Modifier.padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp + navBarPadding.calculateBottomPadding(),
                )
            ) {
                ErrorMessageContent(
                    state = state,
                    onClose = {
                        scope.launch {
                            // `hide()` suspends while the sheet animates out, so it must run in a
                            // coroutine rather than inline in the click handler.
                            hideSelf(sheetState, component)
                        }
                    }
                )

                // The QR section and its divider appear only when `errorUrl` is non-null, and that
                // URL string is what gets encoded into the code.
                state.errorUrl?.let { qrCode ->
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                        thickness = 1.dp,
                        color = LocalAppColors.current.color8,
                    )

                    QrCodeContent(
                        content = qrCode,
                        onClose = {
                            scope.launch {
                                // `launch` returns at once, so `onSupportClick` runs while the
                                // sheet is still animating and before `onDismiss` is called.
                                hideSelf(sheetState, component)
                            }
                            component.onSupportClick()
                        },
                    )
                }
            }
        }
    }
}

/**
 * `onDismiss` is reached only after `hide()` finishes its animation, so the state stops showing
 * the sheet once it is visually gone. If the remembered scope is cancelled during the animation,
 * for example because the composable left composition, `hide()` throws `CancellationException` and
 * `onDismiss` is not called.
 */
private suspend fun hideSelf(sheetBehavior: SheetState, component: ErrorDialogView) {
    sheetBehavior.hide()
    component.onDismiss()
}

@Composable
fun QrCodeContent(
    content: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The painter is built from `content` and the theme's `color1`, and it is regenerated through
    // `rememberQrBitmapPainter` using these two inputs.
    val qrCodeBitmap = rememberQrBitmapPainter(content, LocalAppColors.current.color1)

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose,
            ),
    ) {
        Image(
            painter = qrCodeBitmap,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(80.dp),
        )

        // The column's height matches the 80dp image, so the two centred lines of text sit
        // vertically level with the QR code.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            modifier = Modifier.height(80.dp),
        ) {
            Text(
                text = stringResource(R.string.qr_code_hint_text),
                fontSize = 12.sp,
                fontFamily = AppFonts.fontFamily,
                color = LocalAppColors.current.color3,
                lineHeight = 16.sp,
            )
            Text(
                text = stringResource(R.string.contact_support),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
                color = AppColors.borderColor,
                lineHeight = 16.sp,
            )
        }
    }
}

/**
 * The `ColumnScope` receiver is what allows the `align` modifiers below, and it ties this function
 * to being called inside a `Column`.
 */
@Composable
fun ColumnScope.ErrorMessageContent(
    state: ErrorDialogState,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    // A resource id takes priority over the custom text, and each value is recomputed only when
    // one of its two keys changes. The `!!` throws if both are null, so the state must supply at
    // least one source for the title and one for the message.
    val errorTitle = remember(state.errorTitle, state.customErrorTitle) {
        state.errorTitle?.let { context.getString(it) } ?: state.customErrorTitle
    }!!
    val errorMessage = remember(state.errorMessage, state.customErrorMessage) {
        state.errorMessage?.let { context.getString(it) } ?: state.customErrorMessage
    }!!

    IconButton(
        onClick = onClose,
        modifier = Modifier
            .align(Alignment.End)
            .size(24.dp),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = LocalAppColors.current.color7,
            contentColor = LocalAppColors.current.color4,
        ),
    ) {
        // The button's visual content is delegated to `ErrorDialogComposables.dialogContent`.
        ErrorDialogComposables.dialogContent()
    }

    // Until the raw resource has loaded, the composition is null and `LottieAnimation` draws
    // nothing in its reserved 141×125dp space.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(LocalLottieConfigs.current.lottieWarning)
    )

    // With default arguments the animation plays once and holds its last frame. Passing progress
    // as a lambda means the value is read when the frame is drawn.
    val progress by animateLottieCompositionAsState(composition)
    LottieAnimation(
        composition,
        { progress },
        Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 12.dp)
            .size(width = 141.dp, height = 125.dp),
        clipToCompositionBounds = false,
    )

    // An empty title, including an empty custom title, leaves out the text and its 16dp vertical
    // padding altogether.
    if (errorTitle.isNotEmpty()) {
        Text(
            text = errorTitle,
            color = LocalAppColors.current.color1,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp),
        )
    }

    // An empty message is likewise skipped, so the sheet can end directly after the animation or
    // the title.
    if (errorMessage.isNotEmpty()) {
        Text(
            text = errorMessage,
            color = LocalAppColors.current.color3,
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
