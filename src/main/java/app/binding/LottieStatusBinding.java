/*
 * Inflates the lottie_status layout and binds six views under a constraint root: an icon, caption,
 * title and subtitle texts, and two separate Lottie animation views, lottie_view and animation.
 * Both inflate overloads route the new root into bind. bind finds the ids in a fixed order and
 * either builds the binding or throws a NullPointerException for the first id not found.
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

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * lottieView and animation are distinct views with distinct ids; both are required, and bind
     * checks lottie_view third and animation last.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * Caption, subtitle and title are text views in the parameter list, so a swap among them
     * compiles; the two animation views are likewise interchangeable to the compiler.
     */
    public LottieStatusBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView caption,
            @NonNull LottieAnimationView lottieView,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title, @NonNull LottieAnimationView animation
    ) {
        this.rootView = rootView;
        this.caption = caption;
        this.icon = icon;
        this.lottieView = lottieView;
        this.subtitle = subtitle;
        this.title = title;
        this.animation = animation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the root is detached when inflation returns, whether or not
        // it is added afterward.
        View root = inflater.inflate(R.layout.lottie_status, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            // Each lookup searches rootView and its descendants; a view of the wrong class under
            // one of these ids throws ClassCastException at the assignment.
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.caption;
            AppCompatTextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }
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
            id = R.id.animation;
            LottieAnimationView animation = rootView.findViewById(id);
            if (animation == null) {
                break missingId;
            }
            // The ConstraintLayout cast of the root happens only after all six lookups pass.
            return new LottieStatusBinding((ConstraintLayout) rootView, icon, caption, lottieView, subtitle, title, animation);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
