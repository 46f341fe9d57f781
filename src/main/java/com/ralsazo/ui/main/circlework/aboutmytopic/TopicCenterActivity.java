/*
 * Lets the user edit their topic-center intro text and avatar. getData loads the current intro and
 * avatar URL; content keeps the loaded text so the watcher can enable Save once the text differs.
 * Save sends the text through edituser, and on success the activity returns result code 6 and
 * closes. Tapping the avatar opens a camera-or-album menu. Picked or taken images are passed to
 * CropImageUtils for cropping, and the cropped file is shown and then uploaded by uploadNewHeader,
 * which chains into RetrofitService.avatar with the returned file name.
 */
package com.ralsazo.ui.main.circlework.aboutmytopic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.api.ResultCode;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.AboutMyTopicEntity;
import com.ralsazo.bean.Result;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.SV;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.ralsazo.widget.MyCircleImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class TopicCenterActivity extends BaseActivtiy {
    @BindView(R.id.topic_center_back)
    ImageView topicCenterBack;
    @BindView(R.id.topic_center_save)
    TextView topicCenterSave;
    @BindView(R.id.topic_center_head)
    MyCircleImageView topicCenterHead;
    @BindView(R.id.topic_center_count)
    TextView topicCenterCount;
    @BindView(R.id.topic_center_input)
    EditText topicCenterInput;
    @BindView(R.id.topic_center_head_holder)
    LinearLayout topicCenterHeadHolder;

    /**
     * Stays null until getData succeeds; afterTextChanged compares the input against it.
     */
    private String content;//用户原始介绍

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_topic_center;
    }

    @Override
    protected void initViews() {
        /**获取数据*/
        getData();
    }

    /**
     * 获取数据
     */
    public void getData(){
        // Errors are ignored, so if the request fails the fields keep their layout defaults and
        // content stays null.
        RetrofitService
                .getTopicCenter()
                .compose(this.<Result<AboutMyTopicEntity>>bindToLife())
                .doOnSubscribe(new MyAction0(this, 2, null))
                .subscribe(new MyObservable<Result<AboutMyTopicEntity>>(this, this) {
                    @Override
                    protected void _onNext(Result<AboutMyTopicEntity> entity) {
                        loadData(entity.getInfo());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 加载数据
     * @param entity
     */
    private void loadData(AboutMyTopicEntity entity) {
        content = entity.getContent();
        Glide.with(this).load(entity.getAvatarurl()).into(topicCenterHead);
        topicCenterInput.setText(entity.getContent());
        if (entity.getContent()!=null){
            // The counter shows the absolute difference between the trimmed length and 30, for
            // example 5 characters gives "25/30".
            SV.show(topicCenterCount, Math.abs(entity.getContent().trim().length() - 30) + "/30");
        }else {
            SV.show(topicCenterCount, 0 + "/30");
        }
    }

    /**
     * 更新话题中心
     * @param content 状态
     */
    public void edituser(final String content){
        // The parameter hides the content field; the field keeps the loaded text, and this text is
        // only passed on to edituserSuccess.
        RetrofitService
                .edituser(content)
                .compose(this.<Result>bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在请求"))
                .subscribe(new MyObservable<Result>(this, this) {
                    @Override
                    protected void _onNext(Result result) {
                        // Any successful response counts as saved; the response body is not read.
                        edituserSuccess(content);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed save shows the message and keeps the screen open.
                        ToastUtils.showToast(message);
                    }
                });
    }

    private void edituserSuccess(String key) {
        ToastUtils.showToast("保存成功!");
        // Result code 6 signals a successful save to the screen that started this one.
        setResult(6);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are only non-null after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        /**点击关闭当前界面*/
        topicCenterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**点击保存当前状态*/
        topicCenterSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save always sends the current input text, whether or not it differs from the
                // loaded intro.
                edituser(StringUtil.toString(topicCenterInput));
            }
        });

        /**点击开启图库和相机*/
        topicCenterHeadHolder.setOnClickListener(this);

        /**文本输入监听*/
        topicCenterInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled and given an opaque dark text color when nothing was loaded or
                // the text differs; nothing here disables it again if the text goes back to the
                // original.
                if (content == null || !content.equals(StringUtil.toString(topicCenterInput))){//内容发生改变
                    topicCenterSave.setEnabled(true);
                    topicCenterSave.setTextColor(Color.argb(255,73,74,77));
                }
                // The counter here uses the untrimmed length, so 12 characters gives "18/30".
                if (StringUtil.toString(topicCenterInput)!=null){
                    int i = topicCenterInput.getText().length();
                    SV.show(topicCenterCount, Math.abs(i - 30) + "/30");
                }else {
                    SV.show(topicCenterCount, 0 + "/30");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Only the avatar holder is handled here; other clicks go through super.onClick.
        if (v.getId()==R.id.topic_center_head_holder){
            setHeadIcon();
        }
    }

    /**
     * 设置头像
     */
    private void setHeadIcon() {
        DialogUtil.twoMenuBottomDialog(this, "拍照", "我的相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when getCameraPermission returns true; case 1050 in
                // onRequestPermissionsResult runs the same launch after a grant.
                if (PermissionsUtils.getCameraPermission(TopicCenterActivity.this)) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    // ImagePicker.getInstance returns a shared instance, so this limit of one
                    // image also holds for later uses.
                    imagePicker.setSelectLimit(1);
                    Intent intent1 = new Intent(TopicCenterActivity.this, ImageGridActivity.class);
                    intent1.putExtra("TAKE", true);
                    // Request code 310 is matched in onActivityResult to read the picked image.
                    startActivityForResult(intent1, 310);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionsUtils.getStorgePermission(TopicCenterActivity.this)) {
                    CropImageUtils.getInstance().openAlbum(TopicCenterActivity.this);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // After a grant for code 1000 the album is opened, the same as the album menu item
            // does.
            case 1000: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImageUtils.getInstance().openAlbum(this);
                }
                break;
            }

            case 1050: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setSelectLimit(1);
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 310);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 310 result with data is read here; the first returned item's path is sent to
        // cropping.
        if (data != null && requestCode == 310) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                ImageItem imageItem = images.get(0);
                String path = imageItem.getPath();
                CropImageUtils.getInstance().cropPicture(this, path);
            }
        }

        // Every result is also passed to CropImageUtils, whose listener sends taken and chosen
        // pictures to cropping and handles the cropped file.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {//裁剪图片返回
            @Override
            public void takePhotoFinish(String imgpath) {//拍照回来
                CropImageUtils.getInstance().cropPicture(TopicCenterActivity.this, imgpath);
            }

            @Override
            public void selectPictureFinish(String imgpath) {//选择图片完成
                CropImageUtils.getInstance().cropPicture(TopicCenterActivity.this, imgpath);
            }

            @Override
            public void cropPictureFinish(String bitmapPath) {
                // The cropped image is shown before the upload runs, so the new avatar stays on
                // screen even if the upload later fails.
                topicCenterHead.setImageURI(Uri.parse(bitmapPath));
                uploadNewHeader(bitmapPath);//上传头像，新的接口
            }
        });
    }

    /**
     * 上传头像
     */
    public void uploadHeader(String path){
        // Older upload format: success is read from msgcode against ResultCode.SUCCESS, and the
        // file name comes from info.file.
        UploadFileHttp.getInstance().uploadImage(path)
                .compose(this.<String>bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在上传"))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String json) {
                        String file = null;
                        try {
                            JSONObject jsObj = new JSONObject(json);
                            int msgcode = jsObj.getInt("msgcode");
                            String msgstr = jsObj.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS){//成功
                                // Result 6 is set as soon as the upload succeeds, before the
                                // avatar request runs.
                                setResult(6);
                                /**服务器获取信息*/
                                JSONObject info = jsObj.getJSONObject("info");
                                file = info.getString("file");//头像
                                // flatMap moves on to the avatar request, and what it emits
                                // reaches _onNext below.
                                return RetrofitService.avatar(file);
                            }else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // After a failure code or a JSON error the upload dialog is closed and the
                        // chain ends without an avatar update.
                        hideProgressDialog();
                        return Observable.<String>empty();
                    }
                })
                .subscribe(new MyObservable<String>(this, this) {
                    @Override
                    protected void _onNext(String json) {
                        ToastUtils.showToast("上传成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 上传头像 新
     */
    private void uploadNewHeader(String path) {
        // Newer upload format: the code, message and data.file fields replace msgcode, msgstr and
        // info.file. Unlike uploadHeader, this path does not set result 6.
        UploadFileNewHttp.getInstance().uploadImage(path)
                .compose(this.<String>bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在上传"))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String json) {
                        String file = null;
                        try {
                            JSONObject jsObj = new JSONObject(json);
                            int msgcode = jsObj.getInt("code");
                            String msgstr = jsObj.getString("message");
                            // Only code 1000 counts as success; any other code shows the server
                            // message.
                            if (msgcode == 1000){//成功
                                /**服务器获取信息*/
                                JSONObject info = jsObj.getJSONObject("data");
                                file = info.getString("file");//头像
                                // The avatar request's emission reaches _onNext below, and an
                                // error reaches _onError.
                                return RetrofitService.avatar(file);
                            }else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // As in uploadHeader, after a failure code or a JSON error the upload dialog
                        // is closed and the chain ends without an avatar update.
                        hideProgressDialog();
                        return Observable.<String>empty();
                    }
                })
                .subscribe(new MyObservable<String>(this, this) {
                    @Override
                    protected void _onNext(String json) {
                        ToastUtils.showToast("上传成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}
