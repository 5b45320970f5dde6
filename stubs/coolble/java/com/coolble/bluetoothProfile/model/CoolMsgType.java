// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public enum CoolMsgType {
    SMS,
    WECHAT,
    QQ,
    TWITTER,
    FACEBOOK,
    WHATSAPP,
    INSTAGRAM,
    LINKEDIN,
    LINE,
    GMAIL,
    SKYPE,
    OUTLOOK,
    MESSENGER,
    SNAPCHAT,
    VIBER,
    INCOMING_CALL,
    OFFHOOK_CALL
}
