/*
 * Inflates the three_text layout and binds title, subtitle and value text views plus a back image
 * under a constraint root. inflate passes the new root to bind, which looks up subtitle, title,
 * value and back in order and then builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView value;

    /**
     * Order follows bind's lookups; subtitle, title and value are all text views, so swapping them
     * compiles.
     */
    public ThreeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView value,
            @NonNull AppCompatImageView back
    ) {
        this.rootView = rootView;
        this.back = back;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.three_text, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.subtitle;
            AppCompatTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.value;
            AppCompatTextView value = rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }
            id = R.id.back;
            // back must be an AppCompatImageView; another view class under that id throws
            // ClassCastException.
            AppCompatImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout after all four lookups pass.
            return new ThreeTextBinding((ConstraintLayout) rootView, subtitle, title, value, back);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
