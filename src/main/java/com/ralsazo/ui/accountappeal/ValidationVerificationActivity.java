/*
 * Collects an account appeal's identity details: five text fields and three photos, with each
 * photo picked by camera or album, compressed, uploaded, and the server's file reference kept.
 * Intent extras are read in initViews. Each text edit refreshes cached strings, and each upload
 * result fills idcard_front, idcard_back or idcard_handheld. After either kind of change,
 * checkStatus decides whether the commit button is enabled. choseStatus is set when an image slot
 * is tapped and routes the later, asynchronous upload result to slot 1, 2 or 3. Commit forwards
 * the received extras plus every collected value to ConfirmContactPhoneActivity.
 */
package com.ralsazo.ui.accountappeal;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.api.ResultCode;
import com.ralsazo.api.UploadFileHttp;
import com.ralsazo.api.UploadFileNewHttp;
import com.ralsazo.api.observable.MyAction0;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.PermissionsUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;

import net.bither.util.CompressTools;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 资料验证
 */
public class ValidationVerificationActivity extends BaseActivtiy implements TextWatcher {

    @BindView(R.id.validation_verification_back)
    ImageView validationVerificationBack;
    @BindView(R.id.validation_verification_head)
    RelativeLayout validationVerificationHead;
    @BindView(R.id.validation_verification_name)
    EditText validationVerificationName;
    @BindView(R.id.validation_verification_id_card)
    EditText validationVerificationIdCard;
    @BindView(R.id.validation_verification_bankcard)
    EditText validationVerificationBankcard;
    @BindView(R.id.validation_verification_job_name)
    EditText validationVerificationJobName;
    @BindView(R.id.validation_verification_company_name)
    EditText validationVerificationCompanyName;
    @BindView(R.id.validation_verification_img_one)
    ImageView validationVerificationImgOne;
    @BindView(R.id.validation_verification_img_two)
    ImageView validationVerificationImgTwo;
    @BindView(R.id.validation_verification_img_three)
    ImageView validationVerificationImgThree;
    @BindView(R.id.validation_verification_commit)
    TextView validationVerificationCommit;
    /**
     * mobile, vcode, vcodekey and the two recommend values come from the launching Intent in
     * initViews and are passed unchanged to the next screen on commit. getStringExtra yields null
     * for an absent extra, which replaces the empty default.
     */
    private String mobile = "";
    private String vcode = "";
    private String vcodekey = "";
    private String recommend_name = "";
    private String recommend_idcard = "";
    /**
     * name, idcard, bankno, jobname and cname hold the trimmed text of the five input fields,
     * rewritten on every edit by afterTextChanged.
     */
    private String name = "";
    private String idcard = "";
    private String bankno = "";
    private String jobname = "";
    private String cname = "";
    /**
     * These hold the server file references returned by the upload for slots 1, 2 and 3. An empty
     * value means that slot has no successful upload yet, and it keeps commit disabled.
     */
    private String idcard_front = "";
    private String idcard_back = "";
    private String idcard_handheld = "";
    /**
     * Local paths of the pictures shown in each slot, copied from imgUri when an upload for that
     * slot succeeds.
     */
    private String imgOne, imgTwo, imgThree;
    /**
     * Path of the latest picture handed to uploadHeader; the upload callbacks read this field to
     * display the local image in the filled slot.
     */
    private String imgUri = "";
    /**
     * Slot number (1, 2 or 3) that the next upload result fills. onClick sets it before the
     * chooser dialog opens, and it starts at 1.
     */
    private int choseStatus = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_validation_verification;
    }

    @Override
    protected void initViews() {
        // Each extra is read once here and kept in a field until commit copies it into the next
        // Intent.
        mobile = getIntent().getStringExtra("mobile");
        vcode = getIntent().getStringExtra("vcode");
        vcodekey = getIntent().getStringExtra("vcodekey");
        recommend_name = getIntent().getStringExtra("recommend_name");
        recommend_idcard = getIntent().getStringExtra("recommend_idcard");
    }

    @Override
    protected void initListener() {
        // The activity is the click listener for the back button, the three image slots and
        // commit. It is also the TextWatcher for all five inputs, so any edit reaches
        // afterTextChanged.
        validationVerificationBack.setOnClickListener(this);
        validationVerificationImgOne.setOnClickListener(this);
        validationVerificationImgTwo.setOnClickListener(this);
        validationVerificationImgThree.setOnClickListener(this);
        validationVerificationCommit.setOnClickListener(this);
        validationVerificationName.addTextChangedListener(this);
        validationVerificationIdCard.addTextChangedListener(this);
        validationVerificationBankcard.addTextChangedListener(this);
        validationVerificationJobName.addTextChangedListener(this);
        validationVerificationCompanyName.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.validation_verification_back:
                finish();
                break;
            // Each slot stores its number in choseStatus before opening the chooser, because the
            // upload finishes later and must know which slot to fill.
            case R.id.validation_verification_img_one:
                choseStatus = 1;
                choseHeadIcon();
                break;
            case R.id.validation_verification_img_two:
                choseStatus = 2;
                choseHeadIcon();
                break;
            case R.id.validation_verification_img_three:
                choseStatus = 3;
                choseHeadIcon();
                break;
            // Commit closes this screen and starts ConfirmContactPhoneActivity with the original
            // extras, the five trimmed texts and the three uploaded file references, under the
            // same key names used for reading.
            case R.id.validation_verification_commit:
                finish();
                Intent intent = new Intent(this, ConfirmContactPhoneActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("vcode", vcode);
                intent.putExtra("vcodekey", vcodekey);
                intent.putExtra("recommend_name", recommend_name);
                intent.putExtra("recommend_idcard", recommend_idcard);
                intent.putExtra("name", name);
                intent.putExtra("idcard", idcard);
                intent.putExtra("bankno", bankno);
                intent.putExtra("jobname", jobname);
                intent.putExtra("cname", cname);
                intent.putExtra("idcard_front", idcard_front);
                intent.putExtra("idcard_back", idcard_back);
                intent.putExtra("idcard_handheld", idcard_handheld);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * All five fields are reread rather than using s, because one watcher serves every field and s
     * does not say which field changed. The trim means whitespace-only input counts as empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        name = validationVerificationName.getText().toString().trim();
        idcard = validationVerificationIdCard.getText().toString().trim();
        bankno = validationVerificationBankcard.getText().toString().trim();
        jobname = validationVerificationJobName.getText().toString().trim();
        cname = validationVerificationCompanyName.getText().toString().trim();

        Log.d("afterTextChanged", idcard_front.length() + " : " +
                idcard_back.length() + " : " +
                idcard_handheld.length() + " : " +
                name.length() + " : " +
                idcard.length() + " : " +
                bankno.length() + " : " +
                jobname.length() + " : " +
                cname.length());
        // Rechecked after every keystroke, so clearing a required field disables commit again at
        // once.
        checkStatus();
    }

    /**
     * Commit is enabled only when all three photo references are non-empty and at least one group
     * is complete: name plus ID number, the bank number alone, or job plus company. Example: three
     * uploads done and bankno "6222" with all else empty gives enabled at alpha 1.0. Three uploads
     * with only name filled gives disabled at alpha 0.4.
     */
    private void checkStatus() {
        if (idcard_front.length() > 0 && idcard_back.length() > 0 && idcard_handheld.length() > 0
                && ((name.length() > 0 && idcard.length() > 0)
                || (bankno.length() > 0)
                || (jobname.length() > 0 && cname.length() > 0))) {
            validationVerificationCommit.setEnabled(true);
            validationVerificationCommit.setAlpha(1.0F);
        } else {
            validationVerificationCommit.setEnabled(false);
            validationVerificationCommit.setAlpha(0.4F);
        }
    }

    /**
     * Shows a bottom-anchored chooser dialog with camera, album and cancel entries. Each entry
     * dismisses the dialog first, and the camera and album entries then launch their picker only
     * if the permission check passes.
     */
    private void choseHeadIcon() {
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_bottom_upanimation);
        View inflate = View.inflate(this, R.layout.pop_chose_head, null);
        TextView pop_chose_head_camera = (TextView) inflate.findViewById(R.id.pop_chose_head_camera);
        TextView pop_chose_head_album = (TextView) inflate.findViewById(R.id.pop_chose_head_album);
        TextView pop_chose_head_cancel = (TextView) inflate.findViewById(R.id.pop_chose_head_cancel);
        pop_chose_head_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // If the check returns false, nothing opens here. onRequestPermissionsResult opens
                // the same single-image camera picker for request code 1050 once the first
                // permission is granted.
                if (PermissionsUtils.getCameraPermission(ValidationVerificationActivity.this)) {
                    // A limit of one matters because onActivityResult uploads only the first
                    // returned item.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(ValidationVerificationActivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    // The picked image comes back in onActivityResult under REQUEST_CODE_SELECT.
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
        pop_chose_head_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (PermissionsUtils.getStorgePermission(ValidationVerificationActivity.this)) {
                    // The album result is delivered through CropImageUtils' listener in
                    // onActivityResult rather than the REQUEST_CODE_SELECT branch.
                    CropImageUtils.getInstance().openAlbum(ValidationVerificationActivity.this);
                }
            }
        });
        pop_chose_head_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The chooser layout is installed on the window after show(), replacing the dialog's own
        // content. The width is then set to match the screen so the sheet spans the bottom edge.
        window.setContentView(inflate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Dismissing by outside touch or back uploads nothing, but choseStatus keeps the slot
        // number already set.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 reopens the album and code 1050 the camera picker, mirroring the two dialog
        // entries. Both act only when the first result is a grant; an empty grantResults array
        // does nothing.
        switch (requestCode) {
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //选择图片
                    CropImageUtils.getInstance().openAlbum(this);
                }
                break;
            case 1050:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //拍照
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code used by both camera picker launches and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 310; //选择照片回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by this request code and a non-null Intent. Only the first
        // ImageItem's path is uploaded.
        if (data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                uploadHeader(images.get(0).getPath());
            }
        }
        // Every result, the picker's included, is also handed to CropImageUtils. Paths it reports
        // through takePhotoFinish or selectPictureFinish go to uploadHeader, while
        // cropPictureFinish does nothing, so album picks are uploaded uncropped.
        CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
            @Override
            public void takePhotoFinish(String path) {
                uploadHeader(path);
            }

            @Override
            public void selectPictureFinish(String path) {
                uploadHeader(path);
            }

            @Override
            public void cropPictureFinish(String path) {
            }
        });

    }

    /**
     * 压缩后上传文件
     */
    public void uploadHeader(String imgUri) {
        // Stored in the field because the upload callbacks later read imgUri, not this argument,
        // to show the local picture.
        this.imgUri = imgUri;
        ToastUtils.showToast("上传中...");
        // Compression runs before any network call. Success passes the compressed file to
        // upFileNew, and failure only shows a toast, leaving the slot and commit state unchanged.
        CompressTools.getInstance(this)
                .compressToFile(new File(imgUri), new CompressTools.OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upFileNew(file);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showToast("图片压缩失败，请选择其他图片");
                    }
                });
    }


    /**
     * 上传文件
     */
    public void upFile(final File file) {
        UploadFileHttp.getInstance().uploadAppeal(file.getPath())
                .compose(bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在上传"))
                .flatMap(new Func1<String, Observable<String>>() {

                    @Override
                    public Observable<String> call(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            int msgcode = json.getInt("msgcode");
                            String msgstr = json.getString("msgstr");
                            if (msgcode == ResultCode.SUCCESS) {
                                JSONObject info = json.getJSONObject("info");
                                String urlimg = info.getString("file");
                                switch (choseStatus) {
                                    case 1:
                                        imgOne = imgUri;
                                        idcard_front = urlimg;
                                        Glide.with(ValidationVerificationActivity.this).load(imgOne).into(validationVerificationImgOne);
                                        break;
                                    case 2:
                                        imgTwo = imgUri;
                                        idcard_back = urlimg;
                                        Glide.with(ValidationVerificationActivity.this).load(imgTwo).into(validationVerificationImgTwo);
                                        break;
                                    case 3:
                                        imgThree = imgUri;
                                        idcard_handheld = urlimg;
                                        Glide.with(ValidationVerificationActivity.this).load(imgThree).into(validationVerificationImgThree);
                                        break;
                                }
                                checkStatus();
                            } else {
                                ToastUtils.showToast(msgstr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Throwable throwable) {
                        }
                        return null;
                    }
                })
                .subscribe(new MyObservable<String>(this, this) {
                    @Override
                    protected void _onNext(String s) {
                        ToastUtils.showToast("上传成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    /**
     * 上传文件
     */
    public void upFileNew(final File file) {
        // Uploads the compressed file and parses the JSON reply inside flatMap. Code 1000 counts
        // as success: data.file becomes the server reference for the slot named by choseStatus,
        // Glide shows the local imgUri in that slot, and checkStatus re-evaluates commit. _onNext
        // then shows the success toast.
        UploadFileNewHttp.getInstance().uploadAppeal(file.getPath())
                .compose(bindToLife())
                .doOnSubscribe(new MyAction0(this, 1, "正在上传"))
                .flatMap(new Func1<String, Observable<String>>() {

                    @Override
                    public Observable<String> call(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            int msgcode = json.getInt("code");
                            String msgstr = json.getString("message");
                            if (msgcode == 1000) {
                                JSONObject info = json.getJSONObject("data");
                                String urlimg = info.getString("file");
                                // choseStatus is read when the reply arrives, so the slot filled
                                // is whichever one was tapped most recently. A value outside 1 to
                                // 3 fills no slot but still reaches checkStatus.
                                switch (choseStatus) {
                                    case 1:
                                        imgOne = imgUri;
                                        idcard_front = urlimg;
                                        Glide.with(ValidationVerificationActivity.this).load(imgOne).into(validationVerificationImgOne);
                                        break;
                                    case 2:
                                        imgTwo = imgUri;
                                        idcard_back = urlimg;
                                        Glide.with(ValidationVerificationActivity.this).load(imgTwo).into(validationVerificationImgTwo);
                                        break;
                                    case 3:
                                        imgThree = imgUri;
                                        idcard_handheld = urlimg;
                                        Glide.with(ValidationVerificationActivity.this).load(imgThree).into(validationVerificationImgThree);
                                        break;
                                }
                                checkStatus();
                            } else {
                                // Any other code becomes an error carrying the server's message,
                                // which skips _onNext and is shown as a toast by _onError.
                                return Observable.error(new Exception(msgstr));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Throwable throwable) {
                        }
                        // The raw reply is passed on only to trigger _onNext; its content is not
                        // used there.
                        return Observable.just(s);
                    }
                })
                .subscribe(new MyObservable<String>(this, this) {
                    @Override
                    protected void _onNext(String s) {
                        ToastUtils.showToast("上传成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message);
                    }
                });
    }
}
