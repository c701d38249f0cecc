package com.nordetix.nocrop.callback;

/**
 * Starts taking a photo. The selfie promo dialog calls it when the user may go on to the camera.
 */
public interface CameraCallback {
    void startCapture();
}
