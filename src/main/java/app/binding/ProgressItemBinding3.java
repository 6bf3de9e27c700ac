/*
 * Groups a title text, a ProgressBar, a separator view and a value text under a root typed as
 * plain View. Only the constructor builds it, storing each argument unchanged. getRoot returns the
 * root without any cast.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding3 implements ViewBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * titleText comes before progressBar and valueText is last. The two text parameters share a
     * type, so swapping them compiles.
     */
    public ProgressItemBinding3(
            @NonNull View rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull View separator,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.separator = separator;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
