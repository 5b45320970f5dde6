package com.lw.commonsdk.event;

/**
 * Progress of a transfer to the watch. type: 1 dial, 2 firmware, 3 sport push ...; code: 200
 * done, 201 failed (content = string resource of the message, 0 = none), 202 running
 * (content = percent, with the package counts of a multi-package upgrade).
 */
public class ProgressEvent {
    private final int type;
    private final int code;
    private final int content;
    private int totalPackage;
    private int currentPackage;

    public ProgressEvent(int type, int code, int content) {
        this.type = type;
        this.code = code;
        this.content = content;
    }

    public ProgressEvent(int type, int code, int content, int totalPackage, int currentPackage) {
        this(type, code, content);
        this.totalPackage = totalPackage;
        this.currentPackage = currentPackage;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public int getContent() {
        return content;
    }

    public int getTotalPackage() {
        return totalPackage;
    }

    public int getCurrentPackage() {
        return currentPackage;
    }
}
