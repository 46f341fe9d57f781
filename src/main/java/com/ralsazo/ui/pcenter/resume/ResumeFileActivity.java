/*
 * Shows a user's resume attachment images in a grid, lets the user add images from the camera or
 * an album picker and remove them through a preview screen, and saves the set through the
 * presenter. The presenter created in initViews is given this activity as its view, and loadData
 * fills the grid and records in count how many attachments the first load held. A bean whose image
 * url is "-1" is kept at the end of the adapter list as the add tile. Saving compresses the
 * entries with Luban before calling attaadd only when the list has grown past count. Leaving
 * without saving finishes at once unless entries changed or a deletion was reported, in which case
 * a confirm dialog offers to save.
 */
package com.ralsazo.ui.pcenter.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.ResumeFileAdpter;
import com.ralsazo.bean.IntentBundleKey;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.ResumeFileEntity;
import com.ralsazo.presenter.ResumeFilePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.imgpreview.ImgPreviewActivity;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.ralsazo.view.IResumeFileView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ResumeFileActivity extends BaseActivtiy<ResumeFilePresenter> implements IResumeFileView {


    @BindView(R.id.gv)
    GridView mGv;
    @BindView(R.id.resume_file_back)
    TextView resumeFileBack;
    @BindView(R.id.resume_file_save)
    TextView resumeFileSave;
    @BindView(R.id.resume_file_upload)
    TextView resumeFileUpload;
    @BindView(R.id.resume_file_upload_holder)
    LinearLayout resumeFileUploadHolder;
    private ResumeFileAdpter adpter;
    /**
     * The activity's own list, handed to the adapter at creation; loadData refills it and the
     * preview-result branch replaces it with a filtered copy.
     */
    private List<ResumeFileEntity.InfoBean> list = new ArrayList();
    /**
     * Request code for PhotoWallActivity; its "paths" result is merged in onActivityResult.
     */
    private final int SELECT_ALBUM = 1;//选择相册
    /**
     * Request code whose result carries a "dellist" of paths removed in the preview screen.
     */
    public final int LOOK_BIG = 2;//查看大图
    /**
     * -1 until the first loadData, then the number of real attachments from that load; later loads
     * leave it unchanged.
     */
    private int count = -1;//首次加载时的附件数量
    /**
     * Latched to true once any result returns ImgPreviewActivity.DELETE_OK and never reset here.
     */
    private boolean status = false;//是否删除过

    @Override
    protected void initViews() {
        // Kept for the dialog and CropImageUtils calls, which take the activity as mActivity.
        mActivity = this;
        resumeFileBack.setTypeface(iconfont);
        // The adapter and grid are set up before getData so that loadData and initAddIcon have an
        // adapter to fill and notify.
        adpter = new ResumeFileAdpter(this, list);
        mGv.setAdapter(adpter);
        mPresenter = new ResumeFilePresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        // The top back button finishes directly, without the unsaved-changes check that leftClick
        // and onBackPressed make.
        resumeFileBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resumeFileSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        resumeFileUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImg();
            }
        });
    }

    /**
     * 上传按钮
     */
    @Override
    protected void rightClick() {
        super.rightClick();
        // The adapter list includes the "-1" placeholder. A size of 1 therefore means no real
        // images, and the size - 1 > count test means images were added since the first load.
        List<ResumeFileEntity.InfoBean> list = adpter.getList();
        if (list.size() > 1) {
            //压缩照片上传
            if (list.size() - 1 > count) {
                // Example: the first load had 2 images, so count is 2; adding one gives [a, b, c,
                // "-1"], size 4, and 3 > 2 starts compression of all three.
                ToastUtils.showToast("上传中，请稍等...");
                // Every real entry is passed to Luban; the placeholder at the end is skipped. The
                // upload is started once all of them have finished, successfully or not.
                final int total = list.size() - 1;
                // Shared by every callback of this batch; with total 3, whichever callback makes
                // it reach 3 calls attaadd, so the upload happens once whatever the order of
                // completion, and the atomic increment keeps the count right even if callbacks
                // arrive on different threads.
                final AtomicInteger finished = new AtomicInteger();
                for (int i = 0; i < total; i++) {
                    // Copied into a final local so each callback updates the entry it was started
                    // for.
                    final int finalI = i;
                    Luban.with(ResumeFileActivity.this)
                            .load(new File(list.get(i).getImgurl()))              //传人要压缩的图片
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                    // TODO 压缩开始前调用，可以在方法内启动 loading UI
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The entry now points at the compressed copy, so attaadd
                                    // sends that file.
                                    list.get(finalI).setImgurl(file.getAbsolutePath());
                                    // Completions are counted; the upload starts after the last one.
                                    if (finished.incrementAndGet() == total) {
                                        // The whole adapter list, placeholder included, is passed
                                        // on.
                                        mPresenter.attaadd(list);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The entry keeps its original path and still counts as finished.
                                    if (finished.incrementAndGet() == total) {
                                        mPresenter.attaadd(list);
                                    }
                                }
                            }).launch();    //启动压缩
                }
            } else {
                // No growth past count, for example after deletions only, so the list is sent as
                // it is, without compression.
                mPresenter.attaadd(list);
            }
        } else {
            // Only the placeholder, or nothing at all, is in the list.
            ToastUtils.showToast("请选择简历附件上传");
        }
    }

    /**
     * 显示选择照片的方式
     */
    public void selectImg() {
        // The cap is checked against the activity's list field before any dialog opens.
        if (list.size() > 9) {
            ToastUtils.showToast("最多只能选择9张图片");
            return;
        }
        // The first option takes a photo through CropImageUtils, whose result comes back in
        // onActivityResult; the second opens the album picker.
        DialogUtil.twoMenuBottomDialog(mActivity, "拍照", "我的相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropImageUtils.getInstance().takePhoto(mActivity);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current paths are collected so the picker knows what is already chosen; the "-1"
                // placeholder is then removed from this copy only.
                List<String> list = new ArrayList<>();
                for (ResumeFileEntity.InfoBean bean : adpter.getList()) {
                    list.add(bean.getImgurl());
                }
                list.remove("-1");
                Intent intent = new Intent(mActivity, PhotoWallActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds because the list was built as an ArrayList just above.
                bundle.putStringArrayList(IntentBundleKey.DATA, (ArrayList<String>) list);
                // Example: with 4 entries in the list field the picker is allowed 5 more.
                bundle.putInt(IntentBundleKey.SELECTCOUNT,9 - ResumeFileActivity.this.list.size());
                // The bundle is nested as one extra under the DATA key.
                intent.putExtra(IntentBundleKey.DATA, bundle);
                startActivityForResult(intent, SELECT_ALBUM);
            }
        });
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        //先判断期间是否有删除和新增操作
        //查看大图之后 操作了删除 也会回到这里 此时还会判断直接关闭
        //是否操作了上传
        if (count == adpter.getList().size() - 1 && !status) {//注 只有添加按钮的数量
            // Example: 2 loaded, nothing changed, adapter list [a, b, "-1"], size 3, 3 - 1 == 2
            // and no deletion, so the screen closes without asking; deleting one and adding one
            // keeps the size equal but sets status, so the dialog still appears.
            finish();
        } else {
            // The first listener discards changes by finishing; the second runs the same save
            // steps as rightClick.
            DialogUtil.createDoubleoperateDialog(this, R.string.prompt_confirm, R.string.saveornot, R.string.cancle, R.string.confirm,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<ResumeFileEntity.InfoBean> list = adpter.getList();
                            if (list.size() > 1) {
                                //压缩照片上传
                                if (list.size() - 1 > count) {
                                    ToastUtils.showToast("上传中，请稍等...");
                                    final int total = list.size() - 1;
                                    final AtomicInteger finished = new AtomicInteger();
                                    for (int i = 0; i < total; i++) {
                                        final int finalI = i;
                                        Luban.with(ResumeFileActivity.this)
                                                .load(new File(list.get(i).getImgurl()))              //传人要压缩的图片
                                                .setCompressListener(new OnCompressListener() { //设置回调
                                                    @Override
                                                    public void onStart() {
                                                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        list.get(finalI).setImgurl(file.getAbsolutePath());
                                                        if (finished.incrementAndGet() == total) {
                                                            mPresenter.attaadd(list);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        if (finished.incrementAndGet() == total) {
                                                            mPresenter.attaadd(list);
                                                        }
                                                    }
                                                }).launch();    //启动压缩
                                    }
                                } else {
                                    mPresenter.attaadd(list);
                                }
                            } else {
                                ToastUtils.showToast("请选择简历附件上传");
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Same check as leftClick; super.onBackPressed is not called, so the activity only closes
        // through finish here or in the dialog.
        if (count == adpter.getList().size() - 1 && !status) {
            finish();
        } else {
            DialogUtil.createDoubleoperateDialog(this, R.string.prompt_confirm, R.string.saveornot, R.string.cancle, R.string.confirm,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<ResumeFileEntity.InfoBean> list = adpter.getList();
                            if (list.size() > 1) {
                                //压缩照片上传
                                if (list.size() - 1 > count) {
                                    ToastUtils.showToast("上传中，请稍等...");
                                    final int total = list.size() - 1;
                                    final AtomicInteger finished = new AtomicInteger();
                                    for (int i = 0; i < total; i++) {
                                        final int finalI = i;
                                        Luban.with(ResumeFileActivity.this)
                                                .load(new File(list.get(i).getImgurl()))              //传人要压缩的图片
                                                .setCompressListener(new OnCompressListener() { //设置回调
                                                    @Override
                                                    public void onStart() {
                                                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        list.get(finalI).setImgurl(file.getAbsolutePath());
                                                        if (finished.incrementAndGet() == total) {
                                                            mPresenter.attaadd(list);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        if (finished.incrementAndGet() == total) {
                                                            mPresenter.attaadd(list);
                                                        }
                                                    }
                                                }).launch();    //启动压缩
                                    }
                                } else {
                                    mPresenter.attaadd(list);
                                }
                            } else {
                                ToastUtils.showToast("请选择简历附件上传");
                            }
                        }
                    });
        }

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadData(ResumeFileEntity entity) {
        list.clear();
        // One column while empty, three once there are entries.
        mGv.setNumColumns(1);
        if (entity.getInfo() != null && entity.getInfo().size() > 0) {
            mGv.setNumColumns(3);
            list.addAll(entity.getInfo());
        }
        // The upload holder is shown only when the response holds no attachments.
        if (entity.getInfo() == null || entity.getInfo().size() == 0) {
            resumeFileUploadHolder.setVisibility(View.VISIBLE);
        } else {
            resumeFileUploadHolder.setVisibility(View.GONE);
        }
        if (count == -1) {
            // Taken before initAddIcon adds the placeholder, so it counts real attachments only.
            count = list.size();
        }
        initAddIcon();

    }

    @Override
    public void loadMoreData(ResumeFileEntity entity) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_ALBUM://选择相册
                if (data == null) {
                    return;
                }
                List<String> list = data.getStringArrayListExtra("paths");
                List<ResumeFileEntity.InfoBean> emplist = new ArrayList<>();
                // Beans are built from each path so contains can compare them with entries already
                // shown, which works through the bean's equals; paths already in the grid are not
                // added again.
                for (String str : list) {
                    ResumeFileEntity.InfoBean bean = new ResumeFileEntity.InfoBean();
                    bean.setImgurl(str);
                    if (!adpter.getList().contains(bean)) {
                        emplist.add(bean);
                    }
                }
                if (emplist.size() != 0) {
                    resumeFileUploadHolder.setVisibility(View.GONE);
                }
                adpter.addList(emplist);
                break;
            case LOOK_BIG://查看大图
                if (data == null) {
                    return;
                }
                List<String> dellist = data.getStringArrayListExtra("dellist");

                if (dellist.size() != 0) {
                    resumeFileUploadHolder.setVisibility(View.GONE);
                }

                // A copy of the adapter list is filtered by removing a bean per deleted path,
                // again matched through equals.
                List<ResumeFileEntity.InfoBean> emplist1 = new ArrayList<>();
                emplist1.addAll(adpter.getList());
                for (String str : dellist) {
                    ResumeFileEntity.InfoBean bean = new ResumeFileEntity.InfoBean();
                    bean.setImgurl(str);
                    emplist1.remove(bean);
                }
                // The old list object is emptied and the field then points at the filtered copy,
                // which the adapter also receives.
                this.list.clear();
                this.list = emplist1;
                adpter.setList(emplist1);
                break;
        }
        // Checked for every request code, so any DELETE_OK result marks the screen as changed for
        // the leave check.
        if (resultCode == ImgPreviewActivity.DELETE_OK) {
            status = true;
        }
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                // A taken photo is appended to the adapter list, possibly after the placeholder;
                // initAddIcon below moves the placeholder back to the end.
                ResumeFileEntity.InfoBean bean = new ResumeFileEntity.InfoBean();
                bean.setImgurl(path);
                adpter.getList().add(bean);
            }

            @Override
            public void cropPictureFinish(String endUri) {

            }

            @Override
            public void selectPictureFinish(String endUri) {

            }
        });
        // Runs after every handled result so the placeholder sits last and the grid is redrawn.
        initAddIcon();
    }

    /**
     * 增加添加按钮，删除，新增，选取之后
     */
    private void initAddIcon() {
        // Example: [a, "-1", b] after a photo is added swaps index 1 and 2 into [a, b, "-1"]; with
        // [a, "-1", b, c] the swap of index 1 and 3 gives [a, c, b, "-1"], so only the
        // placeholder's place is restored, not the order of the others.
        List<ResumeFileEntity.InfoBean> list = adpter.getList();
        //列表非空时显示加号
        if (list.size() > 0) {
            mGv.setNumColumns(3);
            ResumeFileEntity.InfoBean bean = new ResumeFileEntity.InfoBean();
            bean.setImgurl("-1");
            // contains and indexOf find the placeholder through the bean's equals on a fresh "-1"
            // bean.
            if (!list.contains(bean)) {
                list.add(bean);
            } else {
                //每当新增或者删除之后 把加号放到最后去
                Collections.swap(list, list.indexOf(bean), list.size() - 1);
            }
        } else {
            // An empty list gets no placeholder and a single column.
            mGv.setNumColumns(1);
        }
        adpter.notifyDataSetChanged();
    }

    //保存成功
    @Override
    public void commitSuccess() {
        // Called once the presenter reports the save done; the screen closes after the toast.
        ToastUtils.showToast("保存成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        // Layout holding the grid, the three buttons and the upload holder bound above.
        return R.layout.activity_resume_file;
    }
}
