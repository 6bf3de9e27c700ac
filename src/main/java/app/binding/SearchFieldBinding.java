/*
 * Holds the views of a search field: an edit text for input, search, action and clear icons, and a
 * hint text, plus a root typed only as View. Callers create it through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SearchFieldBinding implements ViewBinding {
    /**
     * Typed as plain View, so the binding places no demand on the root's class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * The three image views are not adjacent among the parameters (clear, search, then action).
     * Passing them in another order compiles but swaps their roles.
     */
    public SearchFieldBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView clearIcon,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatEditText inputField,
            @NonNull AppCompatImageView actionIcon
    ) {
        this.rootView = rootView;
        this.clearIcon = clearIcon;
        this.searchIcon = searchIcon;
        this.hintText = hintText;
        this.inputField = inputField;
        this.actionIcon = actionIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
