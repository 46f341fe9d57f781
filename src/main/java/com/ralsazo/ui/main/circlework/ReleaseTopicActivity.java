/*
 * Screen for composing and posting a topic: the user types text, adds photos from a photo wall or
 * the camera, may pick a company and toggle a hidden flag, then publishes through
 * ReleaseTopicPresenter. imglist feeds the photo grid and always ends with a "-1" placeholder tile
 * that opens the picker, with new photos inserted just before it. On publish, text-only posts go
 * to func2. Posts with photos first compress each real photo with Luban and call releasetopic once
 * the success count reaches the photo count. The presenter answers through the OperationView
 * callbacks requestSuccess and requestFail.
 */
package com.ralsazo.ui.main.circlework;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.bean.IntentBundleKey;
import com.ralsazo.bean.SearchCompanyCircleEntity;
import com.ralsazo.presenter.ReleaseTopicPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.LoadLocalImageUtil;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.ralsazo.view.base.OperationView;
import com.ralsazo.widget.CountEditText;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MeasureImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 发布主题
 */

public class ReleaseTopicActivity extends BaseActivtiy<ReleaseTopicPresenter> implements OperationView {


    @BindView(R.id.ry_company)
    RelativeLayout ry_company;

    @BindView(R.id.et_content)
    CountEditText mEtContent;

    @BindView(R.id.gv)
    GridViewForScrollView mGv;

    @BindView(R.id.release_topic_close)
    TextView releaseTopicClose;

    @BindView(R.id.release_topic_pull)
    TextView releaseTopicPull;

    @BindView(R.id.release_topic_head)
    RelativeLayout releaseTopicHead;

    @BindView(R.id.topic_detail_status)
    ImageView topicDetailStatus;

    @BindView(R.id.topic_detail_status_holder)
    LinearLayout topicDetailStatusHolder;

    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Grid adapter over imglist; it is created in init, and every change to imglist is followed by
     * notifyDataSetChanged on it.
     */
    private CommonAdapter<String> adapter;
    /**
     * Grid data: real image paths followed by the "-1" placeholder that init adds; every insertion
     * goes to size() - 1 so the placeholder stays last, and publish takes the photo count as
     * size() - 1.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Set from each real thumbnail's measure callback to that view's measured width and height.
     */
    private Point mPoint = new Point(0, 0);

    /**
     * Request code for the photo wall; onActivityResult reads its "paths" extra.
     */
    private final int SELECT_ALBUM = 1;// 相册选择
    /**
     * Request code for the company picker, whose result sets tvHint and dycid.
     */
    private final int SELECT_COMPANY = 2;// 选择公司
    /**
     * Hidden flag sent with the post; it starts at 0, shown as radio_no, and the status holder
     * toggles it between 0 and 1.
     */
    private int hidstatus = 0;
    /**
     * Text captured when publish is tapped; the compression callbacks send this field, not the
     * editor's current text.
     */
    private String content;
    /**
     * Company id from the company picker; it stays null until one is chosen and is passed as is to
     * both presenter calls.
     */
    private String dycid;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_release_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // mActivity is set here because the picker intents and the camera call use it as their
        // context.
        mActivity = this;
        releaseTopicClose.setTypeface(iconfont);
        init();
        mPresenter = new ReleaseTopicPresenter(this);
    }

    /**
     * Seeds the placeholder and builds the adapter; convert chooses between the add tile and a
     * photo tile by comparing the item with "-1".
     */
    private void init() {
        imglist.add("-1");
        adapter = new CommonAdapter<String>(this, imglist, R.layout.item_common_img_with_del) {
            @Override
            public void convert(ComViewHolder holder, final String item, int position) {
                MeasureImageView img = holder.getView(R.id.img);
                ImageView del = holder.getView(R.id.del_img);
                if (item.equals("-1")) {
                    del.setVisibility(View.GONE);
                    del.setOnClickListener(null);
                    LoadLocalImageUtil.getInstance().displayFromDrawable(R.mipmap.upload_photo, img);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // size() counts the placeholder, so the toast shows once ten photos
                            // are present (11 entries); otherwise the picker opens with the
                            // current real paths preselected and a limit of 9.
                            if (imglist.size() > 10) {
                                ToastUtils.showToast(R.string.release_img_count_hint);
                            } else {
                                // The picker opens only when this permission check returns true.
                                if (PermissionsUtils.getStorgePermission(ReleaseTopicActivity.this)) {
                                    List<String> dataList = new ArrayList<>();
                                    dataList.addAll(imglist);
                                    // The copy drops the placeholder so the photo wall sees only
                                    // real paths; imglist itself is left as it is.
                                    dataList.remove("-1");
                                    Intent intent = new Intent(mActivity, PhotoWallActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putStringArrayList(IntentBundleKey.DATA, (ArrayList<String>) dataList);
                                    bundle.putInt(IntentBundleKey.SELECTCOUNT, 9);
                                    intent.putExtra(IntentBundleKey.DATA, bundle);
                                    startActivityForResult(intent, SELECT_ALBUM);

                                }
                            }
                        }
                    });
                } else {
                    del.setVisibility(View.VISIBLE);
                    img.setOnMeasureListener(new MeasureImageView.OnMeasureListener() {
                        @Override
                        public void onMeasureSize(int width, int height) {
                            mPoint.set(width, height);
                        }
                    });
                    del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // remove(Object) drops the first entry equal to this path; album
                            // results skip paths already listed, so that is normally the tapped
                            // tile.
                            imglist.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // Grid views are recycled, so each branch clears the listener that the other
                    // tile kind sets.
                    img.setOnClickListener(null);
                    LoadLocalImageUtil.getInstance().displayFromSDCard(item, img);
                }
            }
        };
        mGv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        ry_company.setOnClickListener(this);
        releaseTopicClose.setOnClickListener(this);
        releaseTopicPull.setOnClickListener(this);
        topicDetailStatusHolder.setOnClickListener(this);
        mEtContent.getEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only the button colour follows the text, dark grey when non-empty and light grey
                // when empty; the button stays clickable, and publish checks for empty text again.
                String content = StringUtil.toString(mEtContent.getEt());
                if (content.length() > 0) {
                    releaseTopicPull.setTextColor(Color.argb(255, 51, 51, 51));
                } else {
                    releaseTopicPull.setTextColor(Color.argb(255, 196, 199, 204));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.release_topic_close:
                finish();
                break;
            case R.id.release_topic_pull:
                // Disabled first to block repeat taps; empty text, a compression error on a real
                // photo and requestFail turn it back on.
                releaseTopicPull.setEnabled(false);
                content = mEtContent.getContent();
                if (!StringUtils.isNotEmpty(content)) {
                    ToastUtils.showToast("请输入您的问题");
                    releaseTopicPull.setEnabled(true);
                    return;
                }
                final List<String> list = new ArrayList<>();
                ToastUtils.showToast("上传中，请稍等...");
                // Size 1 means only the placeholder is left, so the post is sent without images
                // through func2.
                if (imglist == null || imglist.size() == 1) {
                    mPresenter.func2(dycid, content, hidstatus);
                } else {
                    // total is the number of real photos; the loop also visits the placeholder at
                    // index total, which the j < total checks keep out of the count. Example: [a,
                    // b, "-1"] gives total 2, and the second successful compression of a or b
                    // brings finished to 2 and sends the post.
                    final int total = imglist.size() - 1;
                    // A one-element array lets the anonymous callbacks increment one shared
                    // counter.
                    final int[] finished = {0};
                    for (int i = 0; i < imglist.size(); i++) {
                        final int j = i;
                        Luban.with(this)
                                .load(new File(imglist.get(i)))                     // 要压缩的图片
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {
                                        // 压缩开始前调用
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // 压缩成功后调用，返回压缩后的图片文件
                                        list.add(file.getAbsolutePath());
                                        // The && short-circuits, so the placeholder never
                                        // increments the counter; list holds compressed paths in
                                        // the order the callbacks arrive, not in grid order.
                                        final boolean allDone = j < total && ++finished[0] == total;
                                        //上传gif图片，并单独存一份
                                        if (imglist.get(j).endsWith(".gif") && j == imglist.size() - 2) {
                                            //上传 gif图片（base64格式），文件路径：imglist.size()-2
                                            try {
                                                // When the last real photo, at index size() - 2, is
                                                // a GIF, the original file is also added as Base64
                                                // after its compressed path, and the post is sent
                                                // only after that addition.
                                                String base64Gif = imageToBase64(imglist.get(j));
                                                list.add(base64Gif);
                                                if (allDone) {
                                                    mPresenter.releasetopic(dycid, content, list, hidstatus);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (allDone) {
                                            mPresenter.releasetopic(dycid, content, list, hidstatus);
                                        }
                                    }

                                    // A failed compression of a real photo means releasetopic is
                                    // never called, so the user is told and may retry.
                                    @Override
                                    public void onError(Throwable e) {
                                        // 压缩过程出现问题时调用
                                        if (j < total) {
                                            // An error at the placeholder index shows nothing;
                                            // only real photos give the toast and re-enable
                                            // publish.
                                            ToastUtils.showToast("图片压缩失败，请重试");
                                            releaseTopicPull.setEnabled(true);
                                        }
                                    }
                                }).launch();    //启动压缩
                    }
                }

                break;
            case R.id.topic_detail_status_holder:
                // Flips the hidden flag and swaps the radio icon to match.
                if (hidstatus == 1) {
                    hidstatus = 0;
                    topicDetailStatus.setImageResource(R.mipmap.radio_no);
                } else {
                    hidstatus = 1;
                    topicDetailStatus.setImageResource(R.mipmap.radio_yes);
                }
                break;
            case R.id.ry_company:
                // The chosen company comes back in onActivityResult under SELECT_COMPANY.
                fromToActivityForResult(this, SelectCompanyActivity.class, SELECT_COMPANY);
                break;
        }
    }

    /**
     * Reads the whole file into a buffer sized by available() with a single read and returns it
     * Base64 encoded with DEFAULT flags, which wrap lines; returns null for an empty path or when
     * opening or reading throws.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing is in finally so the stream is released whether or not reading succeeded.
            if (null != is) {
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Bottom dialog offering the camera or the album; each option runs only if its permission
     * check returns true, and the album option builds the same picker intent as the placeholder
     * tile.
     */
    private void selectImg() {
        DialogUtil.twoMenuBottomDialog(mActivity, "拍照", "我的相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionsUtils.getCameraPermission(ReleaseTopicActivity.this)) {
                    CropImageUtils.getInstance().takePhoto(mActivity);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionsUtils.getStorgePermission(ReleaseTopicActivity.this)) {
                    List<String> dataList = new ArrayList<>();
                    dataList.addAll(imglist);
                    dataList.remove("-1");
                    Intent intent = new Intent(mActivity, PhotoWallActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList(IntentBundleKey.DATA, (ArrayList<String>) dataList);
                    bundle.putInt(IntentBundleKey.SELECTCOUNT, 9);
                    intent.putExtra(IntentBundleKey.DATA, bundle);
                    startActivityForResult(intent, SELECT_ALBUM);
                }
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void requestSuccess() {
        ToastUtils.showToast("发布成功");
        // Returns result code 3 with the launching intent to the caller before closing.
        setResult(3, getIntent());
        finish();
    }

    @Override
    public void requestFail() {
        // Re-enables publish so the user can retry after the presenter reports a failure.
        releaseTopicPull.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ALBUM:

                // With null data the method returns here, before the result reaches
                // CropImageUtils.
                if (data == null) {
                    return;
                }
                List<String> list = data.getStringArrayListExtra("paths");
                for (String item : list) {
                    if (!imglist.contains(item)) {
                        // Inserted at size() - 1 to keep the placeholder last; paths already
                        // listed are skipped.
                        imglist.add(imglist.size() - 1, item);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case SELECT_COMPANY:
                // -1 is Activity.RESULT_OK and carries a MylistBean, while 5 carries a ListBean;
                // both supply the shown name and dycid, and other codes keep the earlier choice.
                if (resultCode == -1) {
                    SearchCompanyCircleEntity.MylistBean bean = (SearchCompanyCircleEntity.MylistBean) data.getSerializableExtra("bean");
                    tvHint.setText(bean.getCname());
                    dycid = bean.getDycid();
                } else if (resultCode == 5) {
                    SearchCompanyCircleEntity.ListBean bean = (SearchCompanyCircleEntity.ListBean) data.getSerializableExtra("bean");
                    tvHint.setText(bean.getCname());
                    dycid = bean.getDycid();
                }
                break;
        }
        // Every result that gets past the switch is also handed on here; a finished camera shot
        // comes back through takePhotoFinish and is inserted before the placeholder.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String photoName) {
                imglist.add(imglist.size() - 1, photoName);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void selectPictureFinish(String photoName) {

            }

            @Override
            public void cropPictureFinish(String croppedName) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After request code 1000 the album picker is opened if read access is now granted; code
        // 1050 does the same for the camera.
        if (requestCode == 1000) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                List<String> dataList = new ArrayList<>();
                dataList.addAll(imglist);
                dataList.remove("-1");
                Intent intent = new Intent(mActivity, PhotoWallActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList(IntentBundleKey.DATA, (ArrayList<String>) dataList);
                bundle.putInt(IntentBundleKey.SELECTCOUNT, 9);
                intent.putExtra(IntentBundleKey.DATA, bundle);
                startActivityForResult(intent, SELECT_ALBUM);
            }
        }
        if (requestCode == 1050) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED) {
                CropImageUtils.getInstance().takePhoto(mActivity);
            }
        }
    }

}
