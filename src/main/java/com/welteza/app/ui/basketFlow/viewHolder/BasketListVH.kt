/*
 * Shows one basket item row: sport icon, match name and start time, stake name and value,
 * selection state, and a lock when betting is closed. Views are looked up once at creation. Each
 * bind stores the callback and the item, and the two tap listeners set in init read them later. A
 * tap on the row reports selection, and a tap on the remove button reports removal, both through
 * BasketEvents.
 */
package com.welteza.app.ui.basketFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welteza.app.R
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.isFractionalCoefficients
import com.welteza.app.model.StakeChange
import com.welteza.app.ui.basketFlow.event.BasketEvents
import com.welteza.app.ui.basketFlow.item.BasketListItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindSelected
import com.welteza.app.util.bindStakeChangedEffect
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.createFullDateTimeFormatter
import com.welteza.app.util.findSportUIModelBySportId
import com.welteza.app.util.formatDate
import com.welteza.app.util.setDebounceOnClickListener
import java.text.DateFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BasketListVH(view: View) : FlexibleViewHolder<BasketListItem>(view), KoinComponent {

    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    /**
     * Built once per holder and reused for every start time it formats.
     */
    private val sdf: DateFormat = createFullDateTimeFormatter()
    private val dateTimeTextView: TextView = view.findViewById(R.id.basket_item_date_time_text_view)
    private val selectView: View = view.findViewById(R.id.basket_item_select_view)
    private val removeButton: View = view.findViewById(R.id.basket_item_remove_button)

    private val sportImage: ImageView = view.findViewById(R.id.basket_item_sport_image_view)
    private val matchName: TextView = view.findViewById(R.id.basket_item_match_name)
    private val stakeValue: TextView = view.findViewById(R.id.basket_item_stake_value)
    private val stakeName: TextView = view.findViewById(R.id.basket_item_stake_name)
    private val lockIcon: View = view.findViewById(R.id.basket_item_lock_icon)

    private var basketEvents: BasketEvents? = null
    /**
     * Last bound item; it is null until the first bind, so taps before then do nothing.
     */
    private var basketItem: BasketListItem? = null

    init {
        // Tapping the row passes the bound basket item to basketItemSelected; it does nothing if
        // the callback or the item is missing.
        itemView.setDebounceOnClickListener {
            basketEvents?.let { basketEvents ->
                this.basketItem?.let {
                    basketEvents.basketItemSelected(it.basketItem)
                }
            }
        }
        // Remove has its own listener, so it reports removal rather than selection of the same
        // bound item.
        removeButton.setDebounceOnClickListener {
            basketEvents?.let { basketEvents ->
                this.basketItem?.let {
                    basketEvents.removeFromBasket(it.basketItem)
                }
            }
        }
    }

    override fun onBindViewHolder(
        item: BasketListItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // if payload then prefer use it instead of item
        val newBasketItem = payloads[getDefaultPayloadKey(BasketListItem::class)] as? BasketListItem ?: item

        // full replace
        this.basketEvents = callback as? BasketEvents
        // Stored after the payload check so later taps act on the newest item rather than the
        // originally bound one.
        this.basketItem = newBasketItem

        // bind
        sportImage.bindImageView(newBasketItem.basketItem.match.sportId.findSportUIModelBySportId().iconResId)
        selectView.bindSelected(newBasketItem.selected)
        itemView.bindClickable(newBasketItem.clickable)
        matchName.bindText(newBasketItem.basketItem.match.name)
        stakeName.bindText(newBasketItem.basketItem.stake.nameWithAddition)
        // The odds text is formatted as fractional or not, depending on the injected environment.
        stakeValue.bindText(newBasketItem.basketItem.stake.getValue(olimpAppEnvironment.isFractionalCoefficients()))
        // One closedForBet flag drives both the disabled value and the visible lock icon, keeping
        // the two in step.
        stakeValue.bindEnabled(!newBasketItem.basketItem.closedForBet)
        lockIcon.bindVisibility(newBasketItem.basketItem.closedForBet)
        dateTimeTextView.bindText(newBasketItem.basketItem.match.startTime.formatDate(this.sdf))
        // The change effect is read from a separate "BasketItem_change" payload entry. On a full
        // bind without it, the cast yields null.
        stakeValue.bindStakeChangedEffect(payloads["BasketItem_change"] as? StakeChange)
    }
}
