// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.callback;

import com.coolble.bluetoothProfile.model.CoolBraceletConfigurationData;

public interface IDeviceControlPhoneCallback {
    void findPhone();

    void openCamera();

    void takePictures();

    void exitCamera();

    void nextMusic();

    void lastMusic();

    void playMusic();

    void pauseMusic();

    void rejectPhone();

    void unbindDevice();

    void onResponseBraceletConfigurationData(CoolBraceletConfigurationData coolBraceletConfigurationData);
}
