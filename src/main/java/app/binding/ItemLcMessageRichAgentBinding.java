package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the views of one item lc message rich agent, found by the code that builds it and passed in here.
 */
public final class ItemLcMessageRichAgentBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final FlexboxLayout rootLayout;

    public ItemLcMessageRichAgentBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }
}
