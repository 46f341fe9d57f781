/*
 * Supplies list rows for a list of station or company entries, one row per CompanylistBean.
 * getView reuses a recycled row through the ViewHolder kept in its tag, then fills the image,
 * name, address and hours. It shows the picture button only when the entry has images. It also
 * attaches three click handlers. The phone button opens the dialer, the picture button opens
 * PhotoViewActivity with the entry's image URLs, and the road button checks location permission
 * and then opens WorkPlaceActivity with coordinates parsed from the entry's position string.
 */
package com.ralsazo.adpter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralsazo.R;
import com.ralsazo.bean.OilListBean;
import com.ralsazo.ui.pcenter.PhotoViewActivity;
import com.ralsazo.ui.pcenter.WorkPlaceActivity;
import com.ralsazo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OilSearchListAdapter extends BaseAdapter {

    private Context context;
    private List<OilListBean.InfoBean.CompanylistBean> companylistBeans;
    private int currentItem = 0;

    private Double latitude = 0.0;
    private Double longitude = 0.0;

    /**
     * The context inflates rows, starts activities and, in the road handler, is cast to Activity
     * to request permissions, so it must be an Activity for that button to work.
     */
    public OilSearchListAdapter(Context context, List<OilListBean.InfoBean.CompanylistBean> companylistBeans, Double latitude, Double longitude) {
        this.context = context;
        this.companylistBeans = companylistBeans;

        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getCount() {
        // The list must not be null, and its current size is read on every call.
        return companylistBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return companylistBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The list position also serves as the row id.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        currentItem = i;
        ViewHolder viewHolder;
        // A null convertView means no row can be recycled, so a row is inflated and its holder is
        // stored as the view's tag. Otherwise the holder from the tag is reused, which avoids
        // repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_oilsearch, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only values that start with "http" are loaded from the network. A null URL or any other
        // string falls back to the grey logo.
        if (companylistBeans.get(i).getFaceimgurl() != null && companylistBeans.get(i).getFaceimgurl().startsWith("http")) {
            // The placeholder shows while the new bitmap loads, so a recycled row never shows the
            // previous station's picture.
            // The bitmap is delivered to the view itself, so Glide replaces any earlier request
            // for this row when it is recycled.
            Glide.with(context).load(companylistBeans.get(i).getFaceimgurl()).asBitmap()
                    .placeholder(R.mipmap.iwowke_grey_logo).into(viewHolder.itemOilsearchImg);
        } else {
            // The logo also goes through Glide rather than being set directly, so a network load
            // still pending from the row's previous item cannot land on this row afterward.
            Glide.with(context).load(R.mipmap.iwowke_grey_logo).into(viewHolder.itemOilsearchImg);
        }
        viewHolder.itemOilsearchName.setText(companylistBeans.get(i).getCname());
        viewHolder.itemOilsearchLocation.setText(companylistBeans.get(i).getAddress());
        viewHolder.itemOilsearchTime.setText("营业时间: " + companylistBeans.get(i).getBussinesstime());
        // The button is shown only when the image list is non-null and non-empty. Setting GONE in
        // the else branch resets a recycled row that was visible before.
        if (companylistBeans.get(i).getImage() != null && companylistBeans.get(i).getImage().size() > 0) {
            viewHolder.itemOilsearchPic.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemOilsearchPic.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, replacing the one left by the row's previous
        // position. Each listener captures the final i, so it acts on the entry shown now.
        viewHolder.itemOilsearchPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty number shows a toast instead. ACTION_DIAL only opens the dialer
                // with the number filled in and places no call.
                if (companylistBeans.get(i).getContactmobile() != null && companylistBeans.get(i).getContactmobile().length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + companylistBeans.get(i).getContactmobile());
                    intent.setData(data);
                    context.startActivity(intent);
                }else {
                    ToastUtils.showToast("暂无门店电话");
                }
            }
        });
        viewHolder.itemOilsearchPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> piclist = new ArrayList<>();
                // Collects the image URL of each entry. This button is shown only when getImage()
                // was non-empty at bind time.
                for (int j = 0; j < companylistBeans.get(i).getImage().size(); j++) {
                    piclist.add(companylistBeans.get(i).getImage().get(j).getImageurl());
                }
                if (piclist.size()>0) {
                    // The viewer opens at the first picture, index 0.
                    PhotoViewActivity.start(context, piclist, 0);
                }else {
                    ToastUtils.showToast("暂无更多门店信息!");
                }

            }
        });

        viewHolder.itemOilsearchRoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查访问手机定位权限
                int hasLocationPermission = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                // Without fine-location permission, the handler asks for fine and coarse location
                // with request code 1 and does nothing more. The user must tap again after
                // granting it. The permission result goes to the hosting Activity.
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission
                                    .ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                            1);
                } else {
                    // A null position, a value without a comma, or a part that is not a number
                    // throws inside this block and ends in the toast. For example, "116.40,39.90"
                    // gives pointlist[0] = 116.40 as longitude and pointlist[1] = 39.90 as
                    // latitude.
                    try {
                        // position is "longitude,latitude"
                        Intent intent = new Intent(context, WorkPlaceActivity.class);
                        String[] pointlist=companylistBeans.get(i).getPosition().split(",");
                        intent.putExtra("cname", companylistBeans.get(i).getCname());
                        intent.putExtra("address", companylistBeans.get(i).getAddress());
                        intent.putExtra("latitude", Double.parseDouble(pointlist[1]));
                        intent.putExtra("longitude", Double.parseDouble(pointlist[0]));
                        context.startActivity(intent);
                    }catch (Exception e){
                        ToastUtils.showToast("暂无门店定位信息");
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife through the matching ViewBinding class and kept
     * in the row's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.item_oilsearch_img)
        ImageView itemOilsearchImg;
        @BindView(R.id.item_oilsearch_name)
        TextView itemOilsearchName;
        @BindView(R.id.item_oilsearch_location)
        TextView itemOilsearchLocation;
        @BindView(R.id.item_oilsearch_time)
        TextView itemOilsearchTime;
        @BindView(R.id.item_oilsearch_phone)
        TextView itemOilsearchPhone;
        @BindView(R.id.item_oilsearch_pic)
        TextView itemOilsearchPic;
        @BindView(R.id.item_oilsearch_road)
        TextView itemOilsearchRoad;

        ViewHolder(View view) {
            // The Unbinder returned here is not kept, so these bindings are never cleared.
            ButterKnife.bind(this, view);
        }
    }

}
