package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one chat transferred, found by the code that builds it and passed in here.
 */
public final class ChatTransferredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView messageTextView;

    public ChatTransferredBinding(@NonNull AppCompatTextView messageTextView, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
