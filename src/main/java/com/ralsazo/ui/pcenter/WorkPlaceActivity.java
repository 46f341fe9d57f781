/*
 * Shows a place's name, address and coordinates, passed in as intent extras, and on a tap of the
 * navigate text hands the coordinates to whatever app handles a geo URI. initViews reads the
 * extras into fields that onClick later uses to build that URI.
 */
package com.ralsazo.ui.pcenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralsazo.R;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ToastUtils;

import butterknife.BindView;

/**
 * 门店位置：名称、地址、经纬度，可交给手机上的地图应用导航
 */
public class WorkPlaceActivity extends BaseActivtiy {
    @BindView(R.id.tv_cname)
    TextView mTvCname;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_navigate)
    TextView mTvNavigate;
    private String cname;
    private double latitude;
    private double longitude;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_work_place;
    }

    @Override
    protected void initViews() {
        setTopTitle(R.string.activity_work_place);
        cname = getIntent().getStringExtra("cname");
        // Missing coordinates default to 0, which still yields a well-formed geo URI pointing at
        // 0,0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        mTvCname.setText(cname);
        mTvAddress.setText(getIntent().getStringExtra("address"));
        // Longitude is printed before latitude here, while the geo URI below puts latitude first.
        mTvPosition.setText("经度 " + longitude + "，纬度 " + latitude);
    }

    @Override
    protected void initListener() {
        mTvNavigate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_navigate) {
            // For cname "Shop A", latitude 31.2 and longitude 121.5 this builds
            // geo:31.2,121.5?q=31.2,121.5(Shop%20A); a null name becomes an empty label.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                    + "?q=" + latitude + "," + longitude + "(" + Uri.encode(cname == null ? "" : cname) + ")"));
            // resolveActivity returns null when no installed app accepts the intent, and
            // startActivity would then throw ActivityNotFoundException, so a toast is shown
            // instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtils.showToast("未找到地图应用");
            }
        }
    }

    @Override
    protected void leftClick() {
        finish();
    }
}
