/*
 * Holds the web page screen's three arguments in one map and converts them to and from a Bundle:
 * webViewBundle is required, mainNavCmdBundle is optional, and isToolbarVisible is a flag.
 * fromBundle fills absent optional keys with null and true, and toBundle writes the same defaults,
 * so a round trip yields the same values. The Builder edits its own map, and build() copies that
 * map into a new instance. equals, hashCode and toString read the values through the getters.
 */
package webview;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.WebViewBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the web page screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class WebViewNavArgs implements NavArgs {
    /**
     * Keys are the argument names and values are stored boxed. A key may map to null, which equals
     * treats differently from an absent key.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself.
     */
    private WebViewNavArgs() {
    }

    @SuppressWarnings("unchecked")
    public WebViewNavArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the caller's map don't reach this instance; this
        // includes further Builder setters after build(). The values themselves are shared, not
        // copied.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static WebViewNavArgs fromBundle(@NonNull Bundle bundle) {
        WebViewNavArgs __result = new WebViewNavArgs();
        // Lets the Bundle find the app's classes when it unpacks stored Parcelable or Serializable
        // values.
        bundle.setClassLoader(WebViewNavArgs.class.getClassLoader());
        // webViewBundle is required: an absent key or a stored null both throw
        // IllegalArgumentException.
        if (bundle.containsKey("webViewBundle")) {
            WebViewBundle webViewBundle;
            // This tests the declared class, not the stored value, so it takes the same branch on
            // every call. A value of another type under the key fails the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(WebViewBundle.class) || Serializable.class.isAssignableFrom(WebViewBundle.class)) {
                webViewBundle = (WebViewBundle) bundle.get("webViewBundle");
            } else {
                throw new UnsupportedOperationException(WebViewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (webViewBundle == null) {
                throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("webViewBundle", webViewBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"webViewBundle\" is missing and does not have an android:defaultValue");
        }
        // Optional: an absent key becomes an explicit null entry, so getMainNavCmdBundle returns
        // null and equals sees the key as present.
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            __result.arguments.put("mainNavCmdBundle", null);
        }
        // An absent key defaults to true, the same default that toBundle writes.
        if (bundle.containsKey("isToolbarVisible")) {
            boolean isToolbarVisible = bundle.getBoolean("isToolbarVisible");
            __result.arguments.put("isToolbarVisible", isToolbarVisible);
        } else {
            __result.arguments.put("isToolbarVisible", true);
        }
        return __result;
    }

    @NonNull
    public WebViewBundle getWebViewBundle() {
        return (WebViewBundle) arguments.get("webViewBundle");
    }

    @Nullable
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    public boolean getIsToolbarVisible() {
        return (boolean) arguments.get("isToolbarVisible");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // webViewBundle is written only if present. A null value takes the Parcelable branch,
        // since putParcelable accepts null.
        if (arguments.containsKey("webViewBundle")) {
            WebViewBundle webViewBundle = (WebViewBundle) arguments.get("webViewBundle");
            if (Parcelable.class.isAssignableFrom(WebViewBundle.class) || webViewBundle == null) {
                __result.putParcelable("webViewBundle", Parcelable.class.cast(webViewBundle));
            } else if (Serializable.class.isAssignableFrom(WebViewBundle.class)) {
                __result.putSerializable("webViewBundle", Serializable.class.cast(webViewBundle));
            } else {
                throw new UnsupportedOperationException(WebViewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent mainNavCmdBundle is still written as a null entry, so fromBundle finds the
            // key and reads null.
            __result.putSerializable("mainNavCmdBundle", null);
        }
        if (arguments.containsKey("isToolbarVisible")) {
            boolean isToolbarVisible = (boolean) arguments.get("isToolbarVisible");
            __result.putBoolean("isToolbarVisible", isToolbarVisible);
        } else {
            // An absent toolbar flag is written as true, so fromBundle(toBundle()) keeps the
            // default.
            __result.putBoolean("isToolbarVisible", true);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebViewNavArgs that = (WebViewNavArgs) object;
        // Presence is compared before value because the getters return null both for an absent key
        // and for a stored null. For example, setMainNavCmdBundle(null) on one side and no call on
        // the other makes the two unequal.
        if (arguments.containsKey("webViewBundle") != that.arguments.containsKey("webViewBundle")) {
            return false;
        }
        if (getWebViewBundle() != null ? !getWebViewBundle().equals(that.getWebViewBundle()) : that.getWebViewBundle() != null) {
            return false;
        }
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        if (arguments.containsKey("isToolbarVisible") != that.arguments.containsKey("isToolbarVisible")) {
            return false;
        }
        if (getIsToolbarVisible() != that.getIsToolbarVisible()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three values with the factor 31; a null bundle counts as 0 and true as 1.
        // For example, both bundles null and the toolbar shown give ((31 + 0) * 31 + 0) * 31 + 1 =
        // 29792. Key presence is not hashed, which stays consistent with equals because equal
        // objects still hash alike.
        int result = 1;
        result = 31 * result + (getWebViewBundle() != null ? getWebViewBundle().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + (getIsToolbarVisible() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebViewNavArgs{"
            + "webViewBundle=" + getWebViewBundle()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + ", isToolbarVisible=" + getIsToolbarVisible()
            + "}";
    }

    /**
     * The Builder keeps a map of its own. Starting from existing args copies their entries, and
     * starting from a webViewBundle holds only that key until setters add others.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull WebViewNavArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull WebViewBundle webViewBundle) {
            if (webViewBundle == null) {
                throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("webViewBundle", webViewBundle);
        }

        @NonNull
        public WebViewNavArgs build() {
            return new WebViewNavArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setWebViewBundle(@NonNull WebViewBundle webViewBundle) {
            if (webViewBundle == null) {
                throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("webViewBundle", webViewBundle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setMainNavCmdBundle(@Nullable MainNavCmdBundle mainNavCmdBundle) {
            // A null is stored as an entry, not removed, so the built args report the key as
            // present.
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setIsToolbarVisible(boolean isToolbarVisible) {
            this.arguments.put("isToolbarVisible", isToolbarVisible);
            return this;
        }

        @NonNull
        public WebViewBundle getWebViewBundle() {
            return (WebViewBundle) arguments.get("webViewBundle");
        }

        @Nullable
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }

        public boolean getIsToolbarVisible() {
            return (boolean) arguments.get("isToolbarVisible");
        }
    }
}
