package com.lw.commonsdk.event;

import android.location.Location;

/**
 * A new position fix; google tells whether it came from the Google provider instead of AMap.
 */
public class LocationEvent {
    private Location location;
    private boolean google;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }
}
