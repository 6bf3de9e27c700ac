/*
 * Displays one favourite match row and forwards its clicks to the list callback. Views and bell
 * icons are looked up once per holder. Each bind stores the callback, cast to FavouritesEvents,
 * and the shown item. The click listeners set up in init read both later. Row data come from a
 * payload item when one is present, otherwise from the bound item.
 */
package com.welteza.app.ui.favouritesFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welteza.app.R
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.MatchType
import com.welteza.app.ui.favouritesFlow.event.FavouritesEvents
import com.welteza.app.ui.favouritesFlow.item.FavouriteMatchItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindImageDrawable
import com.welteza.app.util.bindImageResId
import com.welteza.app.util.bindText_2
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.formatDate
import com.welteza.app.util.setDebounceOnClickListener

class FavouriteMatchVH(view: View) : FlexibleViewHolder<FavouriteMatchItem>(view) {

    /**
     * Three icons are loaded once per holder, so binding only picks one instead of loading it
     * again for every row.
     */
    private val typeFavouriteDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_favourite_not_added)
    private val typeLiteDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_favourite_bell_1)
    private val typeFullDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_favourite_bell_2)

    private val dateFormat = createFullDateTimeFormatter()

    private val sportImageView = view.findViewById<ImageView>(R.id.favourite_match_sport_image_view)
    private val dateTextView = view.findViewById<TextView>(R.id.favourite_match_date_text_view)
    private val matchNameTextView = view.findViewById<TextView>(R.id.favourite_match_name_text_view)
    private val champNameTextView = view.findViewById<TextView>(R.id.favourite_match_champ_name_text_view)
    private val videoImageView = view.findViewById<ImageView>(R.id.favourite_match_video_image_view)
    private val liveView = view.findViewById<View>(R.id.favourite_match_live_view)
    private val typeImageView = view.findViewById<ImageView>(R.id.favourite_match_type_image_view)

    private var favouritesEvents: FavouritesEvents? = null

    private var favouriteMatchItem: FavouriteMatchItem? = null

    /**
     * Listeners read the fields at click time. A click before the first bind, or with a callback
     * that is not FavouritesEvents, does nothing.
     */
    init {
        itemView.setDebounceOnClickListener {
            favouritesEvents?.let { favouriteMatchItem?.let { item -> it.favouriteMatchClicked(item.favouriteMatch) } }
        }
        typeImageView.setDebounceOnClickListener {
            favouritesEvents?.let { favouriteMatchItem?.let { item -> it.favouriteMatchTypeClicked(item.favouriteMatch) } }
        }
    }

    override fun onBindViewHolder(item: FavouriteMatchItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // An updated item passed as payload takes precedence over the bound one
        val favouriteMatchItem = payloads[getDefaultPayloadKey(FavouriteMatchItem::class)] as? FavouriteMatchItem ?: item

        // A callback of another type gives null here, which silences both click listeners until a
        // later bind.
        favouritesEvents = callback as? FavouritesEvents
        // Stored so that clicks report the match currently shown, including one updated through a
        // payload.
        this.favouriteMatchItem = favouriteMatchItem

        val sport = findSportUIModelBySportId(favouriteMatchItem.favouriteMatch.data.sportId)

        sportImageView.bindImageResId(sport.iconResId)

        val formattedDate = formatDate(favouriteMatchItem.favouriteMatch.data.matchDate, dateFormat)
        dateTextView.bindText_2(formattedDate)
        matchNameTextView.bindText_2(favouriteMatchItem.favouriteMatch.data.matchName)
        champNameTextView.bindText_2(favouriteMatchItem.favouriteMatch.data.champName)
        videoImageView.bindVisibility_2(favouriteMatchItem.hasVideo)
        // The live marker is visible only for MatchType.LIVE; every other match type hides it.
        liveView.bindVisibility_2(favouriteMatchItem.favouriteMatch.data.matchType == MatchType.LIVE)

        // Each favourite type maps to its own icon, for example LITE shows the bell_1 icon and
        // FULL the bell_2 one.
        val bell = when(favouriteMatchItem.favouriteMatch.type) {
            FavouriteMatchType.FAVOURITE -> typeFavouriteDrawable
            FavouriteMatchType.LITE -> typeLiteDrawable
            FavouriteMatchType.FULL -> typeFullDrawable
        }
        typeImageView.bindImageDrawable(bell)
    }
}
