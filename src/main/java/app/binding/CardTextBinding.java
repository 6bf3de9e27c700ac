/*
 * Wraps a card view and its two text views so callers reach them through final fields instead of
 * repeated lookups. bind takes an already inflated card, looks up the name text first and the
 * value text second, and either returns a binding that holds all three or throws, naming the first
 * id it could not find. Nothing is shared beyond the references captured at construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatTextView nameTextView;
    @NonNull
    public final AppCompatTextView valueTextView;

    public CardTextBinding(
            @NonNull CardView rootCard,
            @NonNull AppCompatTextView nameTextView,
            @NonNull AppCompatTextView valueTextView
    ) {
        this.rootCard = rootCard;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardTextBinding bind(@NonNull View root) {
        // Resolve each required child view; the first missing one is reported by its resource id.
        int id;
        missingId:
        {
            AppCompatTextView nameTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.name_text_view);
            if (nameTextView == null) {
                id = R.id.name_text_view;
                break missingId;
            }

            AppCompatTextView valueTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.value_text_view);
            if (valueTextView == null) {
                id = R.id.value_text_view;
                break missingId;
            }

            // Reached only when both lookups succeeded. The cast throws ClassCastException if root
            // is not a CardView, even though both children were already found.
            return new CardTextBinding((CardView) root, nameTextView, valueTextView);
        }
        // Control gets here only through a break, so id always holds the id of the absent view.
        // For example, it names value_text_view when the name text exists but the value text does
        // not.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
