/*
 * Groups the views of an agent's document message under a constraint layout root: the agent name,
 * document name, mime type and time texts, and the message content layout. The caller finds the
 * views and passes them in, and getRoot returns the root typed as ConstraintLayout.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item lc message document agent, found by the code that builds it and passed in here.
 */
public final class ItemLcMessageDocumentAgentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView agentNameTextView;

    @NonNull
    public final ConstraintLayout messageContent;

    @NonNull
    public final AppCompatTextView mimeTypeTextView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    /**
     * Four parameters share AppCompatTextView, so their order must match the fields, and a swap
     * still compiles. Nothing is checked for null.
     */
    public ItemLcMessageDocumentAgentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView agentNameTextView, @NonNull ConstraintLayout messageContent, @NonNull AppCompatTextView mimeTypeTextView, @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.agentNameTextView = agentNameTextView;
        this.messageContent = messageContent;
        this.mimeTypeTextView = mimeTypeTextView;
        this.nameTextView = nameTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
