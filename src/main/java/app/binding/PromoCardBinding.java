package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a card with an icon and a title. */
public final class PromoCardBinding implements ViewBinding {

    /**
     * Root of the hierarchy. getRoot returns this view, not card.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    public PromoCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView card,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title
    ) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout, so attaching the root attaches the card too.
        return rootLayout;
    }
}
