/*
 * Holds a title text and a value text under a root of any View type, and exposes loginButton as a
 * second name for the title text.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TitledValueBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView loginButton;

    public TitledValueBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        // loginButton is not a separate view. It references the same object as titleText, so
        // setting text or a listener through either one affects both.
        this.loginButton = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
