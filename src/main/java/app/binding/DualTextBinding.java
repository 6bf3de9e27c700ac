/*
 * Wraps two text views and uses the first as the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public DualTextBinding(
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is firstText itself, not a container, so attaching getRoot() adds only that
        // text view.
        return firstText;
    }
}
