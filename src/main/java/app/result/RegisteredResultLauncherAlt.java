/*
 * Sends a launch for the key it was built with through its registry, looking up the request code
 * stored there for that key, and unregisters by passing the key to the same registry.
 */
package app.result;

import contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class RegisteredResultLauncherAlt extends ActivityResultLauncher<Object> {

    public final ActivityResultRegistry registry;

    public final String key;

    public final ActivityResultContract contract;

    public RegisteredResultLauncherAlt(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
        // Without a request code for the key there is nothing to dispatch to, so launch throws
        // IllegalStateException.
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }

        // The key enters launchedKeys before dispatch and leaves it again if dispatchLaunch
        // throws. The exception is then rethrown, so a failed launch does not stay recorded as
        // launched.
        registry.launchedKeys.add(key);
        try {
            registry.dispatchLaunch(requestCode, contract, input);
        } catch (Exception e) {
            registry.launchedKeys.remove(key);
            throw e;
        }
    }

    @Override
    public final void unregister() {
        registry.unregister(key);
    }
}
