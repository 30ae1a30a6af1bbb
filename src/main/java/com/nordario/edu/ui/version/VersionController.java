/*
 * Decides whether to offer an app update and carries it through to installation. checkVersion runs
 * off the calling thread: it either fetches version data from the server at most once a day or
 * reuses the cached JSON. It then posts message 1 to checkHandler, which applies a two-day
 * reminder limit and calls handleVersionInfo, leading to showUpdateDialog. That dialog's confirm
 * action installs an APK already on disk, or asks for storage permissions and downloads through
 * UpdatePermissionListener. Progress, completion and failure come back through installHandler,
 * which reads the installer and progressDialog fields set during that flow.
 */
package com.nordario.edu.ui.version;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.nordario.edu.BaseActivity;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.data.VersionInfo;

import api.ApiClient;
import api.BackgroundExecutor;

import app.update.ApkUpdater;
import app.update.UpdateProgressDialog;

import app.util.DeviceUtils;
import app.util.LogUtil;
import app.util.TrackingEvents;

import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 : 版本控制
 */
public class VersionController {
    public static String TAG = "VersionControl";
    /**
     * 返回的版本信息
     */
    public MyInfo<VersionInfo> versionInfo;
    /**
     * installHandler reads its apkFile on message 2, so that message relies on a download having
     * been started through this field.
     */
    public ApkUpdater installer;
    public BaseActivity activity;
    /**
     * Recomputed on every showUpdateDialog call and read later by its confirm callback to choose
     * between installing and downloading.
     */
    public boolean apkDownloaded;
    /**
     * Set only for mode -1 downloads; installHandler uses its presence to decide whether to show
     * progress, close the activity on finish and toast on failure.
     */
    public UpdateProgressDialog progressDialog;
    public PermissionListener permissionListener;

    public VersionController(BaseActivity activity) {
        this.activity = activity;

    }

    /**
     * Requests only the permissions not yet granted, with request code 100. If every permission is
     * already held, including when the array is empty, onGranted runs at once on the calling
     * thread. The listener is stored before either branch.
     */
    public final void checkPermissions(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 100);
        } else {
            permissionListener.onGranted();
        }
    }

    public final void showUpdateDialog(final int updateMode, final String clientVersion, final String url, final String message) {
        // Does nothing when the installed version string equals clientVersion exactly, so the
        // dialog appears only for a differing version.
        String installedVersion = DeviceUtils.getAppVersion(activity.getApplicationContext());
        if (!TextUtils.equals(installedVersion, clientVersion)) {
            // The file name is the last path segment: for example, a/b/app-2.apk gives app-2.apk.
            // A URL without '/' yields the whole string, since lastIndexOf returns -1 and
            // substring starts at 0.
            final String apkName = url.substring(url.lastIndexOf("/") + 1);
            final File apkStorage = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            final File apkFile = new File(apkStorage, apkName);
            apkDownloaded = apkFile.exists();
            // A file on disk counts as downloaded only if two checks pass: its length matches the
            // length ApkUpdater recorded, and the app was not updated after the file was written.
            // Failing either check makes confirm download again.
            if (apkDownloaded) {
                // check download file length
                long apkFileLength = apkFile.length();
                long downloadedFileLength = ApkUpdater.getDownloadedFileLength(activity.getApplicationContext());
                if (apkFileLength != downloadedFileLength) {
                    apkDownloaded = false;
                }
                // check whether the app was updated after the download
                long installTime = ApkUpdater.getLastUpdateTime(activity.getApplicationContext());
                long apkDownloadTime = apkFile.lastModified();
                LogUtil.log(TAG, "两个时间相比较 installTime=" + installTime + "  apkDownloadTime=" + apkDownloadTime);
                // Example: a file modified at 1000 with the app last updated at 2000 gives 2000 >
                // 1000, so the cached file is ignored.
                if (installTime > apkDownloadTime) {
                    apkDownloaded = false;
                }
            }
            VersionUpdateDialog dialog = new VersionUpdateDialog(activity)
                    .setDialogType(VersionUpdateDialog.DialogType.NewVersion)
                    .setUpdateMode(updateMode)
                    .setContentText(message)
                    .setShowNote(apkDownloaded)
                    .setListener(new VersionUpdateDialog.UpdateActionListener() {
                        @Override
                        public void onConfirm() {
                            TrackingEvents.trackAlertPopupClick(activity.getApplicationContext(), "更新提醒", "立即更新");
                            LogUtil.log(TAG, "onSure  稍后提醒 被点击");
                            try {
                                if (apkDownloaded) {
                                    activity.startActivity(ApkUpdater.createInstallIntent(activity, apkFile));
                                    if (updateMode == -1) {
                                        activity.finish();
                                    }
                                } else {
                                    // Only URLs starting with http and ending in apk, compared
                                    // case-insensitively, start a download; any other URL makes
                                    // confirm do nothing beyond tracking.
                                    if (url.toLowerCase().startsWith("http") && url.toLowerCase().endsWith("apk")) {
                                        requestPermissionsAndDownload(updateMode, url, clientVersion, "");
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the install intent or the permission flow
                                // ends here as a retry toast instead of escaping the click
                                // handler.
                                e.printStackTrace();
                                ToastUtil.showToast(activity.getApplicationContext(), "版本更新失败，请稍候重试");
                            }
                        }

                        @Override
                        public void onLater() {
                            TrackingEvents.trackAlertPopupClick(activity.getApplicationContext(), "更新提醒", "稍后提醒");
                            LogUtil.log(TAG, "onLater  稍后提醒 被点击");
                        }

                        @Override
                        public void onExit() {
                            TrackingEvents.trackAlertPopupClick(activity.getApplicationContext(), "更新提醒", "退出APP");
                            LogUtil.log(TAG, "onExit  稍后提醒 被点击");
                            // The dialog sends onExit only in mode -1, so this closes the activity
                            // only for that mode.
                            activity.finish();
                        }
                    });
            // Showing a dialog for a finishing activity can fail, so the popup is tracked and
            // shown only while the activity is still alive.
            if (!activity.isFinishing()) {
                TrackingEvents.trackAlertPopup(activity.getApplicationContext(), "更新提醒");
                dialog.show();
            }
        }
    }


    /**
     * Asks for read and write external storage; the download itself begins in
     * UpdatePermissionListener.onGranted.
     */
    public final void requestPermissionsAndDownload(final int updateMode, final String url, final String clientVersion, final String message) {
        checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new UpdatePermissionListener(this, url, updateMode));
    }

    /**
     * 检查是否有新版本
     */
    public void checkVersion() {
        // All work leaves the calling thread. Results come back only as message 1 on checkHandler,
        // which the field initializer bound to the looper of the thread that built this
        // controller.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtil.log(TAG, "检查更新");
                long checkTime = DeviceUtils.getLong(activity.getApplicationContext(), "version_check_time", 0);
                // One day is 24*60*60*1000 = 86,400,000 ms. A stored time of 0, the default when
                // nothing was saved, always passes, so the first run fetches from the server.
                if (System.currentTimeMillis() - checkTime > 24 * 60 * 60 * 1000L) {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            versionInfo = ApiClient.checkVersion(activity.getApplicationContext());
                            // Stored for the rest of the day, which reads it instead of asking again.
                            if (versionInfo != null) {
                                // Saving only on success means a failed fetch is tried again on
                                // the next call instead of waiting a day.
                                DeviceUtils.saveLong(activity.getApplicationContext(), "version_check_time", System.currentTimeMillis());
                                DeviceUtils.saveString(activity.getApplicationContext(), "check_version_data", DeviceUtils.toJson(versionInfo));
                            }
                            // Sent even when versionInfo is null; the null checks in checkHandler
                            // then make the message a no-op.
                            Message message = checkHandler.obtainMessage();
                            message.what = 1;
                            checkHandler.sendMessage(message);
                        }
                    });
                } else {
                    // Within the day the cached JSON is reused. The dialog path starts, after an
                    // 800 ms delay, only when the cached remote version differs from the installed
                    // one, ignoring case.
                    String checkVersionData = DeviceUtils.getString(activity.getApplicationContext(), "check_version_data", "");
                    versionInfo = DeviceUtils.fromJsonType(checkVersionData, new TypeToken<MyInfo<VersionInfo>>() {
                    }.getType());
                    if (versionInfo != null) {
                        String installedVersion = DeviceUtils.getAppVersion(activity.getApplicationContext());
                        String remoteVersion = versionInfo.getFields().getClientVersion();
                        if (!installedVersion.equalsIgnoreCase(remoteVersion)) {
                            Message message = checkHandler.obtainMessage();
                            message.what = 1;
                            checkHandler.sendMessageDelayed(message, 800);
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts on message 1 only. Status -1 reaches handleVersionInfo every time; any other status is
     * shown at most once per two days. The show time is saved before handleVersionInfo runs, so it
     * counts even if no dialog appears. BadTokenException from showing the dialog is caught.
     */
    public final Handler checkHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            LogUtil.log(TAG, "检查更新结果：" + msg.what + "，内容：" + msg.obj);

            try {
                if (msg.what == 1) {
                    if (versionInfo != null && versionInfo.getFields() != null && versionInfo.getFields().getUrl() != null) {
                        // 24*60*60*1000 = 86,400,000 still fits in an int before the long
                        // multiply, giving 172,800,000 ms.
                        long doNotUpdateTime = 24 * 60 * 60 * 1000 * 2l;//两天内不要同一个版本提醒
                        int isForceUpdate = versionInfo.getStatus();
                        if (isForceUpdate == -1) {
                            // The second argument is handleVersionInfo's line parameter, which is
                            // only logged.
                            handleVersionInfo(versionInfo, 2326);
                        } else {
                            long latestShowDialogTime = DeviceUtils.getLong(activity.getApplicationContext(), "show_version_dialog", 0);
                            if (System.currentTimeMillis() - latestShowDialogTime >= doNotUpdateTime) {
                                LogUtil.log(TAG, "检查更新  serviceData = " + versionInfo);
                                DeviceUtils.saveLong(activity.getApplicationContext(), "show_version_dialog", System.currentTimeMillis());
                                handleVersionInfo(versionInfo, 2326);
                            }
                        }
                    }
                }
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
            return true;
        }
    });
    /**
     * Messages from the ApkUpdater download: 1 updates progress from arg1, 2 launches the
     * installer, and 0 reports a failure.
     */
    public final Handler installHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (progressDialog != null) {
                        progressDialog.updateProgress(msg.arg1);
                    }
                    break;
                case 2:
                    Intent installIntent = ApkUpdater.createInstallIntent(activity, installer.apkFile);
                    activity.startActivityIfNeeded(installIntent, 100);
                    // Without a progress dialog, meaning outside mode -1, the activity stays open
                    // after the installer is launched.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        activity.finish();
                    }
                    LogUtil.log(TAG, "进度对话框 调起安装对话框");

                    break;
                case 0:
                    LogUtil.log(TAG, "收到 “下载apk时发生异常” 的消息");
                    // The failure toast appears only when a progress dialog exists; in other modes
                    // a failed download is only logged.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(activity.getApplicationContext(), "版本更新失败，请稍候重试");
                    }
                    break;
            }
            return true;
        }
    });

    /**
     * Returns early when the URL or the client version is empty. Status -1 or 1 opens the dialog
     * with that mode; any other status shows nothing. For -1, the version is compared here and
     * again inside showUpdateDialog.
     */
    public final void handleVersionInfo(MyInfo<VersionInfo> info, int line) {

        LogUtil.log(TAG, line + " 行调用版本更新");
        if (info != null) {
            LogUtil.log(TAG, line + " 行调用版本更新  2");

            String apkUrl = info.getFields().getUrl();
            String clientVersion = info.getFields().getClientVersion();
            String updateNote = info.getMsg();
            if (TextUtils.isEmpty(apkUrl)) return;
            if (TextUtils.isEmpty(clientVersion)) return;
            int updateMode = info.getStatus();
            switch (updateMode) {
                case -1:
                    String installedVersion = DeviceUtils.getAppVersion(activity.getApplicationContext());
                    if (!TextUtils.equals(installedVersion, clientVersion)) {
                        showUpdateDialog(-1, clientVersion, apkUrl, updateNote);
                    }
                    break;
                case 1:
                    showUpdateDialog(1, clientVersion, apkUrl, updateNote);
                    break;
            }
        }

    }
}
