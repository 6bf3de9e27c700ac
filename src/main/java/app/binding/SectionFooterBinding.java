/*
 * Wraps the root view of a section footer layout with no child fields; bind just stores the view
 * it is given, with no lookups and no missing-id exception.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the section_footer layout.
 */
public final class SectionFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SectionFooterBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionFooterBinding bind(@NonNull View rootView) {
        return new SectionFooterBinding(rootView);
    }
}
