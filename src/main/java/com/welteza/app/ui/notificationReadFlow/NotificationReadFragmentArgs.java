/*
 * Holds the arguments for a navigation destination: a required Message and an int flags value that
 * defaults to 0. Both are kept in a raw HashMap under the keys "message" and "flags". fromBundle
 * validates and reads a Bundle, and toBundle writes the same keys back, so the two calls
 * round-trip. The nested Builder is the other way to make an instance: it fills its own map, and
 * build copies that map. equals, hashCode and toString read through the getters, which treat a
 * missing flags entry as 0.
 */
package com.welteza.app.ui.notificationReadFlow;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welteza.app.model.Message;

import java.io.Serializable;
import java.util.HashMap;

public class NotificationReadFragmentArgs implements NavArgs {
  /**
   * Shared store for every accessor. Values are a Message under "message" and a boxed Integer
   * under "flags".
   */
  private final HashMap arguments = new HashMap();

  private NotificationReadFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NotificationReadFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later Builder setter calls do not
    // change a built instance. The Message reference itself is shared, not cloned.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NotificationReadFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NotificationReadFragmentArgs __result = new NotificationReadFragmentArgs();
    // Setting the class loader before any read lets the Bundle unmarshal the app's Message class.
    bundle.setClassLoader(NotificationReadFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("message")) {
      // Even when the key is present, the Message is read only if its class is Parcelable or
      // Serializable; otherwise the call throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Message.class) || Serializable.class.isAssignableFrom(Message.class)) {
        Message message = (Message) bundle.get("message");
        // A key that is present but maps to null is rejected just like a missing key, which keeps
        // getMessage non-null for instances made here.
        if (message == null) {
          throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("message", message);
      } else {
        throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("flags")) {
      int flags;
      flags = bundle.getInt("flags");
      __result.arguments.put("flags", flags);
    } else {
      // A missing flags key is stored as an explicit 0, so instances from fromBundle always hold
      // both keys.
      __result.arguments.put("flags", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Message getMessage() {
    return (Message) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  public int getFlags() {
    // Returns 0 when there is no flags entry, which is the case for a Builder built from a Message
    // without a setFlags call.
    return arguments.containsKey("flags") ? (int) arguments.get("flags") : 0;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("message")) {
      Message message = (Message) arguments.get("message");
      // The Parcelable branch is used when Message is Parcelable. A null message also takes this
      // branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Message.class) || message == null) {
        __result.putParcelable("message", (Parcelable) Parcelable.class.cast(message));
      } else {
        if (Serializable.class.isAssignableFrom(Message.class)) {
          __result.putSerializable("message", (Serializable) Serializable.class.cast(message));
        } else {
          throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
    }
    if (arguments.containsKey("flags")) {
      int flags;
      flags = (int) arguments.get("flags");
      __result.putInt("flags", flags);
    } else {
      // Flags is always written, so fromBundle reads the same value back.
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
    NotificationReadFragmentArgs that = (NotificationReadFragmentArgs) object;
    // Key presence is compared before values, so an instance without flags is not equal to one
    // holding 0, even though getFlags returns 0 for both.
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
    // Example: a message hash of 10 and flags of 2 give 31*1+10 = 41, then 31*41+2 = 1273.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getFlags();
    return result;
  }

  @Override
  public String toString() {
    return "NotificationReadFragmentArgs{"
        + "message=" + getMessage()
        + ", flags=" + getFlags()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Message message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull NotificationReadFragmentArgs original) {
      // Copies the original's entries, including flags when present, so this Builder's setters
      // leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public NotificationReadFragmentArgs build() {
      NotificationReadFragmentArgs result = new NotificationReadFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMessage(@NonNull Message message) {
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFlags(int flags) {
      this.arguments.put("flags", flags);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Message getMessage() {
      return (Message) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
      // Casts with no default. If flags was never set, the entry is absent and unboxing null
      // throws NullPointerException, so call setFlags first or start from an existing instance.
      return (int) arguments.get("flags");
    }
  }
}
