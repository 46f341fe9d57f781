/*
 * List adapter for album folders: each row shows the folder's first image, loaded from local
 * storage by LoadLocalImageUtil, and a label made of the last path segment plus the file count.
 * Rows are recycled through the private ViewHolder kept in the convertView tag.
 */
package com.ralsazo.adpter.pickphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.bean.PhotoAlbumLVItem;
import com.ralsazo.utils.LoadLocalImageUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册文件夹列表的适配器
 */
public class PhotoAlbumLVAdapter extends BaseAdapter {

	private ArrayList<PhotoAlbumLVItem> list;
	private Context context;
	private ListView mListView;

	public PhotoAlbumLVAdapter(Context context, ArrayList<PhotoAlbumLVItem> list, ListView listView) {
		this.context = context;
		this.list = list;
		this.mListView = listView;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_album_lv_item, null);
			holder = new ViewHolder();
			holder.firstImageIV = (ImageView) convertView.findViewById(R.id.select_img_gridView_img);
			holder.pathNameTV = (TextView) convertView.findViewById(R.id.select_img_gridView_path);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		final String imagePath = list.get(i).getFirstImagePath();
		// The image view is tagged with the path it is about to display.
		holder.firstImageIV.setTag(imagePath);
		LoadLocalImageUtil.getInstance().displayFromSDCardWithoutOptions(imagePath, holder.firstImageIV);
		holder.pathNameTV.setText(getPathNameToShow(list.get(i)));
		return convertView;
	}

	/**
	 * Keeps the text after the last separator and appends the count, e.g. "/sdcard/DCIM/Camera"
	 * with 12 files gives "Camera(12)"; with no separator lastIndexOf gives -1 and the whole name
	 * is kept.
	 */
	private String getPathNameToShow(PhotoAlbumLVItem item) {
		String pathName = item.getPathName();
		int pos = pathName.lastIndexOf(File.separator);
		return pathName.substring(pos + 1) + "(" + item.getFileCount() + ")";
	}

	private class ViewHolder {
		ImageView firstImageIV;
		TextView pathNameTV;
	}

}
