package com.welteza.app.storage;

import com.welteza.app.model.ProxySettingsModel;

/**
 * Three separately stored fields plus a combined model read.
 */
public interface ProxySettings {
    boolean getEnabled();
    void setEnabled(boolean value);

    boolean getVisible();
    void setVisible(boolean value);

    String getUrl();
    void setUrl(String value);

    ProxySettingsModel getModel();
}
