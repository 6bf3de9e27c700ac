package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself an AppCompatTextView, so getRoot returns a text view. firstText is a second,
 * separate reference.
 */
public final class MatchResultTextPairBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final AppCompatTextView rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;

    public MatchResultTextPairBinding(
            @androidx.annotation.NonNull AppCompatTextView rootView,
            @androidx.annotation.NonNull AppCompatTextView firstText) {
        this.rootView = rootView;
        this.firstText = firstText;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
