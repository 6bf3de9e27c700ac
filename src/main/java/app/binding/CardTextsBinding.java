/*
 * Binds a layout whose root is a CardView holding four text views and a second card with its own
 * two text views. inflate creates the tree, and bind resolves the seven child IDs in order,
 * throwing on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextsBinding implements ViewBinding {
  /**
   * The root card as passed to bind, exposed both here and through getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * A second CardView found by ID under the root; its title and value texts are bound as separate
   * fields.
   */
  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final AppCompatTextView secondaryTitle;

  @NonNull
  public final AppCompatTextView secondaryValue;

  /**
   * Public and unchecked, so code can build a binding from views it already has; bind is the path
   * that guarantees every view was found.
   */
  public CardTextsBinding(@NonNull CardView root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView captionText, @NonNull CardView secondaryCard,
      @NonNull AppCompatTextView secondaryTitle, @NonNull AppCompatTextView secondaryValue) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.secondaryCard = secondaryCard;
    this.secondaryTitle = secondaryTitle;
    this.secondaryValue = secondaryValue;
  }

  /**
   * Returns the card typed as View, as the interface declares; callers who need CardView read the
   * root field instead.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static CardTextsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when asked, after inflating with attachToParent false; a true
     * flag needs a non-null parent.
     */
    @NonNull
    public static CardTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_texts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after the attach, so a missing view throws with the root already in parent.
        return bind(root);
    }

    /**
     * Each lookup either assigns the next local or breaks with id holding the failing ID. Example:
     * if secondary_card is absent, the four text views are found and the message names
     * secondary_card.
     */
    @NonNull
    public static CardTextsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.caption_text;
            AppCompatTextView captionText = rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.secondary_card;
            CardView secondaryCard = rootView.findViewById(id);
            if (secondaryCard == null) {
                break missingId;
            }
            id = R.id.secondary_title;
            AppCompatTextView secondaryTitle = rootView.findViewById(id);
            if (secondaryTitle == null) {
                break missingId;
            }
            id = R.id.secondary_value;
            AppCompatTextView secondaryValue = rootView.findViewById(id);
            if (secondaryValue == null) {
                break missingId;
            }
            // Throws ClassCastException if the root view passed in is not a CardView.
            return new CardTextsBinding((CardView) rootView, titleText, subtitleText, valueText, captionText, secondaryCard, secondaryTitle, secondaryValue);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked exception; bind never returns a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
