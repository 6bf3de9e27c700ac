/*
 * Carries three arguments for the web-view screen in a raw HashMap keyed by their names: an int
 * titleResId, a String url and an int flags. It converts them to and from an Android Bundle.
 * fromBundle requires the url key but lets titleResId and flags fall back to 0, and toBundle
 * writes all three back with the same defaults. url may be null at every step, while the two ints
 * are stored boxed and unboxed by the getters.
 */
package com.welteza.app.ui.webFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    // A missing titleResId becomes 0 here, and flags does the same below, so the int getters
    // always find a boxed value to unbox.
    if (bundle.containsKey("titleResId")) {
      int titleResId = bundle.getInt("titleResId");
      __result.arguments.put("titleResId", titleResId);
    } else {
      __result.arguments.put("titleResId", 0);
    }
    // The url key must exist, but its value may be null. getString returns null for a key mapped
    // to null, and that null is stored without a check.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("flags")) {
      int flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  public int getTitleResId() {
    return (int) arguments.get("titleResId");
  }

  @Nullable
  public String getUrl() {
    return (String) arguments.get("url");
  }

  public int getFlags() {
    return (int) arguments.get("flags");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes the same 0 default that fromBundle uses, so a round trip keeps absent
    // ints as 0. url is written only when its key is present.
    if (arguments.containsKey("titleResId")) {
      int titleResId = (int) arguments.get("titleResId");
      __result.putInt("titleResId", titleResId);
    } else {
      __result.putInt("titleResId", 0);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      __result.putInt("flags", 0);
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
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // Each argument is compared first by key presence and then by value. The ints compare with !=,
    // and url compares with String.equals, where two nulls match.
    if (arguments.containsKey("titleResId") != that.arguments.containsKey("titleResId")) {
      return false;
    }
    if (getTitleResId() != that.getTitleResId()) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
      return false;
    }
    if (getFlags() != that.getFlags()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The three values are folded in order with multiplier 31. For titleResId 2, a null url and
    // flags 3: 31 + 2 = 33, then 33 * 31 + 0 = 1023, then 1023 * 31 + 3 = 31716.
    result = 31 * result + getTitleResId();
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "titleResId=" + getTitleResId()
        + ", url=" + getUrl()
        + ", flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    /**
     * Each constructor fills all three keys, either by copying another instance's map or by
     * setting url with both ints at 0.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String url) {
      // url is put in the map here, and titleResId and flags start at 0 until their setters are
      // called.
      this.arguments.put("url", url);
      this.arguments.put("titleResId", 0);
      this.arguments.put("flags", 0);
    }

    @NonNull
    public WebViewFragmentArgs build() {
      // The private constructor copies this map, so setters called after build leave the built
      // instance unchanged.
      WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitleResId(int titleResId) {
      this.arguments.put("titleResId", titleResId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setUrl(@Nullable String url) {
      // Accepts null, matching the @Nullable getter, and overwrites any url copied from an
      // original.
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    public int getTitleResId() {
      return (int) arguments.get("titleResId");
    }

    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    public int getFlags() {
      return (int) arguments.get("flags");
    }
  }
}
