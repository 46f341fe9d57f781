/*
 * Shows the user's QR code page: a header image, a name, a share title and a QR image, plus a
 * share button. initViews styles the icon texts, builds the share dialog around one ShareInfo
 * object and asks a new MyQRPresenter for data. The presenter's answer arrives in loadData, which
 * fills the views and writes the share fields into that same ShareInfo. The other ILoadDataView
 * callbacks do nothing here.
 */
package com.ralsazo.ui.pcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.ShareInfo;
import com.ralsazo.presenter.MyQRPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.DrawQuadToView;
import com.ralsazo.widget.RoundImageView;
import com.ralsazo.widget.dialog.ShareDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

public class MyQRActivity extends BaseActivtiy<MyQRPresenter> implements ILoadDataView<MyQREntity> {

    @BindView(R.id.iv_header)
    RoundImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.drawroal)
    DrawQuadToView drawroal;
    @BindView(R.id.my_qr_back)
    TextView myQrBack;
    @BindView(R.id.my_qr_icon_one)
    TextView myQrIconOne;
    @BindView(R.id.my_qr_icon_two)
    TextView myQrIconTwo;
    @BindView(R.id.my_qr_icon_three)
    TextView myQrIconThree;
    @BindView(R.id.my_qr_icon_four)
    TextView myQrIconFour;

    private ShareDialog shareDialog;
    /**
     * Created together with the activity and never replaced, so the ShareDialog built in initViews
     * and the assignments in loadData both work on this one instance.
     */
    private ShareInfo shareInfo = new ShareInfo();

    @Override
    protected void initViews() {
        // Each icon TextView, including the back button, is drawn with the base class's iconfont
        // typeface.
        myQrBack.setTypeface(iconfont);
        mActivity = this;
        setTopTitle(R.string.activity_my_qr);
        myQrIconOne.setTypeface(iconfont);
        myQrIconTwo.setTypeface(iconfont);
        myQrIconThree.setTypeface(iconfont);
        myQrIconFour.setTypeface(iconfont);

        shareDialog = new ShareDialog(this, shareInfo);
        // The presenter is created here and starts fetching at once; its result is delivered back
        // to this activity through loadData.
        mPresenter = new MyQRPresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        myQrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.show();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_qr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(MyQREntity baseBean) {

        // The avatar goes through ImageLoader with ImageLoaderUtil's header defaults, while the QR
        // image goes through Picasso. In Picasso, centerCrop needs a target size, which
        // resize(200, 200) supplies.
        ImageLoader.getInstance().displayImage(baseBean.getAvatarurl(), mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        //画方形用

        Picasso.with(this).load(baseBean.getEwm()) // 远程文件
                .resize(200, 200)
                .centerCrop()
                .into(mIvQr);

        mTvName.setText(baseBean.getName());
        mTvShareTitle.setText(baseBean.getShare_title());

        // The share fields are filled only once the data has arrived. The QR image address is
        // reused as the share image, and getUrl fills title_url.
        shareInfo.title = baseBean.getShare_title();
        shareInfo.text = baseBean.getShare_content();
        shareInfo.img_url = baseBean.getEwm();
        shareInfo.title_url = baseBean.getUrl();
    }


    @Override
    public void loadMoreData(MyQREntity baseBean) {

    }

    @Override
    public void loadOtherData(MyCommentEntity baseBean) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity baseBean) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadNoData() {

    }

}
