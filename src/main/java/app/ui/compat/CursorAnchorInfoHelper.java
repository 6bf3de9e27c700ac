package app.ui.compat;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {

    /**
     * Adds the bounds of a visible line in the on-screen editor to the given builder.
     */
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left,
            float top, float right, float bottom) {
        // Each call adds one more line entry; coordinates pass through unchanged.
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

}
