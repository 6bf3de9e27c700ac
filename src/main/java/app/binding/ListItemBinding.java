package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a list item with an icon and a label. */
public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Stores the three views as given. background is typed as a plain View.
     */
    public ListItemBinding(
            @NonNull View background,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView label
    ) {
        this.background = background;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is background, not a layout subclass. Callers can only treat it as a View.
        return background;
    }
}
