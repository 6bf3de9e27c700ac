/*
 * Pairs a date separator root with the text view that shows it. Both are fixed by the private
 * constructor, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the date_separator layout.
 */
public final class DateSeparatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView textView;

    private DateSeparatorBinding(@NonNull View rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
