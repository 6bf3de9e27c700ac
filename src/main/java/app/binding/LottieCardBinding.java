/*
 * Inflates the lottie_card layout and binds a Lottie animation view and two text views under a
 * constraint root. inflate creates the root and hands it to bind, which finds message, animation
 * and message_text in that order and then calls the constructor.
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

public final class LottieCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * The constructor takes message before rootView, an order unlike the fields; message and
     * messageText are both text views, so mixing them up compiles.
     */
    public LottieCardBinding(
            @NonNull AppCompatTextView message,
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation, @NonNull AppCompatTextView messageText
    ) {
        this.rootView = rootView;
        this.message = message;
        this.animation = animation;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here even when a parent is given; the parent only informs
        // layout params, and addView attaches it below.
        View root = inflater.inflate(R.layout.lottie_card, parent, false);
        // Needs a non-null parent when true, since addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            AppCompatTextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }
            id = R.id.animation;
            // If a view with the animation id is not a LottieAnimationView, this assignment throws
            // ClassCastException instead of breaking.
            LottieAnimationView animation = rootView.findViewById(id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.message_text;
            AppCompatTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after all three lookups succeed.
            return new LottieCardBinding(message, (ConstraintLayout) rootView, animation, messageText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
