/*
 * Shows the signed-in user's recommendation summary: three counts, a banner slider, a list of
 * entries and a share dialog with a QR image. initViews connects the adapter to the shared list
 * and asks MyRecPresenter for data. The presenter answers through the MyRecView callbacks
 * getMyRecmd and regShare, which fill the views. Tapping the right title text or a list item
 * requests share data. The two count rows open MyRecDetailActivity with a "fromsourse" extra, the
 * left block opens MyRecListActivity, and the status field makes onResume reload only after a
 * pause.
 */
package com.ralsazo.ui.pcenter.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.ralsazo.R;
import com.ralsazo.adpter.MyRecAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.MyRecEntity;
import com.ralsazo.bean.MyRecPresenter;
import com.ralsazo.bean.ShareInfo;
import com.ralsazo.bean.User;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.utils.SliderHelper;
import com.ralsazo.utils.UserUtil;
import com.ralsazo.view.MyRecView;
import com.ralsazo.widget.ListViewForScrollView;
import com.ralsazo.widget.RoundImageView;
import com.ralsazo.widget.dialog.CommonDialog;
import com.ralsazo.widget.dialog.ShareDialog;
import com.ralsazo.widget.selectcalendar.utils.ScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * - className: MyRecActivity
 * - packageName: com.ralsazo.ui.pcenter.recommend
 * - description: 我的推荐
 */
public class MyRecActivity extends BaseActivtiy<MyRecPresenter> implements MyRecView,MyRecAdpter.OnItemClickListener {

    @BindView(R.id.ry_interview)
    LinearLayout mRyInterview;
    @BindView(R.id.ry_offer)
    LinearLayout mRyOffer;
    @BindView(R.id.lv)
    ListViewForScrollView mLv; //推荐列表

    @BindView(R.id.rec_banner)
    SliderLayout recBanner; //推荐banner

    @BindView(R.id.tv_rec_num)
    TextView mTvRecNum; // 推荐人数
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.tv_interview)
    TextView mTvInterview; //面试数
    @BindView(R.id.tv_offer)
    TextView mTvOffer; //录取数
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;

    /**
     * Backed by the list field; getMyRecmd clears and refills that same list object in place and
     * then notifies this adapter, so both must stay the same instances.
     */
    private MyRecAdpter adpter;
    private CommonDialog commonDialog;

    private ShareDialog shareDialog;

    /**
     * One instance is reused for every share: regShare overwrites its four fields before the share
     * button can hand it to ShareDialog.
     */
    private ShareInfo shareInfo=new ShareInfo();
    private List<MyRecEntity.ListBean> list=new ArrayList<>();

    /**
     * Starts at 1 so the first onResume after creation does not reload, because initViews has
     * already requested data; onPause sets it to 0 and the next onResume reloads and sets it back
     * to 1.
     */
    private int status=1;  // 0暂停， 1 正常
    @Override
    protected void initViews() {
        mActivity=this;
        setTopTitle(R.string.activity_my_rec);
        tvRight.setTypeface(iconfont);
        setmTvRight(R.string.top_share);
        setmTvRightColor(R.color.color_black_329);
        tvRight.setTextSize(ScreenUtil.dip2px(this, 7.0F));

        adpter=new MyRecAdpter(this,list);
        mLv.setAdapter(adpter);

        // The presenter is created and the first request made only when needLogin() returns false;
        // otherwise mPresenter is not set here.
        if(!needLogin()){
            mPresenter=new MyRecPresenter(this);
            mPresenter.getMyRecmd();
        }
    }

    @Override
    protected void initListener() {
        mLyLeft.setOnClickListener(this);
        mRyInterview.setOnClickListener(this);
        mRyOffer.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        adpter.setOnItemListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.tv_right:
                // The presenter replies through regShare(MyQREntity), which builds and shows the
                // dialog.
                mPresenter.regShare();
                break;
            // Both count rows open the same detail screen; the extra value "interview" or
            // "recommend" selects which tab it starts on.
            case R.id.ry_interview:
                Intent intent=new Intent(this, MyRecDetailActivity.class);
                intent.putExtra("fromsourse","interview");
                startActivity(intent);
                break;
            case R.id.ry_offer:
                Intent intent1=new Intent(this, MyRecDetailActivity.class);
                intent1.putExtra("fromsourse","recommend");
                startActivity(intent1);
                break;
            case R.id.ly_left:
                fromToActivity(mActivity, MyRecListActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        status=0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
        // Example: the screen opens, initViews loads, status is 1 so nothing reloads here; the
        // user opens the detail screen, onPause sets 0; on return status is 0, so it becomes 1 and
        // the data is fetched again.
        if (status == 0) {
            status = 1;
            User user= UserUtil.getUser();
            // A user that is null or has a null or empty uid closes this screen instead of
            // reloading it.
            if (user!=null&&user.getUid()!=null&&!(user.getUid().equals(""))){
                // A new presenter replaces the previous one on each reload.
                mPresenter=new MyRecPresenter(this);
                mPresenter.getMyRecmd();;
            }else {
                finish();
            }
        }
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void regShare(MyQREntity entity) {
        // The dialog is sized to the full screen width and height from the base class and inflated
        // from item_parameter; its child views are looked up after show() is called.
        commonDialog= new CommonDialog.Builder(this)
                .setHeight(getHeightPixels()).setWidth(getWidthPixels())
                .loadAndroidAniamtion()
                .setView(R.layout.item_parameter)
                .create();

        commonDialog.show();
        TextView tvCancel= (TextView) commonDialog.getView(R.id.parameter_cancel);
        TextView tvName= (TextView) commonDialog.getView(R.id.tv_name);
        TextView tvTile= (TextView) commonDialog.getView(R.id.tv_share_title);
        RoundImageView ivHeader= (RoundImageView) commonDialog.getView(R.id.iv_header);
        ImageView ivQR= (ImageView)commonDialog.getView(R.id.iv_qr);
        TextView tvShare= (TextView) commonDialog.getView(R.id.tv_share);
        tvCancel.setTypeface(iconfont);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });
        ImageLoader.getInstance().displayImage(entity.getAvatarurl(), ivHeader, ImageLoaderUtil.mImgHeaderDefault);
        // The QR image is resized to 200x200 and center-cropped; the same URL becomes the share
        // image below.
        Picasso.with(this).load(entity.getEwm()).resize(200,200).centerCrop().into(ivQR);
        tvName.setText(entity.getName());
        tvTile.setText(entity.getShare_title());

        shareInfo.title=entity.getShare_title();
        shareInfo.text=entity.getShare_content();
        shareInfo.img_url=entity.getEwm();
        shareInfo.title_url=entity.getUrl();

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new ShareDialog is created on each tap and reads shareInfo as filled above.
                shareDialog = new ShareDialog(MyRecActivity.this, shareInfo);
                shareDialog.show();
            }
        });

    }

    @Override
    public void getMyRecmd(MyRecEntity entity) {
        mTvRecNum.setText(entity.getRecommend());
        mTvInterview.setText(entity.getInterview());
        mTvOffer.setText(entity.getOffer());
        // The list is cleared before the optional additions, so a response with a null list leaves
        // it empty.
        list.clear();
        // The banner is only initialized for a non-empty banner list; otherwise the slider keeps
        // whatever it showed before.
        if (entity.getBanner()!=null&&entity.getBanner().size()>0){
            SliderHelper.initHomeBanner(this,recBanner,entity.getBanner());

        }

        if (entity.getList()!=null){
            list.addAll(entity.getList());
        }
        adpter.notifyDataSetChanged();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_rec;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored; on OK the data is fetched again, creating
        // the presenter first if initViews never did.
        if(resultCode==RESULT_OK){
            if(mPresenter==null){
                mPresenter=new MyRecPresenter(this);
            }
            mPresenter.getMyRecmd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * The remaining loading callbacks of the view interface are left empty; this screen only
     * reacts to getMyRecmd and regShare.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void loadData(MyRecEntity t) {

    }

    @Override
    public void loadMoreData(MyRecEntity t) {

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
    public void setOnItemClick(View view) {
        // A tap on a list item sends the same share request as the title bar's right text.
        mPresenter.regShare();
    }
}
