// Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2), not the real library.
// The result for one permission (or, combined, for a set): its name, whether it was granted and
// whether the system would still show a rationale (false after "don't ask again").
package com.tbruyelle.rxpermissions2;

import java.util.List;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /**
     * Combines several results: the names joined with ", ", granted only if all are granted, and a
     * rationale if any denied one still would show it.
     */
    Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true;
        boolean anyRationale = false;
        for (Permission permission : permissions) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(permission.name);
            allGranted &= permission.granted;
            anyRationale |= permission.shouldShowRequestPermissionRationale;
        }
        this.name = names.toString();
        this.granted = allGranted;
        this.shouldShowRequestPermissionRationale = anyRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
