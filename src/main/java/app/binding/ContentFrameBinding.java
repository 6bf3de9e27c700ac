/*
 * Binds a frame layout that holds four child sections, header, body, footer and empty, each with
 * its own binding. bind looks the sections up by id in that order and hands each one to that
 * section's own bind. One call either builds the whole tree or throws for the first section it
 * cannot complete.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ContentFrameBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and left unchanged on break, so after the labelled
        // block it holds the id whose lookup returned null.
        int id;
        // Any break out of this block skips the constructor call and falls through to the throw
        // below. The return inside is the only normal exit.
        missingId: {
            id = R.id.header_section;
            View headerSectionView = rootView.findViewById(id);
            if (headerSectionView == null) {
                break missingId;
            }
            // A child bind runs before the later sections are searched, so a child that lacks one
            // of its own views throws its own exception naming that inner id, even if a later
            // section is also absent.
            CouponDetailsBinding headerSection = CouponDetailsBinding.bind(headerSectionView);
            id = R.id.body_section;
            View bodySectionView = rootView.findViewById(id);
            if (bodySectionView == null) {
                break missingId;
            }
            SectionBodyBinding bodySection = SectionBodyBinding.bind(bodySectionView);
            id = R.id.footer_section;
            View footerSectionView = rootView.findViewById(id);
            if (footerSectionView == null) {
                break missingId;
            }
            SectionFooterBinding footerSection = SectionFooterBinding.bind(footerSectionView);
            id = R.id.empty_section;
            View emptySectionView = rootView.findViewById(id);
            if (emptySectionView == null) {
                break missingId;
            }
            SectionEmptyBinding emptySection = SectionEmptyBinding.bind(emptySectionView);
            // The cast requires the root to be a FrameLayout; any other root class throws
            // ClassCastException after all four sections were bound.
            return new ContentFrameBinding((FrameLayout) rootView, headerSection, bodySection, footerSection, emptySection);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
