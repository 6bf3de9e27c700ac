/*
 * Carries three required, non-null navigation arguments: the strings id and url and a
 * MainNavCmdBundle. fromBundle validates them from a Bundle, and the nested Builder validates them
 * from Java values. Both fill the arguments map that the getters, equals, hashCode, toString and
 * toBundle read. toBundle reverses fromBundle but writes only the keys that are present.
 */
package app.ui.traffic;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.model.MainNavCmdBundle;

import navargs.ArgsValidator;

import java.io.Serializable;
import java.util.HashMap;

public final class VNTStep3FragmentArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public VNTStep3FragmentArgs() {
  }

  /**
   * Used by Builder.build, it copies the entries as given without checking that all three keys
   * exist.
   */
  public VNTStep3FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VNTStep3FragmentArgs fromBundle(@NonNull Bundle bundle) {
    VNTStep3FragmentArgs __result = new VNTStep3FragmentArgs();
    // Only id is checked through ArgsValidator; url and mainNavCmdBundle use plain
    // Bundle.containsKey.
    if (ArgsValidator.containsArgument(VNTStep3FragmentArgs.class, bundle, "id") == false) {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    String id;
    // Bundle.getString also returns null when the value under the key is not a String, so a
    // wrongly typed id is rejected as null rather than as the wrong type.
    id = bundle.getString("id");
    if (id == null) {
      throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("id", id);
    // The url check is written the other way round from id, presence in the if and absence in the
    // else, but the outcome is the same: the value must be present and non-null or an exception is
    // thrown.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    // Arguments are validated in the order id, url, mainNavCmdBundle, so when several are bad,
    // only the first one's exception is seen.
    if (bundle.containsKey("mainNavCmdBundle") == false) {
      throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) && !Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
      throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    // The cast relies on the sender having stored a MainNavCmdBundle under this key; the class
    // check above does not look at the value.
    MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VNTStep3FragmentArgs that = (VNTStep3FragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // A null-safe comparison, because args built from an unchecked map can return null from any
    // getter.
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
    // Fields are folded in the order id, url, bundle with multiplier 31, so swapping the id and
    // url values changes the hash; with all three null the result is 31, then 961, then 29791.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VNTStep3FragmentArgs{"
        + "id=" + getId()
        + ", url=" + getUrl()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }

  /**
   * The arguments as the destination reads them; an optional argument that was not set is
   * written with its default.
   */
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Missing keys are skipped, not defaulted, so running fromBundle on this output throws if any
    // required key was absent.
    if (arguments.containsKey("id")) {
      __result.putString("id", (String) arguments.get("id"));
    }
    if (arguments.containsKey("url")) {
      __result.putString("url", (String) arguments.get("url"));
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The Parcelable branch is chosen when the type is Parcelable or the value is null, since
      // casting null never fails.
      if (android.os.Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (android.os.Parcelable) android.os.Parcelable.class.cast(mainNavCmdBundle));
      } else {
        __result.putSerializable("mainNavCmdBundle", (java.io.Serializable) java.io.Serializable.class.cast(mainNavCmdBundle));
      }
    }
    return __result;
  }

  /** Builds the arguments from the required ones. */
  public static final class Builder {
    /**
     * The Builder has no setters, so repeated build calls each return a new args object that
     * copies this same map.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String id, @NonNull String url, @NonNull MainNavCmdBundle mainNavCmdBundle) {
      // Checks run in parameter order, so the first null argument determines which exception is
      // thrown.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      if (mainNavCmdBundle == null) {
        throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @NonNull
    public VNTStep3FragmentArgs build() {
      return new VNTStep3FragmentArgs(arguments);
    }
  }
}
