// Stand-in for the CoolBLE bluetoothProfile SDK (com.coolble.bluetoothProfile), not the real one.
package com.coolble.bluetoothProfile.model;

public class CoolContentMessage {
    private CoolMsgType msgType;
    private String content;

    public CoolContentMessage(CoolMsgType msgType, String content) {
        this.msgType = msgType;
        this.content = content;
    }

}
