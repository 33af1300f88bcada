// Stand-in for the OnPermission callback of XXPermissions, written from the app's calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all (isAll) of the requested permissions are granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some permissions were denied; quick means the system will not ask for them again. */
    void noPermission(List<String> denied, boolean quick);
}
