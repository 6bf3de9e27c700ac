/*
 * Returns a fresh EditorBoundsInfo.Builder on every call; no state is shared between calls.
 */
package app.ui.compat;

import android.view.inputmethod.EditorBoundsInfo;

public final class EditorBoundsInfoFactory {

    /**
     * Creates a {@link EditorBoundsInfo.Builder}.
     */
    public static EditorBoundsInfo.Builder createBuilder() {
        return new EditorBoundsInfo.Builder();
    }

}
