/*
 * Pairs a root view of any type with one title text view found under it. bind looks up title_text
 * and throws naming it if absent, and getRoot returns the root unchanged.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextOverlayBinding implements ViewBinding {

    /**
     * Kept as a plain View, so bind works with whatever root it is given, without a cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public TextOverlayBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when title_text was found; no cast of the root is needed.
            return new TextOverlayBinding(rootView, titleText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
