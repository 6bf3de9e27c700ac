package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.NotificationReadBundle;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation request to the notification reading destination without animation, carrying two
 * required arguments: the notification and the main navigation bundle.
 */
public final class NotificationReadAuthDirections
        implements NavDirections {

    public NotificationReadAuthDirections(@NonNull NotificationReadBundle notificationReadBundle, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Arguments are checked and stored in order. If the bundle is null, the exception is
        // thrown after the parameters were put, but no instance is returned.
        if (notificationReadBundle == null) throw new IllegalArgumentException("Argument \"notificationReadBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("notificationReadBundle", notificationReadBundle);
        if (mainNavCmdBundle == null) throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * The map is public. Both arguments can be replaced or removed after construction, and every
     * method below sees the change.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("notificationReadBundle")) {
            NotificationReadBundle notificationReadBundle = (NotificationReadBundle) arguments.get("notificationReadBundle");
            // Each argument is dispatched by its own declared class. Either failing both checks
            // makes getArguments throw.
            if (Parcelable.class.isAssignableFrom(NotificationReadBundle.class) || notificationReadBundle == null) {
                __outBundle.putParcelable("notificationReadBundle", (Parcelable) Parcelable.class.cast(notificationReadBundle));
            } else if (Serializable.class.isAssignableFrom(NotificationReadBundle.class)) {
                __outBundle.putSerializable("notificationReadBundle", (Serializable) Serializable.class.cast(notificationReadBundle));
            } else {
                throw new UnsupportedOperationException(NotificationReadBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __outBundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __outBundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NotificationReadBundle getNotificationReadBundle() {
        return (NotificationReadBundle) arguments.get("notificationReadBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            NotificationReadAuthDirections that = (NotificationReadAuthDirections) object;
            // Each argument is compared for presence and then value, parameters first, matching
            // the fold order in hashCode.
            if (arguments.containsKey("notificationReadBundle") != that.arguments.containsKey("notificationReadBundle")) {
                return false;
            }
            if (getNotificationReadBundle() != null ? !getNotificationReadBundle().equals(that.getNotificationReadBundle()) : that.getNotificationReadBundle() != null) {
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
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_notificationReadFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With parameter hash p and bundle hash h, the result is ((31 + p) * 31 + h) * 31 + action
        // id, wrapping on int overflow.
        result = 31 * result + (getNotificationReadBundle() != null ? getNotificationReadBundle().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "NotificationReadAuthDirections(actionId=" + getActionId() + "){"
            + "notificationReadBundle=" + getNotificationReadBundle()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
    }
}
