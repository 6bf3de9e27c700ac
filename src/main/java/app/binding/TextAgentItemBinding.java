/*
 * Pairs a root view with its message bubble view, both fixed at construction. getRoot returns the
 * root so callers can attach the whole item.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the text_agent_item layout.
 */
public final class TextAgentItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View messageBubble;

    private TextAgentItemBinding(@NonNull View rootView, @NonNull View messageBubble) {
        this.rootView = rootView;
        this.messageBubble = messageBubble;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
