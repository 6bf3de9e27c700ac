/*
 * Ties one registered result key to a lifecycle so that results reach the callback only while the
 * owner is started. On start it puts the contract and callback into the registry's keyToCallback
 * map under the key, then hands over any result that arrived while no callback was attached. On
 * stop it removes the callback, and on destroy it unregisters the key from the registry.
 */
package app.result;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ActivityResultContract;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final ActivityResultRegistry registry;
    public final String key;

    public ActivityResultLifecycleObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START.equals(event)) {
            ActivityResultRegistry activityResultRegistry = this.registry;
            String str = this.key;
            // The callback is registered before pending results are drained, so results arriving
            // from now on can reach this callback directly.
            activityResultRegistry.keyToCallback.put(str, new ActivityResultRegistry.CallbackAndContract<>(this.contract, this.callback));
            HashMap hashMap = activityResultRegistry.pendingResults;
            // A result already parsed and held in pendingResults goes to the callback as is. It is
            // removed so it is delivered once.
            if (hashMap.containsKey(str)) {
                Object obj = hashMap.get(str);
                hashMap.remove(str);
                this.callback.onActivityResult(obj);
            }
            Bundle bundle = activityResultRegistry.pendingResultBundle;
            // A raw ActivityResult in pendingResultBundle still has to pass through the contract's
            // parseResult before the callback sees it. It is removed first so it is delivered
            // once.
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                this.callback.onActivityResult(this.contract.parseResult(activityResult.getResultCode(), activityResult.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            // Only the callback is dropped, and the key stays registered until ON_DESTROY.
            this.registry.keyToCallback.remove(this.key);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            this.registry.unregister(this.key);
        }
    }
}
