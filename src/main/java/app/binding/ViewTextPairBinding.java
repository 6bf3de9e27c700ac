/*
 * Holds a root view of any type with title and subtitle text views, all passed in through the
 * constructor and exposed without change.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewTextPairBinding implements ViewBinding {
    @NonNull
    public final View root;

    /**
     * Assigns the three arguments without checks. title and subtitle share a type, so swapped
     * arguments still compile.
     */
    public ViewTextPairBinding(@NonNull View root, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

}
