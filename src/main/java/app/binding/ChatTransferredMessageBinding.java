/*
 * Pairs a chat message root with the text view showing a name. Its only constructor is private and
 * both fields are final, so the references are fixed once set.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the chat_transferred_message layout.
 */
public final class ChatTransferredMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView nameText;

    private ChatTransferredMessageBinding(@NonNull View rootView, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
