// Stand-in for the CRP BLE SDK (com.crrepa.ble), not the real one.
package com.crrepa.ble.conn.bean;

import java.util.List;

/** One night of sleep as segments; times are minutes of the day. */
public class CRPSleepInfo {
    private final List<DetailBean> details;

    public CRPSleepInfo(List<DetailBean> details) {
        this.details = details;
    }

    public List<DetailBean> getDetails() {
        return details;
    }

    public static class DetailBean {
        private final int startTime;
        private final int endTime;
        private final int type;

        public DetailBean(int startTime, int endTime, int type) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }
    }
}
