/*
 * Builds a bottom sheet for picking a country phone code, with a header holding a title and a
 * close button, a search field, and a list of countries that gives way to a not-found animation
 * when it is empty. PhoneDialog reads searchQuery and phoneCodes from the component's state flow
 * and passes them down through PhoneDialogContent. Edits go back through onSearchQueryChange, so
 * the list shown is whatever the component publishes next. Selecting a country or tapping close
 * first hides the sheet and only then reports to the component. Every piece is emitted straight
 * into the sheet's column, so they stack in call order.
 */
package app.phonedialog

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welteza.app.kz.R
import com.welteza.app.model.CountryInfo
import app.checkbox.SelectionIcon
import app.ui.components.AppTextField
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.LocalAppColors
import app.theme.LocalLottieConfigs
import app.ui.theme.AppFonts
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneDialog(component: PhoneDialogComponent) {
    // Skipping the partial state makes the sheet open straight to full height and hide in one
    // step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Read outside the sheet and handed down so that the list, not the sheet, pads for the
    // navigation bar, since contentWindowInsets below is zeroed.
    val paddingValues = WindowInsets.navigationBars.asPaddingValues()
    // The sheet starts half of the status bar height below the top edge
    val topPadding = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() } / 2
    // onDismissRequest goes straight to the component because the sheet raises it after its own
    // hide, for scrim taps and swipes.
    ModalBottomSheet(
        onDismissRequest = component::onDismiss,
        modifier = Modifier.padding(top = topPadding),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = LocalAppColors.current.background,
        scrimColor = Color.Black.copy(alpha = 0.6f),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
    ) {
        // Collected inside the sheet's content lambda, so each emission of component.state brings
        // a fresh searchQuery and phoneCodes down to the content.
        val state by component.state.collectAsState()
        PhoneDialogContent(
            searchQuery = state.searchQuery,
            onSearchQueryChange = component::onSearchQueryChange,
            phoneCodes = state.phoneCodes,
            onCountrySelect = { country ->
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion runs once the hide job ends, whether it finished or was
                    // cancelled, so the selection is still reported if the animation is
                    // interrupted.
                    component.onCountrySelect(country)
                }
            },
            onDismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // Uses the same ordering as selection, so the close button animates the sheet
                    // down before the component is told to dismiss.
                    component.onDismiss()
                }
            },
            paddingValues = paddingValues
        )
    }
}

/**
 * Shows the country list, or ErrorContent when the list is empty, cross-fading between them with
 * EmptyContentTransform.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SheetContent(
    itemsList: ImmutableList<CountryInfo>,
    searchQuery: String,
    onSelected: (CountryInfo) -> Unit,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier
) {
    // Remembered outside AnimatedContent, so the scroll position survives a switch to the empty
    // view and back.
    val listState = rememberLazyListState()
    // Built once per composition and shared by every row, so each CountryItem is a fixed 40dp tall
    // and painted with the sheet background.
    val itemModifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .background(LocalAppColors.current.background)

    // Once the query is cleared, bring the list back to its start
    LaunchedEffect(searchQuery) {
        // A new key cancels the running effect, so the one-second delay acts as a debounce: the
        // list scrolls up only if the query stays empty for a full second. On first composition
        // the query is also empty, but canScrollBackward is false at the top, so nothing moves.
        if (searchQuery.isNotEmpty()) return@LaunchedEffect
        delay(1.seconds)
        if (listState.canScrollBackward) {
            listState.animateScrollToItem(0)
        }
    }

    // AnimatedContent keys on this Boolean, not on the list, so filtering from 30 rows to 5 swaps
    // no content, and only crossing to or from zero triggers the fade.
    val isEmptyCodes = itemsList.isEmpty()
    AnimatedContent(
        targetState = isEmptyCodes,
        modifier = modifier,
        transitionSpec = EmptyContentTransform,
        label = "Empty content animation"
    ) { contentState ->
        if (contentState) {
            // contentState is the state this slot renders, so during the fade the outgoing view
            // keeps drawing its own state rather than the new one.
            ErrorContent(modifier.padding(horizontal = 24.dp, vertical = 40.dp))
        } else {
            // Bottom padding is the navigation bar inset plus 17dp, so a 24dp bar gives 41dp and
            // the last row can scroll clear of the bar, because the sheet itself adds no insets.
            LazyColumn(
                modifier = modifier,
                state = listState,
                contentPadding = PaddingValues(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = paddingValues.calculateBottomPadding() + 17.dp
                )
            ) {
                items(itemsList) { country ->
                    CountryItem(country, onSelected, itemModifier)
                }
            }
        }
    }
}

/**
 * Lays out a header with a centred title and a close button at the end, then a divider and the
 * search field. Only the header Box takes the modifier, while the divider and field size
 * themselves here.
 */
@Composable
fun PhoneCodeField(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Text(
            text = stringResource(id = R.string.phone_code),
            modifier = Modifier.align(Alignment.Center),
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
        // Calls onDismiss, which PhoneDialog wraps so that the sheet hides before the component
        // hears of it.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(24.dp),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = LocalAppColors.current.primary,
                contentColor = LocalAppColors.current.onPrimary
            )
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
    HorizontalDivider(color = LocalAppColors.current.surface)

    // The trailing icon stays composed at all times and only fades, from alpha 0 when the query is
    // empty to 1 otherwise over 150 ms, so its slot keeps its width as the query changes. Its
    // click sends an empty query.
    AppTextField(
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp)
            .fillMaxWidth()
            .height(36.dp),
        leadingIcon = { Icon(Icons.Filled.Search, null) },
        placeholder = { Text(text = stringResource(id = R.string.phone_code)) },
        trailingIcon = {
            val iconAlpha by animateFloatAsState(
                targetValue = if (searchQuery.isEmpty()) 0f else 1f,
                animationSpec = tween(durationMillis = 150),
                label = "Icon visibility"
            )
            SelectionIcon(
                onClick = { onSearchQueryChange("") },
                checked = searchQuery.isNotEmpty(),
                modifier = Modifier
                    .size(16.dp)
                    .graphicsLayer { alpha = iconAlpha }
            )
        },
        colors = TextFieldDefaults.colors(
            focusedTextColor = LocalAppColors.current.primary,
            unfocusedTextColor = LocalAppColors.current.primary,
            unfocusedContainerColor = LocalAppColors.current.surface,
            focusedContainerColor = LocalAppColors.current.surface,
            disabledContainerColor = LocalAppColors.current.surfaceDisabled,
            disabledTextColor = LocalAppColors.current.textDisabled,
            focusedLeadingIconColor = LocalAppColors.current.onPrimary,
            unfocusedLeadingIconColor = LocalAppColors.current.onPrimary,
            focusedTrailingIconColor = LocalAppColors.current.iconSecondary,
            unfocusedTrailingIconColor = LocalAppColors.current.iconSecondary,
            focusedPlaceholderColor = LocalAppColors.current.textSecondary,
            unfocusedPlaceholderColor = LocalAppColors.current.textSecondary
        )
    )
}

/**
 * Not-found view for an empty list, showing an animation loaded from the theme's raw resource
 * followed by a bold title and a centred message.
 */
@Composable
fun ErrorContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously and is null until it is ready, and LottieAnimation
        // draws nothing in the meantime.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(LocalLottieConfigs.current.lottieNotFound)
        )
        // With default arguments the animation plays once and stops on its last frame.
        val progress by animateLottieCompositionAsState(composition)
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(120.dp)
        )
        Text(
            text = stringResource(id = R.string.error_not_found_title),
            modifier = Modifier.padding(top = 16.dp),
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
        Text(
            text = stringResource(id = R.string.error_not_found_message),
            modifier = Modifier.padding(top = 8.dp),
            color = LocalAppColors.current.textSecondary,
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    }
}

/**
 * Stacks the header and search field above the list, and gives searchQuery to both so the list's
 * scroll-reset effect sees every edit.
 */
@Composable
fun PhoneDialogContent(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    phoneCodes: ImmutableList<CountryInfo>,
    onCountrySelect: (CountryInfo) -> Unit,
    onDismiss: () -> Unit,
    paddingValues: PaddingValues
) {
    PhoneCodeField(
        searchQuery = searchQuery,
        onSearchQueryChange = onSearchQueryChange,
        onDismiss = onDismiss,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(48.dp)
    )

    // fillMaxSize here takes the height left in the sheet column after the 48dp header, the
    // divider and the search field.
    SheetContent(
        itemsList = phoneCodes,
        searchQuery = searchQuery,
        onSelected = onCountrySelect,
        paddingValues = paddingValues,
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * Shows one 40dp row per country, where the name text takes all the width left after the code, so
 * a long name is cut with an ellipsis while the code stays whole.
 */
@Composable
fun CountryItem(
    country: CountryInfo,
    onCountrySelect: (CountryInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable sits before padding, so the padded edges are also part of the tap area.
    Row(
        modifier = modifier
            .clickable { onCountrySelect(country) }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val commonName = country.commonName
        val nativeName = country.nativeName
        // For commonName Spain and nativeName España this gives the flag, two spaces, then Spain
        // (España).
        val nameContent = "${country.flagSymbol}  $commonName ($nativeName)"
        Text(
            text = nameContent,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        val countryCode = country.countryCode
        Text(
            text = countryCode,
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
    }
}
