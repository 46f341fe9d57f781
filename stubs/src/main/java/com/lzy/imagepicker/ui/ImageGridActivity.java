// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: only what this app calls.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图页：列出 MediaStore 里的图片（按添加时间倒序），勾选满 ImagePicker 的数量上限或点"完成"即返回；
 * EXTRAS_TAKE_PICKERS 为 true 时直接打开相机，拍得的图存入缓存目录后返回。
 * 结果：RESULT_OK，ImagePicker.EXTRA_RESULT_ITEMS 为 ArrayList&lt;ImageItem&gt;。
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_CAMERA = 1001;
    private final List<String> paths = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (camera.resolveActivity(getPackageManager()) != null) {
                if (savedInstanceState == null) startActivityForResult(camera, REQUEST_CAMERA);
                return;
            }
        }
        showGrid();
    }

    private void showGrid() {
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null) paths.add(c.getString(0));
            }
        } catch (RuntimeException e) {
            // 没有读取权限时列表为空
        }
        List<String> names = new ArrayList<>();
        for (String p : paths) names.add(new File(p).getName());
        final int limit = Math.max(1, ImagePicker.getInstance().getSelectLimit());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithChecked();
            }
        });
        root.addView(done);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here the page returns as soon as the limit is reached, while ImagePicker keeps
                // the page open and refuses further picks with a message.
                if (listView.getCheckedItemCount() >= limit) finishWithChecked();
            }
        });
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        root.addView(empty);
        listView.setEmptyView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void finishWithChecked() {
        ArrayList<ImageItem> items = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) items.add(new ImageItem(paths.get(i)));
        }
        if (items.isEmpty()) return;
        finishWith(items);
    }

    private void finishWith(ArrayList<ImageItem> items) {
        // This stub answers with RESULT_OK, unlike ImagePicker, whose grid returns its own result
        // code, ImagePicker.RESULT_CODE_ITEMS.
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        // With no EXTRA_OUTPUT the camera puts only a small thumbnail Bitmap in the data extra, so
        // the saved JPEG is low resolution, unlike ImagePicker, which has the camera write the
        // full photo to a file.
        Bitmap photo = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (photo != null) {
            File out = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(new ImageItem(out.getAbsolutePath()));
                finishWith(items);
                return;
            } catch (Exception e) {
                // 保存失败按取消处理
            }
        }
        finish();
    }
}
