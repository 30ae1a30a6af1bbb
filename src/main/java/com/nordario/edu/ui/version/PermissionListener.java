/*
 * Result callback for VersionController.checkPermissions; onGranted fires immediately when nothing
 * is missing.
 */
package com.nordario.edu.ui.version;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> permissions);
}
