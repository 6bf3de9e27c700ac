/*
 * Builds the direction for the no-animation action, with a required WebViewBundle and two optional
 * arguments: isToolbarVisible and mainNavCmdBundle. The constructor stores only the WebViewBundle
 * in the name-keyed map. Optional entries exist only if a caller puts them into the public map,
 * since the class has no setters. getArguments fills in defaults for missing optionals: true for
 * the toolbar flag and null for the bundle. equals and hashCode cover all three arguments.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.WebViewBundle;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalWebViewFragmentNoAnim implements NavDirections {
    /**
     * Public so the optional keys "isToolbarVisible" and "mainNavCmdBundle" can be added, since no
     * setter is declared. A Boolean is expected under the first key and a MainNavCmdBundle under
     * the second, as getArguments and the getters cast to those types.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only webViewBundle is mandatory, and null is rejected with IllegalArgumentException.
     */
    public ActionGlobalWebViewFragmentNoAnim(@NonNull WebViewBundle webViewBundle) {
        if (webViewBundle == null) {
            throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("webViewBundle", webViewBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("webViewBundle")) {
            WebViewBundle webViewBundle = (WebViewBundle) this.arguments.get("webViewBundle");
            // Writes with putParcelable when WebViewBundle's declared type is Parcelable or the
            // value is null, falls back to putSerializable, and throws for a type that is neither.
            if (Parcelable.class.isAssignableFrom(WebViewBundle.class) || webViewBundle == null) {
                __result.putParcelable("webViewBundle", (Parcelable) Parcelable.class.cast(webViewBundle));
            } else if (Serializable.class.isAssignableFrom(WebViewBundle.class)) {
                __result.putSerializable("webViewBundle", (Serializable) Serializable.class.cast(webViewBundle));
            } else {
                throw new UnsupportedOperationException(WebViewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // When the key is absent the flag defaults to true, so the destination always finds
        // "isToolbarVisible" in the Bundle.
        if (this.arguments.containsKey("isToolbarVisible")) {
            // Unboxes the stored Boolean, so a null stored under this key throws
            // NullPointerException here.
            __result.putBoolean("isToolbarVisible", ((Boolean) this.arguments.get("isToolbarVisible")).booleanValue());
        } else {
            __result.putBoolean("isToolbarVisible", true);
        }
        // The optional bundle uses the same Parcelable-then-Serializable choice as webViewBundle.
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no entry, an explicit null is still written, so the key exists in the Bundle
            // with a null value.
            __result.putSerializable("mainNavCmdBundle", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_webViewFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    public boolean getToolbarVisible() {
        // Mirrors the default in getArguments: absent means true.
        if (!this.arguments.containsKey("isToolbarVisible")) {
            return true;
        }
        return (boolean) this.arguments.get("isToolbarVisible");
    }

    @SuppressWarnings("unchecked")
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WebViewBundle getWebViewBundle() {
        return (WebViewBundle) this.arguments.get("webViewBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalWebViewFragmentNoAnim that = (ActionGlobalWebViewFragmentNoAnim) object;
        if (arguments.containsKey("webViewBundle") != that.arguments.containsKey("webViewBundle")) {
            return false;
        }
        if (getWebViewBundle() != null ? !getWebViewBundle().equals(that.getWebViewBundle()) : that.getWebViewBundle() != null) {
            return false;
        }
        if (arguments.containsKey("isToolbarVisible") != that.arguments.containsKey("isToolbarVisible")) {
            return false;
        }
        // Compares the effective flags after key presence. An instance holding an explicit true is
        // unequal to one relying on the default, even though both getters return true.
        if (getToolbarVisible() != that.getToolbarVisible()) {
            return false;
        }
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: if webViewBundle hashes to 0 and the flag is true, result is 31, then 31
        // × 31 + 1 = 962.
        int result = 31 + (getWebViewBundle() != null ? getWebViewBundle().hashCode() : 0);
        result = 31 * result + (getToolbarVisible() ? 1 : 0);
        // Continuing the example, 962 × 31 = 29822 is passed to HashCodeUtil.combine with the
        // mainNavCmdBundle hash (0 when absent), 31 and the action id.
        return HashCodeUtil.combine(result * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31,
                R.id.action_global_webViewFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalWebViewFragmentNoAnim(actionId=2131361990){"
            + "webViewBundle=" + getWebViewBundle()
            + ", isToolbarVisible=" + getToolbarVisible()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
