/*
 * Handles the cancel button of the storage-permission dialog built in
 * UpdatePermissionListener.onDenied. It records the click using the dialog's title string and
 * button string. When the shared listener's update mode is -1, it also finishes the activity.
 */
package com.nordario.edu.ui.version;

import com.nordario.edu.R;

import app.util.TrackingEvents;

import dialog.PermissionDialog;

public class PermissionDialogCancelListener implements PermissionDialog.OnCancelListener {
    public final UpdatePermissionListener updatePermissionListener;

    public PermissionDialogCancelListener(UpdatePermissionListener listener) {
        updatePermissionListener = listener;
    }

    @Override
    public void onCancel() {
        TrackingEvents.trackAlertPopupClick(updatePermissionListener.versionController.activity.getApplicationContext(), updatePermissionListener.versionController.activity.getString(R.string.dialog_update_version_note_1), updatePermissionListener.versionController.activity.getString(R.string.dialog_update_version_note_3));
        if (updatePermissionListener.updateMode == -1) {
            updatePermissionListener.versionController.activity.finish();
        }
    }
}
