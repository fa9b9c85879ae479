// Stand-in for XXPermissions (com.hjq.permissions): not the vendor's code; only the members this app calls.
package com.hjq.permissions;

public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
