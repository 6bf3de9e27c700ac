/*
 * Wraps a ConstraintLayout root and a MainHeaderView; the constructor stores both and getRoot
 * returns the layout, not the header.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.MainHeaderView;

public final class HeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MainHeaderView headerView;

    /**
     * Both references are stored as given, with no lookup or check.
     */
    public HeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull MainHeaderView headerView) {
        this.rootLayout = rootLayout;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
