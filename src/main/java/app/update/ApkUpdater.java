/*
 * Downloads an APK from a URL with the shared OkHttp client into the app's external Downloads
 * folder. It reports each stage to a caller's Handler as Messages whose what is STATUS_FAILED,
 * STATUS_PROGRESS (percent in arg1) or STATUS_SUCCESS. The download length is stored through
 * DeviceUtils under "apk_fileLength", and getDownloadedFileLength reads it back.
 * createInstallIntent then turns the finished file into an install intent. The instance fields
 * apkFileName, apkFile and retries carry state across the recursive restarts of downloadApk.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import api.HttpClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import app.util.DeviceUtils;
import app.util.LogUtil;

/**
 * 版本更新类
 */
public class ApkUpdater {

	public static final String TAG = "ApkUpdater";

	/**
	 * Values for Message.what on the Handler given to downloadApk.
	 */
	public static final int STATUS_FAILED = 0;
	public static final int STATUS_PROGRESS = 1;
	public static final int STATUS_SUCCESS = 2;

	/**
	 * Set at the start of every downloadApk call and read back through getApkFileName to name the
	 * target file.
	 */
	public String apkFileName;
	public File apkFile;
	/** Downloads restarted after an I/O error; at MAX_RETRIES the failure is reported instead. */
	public int retries;
	public static final int MAX_RETRIES = 3;

	/**
	 * 获取app最后升级时间...
	 * 此值会在安装,升级,更新时候被修改为系统当时时间...
	 */
	public static long getLastUpdateTime(Context context){
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			long firstInstall = info.firstInstallTime;
			long lastUpdate = info.lastUpdateTime;
			LogUtil.log(TAG,"first install time : "+firstInstall+" last update time :"+lastUpdate);
			return lastUpdate;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A 0 result means the app's own package could not be looked up.
			return 0;
		}
	}



	/**
	 * Builds an ACTION_VIEW intent that opens downloadFile as an APK. On N and later the file is
	 * wrapped as a content URI, and the read grant lets the installer open it. Before N a plain
	 * file URI is used.
	 */
	public static Intent createInstallIntent(Activity act, File downloadFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 给目标应用一个临时授权
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// The authority must match a FileProvider declared for this package with suffix
			// ".fileProvider", or getUriForFile throws IllegalArgumentException.
			Uri apkUri = FileProvider.getUriForFile(act,
					act.getPackageName() + ".fileProvider", downloadFile);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			intent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
		}
		return intent;
	}

	/**
	 * Returns at once, and all results arrive later through handler from OkHttp's worker thread.
	 * For example, a path ending in "/dir/app.apk" saves as "app.apk". With no slash, lastIndexOf
	 * gives -1 and the whole string is used.
	 */
	public void downloadApk(final Context context, final Handler handler, final String apkPath) {
		final HttpClient client = HttpClient.getInstance();

		// 设置保存到本地的路径和名字
		this.apkFileName = apkPath.substring(apkPath.lastIndexOf("/") + 1);

		final File updateDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		// This one Message carries the final status. Progress updates each obtain their own
		// Message, so every one is queued separately.
		final Message msg = handler.obtainMessage();

		Request request = new Request.Builder()
				.url(apkPath)
				.build();
		client.httpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(@NonNull Call call, @NonNull IOException e) {
				msg.what = STATUS_FAILED;
				handler.sendMessage(msg);
				e.printStackTrace();
			}

			@Override
			public void onResponse(@NonNull Call call, @NonNull Response response) {
				if (response.body() == null) {
					// A missing body restarts the whole request from the beginning.
					downloadApk(context,handler,apkPath);
					return;
				}
				try {
					int code = response.code();
					// Every status other than 200 is logged and reported as failure, with nothing
					// written to disk.
					if (code != 200) {
						String body = response.body().string();
						LogUtil.log(getTag(),"进度对话框 body="+body);
						msg.what = STATUS_FAILED;
						handler.sendMessage(msg);
						return;
					}
				} catch (Exception e) {
					msg.what = STATUS_FAILED;
					handler.sendMessage(msg);
					return;
				}
				InputStream is = null;
				byte[] buf = new byte[2048];
				int len;
				FileOutputStream fos = null;

				apkFile = new File(updateDir, getApkFileName(ApkUpdater.this));
				LogUtil.log(getTag(),"进度对话框 updateDir.getPath()="+updateDir.getAbsolutePath());
				LogUtil.log(getTag(),"进度对话框 updateFile.getPath()="+apkFile.getAbsolutePath());
				//如果之前存在下载的或则下载不完整,删掉,从头开始
				if (apkFile.exists()) {
					apkFile.delete();
					LogUtil.log(getTag(),"进度对话框 删除之前下载的apk");
				}
				// This is -1 when the server sends no length. It is stored before reading so the
				// expected size is known even if the download stops.
				final long fileLength = response.body().contentLength();
				LogUtil.log(getTag(),"进度对话框 总共数值大小"+fileLength);
				DeviceUtils.saveLong(context,"apk_fileLength",fileLength);
				try {
					// 当前下载比例 百分比
					int progress = 0;
					// 当前下载进度
					long current = 0;
					is = response.body().byteStream();
					// false truncates the file rather than appending.
					fos = new FileOutputStream(apkFile, false);
					while ((len = is.read(buf)) != -1) {
						current += len;
						// A length of -1 (chunked) or 0 is unknown, so no share can be shown.
						progress = fileLength > 0 ? (int) (current * 100 / fileLength) : 0;
						fos.write(buf, 0, len);
						Message nextMsg = handler.obtainMessage();
						nextMsg.what = STATUS_PROGRESS;
						nextMsg.arg1 = progress;
						handler.sendMessage(nextMsg);
					}
					fos.flush();
					// With an unknown length the end of the stream is the end of the file.
					if (current == fileLength || fileLength < 0) {
						msg.what = STATUS_SUCCESS;
						DeviceUtils.saveLong(context,"apk_fileLength",current);
						LogUtil.log(getTag(), "下载 apk 成功结束 ");
					} else {
						LogUtil.log(getTag(), "下载 apk 失败结束 ");
						msg.what = STATUS_FAILED;
					}
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					LogUtil.log(getTag(), "下载apk时发生异常 " + e);
					//下载时发生异常,重新下载; 连续失败 MAX_RETRIES 次后报告失败
					if (retries++ < MAX_RETRIES) {
						downloadApk(context,handler,apkPath);
					} else {
						msg.what = STATUS_FAILED;
						handler.sendMessage(msg);
					}
				} finally {
					// Both streams are closed even when a restart was just enqueued. Errors while
					// closing are ignored.
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
						}
					}
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
						}
					}
				}
			}
		});

	}

	public static String getTag(){
		return TAG;
	}

	public static String getApkFileName(ApkUpdater updater) {
		return updater.apkFileName;
	}



	/**
	 * Returns 0 if nothing was stored. After success it is the byte count written, otherwise the
	 * server's length or -1.
	 */
	public static long getDownloadedFileLength(Context context){
		return DeviceUtils.getLong(context,"apk_fileLength",0L);
	}



}
