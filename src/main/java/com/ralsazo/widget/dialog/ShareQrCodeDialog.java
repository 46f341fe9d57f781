/*
 * Builds and immediately shows a centred card with a user's avatar, name, share title and QR
 * image, all taken from a MyQREntity. Views are bound with ButterKnife against an inflated layout.
 * The avatar is loaded through Universal Image Loader and the QR image through Picasso, and
 * tapping the share text opens a ShareDialog built from the ShareInfo. Creating the object is
 * enough to display it, because the constructor calls show() itself.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.MyQREntity;
import com.ralsazo.bean.ShareInfo;
import com.ralsazo.utils.ImageLoaderUtil;
import com.ralsazo.widget.MyCircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

public class ShareQrCodeDialog extends Dialog {
    private View view;
    private ShareDialog shareDialog;

    @BindView(R.id.iv_header)
    MyCircleImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;

    public ShareQrCodeDialog(Context context, MyQREntity myQREntity, ShareInfo shareInfo) {
        super(context, R.style.MyDialog);
        view = LayoutInflater.from(context).inflate(R.layout.share_dialog_qrcode, null);
        // The two-argument bind looks the views up in the inflated layout, which is needed because
        // the dialog's window has no content yet.
        ButterKnife.bind(this, view);

        ImageLoader.getInstance().displayImage((myQREntity.getAvatarurl()), mIvHeader, ImageLoaderUtil.mImgHeaderDefault);
        // The QR bitmap is scaled and cropped to 200 by 200 pixels before it reaches mIvQr.
        Picasso.with(context)
                .load(myQREntity.getEwm())
                .resize(200, 200)
                .centerCrop()
                .into(mIvQr);
        mTvShareTitle.setText(myQREntity.getShare_title());
        mTvName.setText(myQREntity.getName());

        // Created once per dialog, so every tap on the share text reopens the same ShareDialog.
        shareDialog=new ShareDialog(context,shareInfo);

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.show();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        this.show();
        setContentView(view);
        // Window sizing follows setContentView and makes the dialog full width, with its height
        // fitted to the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        this.show();

    }
}
