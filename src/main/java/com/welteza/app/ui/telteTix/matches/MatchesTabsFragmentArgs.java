/*
 * Carries the navigation arguments of the matches tabs screen in one map keyed by argument name,
 * and converts them to and from a Bundle. fromBundle requires sportId, sportName, champId and
 * initialLineType, and treats flags as optional with a default of 0; toBundle writes the values
 * back under the same keys so the two round-trip. The Builder fills a map of its own and checks
 * non-null values as they are set. build copies that map into a new instance, so later Builder
 * changes never reach an instance already built. equals, hashCode and toString all read through
 * the getters.
 */
package com.welteza.app.ui.telteTix.matches;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welteza.app.model.LineType;

import java.io.Serializable;
import java.util.HashMap;

public class MatchesTabsFragmentArgs implements NavArgs {
  /**
   * Values must be stored with the boxed type their getter casts to: Integer for sportId and
   * flags, Long for champId, String for sportName and LineType for initialLineType.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself key by key.
   */
  private MatchesTabsFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map instead of sharing the Builder's
   * map.
   */
  private MatchesTabsFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  /**
   * Throws IllegalArgumentException at the first required key that is missing, and the check order
   * decides which key is reported: a bundle lacking both sportId and champId reports sportId.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static MatchesTabsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MatchesTabsFragmentArgs __result = new MatchesTabsFragmentArgs();
    // The class loader is set so the LineType value, stored as a Parcelable or Serializable, can
    // be unmarshalled with the classes this app defines.
    bundle.setClassLoader(MatchesTabsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("sportId")) {
      int sportId;
      sportId = bundle.getInt("sportId");
      __result.arguments.put("sportId", sportId);
    } else {
      throw new IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sportName")) {
      String sportName;
      sportName = bundle.getString("sportName");
      // The key can be present yet map to null, so presence alone does not satisfy the non-null
      // rule.
      if (sportName == null) {
        throw new IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("sportName", sportName);
    } else {
      throw new IllegalArgumentException("Required argument \"sportName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("champId")) {
      long champId;
      champId = bundle.getLong("champId");
      // Stored boxed as Long, matching the long cast in getChampId.
      __result.arguments.put("champId", champId);
    } else {
      throw new IllegalArgumentException("Required argument \"champId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("initialLineType")) {
      LineType initialLineType;
      // Both checks test the LineType class rather than the value, so the outcome is fixed for
      // every call; an enum passes because every enum is Serializable.
      if (Parcelable.class.isAssignableFrom(LineType.class) || Serializable.class.isAssignableFrom(LineType.class)) {
        initialLineType = (LineType) bundle.get("initialLineType");
      } else {
        throw new UnsupportedOperationException(LineType.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
      }
      if (initialLineType == null) {
        throw new IllegalArgumentException("Argument \"initialLineType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("initialLineType", initialLineType);
    } else {
      throw new IllegalArgumentException("Required argument \"initialLineType\" is missing and does not have an android:defaultValue");
    }
    // Optional argument: a missing key stores 0, so a bundle without flags still yields an
    // instance whose getFlags returns 0.
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // fromBundle and both Builder constructors put this key, so an instance built by either route
    // has it.
    return (int) arguments.get("sportId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSportName() {
    return (String) arguments.get("sportName");
  }

  @SuppressWarnings("unchecked")
  public long getChampId() {
    return (long) arguments.get("champId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LineType getInitialLineType() {
    return (LineType) arguments.get("initialLineType");
  }

  /**
   * This is the only outer getter that tolerates a missing key. A Builder never given setFlags
   * builds an instance without flags, and that instance reads 0 here.
   */
  @SuppressWarnings("unchecked")
  public int getFlags() {
    return arguments.containsKey("flags") ? (int) arguments.get("flags") : 0;
  }

  /**
   * Writes each present key with the Bundle put method that matches its stored type. flags is
   * always written, as 0 when absent, so fromBundle on the result reproduces the same getter
   * values.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sportId")) {
      int sportId = (int) arguments.get("sportId");
      __result.putInt("sportId", sportId);
    }
    if (arguments.containsKey("sportName")) {
      String sportName = (String) arguments.get("sportName");
      __result.putString("sportName", sportName);
    }
    if (arguments.containsKey("champId")) {
      long champId = (long) arguments.get("champId");
      __result.putLong("champId", champId);
    }
    if (arguments.containsKey("initialLineType")) {
      LineType initialLineType = (LineType) arguments.get("initialLineType");
      // A null value takes the putParcelable branch, since casting null succeeds. A non-null value
      // of a Serializable-only LineType, such as an enum, falls to putSerializable.
      if (Parcelable.class.isAssignableFrom(LineType.class) || initialLineType == null) {
        __result.putParcelable("initialLineType", Parcelable.class.cast(initialLineType));
      } else if (Serializable.class.isAssignableFrom(LineType.class)) {
        __result.putSerializable("initialLineType", Serializable.class.cast(initialLineType));
      } else {
        throw new UnsupportedOperationException(LineType.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("flags")) {
      int flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      __result.putInt("flags", 0);
    }
    return __result;
  }

  /**
   * For each argument in turn, this compares key presence first and then the value. An instance
   * holding flags 0 and one with no flags key are therefore unequal, even though getFlags returns
   * 0 for both.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MatchesTabsFragmentArgs that = (MatchesTabsFragmentArgs) object;
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    if (arguments.containsKey("sportName") != that.arguments.containsKey("sportName")) {
      return false;
    }
    // Compares the strings by content, and treats null on both sides as equal.
    if (getSportName() != null ? !getSportName().equals(that.getSportName()) : that.getSportName() != null) {
      return false;
    }
    if (arguments.containsKey("champId") != that.arguments.containsKey("champId")) {
      return false;
    }
    if (getChampId() != that.getChampId()) {
      return false;
    }
    if (arguments.containsKey("initialLineType") != that.arguments.containsKey("initialLineType")) {
      return false;
    }
    if (getInitialLineType() != null ? !getInitialLineType().equals(that.getInitialLineType()) : that.getInitialLineType() != null) {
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
    // Combines the fields in the same order as equals, using the usual multiply-by-31 scheme. The
    // two flags cases that equals separates still hash alike here, because both read 0.
    int result = 1;
    result = 31 * result + (getSportId());
    result = 31 * result + (getSportName() != null ? getSportName().hashCode() : 0);
    // Folds the 64-bit champId into 32 bits by XORing its high and low halves. For example,
    // champId 1L << 32 becomes 0x100000001, and the int cast keeps 1.
    result = 31 * result + (int) (getChampId() ^ (getChampId() >>> 32));
    result = 31 * result + (getInitialLineType() != null ? getInitialLineType().hashCode() : 0);
    result = 31 * result + (getFlags());
    return result;
  }

  /**
   * Goes through the getters, so an instance without a flags key prints flags=0.
   */
  @Override
  public String toString() {
    return "MatchesTabsFragmentArgs{"
        + "sportId=" + getSportId()
        + ", sportName=" + getSportName()
        + ", champId=" + getChampId()
        + ", initialLineType=" + getInitialLineType()
        + ", flags=" + getFlags()
        + "}";
  }

  /**
   * Starts either from the four required values or from a copy of an existing instance's map. Each
   * setter returns this so calls can be chained before build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * flags is not put here, so it stays absent until setFlags is called.
     */
    public Builder(int sportId, @NonNull String sportName, long champId,
        @NonNull LineType initialLineType) {
      arguments.put("sportId", sportId);
      if (sportName == null) {
        throw new IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sportName", sportName);
      arguments.put("champId", champId);
      if (initialLineType == null) {
        throw new IllegalArgumentException("Argument \"initialLineType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("initialLineType", initialLineType);
    }

    /**
     * Copies the entries, so setters on this Builder leave original's map unchanged.
     */
    public Builder(@NonNull MatchesTabsFragmentArgs original) {
      arguments.putAll(original.arguments);
    }

    /**
     * The new instance copies the map, so this Builder can keep being changed and reused after
     * build without affecting results it already returned.
     */
    @NonNull
    public MatchesTabsFragmentArgs build() {
      MatchesTabsFragmentArgs result = new MatchesTabsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSportId(int sportId) {
      arguments.put("sportId", sportId);
      return this;
    }

    @NonNull
    public Builder setSportName(@NonNull String sportName) {
      // Enforces the non-null rule at call time, the same as the constructor and fromBundle do.
      if (sportName == null) {
        throw new IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sportName", sportName);
      return this;
    }

    @NonNull
    public Builder setChampId(long champId) {
      arguments.put("champId", champId);
      return this;
    }

    @NonNull
    public Builder setInitialLineType(@NonNull LineType initialLineType) {
      if (initialLineType == null) {
        throw new IllegalArgumentException("Argument \"initialLineType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("initialLineType", initialLineType);
      return this;
    }

    @NonNull
    public Builder setFlags(int flags) {
      arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
      return (int) arguments.get("sportId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSportName() {
      return (String) arguments.get("sportName");
    }

    @SuppressWarnings("unchecked")
    public long getChampId() {
      return (long) arguments.get("champId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LineType getInitialLineType() {
      return (LineType) arguments.get("initialLineType");
    }

    /**
     * Reads the key directly, without the outer class's 0 default, so it expects flags to have
     * been put first by setFlags or by copying an instance that had it.
     */
    @SuppressWarnings("unchecked")
    public int getFlags() {
      return (int) arguments.get("flags");
    }
  }
}
