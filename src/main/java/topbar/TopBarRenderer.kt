/*
 * Draws a Material3 top app bar from a TopBarComponent. The title fades between screens and counts
 * rapid taps. The navigation icon runs its animated vector toward the end frame when back
 * navigation is available, and back to the start frame otherwise. The support action forwards its
 * clicks to the component.
 */
package topbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors.LocalAppColors
import app.ui.theme.AppFonts
import com.welteza.app.kz.R
import state.compose.toState

/** Draws a top bar component; callers reach it as TopBarRenderer.renderTopBar. */
object TopBarRenderer {

/**
 * Both opt-ins are needed because TopAppBar and the animated vector resource calls are marked
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationGraphicsApi::class)
@Composable
fun renderTopBar(component: TopBarComponent) {
    // The title, the navigation icon and their animations all read this one state, so they follow
    // changes to the component's SnapshotState.
    val state = component.state.toState()
    val appColors = LocalAppColors.current
    TopAppBar(
        title = {
            var timeMillis by remember { mutableLongStateOf(0) }
            var clickCount by remember { mutableIntStateOf(0) }

            AnimatedContent(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Five taps on the title, each within 500 ms of the previous one, open the secret screen
                        val now = System.currentTimeMillis()
                        // timeMillis starts at 0, so the first tap always gives a large diff and
                        // resets the count.
                        val diff = now - timeMillis

                        // For example, taps at 0, 300 and 700 ms keep counting because the gaps
                        // are 300 and 400 ms, but a tap 600 ms later restarts the count at 1. A
                        // gap of exactly 500 ms still counts.
                        if (diff > 500) {
                            clickCount = 0
                        }

                        clickCount = clickCount + 1
                        timeMillis = now

                        if (clickCount >= 5) {
                            // In RealTopBarComponent this sends NavigationEvent.OpenSecretScreen
                            // from a coroutine.
                            component.onOpenSecretScreen()

                            // Clearing both after firing makes a sixth quick tap start a new count
                            // of one instead of firing again.
                            timeMillis = 0
                            clickCount = 0
                        }
                    }
                    .testTag("screen_title"),
                targetState = state.value.screenName,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "TopBar text animation",
                content = {
                    val titleId = it
                    val title = if (titleId != null) {
                        // A non-null screenName is a string resource id. AnimatedContent passes
                        // each title its own target value as it, so a title that is fading out
                        // keeps its old text.
                        stringResource(titleId)
                    } else {
                        // Only the null case falls back to specialScreenName, and it reads the
                        // current state rather than the animated target value.
                        state.value.specialScreenName
                    }

                    Text(title, fontSize = 20.sp, fontFamily = AppFonts.fontFamily, fontWeight = FontWeight.Bold)
                }
            )
        },
        navigationIcon = {
            val icon =
                AnimatedImageVector.animatedVectorResource(id = R.drawable.ic_close_to_back)

            IconButton(
                onClick = { component.onNavigationIconClick() },
                content = {
                    Icon(
                        painter = rememberAnimatedVectorPainter(icon, atEnd = state.value.isBackNavigationAvailable),
                        contentDescription = null,
                    )
                }
            )
        },
        actions = {
            IconButton(
                onClick = { component.onSupportIconClick() },
                content = TopBarSingletons.supportIconContent
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = appColors.color12,
            navigationIconContentColor = appColors.color1,
            titleContentColor = appColors.color1,
            actionIconContentColor = appColors.color1,
        ),
    )
}
}
