// Stand-in for XXPermissions (com.hjq.permissions), which no Maven repository serves.
// Written from the app's calls: the callback passed to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

/** Result of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /** permissions: the granted ones; all: true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: true when one of them is denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
