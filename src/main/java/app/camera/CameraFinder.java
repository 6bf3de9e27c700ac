/*
 * Picks an index for the legacy Camera API, returning -1 when the device has no cameras. A
 * non-negative argument is an explicit index, returned if it exists and -1 otherwise. A negative
 * argument selects the first back-facing camera, or index 0 if none faces back.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {

  public static int findCamera(int cameraFacing) {
    int numberOfCameras = Camera.getNumberOfCameras();
    if (numberOfCameras == 0) {
      Log.w("pi.a", "No cameras!");
      return -1;
    }

    boolean explicitRequest = cameraFacing >= 0;

    if (!explicitRequest) {
      // Select a camera if no explicit camera requested
      int index = 0;
      while (index < numberOfCameras) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(index, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
          break;
        }
        index++;
      }

      // If no camera faces back, index stops at numberOfCameras and the fallback below returns 0;
      // with two front cameras, index reaches 2 and the result is 0.
      cameraFacing = index;
    }

    if (cameraFacing < numberOfCameras) {
      return cameraFacing;
    }

    if (explicitRequest) {
      return -1;
    }

    return 0;
  }

}
