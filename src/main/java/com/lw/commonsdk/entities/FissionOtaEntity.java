package com.lw.commonsdk.entities;

import java.util.List;

/**
 * Updates offered for a Fission watch: one OtaInfo per package (firmware, UI package ...).
 */
public class FissionOtaEntity {
    private List<OtaInfo> upgradeList;
    private int isForce;
    private String updateInfo;

    public List<OtaInfo> getUpgradeList() {
        return upgradeList;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * One update package. otaType 4 is the UI package. Sorting orders by otaType, so the
     * package with the lowest type is offered first.
     */
    public static class OtaInfo implements Comparable<OtaInfo> {
        public String version;
        public int otaType;
        public String otaName;
        private String url;

        public String getUrl() {
            return url;
        }

        @Override
        public int compareTo(OtaInfo o) {
            return Integer.compare(otaType, o.otaType);
        }
    }
}
