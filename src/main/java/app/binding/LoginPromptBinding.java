/*
 * Wraps an already inflated prompt layout after checking that it has a logo image, a login text
 * view, a hat image and a register text view. bind runs the four checks nested in order and
 * returns a binding built from the ConstraintLayout root only when all pass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class LoginPromptBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    public LoginPromptBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds the given root view, checking that each required child view is present;
     * throws with the resource name of the first missing one.
     */
    @androidx.annotation.NonNull
    public static LoginPromptBinding bind(@androidx.annotation.NonNull View rootView) {

        // id is set before each lookup, so a failed check leaves it naming the absent view; e.g. a
        // found logo and login button but no hat image leaves id at new_year_hat_image_view.
        int id = R.id.app_logo_not_logged_image_view;
        // A null result passes the cast and is caught by the check below; a view of another type
        // with this id throws ClassCastException instead.
        AppCompatImageView appLogoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.app_logo_not_logged_image_view);
        if (appLogoImageView != null) {
            id = R.id.login_button;
            AppCompatTextView loginButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.login_button);
            if (loginButton != null) {
                id = R.id.new_year_hat_image_view;
                AppCompatImageView newYearHatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.new_year_hat_image_view);
                if (newYearHatImageView != null) {
                    id = R.id.register_button;
                    AppCompatTextView registerButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.register_button);
                    if (registerButton != null) {
                        // Reached only when all four views are found; the root cast needs a
                        // ConstraintLayout.
                        return new LoginPromptBinding((ConstraintLayout) rootView);
                    }
                }
            }
        }
        // Runs after any failed check, with id naming the view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
