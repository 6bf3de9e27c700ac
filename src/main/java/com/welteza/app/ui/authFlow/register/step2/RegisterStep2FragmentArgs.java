/*
 * Holds the one required registration model for the second registration screen in a raw map under
 * "registerModel". fromBundle rejects a bundle that lacks the key or maps it to null, and toBundle
 * chooses Parcelable or Serializable storage by checking RegisterModel's class at run time. A
 * Builder can only be created with a model or from an existing instance, so any instance that is
 * built carries the key.
 */
package com.welteza.app.ui.authFlow.register.step2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.welteza.app.model.RegisterModel;

import java.io.Serializable;
import java.util.HashMap;

public class RegisterStep2FragmentArgs implements NavArgs {
  /**
   * Maps the single key to its model; every path that creates an instance puts a non-null model
   * here.
   */
  private final HashMap arguments = new HashMap();

  private RegisterStep2FragmentArgs() {
  }

  private RegisterStep2FragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RegisterStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
    RegisterStep2FragmentArgs __result = new RegisterStep2FragmentArgs();
    // Sets the class loader first so the bundle can resolve the RegisterModel class when it
    // unpacks the value.
    bundle.setClassLoader(RegisterStep2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("registerModel")) {
      RegisterModel registerModel;
      // The test is on the declared class, not on the value, so it gives the same answer on every
      // call; with neither interface the method throws before reading anything.
      if (Parcelable.class.isAssignableFrom(RegisterModel.class) || Serializable.class.isAssignableFrom(RegisterModel.class)) {
        registerModel = (RegisterModel) bundle.get("registerModel");
      } else {
          throw new UnsupportedOperationException(RegisterModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing required value.
      if (registerModel == null) {
        throw new IllegalArgumentException("Argument \"registerModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registerModel", registerModel);
    } else {
      throw new IllegalArgumentException("Required argument \"registerModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RegisterModel getRegisterModel() {
    return (RegisterModel) arguments.get("registerModel");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key were absent the bundle would come back empty, and fromBundle would then reject it
    // as missing.
    if (arguments.containsKey("registerModel")) {
      RegisterModel registerModel = (RegisterModel) arguments.get("registerModel");
      // A null model takes the Parcelable branch, where casting null succeeds and null is stored;
      // a non-null model uses putParcelable only when RegisterModel is Parcelable, otherwise
      // putSerializable.
      if (Parcelable.class.isAssignableFrom(RegisterModel.class) || registerModel == null) {
        __result.putParcelable("registerModel", Parcelable.class.cast(registerModel));
      } else if (Serializable.class.isAssignableFrom(RegisterModel.class)) {
        __result.putSerializable("registerModel", Serializable.class.cast(registerModel));
      } else {
        throw new UnsupportedOperationException(RegisterModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    RegisterStep2FragmentArgs that = (RegisterStep2FragmentArgs) object;
    // Two instances are equal when both hold the key and their models match by
    // RegisterModel.equals.
    if (arguments.containsKey("registerModel") != that.arguments.containsKey("registerModel")) {
      return false;
    }
    if (getRegisterModel() != null ? !getRegisterModel().equals(that.getRegisterModel()) : that.getRegisterModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 plus the model's hash code, or exactly 31 for a null model.
    result = 31 * result + (getRegisterModel() != null ? getRegisterModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RegisterStep2FragmentArgs{"
        + "registerModel=" + getRegisterModel()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * There is no no-argument constructor, so a model must be supplied up front; null is refused
     * here just as in setRegisterModel.
     */
    public Builder(@NonNull RegisterModel registerModel) {
      if (registerModel == null) {
        throw new IllegalArgumentException("Argument \"registerModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registerModel", registerModel);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RegisterStep2FragmentArgs original) {
      // Copies the map entries, so the new Builder shares the same model object as the original
      // rather than a copy of it.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegisterStep2FragmentArgs build() {
      RegisterStep2FragmentArgs result = new RegisterStep2FragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRegisterModel(@NonNull RegisterModel registerModel) {
      if (registerModel == null) {
        throw new IllegalArgumentException("Argument \"registerModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registerModel", registerModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RegisterModel getRegisterModel() {
      return (RegisterModel) arguments.get("registerModel");
    }
  }
}
