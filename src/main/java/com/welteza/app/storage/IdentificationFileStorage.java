package com.welteza.app.storage;

import java.io.File;

/**
 * Holds five separate photo slots: a selfie, plus front and back sides of the identity and allow
 * photos.
 */
public interface IdentificationFileStorage {

    File getIdentityPhotoSelfieFile();
    void saveIdentityPhotoSelfieFile(File selfie);

    File getAllowPhotoFrontSideFile();
    void saveAllowPhotoFrontSideFile(File file);

    File getAllowPhotoBackSideFile();
    void saveAllowPhotoBackSideFile(File file);

    File getIdentityPhotoFrontSideFile();
    void saveIdentityPhotoFrontSideFile(File file);

    File getIdentityPhotoBackSideFile();
    void saveIdentityPhotoBackSideFile(File file);

    void clearAll();
}
