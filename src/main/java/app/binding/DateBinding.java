package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one date, found by the code that builds it and passed in here.
 */
public final class DateBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView messageTextView;

    public DateBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView messageTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
