package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.CustomTextSwitcher;

import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so callers get no layout-specific methods from it.
 */
public final class TextSwitcherBinding implements ViewBinding {
    @NonNull
    public final View root;

    /**
     * primaryText and secondaryText share a type. Their order decides which switcher each field
     * names.
     */
    public TextSwitcherBinding(@NonNull View root, @NonNull CustomTextSwitcher primaryText,
            @NonNull CustomTextSwitcher secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final CustomTextSwitcher primaryText;

    @NonNull
    public final CustomTextSwitcher secondaryText;

}
