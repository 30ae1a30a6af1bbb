/*
 * Continues a download request once storage permissions are settled. When permissions are granted,
 * it sets up progress feedback and starts ApkUpdater. It writes the updater, and any progress
 * dialog, into the VersionController fields that installHandler later reads. When permissions are
 * denied, it shows a PermissionDialog whose settings and cancel handlers hold this object, which
 * gives them the activity and the update mode.
 */
package com.nordario.edu.ui.version;

import com.nordario.edu.R;

import toast.ToastUtil;

import java.util.List;

import dialog.PermissionDialog;

import app.update.ApkUpdater;
import app.update.UpdateProgressDialog;

import app.util.LogUtil;
import app.util.TrackingEvents;

public class UpdatePermissionListener implements PermissionListener {
    public final String downloadUrl;
    public final VersionController versionController;
    public final int updateMode;

    public UpdatePermissionListener(VersionController controller, String url, int mode) {
        versionController = controller;
        downloadUrl = url;
        updateMode = mode;
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        // Both button handlers receive this object, so they share its update mode and its
        // controller.
        PermissionDialog permissionDialog = new PermissionDialog(versionController.activity);
        permissionDialog.setTitle(versionController.activity.getString(R.string.dialog_update_version_note_1))
                .setMessage(versionController.activity.getString(R.string.dialog_update_version_note_2))
                .setButtonText(versionController.activity.getString(R.string.dialog_update_version_note_3))
                .setSettingsListener(new PermissionSettingsListener(this))
                .setCancelListener(new PermissionDialogCancelListener(this));
        permissionDialog.show();
        TrackingEvents.trackAlertPopup(versionController.activity.getApplicationContext(), versionController.activity.getString(R.string.dialog_update_version_note_1));
    }

    @Override
    public void onGranted() {
        LogUtil.log(VersionController.TAG, "普通更新 2 " + downloadUrl);
        if (updateMode == -1) {
            // Only mode -1 gets a progress dialog. installHandler updates it on message 1, and on
            // message 2 dismisses it and finishes the activity only when it exists.
            versionController.progressDialog = new UpdateProgressDialog(versionController.activity);
            versionController.progressDialog.show();
        } else {
            ToastUtil.showToast(versionController.activity.getApplicationContext(), R.string.dialog_update_version_note_4);
        }
        // The updater is stored before downloading because installHandler reads installer.apkFile
        // when the finish message arrives.
        versionController.installer = new ApkUpdater();
        versionController.installer.downloadApk(versionController.activity.getApplicationContext(), versionController.installHandler, downloadUrl);
    }
}
