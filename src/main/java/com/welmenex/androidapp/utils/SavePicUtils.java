/*
 * Loads an image by URL as a Bitmap, writes it as a JPEG into a newly created image Uri, and
 * reports the outcome twice: a toast through SaveHandler and the caller's SaveCallback. The
 * handler holds this instance only weakly, so queued toasts are dropped once the instance is
 * collected.
 */
package com.welmenex.androidapp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class SavePicUtils {

	private Context context;

	public SavePicUtils(Context context) {
		this.context = context;
		// new Handler() binds to the calling thread's Looper, so the constructor must run on a
		// thread that has one, and the toasts run on that thread.
		handler = new SaveHandler(this);
	}


	public interface SaveSuccessListener {
		void onSuccess();
	}

	public interface SaveCallback {
		void onSuccess();

		void onFailure();
	}
	
	public void scanFile(Context context, String path) {
		if (context == null || TextUtils.isEmpty(path)) {
			return;
		}
		// 通知媒体库扫描文件
		File file = new File(path);
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.parse("file://" + file.getAbsolutePath())));

	}
	
	/**
	 * Message 0 means the save succeeded and message 1 means the load or save failed; each one shows its
	 * own toast.
	 */
	SaveHandler handler;
	
	public void savePicture(String url,SaveCallback callback) {
		GlideImageLoader.loadBitmap(context, url, new GlideImageLoader.BitmapCallback() {
			@Override
			public void onFailure(){
				handler.sendEmptyMessage(1);
				callback.onFailure();
			}
			@Override
			public void onBitmapReady(Bitmap bitmap){
				saveBitmap(context,bitmap,callback);
			}
		});
		
	}
	private void saveBitmap(Context context,Bitmap bmp,SaveCallback saveCallback) {
		
		// 首先保存图片
		Uri uri = FileUtils.createImageUri(context, System.currentTimeMillis() + ".jpg");
		ContentResolver contentResolver = context.getContentResolver();
		try {
			OutputStream outputStream = contentResolver.openOutputStream(uri);
			// Quality 100 is the highest JPEG quality. Any exception from opening, compressing or
			// closing lands in the catch and is reported as failure.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

			outputStream.close();
			// The toast message is queued before the callback runs, and the callback is called
			// without a null check, so callers must pass one.
			handler.sendEmptyMessage(0);
			saveCallback.onSuccess();

		} catch (Exception e) {
			handler.sendEmptyMessage(1);
			saveCallback.onFailure();
		}

	}




	private static class SaveHandler extends Handler{
		WeakReference<SavePicUtils> owner;
		SaveHandler(SavePicUtils owner){
			this.owner = new WeakReference<>(owner);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SavePicUtils context = owner.get();
			if (context == null){
				return;
			}
			switch (msg.what) {
				case 1:
					ToastUtils.showShortToast(context.context.getResources().getString(R.string.h5_save_pic_toast_cancle));
					break;
				case 0:
					ToastUtils.showShortToast(context.context.getResources().getString(R.string.h5_save_pic_toast_succ));
					break;

				default:
					break;
			}
		}
	}
}
