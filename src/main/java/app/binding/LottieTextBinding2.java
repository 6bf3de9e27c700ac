/*
 * Binds the lottie_text_2 layout. inflate builds the tree and passes the root to bind. bind
 * requires a title text view and a LottieAnimationView and throws on the first one absent. The
 * binding keeps those two views and the ConstraintLayout root in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The title is the first argument and the root the second, matching the order bind uses.
     */
    public LottieTextBinding2(@NonNull AppCompatTextView title,
            @NonNull ConstraintLayout root, @NonNull LottieAnimationView animation) {
        this.root = root;
        this.title = title;
        this.animation = animation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public static LottieTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout params until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; attaching happens below and needs a non-null parent when
        // requested.
        View root = inflater.inflate(R.layout.lottie_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieTextBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the failing id: if title is found but
        // animation is absent, id is R.id.animation.
        missingId: {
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
            // The ConstraintLayout cast runs only after both lookups succeed, so a root of another
            // type throws ClassCastException.
            return new LottieTextBinding2(title, (ConstraintLayout) rootView, animation);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
