/*
 * Pairs a root view with an icon and a CardView supplied by the caller; the public constructor
 * stores them as given, with no lookups or checks, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the single_banner layout.
 */
public final class SingleBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CardView card;

    public SingleBannerBinding(@NonNull View rootView, @NonNull AppCompatImageView icon, @NonNull CardView card) {
        this.rootView = rootView;
        this.icon = icon;
        this.card = card;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
