/*
 * Holds a CardView root together with seven child views: title, subtitle, value, label and caption
 * texts, a nested card and an icon. getRoot returns the root, and the final fields keep the
 * constructor's references unchanged.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextGridBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * Assigns each argument to the field of the same name and performs no lookups, so the caller
     * must pass views from one tree. root and card are separate parameters, and nothing here stops
     * them from being the same object.
     */
    public CardTextGridBinding(@NonNull CardView root, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView value,
            @NonNull CardView card, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView caption) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.card = card;
        this.icon = icon;
        this.label = label;
        this.caption = caption;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView caption;

}
