package com.welteza.app.storage;

public interface AppInstanceUniqueIdStorage {
    /**
     * In CommonStorage this id is generated once and then returned unchanged.
     */
    String getAppInstanceUniqueId();
}
