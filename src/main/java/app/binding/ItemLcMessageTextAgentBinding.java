/*
 * Bundles the root ConstraintLayout of an agent text message row with a name label, a content
 * ConstraintLayout, a message label and a time label. The public constructor takes views the
 * caller has already found. There is no inflate or bind here, so no lookup or missing-view check
 * happens.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item lc message text agent, found by the code that builds it and passed in here.
 */
public final class ItemLcMessageTextAgentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView agentNameTextView;

    @NonNull
    public final ConstraintLayout messageContent;

    @NonNull
    public final AppCompatTextView messageTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    public ItemLcMessageTextAgentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView agentNameTextView, @NonNull ConstraintLayout messageContent, @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.agentNameTextView = agentNameTextView;
        this.messageContent = messageContent;
        this.messageTextView = messageTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root returned here is the first constructor argument, which is separate from
        // messageContent.
        return rootView;
    }
}
