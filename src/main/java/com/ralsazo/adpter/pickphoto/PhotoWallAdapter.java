/*
 * Grid adapter for picking photos from a path list. It records which positions are selected in
 * selectionMap and the order they were picked in countX, and the constructor restores picks from a
 * previous preview list. Tapping an image or its check label calls onChecked, which toggles the
 * selection, enforces the mSelectCount limit, asks PhotoWallActivity to update its counter, sets
 * refresh and calls notifyDataSetChanged. getView then draws selected cells with a badge showing
 * their pick order and reloads an image only when needed. The context must be a PhotoWallActivity,
 * or onChecked fails on its cast.
 */
package com.ralsazo.adpter.pickphoto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;
import com.ralsazo.utils.LoadLocalImageUtil;
import com.ralsazo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相片墙的适配器
 */
public class PhotoWallAdapter extends BaseAdapter {

    private Context context;
    /**
     * 图片路径集合
     */
    private ArrayList<String> imagePathList = null;

    /**
     * 所有选择图片的路径集合
     */
    private ArrayList<String> mImageSelectedList = null;

    /**
     * 已选中的图片数量
     */
    private int mCount;
    /**
     * 当前选中图片的位置
     */
    private SparseBooleanArray selectionMap;
    /**
     * 为true时刷新列表不再重新加载图片
     * */
    private boolean refresh;
    
    /**
     * 按选择顺序记录的选中图片位置
     * */
    private List<Integer> countX = new ArrayList<Integer>();

    /**
     * 图片选择的数量
     */
    private final int mSelectCount;
    
    private List<String> selectPath = new ArrayList<String>();

    /**
     * existCount is the number already chosen, and each preview path found in imagePathList adds
     * one, e.g. existCount 2 with two of three preview paths in the list gives mCount 4, and
     * countX holds those two indexes in preview order.
     */
    public PhotoWallAdapter(Context context, ArrayList<String> imagePathList, ArrayList<String> imageSelectedList, int existCount, int selectCount, Typeface iconfont) {
        this.context = context;
        this.imagePathList = imagePathList;
        selectionMap = new SparseBooleanArray();

        selectPath = imagePathList;

        /*
         * 获取到预览页面选中的图片
         */
        this.mImageSelectedList = imageSelectedList;

        this.iconfont = iconfont;

        /*
         * 恢复预览页面已选择的图片
         */
        if (mImageSelectedList != null) {
            for (String s : mImageSelectedList) {
                // Preview paths missing from this list are skipped; indexOf returns the first
                // match, so a duplicated path maps to its first index.
                if (imagePathList.contains(s)) {
                    existCount++;
                    countX.add(imagePathList.indexOf(s));
                    selectionMap.put(imagePathList.indexOf(s), true);
                }
            }
        }

        mCount = existCount;
        mSelectCount = selectCount;
    }

    @Override
    public int getCount() {
        return imagePathList == null ? 0 : imagePathList.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final String currentPath = (String) getItem(position);

        ViewHolder holder = null;
        // The holder is stored under a keyed tag, so a recycled view without that keyed tag is
        // re-inflated as if new.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag(R.id.id_photo_wall_item)) == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_wall_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.photo_wall_item_photo);
            holder.checkBox = (TextView) convertView.findViewById(R.id.photo_wall_item_cb);
            holder.checkBox.setTypeface(iconfont);
            convertView.setTag(R.id.id_photo_wall_item, holder);
        }
        // The check label carries its current position and image view so onChecked can read them
        // after the row is recycled.
        holder.checkBox.setTag(R.id.tag_first, position);
        holder.checkBox.setTag(R.id.tag_second, holder.imageView);

        final ViewHolder finalHolder = holder;
        // 选中框回调
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChecked(finalHolder.checkBox, position);
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChecked(finalHolder.checkBox, position);
            }
        });
        // Compares against the path tagged on the last bind; a fresh view has no tag yet, so it
        // counts as changed and gets loaded.
        boolean pathChanged = !currentPath.equals(holder.imageView.getTag());
        holder.imageView.setTag(currentPath);
        // After a toggle, refresh stays true, so images are reloaded only when a recycled row now
        // shows a different path.
        if (!refresh || pathChanged) {
            LoadLocalImageUtil.getInstance().displayFromSDCardWithoutOptions(currentPath, holder.imageView);
        }
        // Reset to the unselected look first, since a recycled row may still show an old badge.
        holder.checkBox.setBackground(null);
        holder.checkBox.setText(context.getResources().getString(R.string.success));
        holder.checkBox.setTextSize(18);
        holder.checkBox.setTextColor(Color.WHITE);
        
        // The badge is the 1-based pick order, e.g. with countX [7, 3] position 3 shows "2" and
        // position 7 shows "1".
        for (int i = 0; i < countX.size(); i++) {
        	 if(position==countX.get(i)){
        		 holder.checkBox.setBackgroundResource(R.drawable.bac_yellow_role);
            	 holder.checkBox.setText((i+1)+"");
                 holder.checkBox.setTextSize(12);
                 holder.checkBox.setTextColor(Color.argb(255, 31, 35, 41));
        	 }
		}

        return convertView;
    }

    private class ViewHolder {
        TextView checkBox;
        ImageView imageView;
    }

    /**
     * 选中或者取消选中时操作的方法
     *
     * @param buttonView
     */
    private void onChecked(TextView buttonView, int position1) {
        TextView btn = (TextView) buttonView;
        int position = (Integer) btn.getTag(R.id.tag_first);
        ImageView view = (ImageView) btn.getTag(R.id.tag_second);
        // Deselecting removes the position from countX, so badges of later picks move down by one.
        if (selectionMap.get(position)) {
            if (countX.size()>0) {
                for (int i = 0; i < countX.size(); i++) {
               	 if(position1==countX.get(i)){
               		countX.remove(i);
               	 }
				}
			}
            selectionMap.put(position, false);
            view.setColorFilter(null);
        } else {
            // The limit counts positions marked true in selectionMap, not mCount; e.g. with
            // mSelectCount 9 and nine selected, a tenth tap only shows the toast.
            if (getSelectImagePaths().size() >= mSelectCount) {
                selectionMap.put(position1, false);
                view.setColorFilter(null);
                ToastUtils.showToast("最多选择" + mSelectCount + "张照片");
            } else {
            	countX.add(position);
                selectionMap.put(position, true);
                // Tints the image with the checked colour to mark it as picked.
                view.setColorFilter(context.getResources().getColor(R.color.image_checked_bg));
            }
        }
        ((PhotoWallActivity) context).setmSelectCountTxt();
        
        // refresh stays true from the first toggle on, so later getView calls reload only rows
        // whose path changed.
        refresh = true;
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectionMap() {
        return this.selectionMap;
    }

    private ArrayList<String> mSaveAllImageSelectedList = new ArrayList<String>();

    public ArrayList<String> getmSaveAllImageSelectedList() {
        return mSaveAllImageSelectedList;
    }

    /**
     * Walks every index of imagePathList and keeps those marked true, returning an empty list at
     * once when the map has no entries.
     */
    private ArrayList<String> getSelectImagePaths() {
        ArrayList<String> selectImagePaths = new ArrayList<String>();
        SparseBooleanArray sba = getSelectionMap();
        int size = sba.size();
        if (size == 0) {
            return selectImagePaths;
        } else {
            /*
             * 被选中的图片列表的集合
             */
            for (int i = 0, len = imagePathList.size(); i < len; i++) {
                if (sba.get(i)) {
                    selectImagePaths.add(imagePathList.get(i));
                }
            }
            return selectImagePaths;
        }
    }

    /**
     * 清理选中的数据
     */
    public void clearSelectionMap() {
        // selectionMap and the order numbers in countX are both cleared, so the badges go too.
        selectionMap.clear();
        countX.clear();
    }

    /**
     * The typeface applied to each cell's check label in getView.
     */
    protected Typeface iconfont;
}
