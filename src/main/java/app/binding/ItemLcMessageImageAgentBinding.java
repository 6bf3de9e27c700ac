/*
 * Groups the views of an agent's image message under a constraint layout root that getRoot
 * returns: an image view, agent name and time texts, and a content layout.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item lc message image agent, found by the code that builds it and passed in here.
 */
public final class ItemLcMessageImageAgentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView agentNameTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final ConstraintLayout messageContent;

    /**
     * Unlike the other bindings here, the root is the fourth argument, not the first. It and
     * messageContent are both ConstraintLayout, so passing them swapped compiles but makes getRoot
     * return the content layout.
     */
    public ItemLcMessageImageAgentBinding(@NonNull AppCompatImageView imageView, @NonNull AppCompatTextView agentNameTextView, @NonNull AppCompatTextView timeTextView, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout messageContent) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.agentNameTextView = agentNameTextView;
        this.timeTextView = timeTextView;
        this.messageContent = messageContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
