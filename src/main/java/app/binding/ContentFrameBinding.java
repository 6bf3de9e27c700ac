package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Combines four nested bindings under one FrameLayout. Each nested binding keeps its own root
 * view.
 */
public final class ContentFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final SectionFooterBinding footerSection;

    @NonNull
    public final CouponDetailsBinding headerSection;

    @NonNull
    public final SectionBodyBinding bodySection;

    @NonNull
    public final SectionEmptyBinding emptySection;

    /**
     * headerSection is typed CouponDetailsBinding. The arguments come as header, body, footer,
     * empty, which differs from the field order.
     */
    public ContentFrameBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull CouponDetailsBinding headerSection,
            @NonNull SectionBodyBinding bodySection,
            @NonNull SectionFooterBinding footerSection,
            @NonNull SectionEmptyBinding emptySection
    ) {
        this.rootFrame = rootFrame;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.footerSection = footerSection;
        this.emptySection = emptySection;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
