/*
 * Measures and empties the app's internal cache directory, plus the external one when external
 * storage reports MEDIA_MOUNTED. Sizes are summed by the recursive getFolderSize and turned into
 * text by getFormatSize, while deletion goes through the recursive deleteDir.
 */
package com.ralsazo.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

	// 获取缓存
	public static String getTotalCacheSize(Context context) throws Exception {
		long cacheSize = getFolderSize(context.getCacheDir());

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(cacheSize);
	}

	// 清除缓存
	public static boolean clearAllCache(Context context) {
		boolean result = false;
		deleteDir(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Only the external deletion sets the result, so false is returned whenever external
			// storage is not mounted, whatever happened to the internal cache.
			result = deleteDir(context.getExternalCacheDir());
		}
		return result;
	}


	// 删除文件
	private static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			// Children are deleted before their parent because File.delete removes only empty
			// directories; the first child that fails to delete stops the walk and returns false.
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		try {
			// A null file or an unlistable directory makes listFiles return null, the length
			// access then throws, and the catch below leaves the method returning 0.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);// 如果有文件夹递归调用自己进行累加
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;
	}

	public static String getFormatSize(double size) {
		// Below 1024 bytes the text is 0.00M; otherwise the first unit whose value is under 1024
		// wins, rounded half-up (mode 4) to two places, so 1536 bytes gives 1.5 KB and the text
		// 1.50KB.
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return "0.00M";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, 4).toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, 4).toPlainString() + "M";
		}

		double teraByte = gigaByte / 1024;
		if (teraByte < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, 4).toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraByte);
		return result4.setScale(2, 4).toPlainString() + "TB";
	}
}
