package com.zalmevio.client.utils.flashlight;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.List;

/**
 * The camera flash as a torch.
 */
public class FlashLightHelper {

    private Camera camera;

    /**
     * Opens the camera. 0: ready to turn on; -1: no camera could be opened; 1: no camera; 2: no
     * flash; 3: the flash has no torch mode; 4: the camera is held by another app.
     */
    public int init(Context context) {
        PackageManager pm = context.getPackageManager();
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return 1;
        }
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return 2;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            return 4;
        }
        if (camera == null) {
            return -1;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            turnOff();
            return 3;
        }
        return 0;
    }

    public boolean turnOn() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.startPreview();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Turns the light off and lets the camera go.
     */
    public void turnOff() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
