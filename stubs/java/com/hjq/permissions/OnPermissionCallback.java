package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the permission library (not served here): the answer to a permission request.
 */
public interface OnPermissionCallback {

    /** all is true when every requested permission is held. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the system will not ask the user again. */
    void onDenied(List<String> permissions, boolean never);
}
