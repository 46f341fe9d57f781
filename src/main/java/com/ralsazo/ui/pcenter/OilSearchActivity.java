/*
 * Lists search results near a location handed in through the intent. initViews reads the latitude
 * and longitude, joins them into a position string, attaches an adapter over an empty list and
 * sends a single request. A non-empty answer is appended to that list and the ListView is
 * refreshed, while a failure shows its message as a toast.
 */
package com.ralsazo.ui.pcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.OilSearchAdapter;
import com.ralsazo.api.RetrofitService;
import com.ralsazo.api.observable.MyObservable;
import com.ralsazo.bean.OilListBean;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OilSearchActivity extends BaseActivtiy {

    @BindView(R.id.oil_search_back)
    ImageView oilSearchBack;
    @BindView(R.id.oil_search_holder)
    RelativeLayout oilSearchHolder;
    @BindView(R.id.oil_search_list)
    ListView oilSearchList;
    private List<OilListBean.InfoBean> infoBeen;
    private OilSearchAdapter oilSearchAdapter;
    private String position = "";
    private Double latitude = 0.0;
    private Double longitude = 0.0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_oil_search;
    }

    @Override
    protected void initViews() {
        // Missing extras fall back to 0.0, which turns position into "0.0,0.0".
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        longitude = getIntent().getDoubleExtra("longitude", 0.0);

        // Longitude comes first, then latitude, separated by a comma; for example, latitude 31.2
        // and longitude 121.5 give "121.5,31.2".
        position = longitude + "," + latitude ;
        infoBeen = new ArrayList<>();

        // The adapter receives the same list object that _onNext later appends to, along with the
        // two coordinates.
        oilSearchAdapter = new OilSearchAdapter(this, infoBeen, latitude, longitude);
        oilSearchList.setAdapter(oilSearchAdapter);

        getOilResult(position);

    }

    @Override
    protected void initListener() {
        oilSearchBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.oil_search_back:
                finish();
                break;
        }
    }

    public void getOilResult(String position) {
        // The request passes through the base class's bindToLife before subscribing.
        // MyObservable's _onNext and _onError are overridden below to take the result and the
        // error message.
        RetrofitService.getOilResult(position)
                .compose(this.<OilListBean>bindToLife())
                .subscribe(new MyObservable<OilListBean>(this, this) {
                    @Override
                    protected void _onNext(OilListBean oilListBean) {
                        // A null or empty info list leaves the screen untouched. Results are
                        // appended and never replace earlier entries.
                        if (oilListBean.getInfo() != null && oilListBean.getInfo().size() > 0) {
                            infoBeen.addAll(oilListBean.getInfo());
                            oilSearchAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String str) {
                        ToastUtils.showToast(str);
                    }
                });
    }
}
