/*
 * Wraps the root view of a section body layout with no child views bound; bind only stores the
 * given view, so it does no lookups and never reports a missing id.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the section_body layout.
 */
public final class SectionBodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SectionBodyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionBodyBinding bind(@NonNull View rootView) {
        return new SectionBodyBinding(rootView);
    }
}
