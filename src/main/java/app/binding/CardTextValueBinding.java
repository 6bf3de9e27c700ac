/*
 * Holds a CardView root and six children, all set once in the constructor: four text views (title,
 * subtitle, value, caption), a nested card and an icon. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextValueBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    /**
     * Assigns each argument to its like-named field without any lookup or check, so the views must
     * already come from the same inflated tree.
     */
    public CardTextValueBinding(@NonNull CardView root, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView value,
            @NonNull AppCompatTextView caption, @NonNull CardView card,
            @NonNull AppCompatImageView icon) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.caption = caption;
        this.card = card;
        this.icon = icon;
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
    public final AppCompatTextView caption;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView icon;

}
