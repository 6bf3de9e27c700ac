/*
 * Wraps the root view of an empty-section layout with no children bound; bind stores the given
 * view as is, so it cannot fail on a missing id.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the section_empty layout.
 */
public final class SectionEmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SectionEmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEmptyBinding bind(@NonNull View rootView) {
        return new SectionEmptyBinding(rootView);
    }
}
