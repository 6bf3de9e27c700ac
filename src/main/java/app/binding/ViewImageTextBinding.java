package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewImageTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The root is a plain View. dvLastSeen becomes iconImage and tvUserDetailsTitle becomes
     * labelText. The types differ, so the compiler enforces the argument order.
     */
    public ViewImageTextBinding(@NonNull View rootView, @NonNull AppCompatImageView dvLastSeen,
            @NonNull AppCompatTextView tvUserDetailsTitle) {
        this.rootView = rootView;
        this.iconImage = dvLastSeen;
        this.labelText = tvUserDetailsTitle;
    }
}
