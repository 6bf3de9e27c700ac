package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Combines three nested bindings under a FrameLayout root. Each nested binding keeps its own views
 * and its own getRoot.
 */
public final class TabbedFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TabbedFrameHeaderBinding headerBinding;

    @NonNull
    public final TabbedFrameContentBinding contentBinding;

    @NonNull
    public final TabbedFrameFooterBinding footerBinding;

    /**
     * The nested bindings must be built before this one.
     */
    public TabbedFrameBinding(@NonNull FrameLayout rootFrame, @NonNull TabbedFrameHeaderBinding headerBinding, @NonNull TabbedFrameContentBinding contentBinding, @NonNull TabbedFrameFooterBinding footerBinding) {
        this.rootFrame = rootFrame;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
