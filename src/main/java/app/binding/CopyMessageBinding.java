/*
 * Pairs a copy message root with its message text view. Both are set once by the private
 * constructor and never change, and getRoot hands back the stored root.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the copy_message layout.
 */
public final class CopyMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView messageText;

    private CopyMessageBinding(@NonNull View rootView, @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
