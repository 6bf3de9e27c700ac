/*
 * Builds a binding for a row of three icons under a constraint layout. The one-argument inflate
 * delegates with no parent and no attachment. The three-argument form inflates, adds the result to
 * the parent if asked, and then runs bind, which finds each icon by id in order and throws if one
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    public IconRowBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatImageView thirdIcon
    ) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's parent-dependent layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.icon_row_2, parent, false);
        // Attaching here rather than through the inflater keeps the inflated root as the value
        // passed to bind, whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_icon;
            AppCompatImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.second_icon;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.third_icon;
            AppCompatImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }
            // The icons are passed in the order they were found. A root of any class other than
            // ConstraintLayout fails the cast.
            return new IconRowBinding2((ConstraintLayout) rootView, firstIcon, secondIcon, thirdIcon);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
