/*
 * Shows entries grouped by city. Each outer row holds a city name and a nested list whose
 * OilSearchListAdapter is built from that city's company list and the latitude and longitude given
 * at construction. Tapping a nested entry collects its image URLs and opens PhotoViewActivity at
 * index 0, or shows a toast when there are none.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.OilListBean;
import com.ralsazo.ui.pcenter.PhotoViewActivity;
import com.ralsazo.utils.ToastUtils;
import com.ralsazo.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class OilSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount and getItem read this list directly, with no placeholder row for an empty list.
     */
    private List<OilListBean.InfoBean> infoBeen;
    /**
     * Holds only the adapter created for the most recently bound row, because each getView
     * overwrites it.
     */
    private OilSearchListAdapter oilSearchListAdapter;
    private Double latitude=0.0;
    private Double longitude=0.0;

    public OilSearchAdapter(Context context, List<OilListBean.InfoBean> infoBeen, Double latitude, Double longitude) {
        this.context = context;
        this.infoBeen = infoBeen;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getCount() {
        return infoBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return infoBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_oilsearch, null);
            viewHolder=new ViewHolder(view);
            // The holder is stored with plain setTag, and a recycled view is cast back without any
            // check.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.oilsearchLocation.setText(infoBeen.get(i).getCityname());
        // A new nested adapter is built on every bind, including for recycled rows, using the
        // coordinates passed to the constructor.
        oilSearchListAdapter=new OilSearchListAdapter(context,infoBeen.get(i).getCompanylist(),latitude,longitude);
        viewHolder.oilsearchList.setAdapter(oilSearchListAdapter);
        viewHolder.oilsearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped entry from the nested list's own adapter; a null item is
                // ignored.
                OilListBean.InfoBean.CompanylistBean item= (OilListBean.InfoBean.CompanylistBean) parent.getItemAtPosition(position);
                if (item!=null){
                    ArrayList<String> urlList=new ArrayList<>();
                    // Collects each image's URL in order; getImage() is called on every pass and
                    // must not return null.
                    for (int i=0;i<item.getImage().size();i++){
                        urlList.add(item.getImage().get(i).getImageurl());
                    }
                    if (urlList.size()>0){
                        PhotoViewActivity.start(context, urlList, 0);
                    }else {
                        ToastUtils.showToast("暂无更多门店信息!");
                    }
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.oilsearch_location)
        TextView oilsearchLocation;
        @BindView(R.id.oilsearch_list)
        MyListView oilsearchList;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
