/*
 * Shows a grid of images for the user to pick from. It starts with up to 80 of the most recently
 * modified jpg, jpeg, png and gif images from MediaStore. When the album screen sends back a code
 * of 100 or 200, through onActivityResult or onNewIntent, it switches to one folder's images or
 * back to the recent list. Selection lives in the adapter as a map keyed by grid position, so each
 * reload clears it, and getSelectImagePaths maps positions back to paths in the current list.
 * isLatest and currentFolder record what is shown, so a repeat request for the same list skips the
 * reload.
 */
package com.ralsazo.ui.pickphoto;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.adpter.pickphoto.PhotoWallAdapter;
import com.ralsazo.bean.IntentBundleKey;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.Utility;
import com.ralsazo.widget.CircleImagePreviewActivity;
import com.ralsazo.widget.preimageview.PreImageHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述：图片浏览器主Activity，负责加载最近图片，以及跳转到相册列表Activity
 */
public class PhotoWallActivity extends BaseActivtiy {

    private TextView header_chose_count;
    private TextView header_chose_preview;
    private TextView header_cancel_text;
    private TextView titleTV;
    private TextView leftTitleTv, rightTitleTv;

    private GridView mPhotoWall;
    private PhotoWallAdapter adapter;
    private ArrayList<String> list;
    private ArrayList<String> selectedlist;
    /**
     * Passed to the adapter as given; it is 0 unless the caller's bundle supplies COUNT.
     */
    private int count = 0;
    /**
     * Passed to the adapter; it is 9 unless the caller's bundle supplies SELECTCOUNT.
     */
    private int mSelectCount = 9;
    /**
     * Both fields are set from the recent list on the first back action only, so the album screen
     * keeps getting the recent-list figures after the grid has switched to a folder.
     */
    private String mLatestFirstImg;
    private int mLatestListSize;
    private String currentFolder = null;
    /**
     * True while the grid shows the recent list and false while it shows a folder; it gates the
     * reloads for codes 100 and 200.
     */
    private boolean isLatest = true;
    private boolean firstIn = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.photo_wall;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {

        mPhotoWall = (GridView) findViewById(R.id.photo_wall_grid);
        leftTitleTv = (TextView) findViewById(R.id.header_left_title);
        rightTitleTv = (TextView) findViewById(R.id.header_rignt_text);
        header_chose_count = (TextView) findViewById(R.id.header_chose_count);
        header_cancel_text = (TextView) findViewById(R.id.header_cancel_text);
        header_chose_preview = (TextView) findViewById(R.id.header_chose_preview);

        rightTitleTv.setVisibility(View.VISIBLE);

        titleTV = (TextView) findViewById(R.id.header_title);
        titleTV.setText(R.string.latest_image);


        // Without this bundle, selectedlist stays null and the adapter starts with no prior
        // selection.
        if (getIntent().getBundleExtra(IntentBundleKey.DATA) != null) {
            selectedlist = getIntent().getBundleExtra(IntentBundleKey.DATA).getStringArrayList(IntentBundleKey.DATA);
            count = getIntent().getBundleExtra(IntentBundleKey.DATA).getInt(IntentBundleKey.COUNT, 0);
            mSelectCount = getIntent().getBundleExtra(IntentBundleKey.DATA).getInt(IntentBundleKey.SELECTCOUNT, 9);
        }

        // The first load takes 80 images, while returning to the recent list later through
        // updateView takes 100.
        list = getLatestImagePaths(80);
        adapter = new PhotoWallAdapter(this, list, selectedlist, count, mSelectCount, iconfont);
        mPhotoWall.setAdapter(adapter);
        // The header count and preview button appear at start only when the caller handed in a
        // non-empty selection.
        if (selectedlist != null && selectedlist.size() > 0) {
            header_chose_preview.setVisibility(View.VISIBLE);
            header_chose_count.setText(selectedlist.size() + "");
            header_chose_count.setVisibility(View.VISIBLE);
        }
        rightTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseFinish();
            }
        });
        leftTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backAction();
            }
        });
        header_cancel_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header_chose_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // preview the selected images
                ArrayList<String> paths = getSelectImagePaths();
                // A null result means nothing is selected, so there is nothing to preview.
                if (paths == null) {
                    return;
                }
                List<PreImageHolder> imageHolder = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    PreImageHolder holder = new PreImageHolder();
                    holder.path = paths.get(i);
                    imageHolder.add(holder);
                }
                Intent intent = new Intent(PhotoWallActivity.this, CircleImagePreviewActivity.class);
                intent.putExtra("pre_image_show", (Serializable) imageHolder);
                // The preview screen receives the holder list under the "pre_image_show" key,
                // using request code 100.
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Returns the chosen paths under "paths" with result code 10001; the list is null when nothing
     * was selected.
     */
    public void choseFinish() {
        ArrayList<String> paths = getSelectImagePaths();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        setResult(10001, intent);
        finish();
    }

    /**
     * Keeps the header in step with the selection: both views are hidden for a null or empty
     * selection, otherwise the count text shows the number of picks.
     */
    public void setmSelectCountTxt() {
        ArrayList<String> paths = getSelectImagePaths();
        if (paths == null || paths.size() == 0) {
            header_chose_count.setVisibility(View.GONE);
            header_chose_preview.setVisibility(View.GONE);
        } else {
            header_chose_count.setVisibility(View.VISIBLE);
            header_chose_preview.setVisibility(View.VISIBLE);
            header_chose_count.setText(paths.size() + "");
        }
    }

    /**
     * Opens the album list instead of leaving, and passes the recent-list size and its first image
     * so that screen can show an entry for the recent list.
     */
    private void backAction() {
        Intent intent = new Intent(PhotoWallActivity.this, PhotoAlbumActivity.class);

        if (firstIn) {
            if (list != null && list.size() > 0) {
                mLatestListSize = list.size();
                mLatestFirstImg = list.get(0);
            }
            firstIn = false;
        }

        intent.putExtra("latest_count", mLatestListSize);
        intent.putExtra("latest_first_img", mLatestFirstImg);

        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 ends the picking with the current selection, and the checks below still
        // run afterwards.
        if (resultCode == 100) {
            choseFinish();
        }
        // Result code 234 closes this screen without returning paths.
        if (resultCode == 234) {
            this.finish();
        } else if (data == null) {
            return;
        } else {
            // An intent with no "code" gives -1, which matches neither branch and changes nothing.
            int code = data.getIntExtra("code", -1);
            if (code == 100) {
                final String folderPath = data.getStringExtra("folderPath");
                // When a folder is already shown, a null path or the same folder does nothing, so
                // the current selection survives.
                if (!isLatest && (folderPath == null || folderPath.equals(currentFolder))) {
                    return;
                } else {
                    currentFolder = folderPath;
                    Log.d("上传图片", currentFolder);
                    updateView(100, currentFolder);
                    isLatest = false;
                }
            } else if (code == 200) {
                // Code 200 asks for the recent list; it is ignored when that list is already
                // shown.
                if (isLatest) {
                    return;
                } else {
                    updateView(200, null);
                    isLatest = true;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the album list instead of closing, and returning true stops the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The list and the selection map are emptied and the grid is notified before reloading,
     * because the old selection positions would point at the wrong images in the new list.
     */
    private void updateView(int code, String folderPath) {
        list.clear();
        adapter.clearSelectionMap();
        adapter.notifyDataSetChanged();
        if (code == 100) {
            // The title is the last path segment, for example "/sdcard/DCIM/Camera" gives
            // "Camera".
            String title = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
            titleTV.setText(title + "");
            // An empty or unreadable folder yields null, so addAll throws, the catch absorbs it,
            // and the grid stays empty.
            try {
                list.addAll(getAllImagePathsByFolder(folderPath));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (code == 200) {
            titleTV.setText(R.string.latest_image);
            ArrayList<String> latest = getLatestImagePaths(100);
            if (latest != null) {
                list.addAll(latest);
            }
        } else {
            titleTV.setText(R.string.latest_image);
        }
        adapter.notifyDataSetChanged();
        list.size();
    }

    /**
     * Returns null when the folder cannot be listed or is empty. Otherwise it keeps the names that
     * Utility.isImage accepts, walking them from last to first, and builds each full path as
     * folder plus separator plus name.
     */
    private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
        File file = new File(folderPath);
        String[] allFileNames = file.list();
        if (allFileNames == null || allFileNames.length == 0) {
            return null;
        }
        ArrayList<String> imageFilePaths = new ArrayList<String>();
        for (int i = allFileNames.length - 1; i >= 0; i--) {
            if (Utility.isImage(allFileNames[i])) {
                imageFilePaths.add(folderPath + File.separator + allFileNames[i]);
            }
        }
        return imageFilePaths;
    }

    private ArrayList<String> getLatestImagePaths(int maxCount) {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = PhotoWallActivity.this.getContentResolver();

        // 只查询jpg, jpeg, png和gif的图片
        Cursor mCursor = mContentResolver.query(mImageUri, new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE
                        + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{"image/jpg", "image/jpeg", "image/png", "image/gif"},
                MediaStore.Images.Media.DATE_MODIFIED);

        // A null cursor from the resolver is passed on as a null list.
        if (mCursor == null) {
            return null;
        }

        ArrayList<String> imgPaths = null;

        // With no matching rows, moveToLast fails and the method returns null rather than an empty
        // list.
        if (mCursor.moveToLast()) {
            imgPaths = new ArrayList<String>();
            do {
                String path = mCursor.getString(0);
                imgPaths.add(path);
                // The loop stops at maxCount; for example, with 120 matches and maxCount 80 it
                // keeps the 80 newest.
                if (imgPaths.size() >= maxCount) {
                    break;
                }
            } while (mCursor.moveToPrevious());

        }

        mCursor.close();

        return imgPaths;
    }

    private ArrayList<String> getSelectImagePaths() {
        SparseBooleanArray selectionMap = adapter.getSelectionMap();
        // The result is null, not an empty list, when nothing is selected, so callers must check
        // for null.
        if (selectionMap.size() == 0) {
            return null;
        }
        ArrayList<String> selectedPaths = new ArrayList<String>();
        // Selection keys are grid positions, so this is only correct while list is the list the
        // map was built against, which is why updateView clears the map.
        for (int i = 0; i < list.size(); i++) {
            if (selectionMap.get(i)) {
                selectedPaths.add(list.get(i));
            }
        }
        return selectedPaths;
    }

    /**
     * Handles the same code 100 and 200 switching as onActivityResult, for when the album screen
     * comes back to this activity with a new intent, and plays the right-to-left transition.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        int code = intent.getIntExtra("code", -1);
        if (code == 100) {
            final String folderPath = intent.getStringExtra("folderPath");
            if (!isLatest && (folderPath == null || folderPath.equals(currentFolder))) {
                return;
            } else {
                currentFolder = folderPath;
                updateView(100, currentFolder);
                // isLatest changes only after the reload, so the guard above compares against the
                // list that was actually shown.
                isLatest = false;
            }
        } else if (code == 200) {
            if (isLatest) {
                return;
            } else {
                updateView(200, null);
                isLatest = true;
            }
        }
    }
}
