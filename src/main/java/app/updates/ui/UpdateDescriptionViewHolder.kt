/*
 * Renders one line of update notes: a description text plus an optional number, bullet or
 * parenthesis label whose placement depends on the text gravity. bind prefers a fresher item from
 * the payloads map and fills or clears the prefix and suffix views. It then picks a lazily loaded
 * font, converts HTML text when asked, and sets the gravity and top padding. Each branch also
 * clears and hides the side views it does not use, because a recycled holder keeps the state of
 * its previous item.
 */
package app.updates.ui

import app.binding.UpdateDescriptionBinding
import app.common.util.fromHtml
import app.common.util.holderContext
import app.common.util.loadTypeface
import app.common.util.setTextValue
import app.common.util.setTypefaceValue
import app.common.util.setVisibleGone
import com.welteza.app.kz.R
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.UpdateDescription.Gravity
import com.welteza.app.model.UpdateDescription.TextType
import adapter.ItemViewHolder
import adapter.ListItem
import adapter.ItemKeys.key
import updateinfo.UpdateDescriptionItem
import updateinfo.UpdateDescriptionItem.LabelType

class UpdateDescriptionViewHolder(
  binding: UpdateDescriptionBinding
) : ItemViewHolder<UpdateDescriptionItem, UpdateDescriptionBinding>(binding) {

  /**
   * Fonts load on first use and are reused across binds of this holder.
   */
  val boldTypeface by lazy { loadTypeface(R.font.cera_pro_bold, holderContext) }
  val regularTypeface by lazy { loadTypeface(R.font.cera_pro_regular, holderContext) }
  val mediumTypeface by lazy { loadTypeface(R.font.cera_pro_medium, holderContext) }

  /**
   * Top padding applied only to items flagged withSpecialSpace.
   */
  val specialSpacing by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace) }

  override fun bind(item: ListItem, payload: Any?, payloads: HashMap<Any, Any>) {
    item as UpdateDescriptionItem

    // A payload entry under this item's key overrides the item passed in.
    val newItem = payloads[key(item)] as? UpdateDescriptionItem ?: item
    val labelItem = newItem.label
    val descriptionItem = newItem.params
    // Mutable because centered labels are prepended to it and HTML text is converted further down.
    var descriptionText: CharSequence? = newItem.text

    if (labelItem != null) {
      when (labelItem.type) {
        LabelType.NUMBER -> {
          when (descriptionItem.gravity) {
            // Start gravity puts the label in the suffix view, so label 3 shows as "3."; a hidden
            // label still gets its text, but the view is not shown.
            Gravity.START -> {
              binding.prefixText.setTextValue(null)

              binding.prefixText.setVisibleGone(false)
              binding.suffixText.setTextValue("${labelItem.label}.")
              binding.suffixText.setVisibleGone(!labelItem.hidden)
            }
            Gravity.CENTER -> {
              // Centered text carries its label inline instead of in a separate view.
              if (!labelItem.hidden) {
                // Label 2 and text "Fix" become "2. Fix"; this runs before the HTML step, so the
                // label is parsed as HTML too.
                descriptionText = "${labelItem.label}. $descriptionText"
              }

              binding.prefixText.setTextValue(null)

              binding.prefixText.setVisibleGone(false)
              binding.suffixText.setTextValue(null)
              binding.suffixText.setVisibleGone(false)
            }
            Gravity.END -> {
              // End gravity mirrors the start case: the prefix view shows the dot before the
              // label, as in ".3".
              binding.prefixText.setTextValue(".${labelItem.label}")
              binding.prefixText.setVisibleGone(!labelItem.hidden)
              binding.suffixText.setTextValue(null)
              binding.suffixText.setVisibleGone(false)
            }
          }
        }
        LabelType.BULLET -> {
          when (descriptionItem.gravity) {
            Gravity.START -> {
              binding.prefixText.setTextValue(null)

              binding.prefixText.setVisibleGone(false)
              // Bullets ignore labelItem.label and show only the bullet character.
              binding.suffixText.setTextValue("\u2022")
              binding.suffixText.setVisibleGone(!labelItem.hidden)
            }
            Gravity.CENTER -> {
              if (!labelItem.hidden) {
                descriptionText = "\u2022 $descriptionText"
              }

              binding.prefixText.setTextValue(null)

              binding.prefixText.setVisibleGone(false)
              binding.suffixText.setTextValue(null)
              binding.suffixText.setVisibleGone(false)
            }
            Gravity.END -> {
              binding.prefixText.setTextValue("\u2022")
              binding.prefixText.setVisibleGone(!labelItem.hidden)
              binding.suffixText.setTextValue(null)
              binding.suffixText.setVisibleGone(false)
            }
          }
        }
        LabelType.PARENTHESIS -> {
          when (descriptionItem.gravity) {
            Gravity.START -> {
              binding.prefixText.setTextValue(null)

              binding.prefixText.setVisibleGone(false)
              // Label a becomes "a)" here, "a) text" when centered and "(a" at the end.
              binding.suffixText.setTextValue("${labelItem.label})")
              binding.suffixText.setVisibleGone(!labelItem.hidden)
            }
            Gravity.CENTER -> {
              if (!labelItem.hidden) {
                descriptionText = "${labelItem.label}) $descriptionText"
              }

              binding.prefixText.setTextValue(null)

              binding.prefixText.setVisibleGone(false)
              binding.suffixText.setTextValue(null)
              binding.suffixText.setVisibleGone(false)
            }
            Gravity.END -> {
              binding.prefixText.setTextValue("(${labelItem.label}")
              binding.prefixText.setVisibleGone(!labelItem.hidden)
              binding.suffixText.setTextValue(null)
              binding.suffixText.setVisibleGone(false)
            }
          }
        }
      }
    } else {
      // With no label, both side views are cleared and hidden so a recycled row shows nothing left
      // over from its previous item.
      binding.prefixText.setTextValue(null)

      binding.prefixText.setVisibleGone(false)
      binding.suffixText.setTextValue(null)
      binding.suffixText.setVisibleGone(false)
    }

    when (descriptionItem.typeface) {
      UpdateDescription.Typeface.NORMAL -> binding.descriptionText
        .setTypefaceValue(regularTypeface)
      UpdateDescription.Typeface.MEDIUM -> binding.descriptionText
        .setTypefaceValue(mediumTypeface)
      UpdateDescription.Typeface.BOLD -> binding.descriptionText
        .setTypefaceValue(boldTypeface)
    }

    // Plain text is set as is, while HTML text is parsed with fromHtml into styled text.
    when (descriptionItem.textType) {
      TextType.PLAIN_TEXT -> Unit
      TextType.HTML -> {
        descriptionText = descriptionText.toString().fromHtml()
      }
    }
    binding.descriptionText.setTextValue(descriptionText)

    binding.descriptionText.apply {
      val gravity = when (descriptionItem.gravity) {
        Gravity.START -> android.view.Gravity.START
        Gravity.CENTER -> android.view.Gravity.CENTER
        Gravity.END -> android.view.Gravity.END
      }
      // Gravity is assigned only when it differs, which skips a redundant set on rebind.
      if (this.gravity != gravity) {
        this.gravity = gravity
      }
    }

    // Only the top padding changes: it becomes specialSpacing for flagged items and 0 otherwise,
    // and start, end and bottom padding are kept.
    binding.root.setPaddingRelative(
      binding.root.paddingStart,
      if (newItem.withSpecialSpace) specialSpacing else 0,
      binding.root.paddingEnd,
      binding.root.paddingBottom
    )
  }
}
