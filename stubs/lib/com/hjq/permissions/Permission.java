// Stand-in for XXPermissions (com.hjq.permissions), which no Maven repository serves.
// Written from the app's calls: the permission names it requests.
package com.hjq.permissions;

/** Permission names. */
public final class Permission {

    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
