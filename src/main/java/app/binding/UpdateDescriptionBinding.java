package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the update_description layout.
 */
public final class UpdateDescriptionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView prefixText;

    @NonNull
    public final AppCompatTextView suffixText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView iconView;

    private UpdateDescriptionBinding(@NonNull View rootView, @NonNull AppCompatTextView prefixText, @NonNull AppCompatTextView suffixText, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView iconView) {
        this.rootView = rootView;
        this.prefixText = prefixText;
        this.suffixText = suffixText;
        this.descriptionText = descriptionText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
