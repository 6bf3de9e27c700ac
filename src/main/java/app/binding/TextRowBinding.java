package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a row with a label. */
public final class TextRowBinding implements ViewBinding {

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Stores both views as given, with no null check.
     */
    public TextRowBinding(
            @NonNull View background,
            @NonNull AppCompatTextView label
    ) {
        this.background = background;
        this.label = label;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is background, typed as a plain View.
        return background;
    }
}
