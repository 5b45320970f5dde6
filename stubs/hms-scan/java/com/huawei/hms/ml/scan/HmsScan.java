// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.ml.scan), not the real library.
// One decoded code: the raw text it carries.
package com.huawei.hms.ml.scan;

public class HmsScan {
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
