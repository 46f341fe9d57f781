/*
 * Runs the feedback screen: the user writes feedback text, attaches up to eight local images in a
 * grid, and enters a phone number before submitting through the presenter. The images live in one
 * list, imglist, that ends with a "-1" placeholder entry, and the grid adapter draws that entry as
 * the add button. Photos from the camera or album come back through onActivityResult and are
 * inserted before the placeholder. Submitting disables the confirm button; hideLoading enables it
 * again, and commitSuccess closes the screen.
 */
package com.ralsazo.ui.pcenter.setting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.common.ComViewHolder;
import com.ralsazo.adpter.common.CommonAdapter;
import com.ralsazo.presenter.FeedBackPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.LoadLocalImageUtil;
import com.ralsazo.utils.StringUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.utils.Utility;
import com.ralsazo.utils.cropphoto.CropImageUtils;
import com.ralsazo.view.IFeedBackView;
import com.ralsazo.widget.CountEditText;
import com.ralsazo.widget.GridViewForScrollView;
import com.ralsazo.widget.MeasureImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivtiy<FeedBackPresenter> implements IFeedBackView{
	@BindView(R.id.feedback_head_back)TextView feedbackHeadBack;
	@BindView(R.id.feedback_head)RelativeLayout feedbackHead;
	@BindView(R.id.et_feedback) CountEditText mEtFeedback;
	@BindView(R.id.gv_feedback) GridViewForScrollView mGvFeedback;
	@BindView(R.id.et_mobile) EditText mEtMobile;
	@BindView(R.id.tv_confirm) TextView mTvConfirm;
	/**
	 * Each image cell reports its measured width and height here, so the field holds the size of
	 * the cell measured most recently.
	 */
	private Point mPoint = new Point(0, 0);
	private CommonAdapter<String> adapter;
	/**
	 * The "-1" placeholder added in init must stay last, because new paths are always inserted at
	 * size() - 1.
	 */
	private List<String> imglist = new ArrayList<>();
	private String content,mobile;

	@Override
	protected void initViews() {
		mActivity=this;
		setTopTitle(R.string.activity_feedback);
		feedbackHeadBack.setTypeface(iconfont);
		mPresenter = new FeedBackPresenter(this);
		init();
	}
	private void init() {
		// The placeholder is added before the adapter is built, so the grid shows the add button
		// even when no images are chosen.
		imglist.add("-1");
		adapter = new CommonAdapter<String>(this, imglist, R.layout.item_common_img_with_del) {
			@Override
			public void convert(final ComViewHolder holder, final String item, int position) {
				final MeasureImageView view = holder.getView(R.id.img);
				final ImageView delImg = holder.getView(R.id.del_img);
				// The placeholder cell hides its delete icon and removes any delete listener,
				// because a recycled holder may still carry listeners from an image cell.
				if (item.equals("-1")) {
					delImg.setVisibility(View.GONE);
					delImg.setOnClickListener(null);
					LoadLocalImageUtil.getInstance().displayFromDrawable(R.drawable.icon_release_topic_add, view);
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The size includes the placeholder, so with 8 images the size is 9
							// and a toast is shown; with 7 images the size is 8 and the album
							// opens, which caps attachments at 8.
							if (imglist.size() > 8) {
								ToastUtils.showToast(R.string.release_img_count_hint);
							} else {
								CropImageUtils.getInstance().openAlbum(mActivity);
							}
						}
					});
				} else {
					delImg.setVisibility(View.VISIBLE);
					view.setOnMeasureListener(new MeasureImageView.OnMeasureListener() {
						@Override
						public void onMeasureSize(int w, int h) {
							mPoint.set(w, h);
						}
					});
					delImg.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// remove(Object) takes out the first entry equal to this path, so if
							// the same picture was added twice, one copy goes per tap.
							imglist.remove(item);
							adapter.notifyDataSetChanged();
						}
					});
					// The listener is cleared because this holder may have served as the add cell
					// before, and a tap on an image must not open the album.
					view.setOnClickListener(null);
					LoadLocalImageUtil.getInstance().displayFromSDCard(item, view);
				}
			}
		};
		mGvFeedback.setAdapter(adapter);
	}
	@Override
	protected void initListener() {
		mTvConfirm.setOnClickListener(this);
		feedbackHeadBack.setOnClickListener(this);
		mEtFeedback. getEt() .addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			// 只要编辑框内容有变化就会调用该方法，s为编辑框变化后的内容
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			// 编辑框的内容发生改变之后的回调方法
			@Override
			public void afterTextChanged(Editable s) {
				// Confirm is active only while the feedback field has text: it is enabled with
				// dark text, or disabled with grey text when the field is empty.
				if (StringUtil.toString(new EditText[]{mEtFeedback. getEt()}).length()>0){
					mTvConfirm.setEnabled(true);
					mTvConfirm.setTextColor(Color.argb(255, 31, 35, 41));
				}else{
					mTvConfirm.setEnabled(false);
					mTvConfirm.setTextColor(Color.argb(255, 196, 199, 204));
				}
			}
		});
	}
	private void setHeadIcon() {
		DialogUtil.twoMenuBottomDialog(mActivity, "拍照", "我的相册", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CropImageUtils.getInstance().takePhoto(mActivity);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CropImageUtils.getInstance().openAlbum(mActivity);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.tv_confirm:
				// onJudge also stores content and mobile in the fields, so they must be read there
				// before the presenter call uses them.
				if(onJudge()){
					// The button is disabled to block repeat taps while the request runs;
					// hideLoading enables it again.
					mTvConfirm.setEnabled(false);
					// The list passed still holds the "-1" placeholder at its end.
					mPresenter.feedback(imglist,mobile,content);
				}
				break;
			case R.id.feedback_head_back:
				finish();
				break;
		}
	}

	@Override
	public void uploadImg(String url) {

	}
	@Override
	public void hideLoading() {
		super.hideLoading();
		// Enables confirm again after a request, undoing the disable in onClick, so the user can
		// retry after a failure.
		mTvConfirm.setEnabled(true);
	}
	/**
	 * Checks only the phone number: it must be non-empty and pass Utility.isPhone; each failure
	 * shows a toast and returns false. The feedback text is read but not checked here.
	 */
	private boolean onJudge(){
		content=mEtFeedback.getContent();
		mobile=mEtMobile.getText().toString();
		if (!StringUtils.isNotEmpty(mobile)){
			ToastUtils.showToast("请输入手机号");
			return false;
		}  else if (!Utility.isPhone(mobile)) {
			ToastUtils.showToast("请输入正确的手机号");
			return false;
		}
		return true;
	}

	@Override
	protected void leftClick() {
		super.leftClick();
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CropImageUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, new CropImageUtils.OnResultListener() {
			@Override
			public void cropPictureFinish(String mCameraFilePath) {}
			@Override
			public void takePhotoFinish(String mCameraFilePath) {
				// Inserting at size() - 1 puts the new path just before the placeholder: with
				// ["a", "-1"], the new path goes in at index 1, giving ["a", new, "-1"].
				imglist.add(imglist.size() - 1, mCameraFilePath);
				adapter.notifyDataSetChanged();
			}
			@Override
			public void selectPictureFinish(String picturePath) {
				imglist.add(imglist.size() - 1, picturePath);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void commitSuccess() {
		ToastUtils.showToast("提交成功");
		finish();
	}
	@Override
	protected int attachLayoutRes() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields after the base onCreate, so those views can be used only once
		// this line has run.
		ButterKnife.bind(this);
	}
}
