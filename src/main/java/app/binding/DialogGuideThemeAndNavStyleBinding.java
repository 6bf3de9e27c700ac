/*
 * Looks up the twelve child views of a dialog that offers theme choices (dark, light, system) and
 * navigation styles (bottom, burger), each as a loading button paired with a radio button, plus
 * save and close controls. The static bind method is the only way to build an instance. It takes
 * an already inflated root and finds each view by id in a fixed order. It then either returns a
 * binding that holds all of them or throws an exception naming the first id it could not find. The
 * binding keeps no state beyond these final view references.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_guide_theme_and_nav_style layout.
 */
public final class DialogGuideThemeAndNavStyleBinding implements ViewBinding {
    /**
     * This is the view passed to bind and is not itself looked up by id, so it may be any view
     * whose subtree contains all twelve ids.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatRadioButton navStyleBottomRadioButton;

    @NonNull
    public final LoadingButton saveButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LoadingButton themeDarkButton;

    @NonNull
    public final AppCompatRadioButton themeDarkRadioButton;

    @NonNull
    public final LoadingButton themeLightButton;

    @NonNull
    public final AppCompatRadioButton themeLightRadioButton;

    @NonNull
    public final LoadingButton themeSystemButton;

    @NonNull
    public final AppCompatRadioButton themeSystemRadioButton;

    @NonNull
    public final LoadingButton navStyleBurgerButton;

    @NonNull
    public final AppCompatRadioButton navStyleBurgerRadioButton;

    @NonNull
    public final LoadingButton navStyleBottomButton;

    /**
     * Private, so instances come only from bind. Five parameters are LoadingButton and five are
     * AppCompatRadioButton, so a swapped pair still compiles; the order must match both the field
     * order above and the call in bind.
     */
    private DialogGuideThemeAndNavStyleBinding(@NonNull View rootView, @NonNull AppCompatRadioButton navStyleBottomRadioButton, @NonNull LoadingButton saveButton, @NonNull AppCompatImageView closeButton, @NonNull LoadingButton themeDarkButton, @NonNull AppCompatRadioButton themeDarkRadioButton, @NonNull LoadingButton themeLightButton, @NonNull AppCompatRadioButton themeLightRadioButton, @NonNull LoadingButton themeSystemButton, @NonNull AppCompatRadioButton themeSystemRadioButton, @NonNull LoadingButton navStyleBurgerButton, @NonNull AppCompatRadioButton navStyleBurgerRadioButton, @NonNull LoadingButton navStyleBottomButton) {
        this.rootView = rootView;
        this.navStyleBottomRadioButton = navStyleBottomRadioButton;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.themeDarkButton = themeDarkButton;
        this.themeDarkRadioButton = themeDarkRadioButton;
        this.themeLightButton = themeLightButton;
        this.themeLightRadioButton = themeLightRadioButton;
        this.themeSystemButton = themeSystemButton;
        this.themeSystemRadioButton = themeSystemRadioButton;
        this.navStyleBurgerButton = navStyleBurgerButton;
        this.navStyleBurgerRadioButton = navStyleBurgerRadioButton;
        this.navStyleBottomButton = navStyleBottomButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same view that was given to bind, not a new one.
        return rootView;
    }

    @NonNull
    public static DialogGuideThemeAndNavStyleBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each lookup that returns null breaks out of this labeled block with id still set to that
        // view's id. Leaving the block therefore means failure, so the success path must return
        // from inside it.
        missingId: {
            // The lookups run in this order, which also decides the error. For example, if
            // close_button is absent, the two lookups before it succeed, id becomes
            // R.id.close_button, and the exception names that id even if later ids are missing
            // too.
            id = R.id.nav_style_bottom_radio_button;
            AppCompatRadioButton navStyleBottomRadioButton = rootView.findViewById(id);
            if (navStyleBottomRadioButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            LoadingButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.theme_dark_button;
            LoadingButton themeDarkButton = rootView.findViewById(id);
            if (themeDarkButton == null) {
                break missingId;
            }
            id = R.id.theme_dark_radio_button;
            AppCompatRadioButton themeDarkRadioButton = rootView.findViewById(id);
            if (themeDarkRadioButton == null) {
                break missingId;
            }
            id = R.id.theme_light_button;
            LoadingButton themeLightButton = rootView.findViewById(id);
            if (themeLightButton == null) {
                break missingId;
            }
            id = R.id.theme_light_radio_button;
            AppCompatRadioButton themeLightRadioButton = rootView.findViewById(id);
            if (themeLightRadioButton == null) {
                break missingId;
            }
            id = R.id.theme_system_button;
            LoadingButton themeSystemButton = rootView.findViewById(id);
            if (themeSystemButton == null) {
                break missingId;
            }
            id = R.id.theme_system_radio_button;
            AppCompatRadioButton themeSystemRadioButton = rootView.findViewById(id);
            if (themeSystemRadioButton == null) {
                break missingId;
            }
            id = R.id.nav_style_burger_button;
            LoadingButton navStyleBurgerButton = rootView.findViewById(id);
            if (navStyleBurgerButton == null) {
                break missingId;
            }
            id = R.id.nav_style_burger_radio_button;
            AppCompatRadioButton navStyleBurgerRadioButton = rootView.findViewById(id);
            if (navStyleBurgerRadioButton == null) {
                break missingId;
            }
            id = R.id.nav_style_bottom_button;
            LoadingButton navStyleBottomButton = rootView.findViewById(id);
            if (navStyleBottomButton == null) {
                break missingId;
            }
            // Reached only when all twelve lookups returned non-null views.
            return new DialogGuideThemeAndNavStyleBinding(rootView, navStyleBottomRadioButton, saveButton, closeButton, themeDarkButton, themeDarkRadioButton, themeLightButton, themeLightRadioButton, themeSystemButton, themeSystemRadioButton, navStyleBurgerButton, navStyleBurgerRadioButton, navStyleBottomButton);
        }
        // Turns the numeric id into its full resource name (package, type and entry) so the
        // message is readable, using the root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
