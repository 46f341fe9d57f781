/*
 * Shows a personal profile form and edits parts of it. The avatar, the sex field and the birthday
 * field are driven from this screen; the remaining bound fields have no handling of their own
 * here. Every click on a bound view comes into onClick, which opens a bottom menu, the date picker
 * dialog or a prompt that leads on to MainActivity. A new avatar is set in steps: the menu starts
 * the camera or the album, onActivityResult hands the returned path on to cropping, and the
 * cropped path is then shown in the avatar. The date picker reports its wheels back through
 * onChange, which writes into the birthday field.
 */
package com.ralsazo.ui.pcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.MyInfoPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.utils.DateMUtils;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.ralsazo.view.base.OperationView;
import com.ralsazo.widget.DoubleTextView;
import com.ralsazo.widget.MyCircleImageView;
import com.ralsazo.widget.TypeEditText;
import com.ralsazo.widget.dialog.CustomDatePickerDialog;
import com.ralsazo.widget.wheelview.OnWheelChangeCaLLBack;

public class MyInfoActivity extends BaseActivtiy<MyInfoPresenter> implements OperationView, OnWheelChangeCaLLBack {

    @BindView(R.id.iv_icon)
    MyCircleImageView mIvIcon;
    @BindView(R.id.et_name)
    TypeEditText mEtName;
    @BindView(R.id.et_idcard)
    TypeEditText mEtIdcard;
    @BindView(R.id.tv_sex)
    DoubleTextView mTvSex;
    @BindView(R.id.tv_hegiht)
    DoubleTextView mTvHegiht;
    @BindView(R.id.tv_birthday)
    DoubleTextView mTvBirthday;
    @BindView(R.id.tv_education)
    DoubleTextView mTvEducation;
    @BindView(R.id.tv_working_status)
    DoubleTextView mTvWorkingStatus;
    @BindView(R.id.tv_hope_address)
    DoubleTextView mTvHopeAddress;
    @BindView(R.id.iv_add_picture)
    ImageView mIvAddPicture;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;
    @BindView(R.id.ly_bootom)
    LinearLayout mLyBootom;
    /**
     * Created once in initViews with this activity as its wheel-change callback, so a pick on its
     * wheels arrives in onChange; it stays null until initViews assigns it.
     */
    private CustomDatePickerDialog datePickerDialog;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViews() {
        // mActivity has to be set before the dialog is built, because the dialog constructor two
        // lines down receives it as its context.
        mActivity = this;
        setTopTitle(R.string.activity_my_info);
        datePickerDialog = new CustomDatePickerDialog(mActivity, this, 1);
    }

    @Override
    protected void initListener() {
        // Each view registers this activity itself as its listener, so all of these clicks meet in
        // onClick below and are told apart there by view id.
        mIvIcon.setOnClickListener(this);
        mTvSex.setOnClickListener(this);
        mTvHegiht.setOnClickListener(this);
        mTvBirthday.setOnClickListener(this);
        mTvEducation.setOnClickListener(this);
        mTvWorkingStatus.setOnClickListener(this);
        mTvHopeAddress.setOnClickListener(this);
        mIvAddPicture.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mTvSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; an id with no case in this switch gets only that
        // base handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_icon:
                //头像操作
                setHeadIcon();
                break;
            case R.id.tv_birthday:
                //选择生日
                datePickerDialog.show();
                break;
            case R.id.tv_sex:
                //选择性别
                chooseSex();
                break;
            case R.id.tv_skip:
                // Only the prompt's confirm button leads on: it opens MainActivity with the extra
                // "tag" set to "tab_home". finish is not called, so this screen stays on the back
                // stack beneath it.
                DialogUtil.promptDialog(mActivity, "提示", "关注星桥微信公众号", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, MainActivity.class);
                        intent.putExtra("tag", "tab_home");
                        startActivity(intent);
                    }
                }, true);

                break;
            default:
                break;
        }
    }

    @Override
    public void requestSuccess() {

    }

    @Override
    public void requestFail() {

    }

    /**
     * 设置头像
     */
    private void setHeadIcon() {
        // Neither listener acts at once. Each is handed to a two-item bottom menu, and the camera
        // or album screen it opens returns its path later through onActivityResult.
        View.OnClickListener takePhotoListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropImageUtils.getInstance().takePhoto(mActivity);
            }
        };

        View.OnClickListener albumListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CropImageUtils.getInstance().openAlbum(mActivity);
            }
        };
        DialogUtil.twoMenuBottomDialog(mActivity, "拍照", "我的相册", takePhotoListener, albumListener);
    }

    /**
     * 选择性别
     */
    private void chooseSex() {
        // Each menu choice writes its own label straight into the sex field; nothing is sent to
        // the presenter from here.
        View.OnClickListener maleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvSex.setTvValue("男");
                new StringKey().setValues("男");
            }
        };

        View.OnClickListener femaleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvSex.setTvValue("女");
                new StringKey().setValues("女");
            }
        };

        DialogUtil.twoMenuBottomDialog(mActivity, "男", "女", maleListener, femaleListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to CropImageUtils together with a listener. A camera or
        // album path that comes back is passed straight on to cropPicture, and only
        // cropPictureFinish changes what the screen shows.
        super.onActivityResult(requestCode, resultCode, data);
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String photoPath) {
                //拍照完成后获取到照片path
                CropImageUtils.getInstance().cropPicture(mActivity, photoPath);
            }

            @Override
            public void selectPictureFinish(String picturePath) {
                //相册选择完成后获取到照片path
                CropImageUtils.getInstance().cropPicture(mActivity, picturePath);

            }

            @Override
            public void cropPictureFinish(String cropPath) {
                // The cropped file path is parsed into a Uri so that the avatar view can load it
                // directly through setImageURI.
                mIvIcon.setImageURI(Uri.parse(cropPath));
            }
        });
    }


    @Override
    protected void leftClick() {
        // A left click runs the base handling first and then closes this screen.
        super.leftClick();
        finish();
    }

    @Override
    public void onChange(int index, StringKey... values) {
        // values must hold at least three entries or the indexing throws. The first key must be a
        // plain integer string, otherwise parseInt throws NumberFormatException.
        String hour = values[0].getKey();
        String minute = values[1].getKey();
        String second = values[2].getKey();

        // Example: a first key of "1990" gives parsed = 1990, and the result of
        // DateMUtils.getAge(1990) is what appears in the birthday field.
        int parsed = Integer.parseInt(hour);

        mTvBirthday.setTvValue(DateMUtils.getAge(parsed));
    }
}
