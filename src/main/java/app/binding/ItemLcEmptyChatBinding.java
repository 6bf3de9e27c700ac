package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item lc empty chat, found by the code that builds it and passed in here.
 */
public final class ItemLcEmptyChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public ItemLcEmptyChatBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
