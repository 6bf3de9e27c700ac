/*
 * Inflates or binds the framed_text layout, whose FrameLayout root contains a title, a nested
 * FrameLayout and a subtitle. inflate builds the tree and passes it to bind, which resolves each
 * child by id and throws if one is missing, so a returned instance has all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FramedTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final AppCompatTextView subtitleText;

    public FramedTextBinding(@NonNull FrameLayout rootFrame,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout secondFrame,
            @NonNull AppCompatTextView subtitleText) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.secondFrame = secondFrame;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }

    /**
     * Inflates with no parent, leaving the root detached and without container-derived layout
     * params.
     */
    @NonNull
    public static FramedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the root is added to it only after
     * inflation, since the inflater is always told not to attach.
     */
    @NonNull
    public static FramedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.framed_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run title, inner frame, subtitle; a null result breaks out of the labeled block with
     * id still set to that view, skipping the constructor. A root that is not a FrameLayout makes
     * the final cast throw ClassCastException.
     */
    @NonNull
    public static FramedTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.second_frame;
            FrameLayout secondFrame = rootView.findViewById(id);
            if (secondFrame == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            return new FramedTextBinding((FrameLayout) rootView, titleText, secondFrame, subtitleText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
