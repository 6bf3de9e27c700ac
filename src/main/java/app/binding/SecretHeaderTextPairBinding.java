package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SecretHeaderTextPairBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * The root is itself a text view and shares its type with subtitle, so reversing the two
     * arguments compiles without error.
     */
    public SecretHeaderTextPairBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView subtitle
    ) {
        this.rootView = rootView;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
