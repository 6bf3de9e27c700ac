package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.MainHeaderView;

/**
 * Holds the views of one item main filters title, found by the code that builds it and passed in here.
 */
public final class ItemMainFiltersTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainHeaderView headerView;

    public ItemMainFiltersTitleBinding(@NonNull ConstraintLayout rootView, @NonNull MainHeaderView headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
