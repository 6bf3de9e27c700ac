package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.ApiUrl;
import com.welteza.app.model.MainNavCmdBundle;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the API URL and the main navigation command bundle for the global action to the custom API
 * URL screen.
 */
public final class CustomApiUrlDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public CustomApiUrlDirections(@NonNull ApiUrl apiUrl, @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // The arguments are checked in order, so a null apiUrl throws before mainNavCmdBundle is
    // looked at.
    if (apiUrl == null) {
        throw new IllegalArgumentException("Argument \"apiUrl\" is marked as non-null but was passed a null value.");
    } else {
        this.arguments.put("apiUrl", apiUrl);
    }
    if (mainNavCmdBundle == null) {
        throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    } else {
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("apiUrl")) {
      ApiUrl apiUrl = (ApiUrl) arguments.get("apiUrl");
      // The test is on the declared class, not on the value. A null value also takes this path,
      // because putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(ApiUrl.class) || apiUrl == null) {
        __result.putParcelable("apiUrl", (Parcelable) Parcelable.class.cast(apiUrl));
      } else if (Serializable.class.isAssignableFrom(ApiUrl.class)) {
        __result.putSerializable("apiUrl", (Serializable) Serializable.class.cast(apiUrl));
      } else {
        // Reached only if ApiUrl is neither Parcelable nor Serializable. The failure appears when
        // the Bundle is built, not at construction.
        throw new UnsupportedOperationException(ApiUrl.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public ApiUrl getApiUrl() {
    return (ApiUrl) arguments.get("apiUrl");
  }

  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_quariTiaFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CustomApiUrlDirections that = (CustomApiUrlDirections) object;
    // Key presence is compared first, so an absent argument stays distinct from one stored as
    // null.
    if (arguments.containsKey("apiUrl") != that.arguments.containsKey("apiUrl")) {
      return false;
    }
    if (getApiUrl() != null ? !getApiUrl().equals(that.getApiUrl()) : that.getApiUrl() != null) {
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
    // Field order fixes the hash: 31*(31*(31 + a) + b) + actionId, where a and b are the argument
    // hashes, or 0 for null.
    result = 31 * result + (getApiUrl() != null ? getApiUrl().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalQuariTiaFragment(actionId=" + getActionId() + "){"
        + "apiUrl=" + getApiUrl()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
