/*
 * Holds the match screen's arguments in one untyped map keyed by argument name, filled either by
 * fromBundle from an incoming Bundle or by the Builder, and turns them back into a Bundle with
 * toBundle. fromBundle insists on a matchId, then takes matchMeta directly or derives it from a
 * MatchScreenBundle, and puts 0 for flags when it is absent. toBundle writes whichever keys the
 * map holds and always writes flags. The typed getters cast and unbox map values, and equals,
 * hashCode and toString all go through those getters.
 */
package com.welteza.app.ui.welnoRix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.MatchScreenBundle;

import app.drive.Match;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed view over the match screen's arguments, keyed "matchId", "matchMeta" and "flags". When
 * read from a bundle, matchId and matchMeta are required (or given by a matchScreenBundle) and flags
 * falls back to 0.
 */
public class MatchFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the keys present here decide what toBundle writes
   * and what equals compares, and a key can be present with a null value, as matchMeta is for a
   * MatchScreenBundle without a match.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MatchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MatchFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later Builder setters do not reach an instance already
    // built; the values themselves are shared references, not copies.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MatchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MatchFragmentArgs __result = new MatchFragmentArgs();
    // Gives the Bundle this class's loader so that app types such as MatchMeta and
    // MatchScreenBundle can be unmarshalled by the bundle.get calls below.
    bundle.setClassLoader(MatchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("matchId")) {
      long matchId;
      matchId = bundle.getLong("matchId");
      __result.arguments.put("matchId", matchId);
    } else {
      throw new IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("matchMeta")) {
      MatchMeta matchMeta;
      // Checks the declared class, not the stored value, so the result is the same on every call;
      // a null stored under the key passes the cast and is kept as null.
      if (Parcelable.class.isAssignableFrom(MatchMeta.class) || Serializable.class.isAssignableFrom(MatchMeta.class)) {
        matchMeta = (MatchMeta) bundle.get("matchMeta");
      } else {
        throw new UnsupportedOperationException(MatchMeta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("matchMeta", matchMeta);
    } else if (bundle.get("matchScreenBundle") instanceof MatchScreenBundle) {
      // Opened by the navigation commands' action (ActionGlobalMatchFragment): the id and the meta
      // come from its MatchScreenBundle, whose match is null when only the id is known.
      MatchScreenBundle matchScreenBundle = (MatchScreenBundle) bundle.get("matchScreenBundle");
      Match match = matchScreenBundle.getMatch();
      // This overwrites the matchId read above with the bundle's own id; the branch is reached
      // when matchId is present but matchMeta is not, as in a Bundle that toBundle wrote from the
      // MatchScreenBundle Builder.
      __result.arguments.put("matchId", matchScreenBundle.getMatchId());
      __result.arguments.put("matchMeta", match == null ? null : MatchMeta.Companion.createFor(match));
    } else {
      throw new IllegalArgumentException("Required argument \"matchMeta\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // Every instance that fromBundle returns therefore holds a flags entry.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getMatchId() {
    // Casting to Long and unboxing throws NullPointerException on a missing key; fromBundle and
    // every Builder constructor leave a matchId in the map.
    return (long) arguments.get("matchId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MatchMeta getMatchMeta() {
    // Returns null when the map lacks matchMeta or holds null for it, as after the
    // MatchScreenBundle Builder without setMatchMeta.
    return (MatchMeta) arguments.get("matchMeta");
  }

  @SuppressWarnings("unchecked")
  public int getFlags() {
    // fromBundle always puts "flags" in the map, but a Builder only does so after setFlags; an
    // absent value reads as 0, the same default toBundle writes.
    Object flags = arguments.get("flags");
    return flags == null ? 0 : (int) flags;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("matchId")) {
      long matchId = (long) arguments.get("matchId");
      __result.putLong("matchId", matchId);
    }
    if (arguments.containsKey("matchMeta")) {
      MatchMeta matchMeta = (MatchMeta) arguments.get("matchMeta");
      // A null matchMeta takes this branch, because Parcelable.class.cast(null) returns null, so
      // the key is still written with a null value rather than skipped.
      if (Parcelable.class.isAssignableFrom(MatchMeta.class) || matchMeta == null) {
        __result.putParcelable("matchMeta", Parcelable.class.cast(matchMeta));
      } else if (Serializable.class.isAssignableFrom(MatchMeta.class)) {
        __result.putSerializable("matchMeta", Serializable.class.cast(matchMeta));
      } else {
        throw new UnsupportedOperationException(MatchMeta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Both navigation bundles are written as Serializable; fromBundle reads matchScreenBundle only
    // to derive matchId and matchMeta and never reads mainNavCmdBundle, so neither is kept in a
    // parsed instance.
    if (arguments.containsKey("matchScreenBundle")) {
      __result.putSerializable("matchScreenBundle", (MatchScreenBundle) arguments.get("matchScreenBundle"));
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      __result.putSerializable("mainNavCmdBundle", (MainNavCmdBundle) arguments.get("mainNavCmdBundle"));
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
    @SuppressWarnings("unchecked")
    MatchFragmentArgs that = (MatchFragmentArgs) object;
    // Each key's presence is compared before its value, so an instance lacking a key never equals
    // one that has it.
    if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
        return false;
    }
    if (getMatchId() != that.getMatchId()) {
        return false;
    }
    if (arguments.containsKey("matchMeta") != that.arguments.containsKey("matchMeta")) {
        return false;
    }
    if (getMatchMeta() != null ? !getMatchMeta().equals(that.getMatchMeta()) : that.getMatchMeta() != null) {
        return false;
    }
    // flags absent and flags 0 both read as 0 through getFlags, yet this presence check keeps
    // those two instances unequal.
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
    // Folds the 64-bit id into 32 bits by XOR of its halves: matchId 0x100000002 gives 0x100000002
    // ^ 0x1 = 0x100000003, whose int cast is 3.
    result = 31 * result + (int)(getMatchId() ^ (getMatchId() >>> 32));
    result = 31 * result + (getMatchMeta() != null ? getMatchMeta().hashCode() : 0);
    // An absent flags hashes like 0, so the pair that equals separates still shares a hash, while
    // equal instances always hash alike.
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "MatchFragmentArgs{"
        + "matchId=" + getMatchId()
        + ", matchMeta=" + getMatchMeta()
        + ", flags=" + getFlags()
        + "}";
  }

  /**
   * Mutable argument map; each setter replaces one key and returns this for chaining, and build
   * copies the map into a new MatchFragmentArgs.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long matchId, @NonNull MatchMeta matchMeta) {
      this.arguments.put("matchId", matchId);
      this.arguments.put("matchMeta", matchMeta);
    }

    /**
     * The match screen opened by a navigation command: its MatchScreenBundle, whose match id is
     * also kept as matchId, and the shared navigation bundle.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull MatchScreenBundle matchScreenBundle, @NonNull MainNavCmdBundle mainNavCmdBundle) {
      // matchMeta is not set here, so getMatchMeta on this Builder or on what it builds returns
      // null until setMatchMeta is called.
      this.arguments.put("matchId", matchScreenBundle.getMatchId());
      this.arguments.put("matchScreenBundle", matchScreenBundle);
      this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MatchFragmentArgs original) {
      // Copies every key, including the two navigation bundles, so a modified copy still hands
      // them to toBundle.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MatchFragmentArgs build() {
      MatchFragmentArgs result = new MatchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMatchId(long matchId) {
      this.arguments.put("matchId", matchId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMatchMeta(@NonNull MatchMeta matchMeta) {
      this.arguments.put("matchMeta", matchMeta);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getMatchId() {
      return (long) arguments.get("matchId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MatchMeta getMatchMeta() {
      return (MatchMeta) arguments.get("matchMeta");
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Unlike the outer getFlags, this unboxes directly and throws NullPointerException unless
      // flags was set with setFlags or copied from args that held it.
      return (int) arguments.get("flags");
    }
  }
}
