/*
 * Builds the NavDirections for R.id.action_global_webViewFragment from one required WebViewBundle
 * and two optional extras: a toolbar flag that defaults to true and a MainNavCmdBundle that
 * defaults to null. The constructor only puts the WebViewBundle into the raw HashMap; the other
 * two keys enter only by writing to the public map. getArguments always writes all three keys,
 * filling in defaults for absent ones. The getters apply the same defaults, so equals, hashCode
 * and toString see what the receiver would see.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.WebViewBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalWebViewFragment implements NavDirections {
  /**
   * Besides "webViewBundle", the expected entries are "isToolbarVisible" holding a Boolean and
   * "mainNavCmdBundle" holding a MainNavCmdBundle. This class has no setters for them.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalWebViewFragment(@NonNull WebViewBundle webViewBundle) {
    if (webViewBundle == null) {
      throw new IllegalArgumentException("Argument \"webViewBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("webViewBundle", webViewBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("webViewBundle")) {
      WebViewBundle webViewBundle = (WebViewBundle) arguments.get("webViewBundle");
      // As with the other arguments, the storage method is chosen from WebViewBundle's declared
      // interfaces, not from the instance.
      if (Parcelable.class.isAssignableFrom(WebViewBundle.class) || webViewBundle == null) {
        __result.putParcelable("webViewBundle", Parcelable.class.cast(webViewBundle));
      } else if (Serializable.class.isAssignableFrom(WebViewBundle.class)) {
        __result.putSerializable("webViewBundle", Serializable.class.cast(webViewBundle));
      } else {
        throw new UnsupportedOperationException(WebViewBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isToolbarVisible")) {
      // The stored value must be a non-null Boolean, because this cast unboxes it and a null entry
      // would throw NullPointerException.
      boolean isToolbarVisible = (boolean) arguments.get("isToolbarVisible");
      __result.putBoolean("isToolbarVisible", isToolbarVisible);
    } else {
      // An absent flag is written explicitly as true, so the destination always finds the key.
      __result.putBoolean("isToolbarVisible", true);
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
      // An absent bundle is still written, as a null Serializable, so the key exists in the Bundle
      // with a null value.
      __result.putSerializable("mainNavCmdBundle", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WebViewBundle getWebViewBundle() {
    return (WebViewBundle) arguments.get("webViewBundle");
  }

  public boolean getIsToolbarVisible() {
    // Same default as getArguments() when the flag was never set
    if (!arguments.containsKey("isToolbarVisible")) {
      return true;
    }
    return (boolean) arguments.get("isToolbarVisible");
  }

  @SuppressWarnings("unchecked")
  public MainNavCmdBundle getMainNavCmdBundle() {
    // Unlike the other getters this one has no @NonNull. It returns null whenever the key was
    // never added, which is the state the constructor leaves.
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_webViewFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalWebViewFragment that = (ActionGlobalWebViewFragment) object;
    if (arguments.containsKey("webViewBundle") != that.arguments.containsKey("webViewBundle")) {
      return false;
    }
    if (getWebViewBundle() != null ? !getWebViewBundle().equals(that.getWebViewBundle()) : that.getWebViewBundle() != null) {
      return false;
    }
    // Presence is compared before value, so an instance with the flag explicitly set to true is
    // unequal to one without the key, although both getters return true and both hash the same.
    if (arguments.containsKey("isToolbarVisible") != that.arguments.containsKey("isToolbarVisible")) {
      return false;
    }
    if (getIsToolbarVisible() != that.getIsToolbarVisible()) {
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
    int result = 1;
    result = 31 * result + (getWebViewBundle() != null ? getWebViewBundle().hashCode() : 0);
    // Worked through, the final result is 923521 + 29791 * w + 961 * t + 31 * m + actionId, with w
    // and m the two bundle hashes and t the flag as 1 or 0. With the default flag and no
    // MainNavCmdBundle this is 924482 + 29791 * w + actionId.
    result = 31 * result + (getIsToolbarVisible() ? 1 : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so an absent flag prints as true and an absent MainNavCmdBundle
    // prints as null.
    return "ActionGlobalWebViewFragment(actionId=2131361989){"
        + "webViewBundle=" + getWebViewBundle()
        + ", isToolbarVisible=" + getIsToolbarVisible()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
