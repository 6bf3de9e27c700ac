/*
 * Launches a request for its key through the registry it belongs to, using the request code the
 * registry holds for that key, and unregisters by handing the key back to the same registry.
 */
package app.result;

import contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class RegisteredResultLauncher extends ActivityResultLauncher<Object> {

    public final ActivityResultRegistry registry;

    public final String key;

    public final ActivityResultContract contract;

    public RegisteredResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
        // A missing request code means the key has no registration, so launching fails with
        // IllegalStateException.
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }

        // The key is marked as launched before dispatch. If dispatchLaunch throws, the mark is
        // removed and the exception rethrown, so a failed launch leaves no stale entry in
        // launchedKeys.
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
