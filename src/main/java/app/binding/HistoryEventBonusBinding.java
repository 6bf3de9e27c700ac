/*
 * Inflates item_history_event_bonus and binds its name and value texts under a ConstraintLayout
 * root in one call, never attaching the result to parent. The lookups run in order and stop at the
 * first absent id, which is named in the thrown exception; otherwise the two texts and the root go
 * into the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class HistoryEventBonusBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView nameTextView;
    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * The constructor takes the two texts before the root, the reverse of the field order, so
     * arguments must be passed in that order.
     */
    public HistoryEventBonusBinding(
            @NonNull AppCompatTextView nameTextView,
            @NonNull AppCompatTextView valueTextView,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.nameTextView = nameTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HistoryEventBonusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout params. attachToRoot is false and nothing here adds the
        // view, so the caller must place the returned root itself.
        View root = inflater.inflate(R.layout.item_history_event_bonus, parent, false);

        // Resolve each required child view; the first missing one is reported by its resource id.
        int id;
        missingId:
        {
            AppCompatImageView bonusImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.bonus_image_view);
            if (bonusImageView == null) {
                id = R.id.bonus_image_view;
                break missingId;
            }

            AppCompatTextView nameTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.name_text_view);
            if (nameTextView == null) {
                id = R.id.name_text_view;
                break missingId;
            }

            // The cast comes before the last lookup, so a root of the wrong type throws
            // ClassCastException even when value_text_view is also absent.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            AppCompatTextView valueTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.value_text_view);
            if (valueTextView == null) {
                id = R.id.value_text_view;
                break missingId;
            }

            return new HistoryEventBonusBinding(nameTextView, valueTextView, rootLayout);
        }
        // Only breaks reach this line. getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
