/*
 * Holds the root view and the one message text view of the queue_message layout, both set only
 * through the private constructor.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the queue_message layout.
 */
public final class QueueMessageBinding implements ViewBinding {
    /**
     * Typed as plain View, so no concrete root type is assumed.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView messageText;

    private QueueMessageBinding(@NonNull View rootView, @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
