/*
 * Lists photo albums to pick from. Row 0 is a "latest images" entry built from the latest_count
 * and latest_first_img extras, followed by one row per folder found through a MediaStore query of
 * jpg, jpeg, png and gif images. Tapping row 0 returns RESULT_OK with code 200; tapping any other
 * row returns RESULT_OK with code 100 and that folder's path. Cancel and the back key return
 * result code 234 with no data. Each folder row holds an image count and an image path read from a
 * listing of the directory itself.
 */
package com.ralsazo.ui.pickphoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.adpter.pickphoto.PhotoAlbumLVAdapter;
import com.ralsazo.bean.PhotoAlbumLVItem;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class PhotoAlbumActivity extends Activity {

    private ListView mListView;
    private PhotoAlbumLVAdapter adapter;
    private TextView titleTV;
    private TextView cancelTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_album);
        // 如果SDcard不可用，则return
        if (!Utility.isSDcardOK()) {
            ToastUtils.showToast("SD卡不可用?");
            return;
        }

        Intent intent = getIntent();
        // Without latest_count the same early return happens, so callers must always send this
        // extra.
        if (!intent.hasExtra("latest_count")) {
            return;
        }

        titleTV = (TextView) findViewById(R.id.header_title);
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText(R.string.select_album);
        findViewById(R.id.header_left_title).setVisibility(View.GONE);

        cancelTv = (TextView) findViewById(R.id.header_cancel_text);
        cancelTv.setText(R.string.cancle);
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });

        // 初始化展示文件夹的list
        mListView = (ListView) findViewById(R.id.select_img_listView);
        final ArrayList<PhotoAlbumLVItem> list = new ArrayList<PhotoAlbumLVItem>();

        // The -1 default is never used, because latest_count was checked above. latest_first_img
        // may be absent and then passes null.
        list.add(new PhotoAlbumLVItem(getResources().getString(
                R.string.latest_image), intent.getIntExtra("latest_count", -1),
                intent.getStringExtra("latest_first_img")));

        // Null when the query fails or matches no image; the list then holds only the latest row.
        ArrayList<PhotoAlbumLVItem> folders = getImagePathsByContentProvider();
        if (folders != null) {
            list.addAll(folders);
        }
        adapter = new PhotoAlbumLVAdapter(PhotoAlbumActivity.this, list,
                mListView);
        mListView.setAdapter(adapter);
        // 点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                Intent data = new Intent();
                // Position 0 is always the latest row added first, so it carries no folderPath.
                // Later positions line up with the folders in query order.
                if (position == 0) {
                    data.putExtra("code", 200);
                } else {
                    data.putExtra("code", 100);
                    data.putExtra("folderPath", list.get(position).getPathName());
                }
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    private void backAction() {
        // 234 is neither RESULT_OK nor RESULT_CANCELED, so the caller gets a result code distinct
        // from both.
        setResult(234);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true without calling super, so the key is consumed and only backAction's result
        // is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获得该文件夹下图片的个数
     *
     * @param dir
     */
    private int getImageCount(File dir) {
        // Counts only direct children whose names pass isImage; subfolders are not searched. A
        // null listing, from a non-directory or an unreadable one, gives 0.
        int count = 0;

        File[] files = dir.listFiles();

        if (null != files && files.length > 0) {
            for (File file : files) {
                if (Utility.isImage(file.getName())) {
                    count++;
                }
            }
        }

        return count;

    }

    /**
     * 获取该目录下的第一个图片
     *
     * @param dir
     */
    private String getFirstImagePath(File dir) {

        // Scans the listFiles array from its end and returns the first image met. The order of
        // that array is not specified, so "first" means last in the listing. Returns null when the
        // folder has no image.
        File[] files = dir.listFiles();
        if (null != files && files.length > 0) {
            // 从后往前查找图片结尾的文件名
            for (int i = files.length - 1; i >= 0; --i) {
                File file = files[i];
                if (Utility.isImage(file.getName())) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * 利用ContentProvider扫描手机中的图片，返回所有包含图片的文件夹
     */
    private ArrayList<PhotoAlbumLVItem> getImagePathsByContentProvider() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = PhotoAlbumActivity.this
                .getContentResolver();

        // 只查询jpg、jpeg、png、gif格式的图片
        Cursor mCursor = mContentResolver.query(mImageUri, new String[]{
                        MediaStore.Images.Media.DATA}, MediaStore.Images.Media.MIME_TYPE
                        + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png",
                        "image/gif"}, MediaStore.Images.Media.DATE_MODIFIED);
        // Stays null when the cursor is null or empty, which the caller checks.
        ArrayList<PhotoAlbumLVItem> array = null;
        if (mCursor != null) {
            // Rows are sorted by DATE_MODIFIED ascending, so moveToLast followed by moveToPrevious
            // visits the newest image first. Folders are therefore listed by their newest image.
            // For example, a/1 (time 3), b/2 (time 2) and a/3 (time 1) give [a, b].
            if (mCursor.moveToLast()) {
                // 从最新修改的图片开始倒序扫描，每个文件夹只记录一次
                HashSet<String> mDirPaths = new HashSet<String>();// 用于保存已经扫描过的目录路径，防止重复扫描
                array = new ArrayList<PhotoAlbumLVItem>();

                do {

                    // 获取图片的路径
                    String path = mCursor.getString(0);
                    // 获取该图片的目录路径名
                    File parentFile = new File(path).getParentFile();
                    String dirPath = parentFile.getAbsolutePath();

                    // 如果本文件夹已经扫描过了
                    if (mDirPaths.contains(dirPath)) {
                        // In a do-while, continue jumps to the moveToPrevious test, so the cursor
                        // still advances.
                        continue;
                    } else {
                        mDirPaths.add(dirPath);
                    }

                    // 保存该文件夹的路径、图片个数和第一张图片
                    PhotoAlbumLVItem pathname = new PhotoAlbumLVItem(
                            dirPath, getImageCount(parentFile),
                            getFirstImagePath(parentFile));

                    array.add(pathname);

                } while (mCursor.moveToPrevious());
            }
            // The cursor is closed whether or not any row was read.
            mCursor.close();
        }
        return array;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs only when an existing instance receives a new intent, and plays the slide
        // animations for that transition.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }
}
