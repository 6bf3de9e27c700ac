/*
 * Turns the loading, error and loaded states of the promo screen into adapter list items.
 * Placeholders are five fixed banner loading items, and an error becomes a single error-state
 * item. Banners are filtered to rectangle format and wrapped with small spacing; if none remain
 * after filtering, the result is a single compact not-found item built from the file-level dialog
 * parameters. The stub lists are created once per factory, and the same instances are returned on
 * every call.
 */
package app.promo

import adminapi.model.BannerViewFormat
import app.common.util.toErrorState
import app.error.ErrorMessageMapper
import app.match.list.BannerLoadItem
import app.match.list.BannerRectangleSingleItem
import app.match.list.ErrorItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.Banner
import com.welteza.app.model.UISpace
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.ErrorDialogParams
import adapter.ListItem

/**
 * Shared content for the empty-promotions item: a localized title and message with a not-found
 * animation attribute. The remaining positional slots are set to empty wrappers, nulls and false.
 */
private val promoErrorDialogParams = ErrorDialogParams(
    R.string.empty_promotions_title.toTextWrapper(),
    "",
    R.string.empty_promotions_message.toTextWrapper(),
    EmptyTextWrapper,
    EmptyTextWrapper,
    EmptyTextWrapper,
    EmptyTextWrapper,
    null,
    null,
    null,
    null,
    R.attr.lottieNotFound,
    false,
    false,
    false,
    false
)

private const val PROMO_BANNER_TAG = 4100

class DefaultPromoItemFactory(
    private val errorMessageHandler: ErrorMessageMapper
) : PromoItemFactory {

    override val placeholderItems: List<ListItem>
        get() = spacerItems

    /**
     * Always a single error item, with showRefreshMenuItem forced to true.
     */
    override fun getErrorItems(throwable: Throwable): List<ListItem> {
        return toErrorState(
                retryButtonTextResId = PROMO_BANNER_TAG,
                throwable = throwable,
                showRefreshMenuItem = true,
                errorMessageHandler = errorMessageHandler
            )
            .let(::listOf)
    }

    // region contract of PromoItemFactory
    override fun getBannerItems(banners: List<Banner>): List<ListItem> {
        // Banners in any other viewFormat are dropped, so a non-empty input list can still produce
        // the empty-state item.
        val rectangleBanners: List<Banner> = banners
            .filter { it.viewFormat == BannerViewFormat.RECTANGLE }

        return if (rectangleBanners.isEmpty()) {
            emptyItems
        } else {
            rectangleBanners.map {
                BannerRectangleSingleItem(
                    banner = it,
                    topUISpace = UISpace.SMALL,
                    bottomUISpace = UISpace.SMALL
                )
            }
        }
    }
    // endregion

    // region stubs

    private val emptyItems: List<ListItem> = ErrorItemDelegate(promoErrorDialogParams, isCompact = true)
        .let(::listOf)

    /**
     * Five loading items, numbered 1 to 5, returned as placeholderItems while banners load.
     */
    private val spacerItems: List<ListItem> = arrayOf(
        BannerLoadItem(1, UISpace.SMALL, UISpace.SMALL),
        BannerLoadItem(2, UISpace.SMALL, UISpace.SMALL),
        BannerLoadItem(3, UISpace.SMALL, UISpace.SMALL),
        BannerLoadItem(4, UISpace.SMALL, UISpace.SMALL),
        BannerLoadItem(5, UISpace.SMALL, UISpace.SMALL),
    ).asList()

    //endregion
}
