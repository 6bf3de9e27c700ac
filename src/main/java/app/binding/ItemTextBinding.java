package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as plain View, so any view may be passed as rootView.
 */
public final class ItemTextBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * icon and titleText differ in type, so only rootView can take a mismatched argument
     * unnoticed.
     */
    public ItemTextBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
