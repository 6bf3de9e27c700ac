package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView with two icon-and-title pairs. There is no inflate method, so callers
 * build it from views they have already found.
 */
public final class DoubleCardItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView secondTitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * icon and title fill the first pair and the second* arguments fill the other. Swapping
     * same-typed arguments compiles without warning.
     */
    public DoubleCardItemBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title,
            @NonNull CardView secondCard,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView secondTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.secondCard = secondCard;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
