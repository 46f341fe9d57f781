/*
 * Displays a resume fetched through ResumeOnlinePresenter: basic personal fields, an education
 * list and a work-experience list, plus header actions for refresh, customer-service contact and a
 * web preview. initViews attaches the two list adapters to the educationList and experienceList
 * fields and asks the presenter for data, and loadData later refills those same lists in place and
 * toggles the empty-state labels. The edit screens and the avatar picker are started for a result,
 * and onActivityResult either requests fresh data or passes a chosen image through cropping to an
 * upload through the presenter. Two static helpers render a ScrollView into a bitmap and write a
 * bitmap to external storage as a JPEG.
 */
package com.ralsazo.ui.pcenter.resume;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.ResumeEducationAdpter;
import com.ralsazo.adpter.ResumeExperienceAdpter;
import com.ralsazo.bean.GetResumeBean;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.ResumeOnlineEntity;
import com.ralsazo.presenter.ResumeOnlinePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.webview.MyWebViewActivity;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.ralsazo.view.ResumeOnlineView;
import com.ralsazo.widget.ListViewForScrollView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.NeatTextView;
import com.ralsazo.widget.dialog.KefuDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument gives the inherited mPresenter field its type, and implementing
 * ResumeOnlineView is how this screen receives the presenter's callbacks such as loadData,
 * getContact and loadFile.
 */
public class ResumeOnlineActivity extends BaseActivtiy<ResumeOnlinePresenter> implements ResumeOnlineView<ResumeOnlineEntity> {


    @BindView(R.id.iv_header)
    MyCircleImageView mIvHeader;
    @BindView(R.id.tv_edit_base_info)
    TextView mTvEditBaseInfo;
    @BindView(R.id.tv_name)
    NeatTextView mTvName;
    @BindView(R.id.tv_id_card)
    NeatTextView mTvIdCard;
    @BindView(R.id.tv_sex)
    NeatTextView mTvSex;
    @BindView(R.id.tv_height)
    NeatTextView mTvHeight;
    @BindView(R.id.tv_birthday)
    NeatTextView mTvBirthday;
    @BindView(R.id.tv_degree)
    NeatTextView mTvDegree;
    @BindView(R.id.tv_jobstatus)
    NeatTextView mTvJobstatus;
    @BindView(R.id.tv_wannaarea)
    NeatTextView mTvWannaarea;
    @BindView(R.id.tv_edit_education)
    TextView mTvEditEducation;
    @BindView(R.id.lv_education)
    ListViewForScrollView mLvEducation;
    @BindView(R.id.tv_edit_work)
    TextView mTvEditWork;
    @BindView(R.id.lv_work)
    ListViewForScrollView mLvWork;
    /**
     * Both adapters are built once in initViews around the list fields below and are only told to
     * refresh afterwards.
     */
    private ResumeEducationAdpter educationAdpter;
    private ResumeExperienceAdpter experienceAdpter;
    /**
     * These lists are shared with the adapters, so loadData clears and refills them rather than
     * assigning new lists; a new list would leave the adapter showing the old instance.
     */
    private List<ResumeOnlineEntity.EducationBean> educationList = new ArrayList<>();
    private List<ResumeOnlineEntity.ExperienceBean> experienceList = new ArrayList<>();
    /**
     * Holds the first education entry of the latest load and is sent as the "bean" extra by
     * addEducation; it is null when the resume has no education.
     */
    private ResumeOnlineEntity.EducationBean educationBean;
    @BindView(R.id.resume_online_icon)
    TextView resumeOnlineIcon;
    @BindView(R.id.resume_online_file_holder)
    LinearLayout resumeOnlineFileHolder;
    /**
     * Each getContact call builds a new dialog and overwrites this reference with it.
     */
    private KefuDialog dialog;
    @BindView(R.id.resume_online_back)
    TextView resumeOnlineBack;
    @BindView(R.id.resume_online_head_preview)
    TextView resumeOnlineHeadPreview;
    @BindView(R.id.resume_online_head_refresh)
    TextView resumeOnlineHeadRefresh;
    @BindView(R.id.resume_online_head_service)
    TextView resumeOnlineHeadService;
    @BindView(R.id.resume_online_head)
    RelativeLayout resumeOnlineHead;
    @BindView(R.id.iv_header_icon)
    TextView ivHeaderIcon;
    @BindView(R.id.resume_education_none)
    TextView resumeEducationNone;
    @BindView(R.id.resume_work_none)
    TextView resumeWorkNone;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_resume_online;
    }

    @Override
    protected void initViews() {
        // mActivity is the context that onClick, setHeadIcon and addEducation pass on, so it has
        // to be set before any click can arrive.
        mActivity = this;
        // These TextViews show icon-font glyphs, so they are given the inherited iconfont
        // typeface; without it the glyph characters would render as plain text.
        mTvEditBaseInfo.setTypeface(iconfont);
        resumeOnlineIcon.setTypeface(iconfont);
        resumeOnlineBack.setTypeface(iconfont);
        resumeOnlineHeadPreview.setTypeface(iconfont);
        resumeOnlineHeadRefresh.setTypeface(iconfont);
        resumeOnlineHeadService.setTypeface(iconfont);
        ivHeaderIcon.setTypeface(iconfont);
        // The adapters receive the list fields themselves, which is why loadData can update the
        // lists and then only call notifyDataSetChanged.
        educationAdpter = new ResumeEducationAdpter(this, educationList, iconfont);
        mLvEducation.setAdapter(educationAdpter);
        experienceAdpter = new ResumeExperienceAdpter(this, experienceList, iconfont);
        mLvWork.setAdapter(experienceAdpter);
        mPresenter = new ResumeOnlinePresenter(this);
        // This starts the first load; loadData is the view callback that fills the screen with the
        // result.
        mPresenter.getData();

    }

    @Override
    protected void initListener() {
        // Every listener is this activity, so all taps go to onClick and are told apart by view id
        // there.
        mTvEditBaseInfo.setOnClickListener(this);
        mTvEditEducation.setOnClickListener(this);
        mTvEditWork.setOnClickListener(this);
        mIvHeader.setOnClickListener(this);
        resumeOnlineFileHolder.setOnClickListener(this);
        resumeOnlineBack.setOnClickListener(this);
        resumeOnlineHeadRefresh.setOnClickListener(this);
        resumeOnlineHeadService.setOnClickListener(this);
        mTvEditEducation.setOnClickListener(this);
        resumeOnlineHeadPreview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_edit_base_info:  //编辑基本信息
                // The request code 1 equals EDIT_BASE_INFO, so returning from the base-info editor
                // falls into the reload branch of onActivityResult.
                fromToActivityForResult(mActivity, EditBaseInfoActivity.class, 1);
                break;
            case R.id.tv_edit_education:   //编辑教育经历
                addEducation();
                break;
            case R.id.tv_edit_work:   //编辑工作经历
                addExperience();
                break;
            case R.id.iv_header:   //设置头像
                // When getStorgePermission returns false nothing opens here;
                // onRequestPermissionsResult opens the album when a grant arrives under request
                // code 1000.
                if (PermissionsUtils.getStorgePermission(this)) {
                    CropImageUtils.getInstance().openAlbum(mActivity);
                }
                break;
            case R.id.resume_online_file_holder:
                startActivity(new Intent(ResumeOnlineActivity.this, ResumeFileActivity.class));
                break;
            case R.id.resume_online_back:  //返回
                finish();
                break;
            case R.id.resume_online_head_refresh:  //刷新简历
                mPresenter.refresume();
                break;
            case R.id.resume_online_head_service:  //专属客服
                mPresenter.getKefu();
                break;
            case R.id.resume_online_head_preview: //预览
                mPresenter.getFile();
                break;
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    /**
     * Offers a bottom dialog with a camera choice and an album choice. The camera choice opens
     * ImageGridActivity with "TAKE" set and a one-image limit under request code 310, whose result
     * onActivityResult sends to cropping; the album choice goes through CropImageUtils like a tap
     * on the header image.
     */
    private void setHeadIcon() {
        DialogUtil.twoMenuBottomDialog(mActivity, "拍照", "我的相册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionsUtils.getCameraPermission(ResumeOnlineActivity.this)) {
                    //拍照
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent1 = new Intent(ResumeOnlineActivity.this, ImageGridActivity.class);
                    intent1.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent1, 310);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionsUtils.getStorgePermission(ResumeOnlineActivity.this)) {
                    CropImageUtils.getInstance().openAlbum(mActivity);
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each granted case repeats the action that was waiting on the permission: code 1000 opens
        // the album, and code 1050 starts the same camera picker as setHeadIcon.
        switch (requestCode) {
            case 1000: //储存权限
                // Only the first entry of grantResults is checked, so each of these codes is
                // treated as covering a single permission; an empty result array counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImageUtils.getInstance().openAlbum(this);
                }
                break;
            case 1050: //相机权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(ResumeOnlineActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent, 310);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void loadData(ResumeOnlineEntity bean) {
        // ImageLoaderUtil.mImgHeaderDefault supplies the display options, which cover the image
        // shown until the avatar URL loads.
        ImageLoader.getInstance().displayImage(bean.getAvatarurl(), mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        onDisplayTv(mTvName, bean.getName());
        onDisplayTv(mTvIdCard, bean.getIdcard());
        onDisplayTv(mTvSex, bean.getSex_str());
        // The birthday is joined from its three parts with no padding, so year 1990, month 5 and
        // date 3 show as "1990-5-3".
        onDisplayTv(mTvBirthday, bean.getBirthyear() + "-" + bean.getBirthmonth() + "-" + bean.getBirthdate());
        onDisplayTv(mTvDegree, bean.getDegree_str());
        onDisplayTv(mTvJobstatus, bean.getJobstatus_str());
        onDisplayTv(mTvWannaarea, bean.getWannaarea());
        // A null height or "0" hides the row; any other value gets the unit appended, so "170" is
        // shown as "170CM".
        if (bean.getHeight() == null || bean.getHeight().equals("0")) {
            mTvHeight.setVisibility(View.GONE);
        } else {
            onDisplayTv(mTvHeight, bean.getHeight() + "CM");
        }
        educationList.clear();
        if (bean.getEducation() != null && bean.getEducation().size() > 0) {
            // The edit-education entry is shown only when the list is empty, so once education
            // exists it is reached only through the list itself.
            mTvEditEducation.setVisibility(View.GONE);
            educationList.addAll(bean.getEducation());
            // educationBean is reset when the list comes back empty, so it never holds an entry
            // from an earlier load.
            educationBean = bean.getEducation().get(0);
            resumeEducationNone.setVisibility(View.GONE);
        } else {
            educationBean = null;
            resumeEducationNone.setVisibility(View.VISIBLE);
            mTvEditEducation.setVisibility(View.VISIBLE);
        }
        // The notify call comes after the list has been cleared and refilled so that the adapter
        // redraws from the final contents, including an empty list.
        educationAdpter.notifyDataSetChanged();
        experienceList.clear();
        if (bean.getExperience() != null && bean.getExperience().size() > 0) {
            experienceList.addAll(bean.getExperience());
            resumeWorkNone.setVisibility(View.GONE);
        } else {
            resumeWorkNone.setVisibility(View.VISIBLE);
        }
        experienceAdpter.notifyDataSetChanged();
    }

    @Override
    public void loadOtherMoreData(MyCommentEntity bean) {

    }

    @Override
    public void loadMoreData(ResumeOnlineEntity bean) {

    }

    @Override
    public void loadNoData() {
        // Called once when an avatar upload succeeds, before the avatar is set; the resume is
        // fetched again.
        mPresenter.getData();
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void getContact(String wechat1, String wechat2) {
        // The two contact strings go into the dialog around a fixed title, and the dialog is shown
        // at once.
        dialog = new KefuDialog(this, wechat1, "您的专属客服", wechat2);
        dialog.show();
    }

    @Override
    public void loadFile(GetResumeBean bean) {
        Intent intent = new Intent(this, MyWebViewActivity.class);
        // The preview URL comes from the result's info object, and "type" is set to "resume" for
        // the web view screen.
        intent.putExtra("url", bean.getInfo().getUrl());
        intent.putExtra("type", "resume");
        startActivity(intent);
    }

    /**
     * Hides the row for an empty string and for the literal "0", so a wanted-area value of "0"
     * hides that row the same way an empty one does; any other value is set as the right-hand text
     * and the row is made visible again.
     */
    private void onDisplayTv(NeatTextView view, String str) {
        if (StringUtil.isNotEmpty(str) && !StringUtil.toString(str).equals("0")) {
            view.setRightStr(str);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so it fills every @BindView field of this
        // class from the window that is current at that point.
        ButterKnife.bind(this);
    }

    //添加教育经历
    public void addEducation() {
        // The extra is either the first education entry or null when there is none, and the
        // EDIT_EDUCATION request code makes onActivityResult reload on return.
        Intent intent = new Intent(mActivity, EditEducationActivity.class);
        intent.putExtra("bean", educationBean);
        startActivityForResult(intent, EDIT_EDUCATION);
    }

    //添加工作经历
    public void addExperience() {
        // EDIT_EXPERIENCE marks the return so that onActivityResult reloads the experience list.
        fromToActivityForResult(mActivity, EditExperienceActivity.class, EDIT_EXPERIENCE);
    }

    /**
     * Request codes for the three edit screens; EDIT_BASE_INFO has the same value as the literal
     * used for the base-info editor in onClick.
     */
    private final int EDIT_BASE_INFO = 1;
    private final int EDIT_EDUCATION = 2;
    private final int EDIT_EXPERIENCE = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from any of the three edit screens reloads the data whatever its result code,
        // so a cancelled edit still refreshes the screen.
        if (requestCode == EDIT_BASE_INFO || requestCode == EDIT_EDUCATION || requestCode == EDIT_EXPERIENCE) {
            mPresenter.getData(); // 重新刷新界面
        }
        // A RESULT_OK from any request, including image picks and crops, also asks the presenter
        // for data.
        if (resultCode == RESULT_OK) {
            mPresenter.getData(); // 重新刷新界面
        }
        //获取选中图片
        if (data != null && requestCode == 310) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                ImageItem imageItem = images.get(0);
                CropImageUtils.getInstance().cropPicture(ResumeOnlineActivity.this, imageItem.getPath());
            }
        }
        // Every result is also passed to CropImageUtils, which sorts it into camera, album or crop
        // results; the first two go on to cropping, and the crop result ends in the upload.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                //拍照
                CropImageUtils.getInstance().cropPicture(ResumeOnlineActivity.this, path);
            }

            @Override
            public void selectPictureFinish(String path) {
                //从相册选择照片
                CropImageUtils.getInstance().cropPicture(ResumeOnlineActivity.this, path);
            }

            @Override
            public void cropPictureFinish(String path) { //裁剪照片回调
                // The cropped file is shown locally before the upload starts, so the new avatar
                // appears without waiting for the server.
                mIvHeader.setImageURI(Uri.parse(path));
                mPresenter.uploadNewHeader(path);
            }
        });
    }

    //生成截图
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        // The height is the sum of all children's heights, so a ScrollView whose single child is
        // 2400 px tall and whose width is 1080 px gives a 1080 x 2400 ARGB_8888 bitmap of 1080 *
        // 2400 * 4 = 10,368,000 bytes.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // Bitmap.createBitmap throws for a width or height of zero, so this needs a ScrollView
        // that has already been laid out.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Because the canvas is as tall as the content rather than the visible area, draw renders
        // the full scrollable content into the bitmap.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到图库
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {

        // The files go into a "qrcode" folder directly under external storage; mkdir creates only
        // that one level, and its result is not checked.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qrcode";
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdir();
        }
        String pathHead = "";
        // The file name is the current time in milliseconds plus ".jpg".
        pathHead = System.currentTimeMillis() + ".jpg";

        File file = new File(directory, pathHead);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG quality is 60 on the 0–100 scale, and the boolean result of compress decides
            // the return value further down.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            // The stream is flushed and closed before MediaStore reads the file, so it copies the
            // fully written image.
            fos.flush();
            fos.close();
            // insertImage adds a copy of the file to the MediaStore with pathHead as its title,
            // and the scanner broadcast asks the system to index the original file at its own
            // path.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), pathHead, null);
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // Success depends only on compress; the toast is shown just in that case, and a failed
            // compress returns false without a message.
            if (isSuccess) {
                ToastUtils.showToast("保存成功!");
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            // An IOException from writing, flushing or closing is logged and the method falls
            // through to return false.
            Log.d("IOException", e.getMessage());
            e.printStackTrace();
        }
        return false;
    }


}
