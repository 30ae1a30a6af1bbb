/*
 * Handles the settings button of the storage-permission dialog. It records the click and opens the
 * system app-details screen for this package, where storage access can be granted by hand. When
 * the update mode is -1, it then finishes the activity.
 */
package com.nordario.edu.ui.version;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nordario.edu.R;

import app.util.TrackingEvents;

import dialog.PermissionDialog;

public class PermissionSettingsListener implements PermissionDialog.OnSettingsListener {
    public final UpdatePermissionListener updatePermissionListener;

    public PermissionSettingsListener(UpdatePermissionListener listener) {
        updatePermissionListener = listener;
    }

    @Override
    public void onSettings(String action) {
        TrackingEvents.trackAlertPopupClick(updatePermissionListener.versionController.activity.getApplicationContext(), updatePermissionListener.versionController.activity.getString(R.string.dialog_update_version_note_1), updatePermissionListener.versionController.activity.getString(R.string.dialog_update_version_note_2));
        // The "package:" scheme plus the package name is the data
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to open this app's own details page.
        Uri uri = Uri.parse("package:" + updatePermissionListener.versionController.activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        updatePermissionListener.versionController.activity.startActivity(intent);
        // Same rule as the cancel path: in mode -1 the activity closes once settings has been
        // launched.
        if (updatePermissionListener.updateMode == -1) {
            updatePermissionListener.versionController.activity.finish();
        }
    }
}
