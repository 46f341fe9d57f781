/*
 * Shows a dialog pinned to the bottom of the screen with up to three linked wheels: one picks a
 * province, one a city in that province and one an area in that city. On confirm it reports the
 * chosen entities through a callback. The province list comes from the keys of the
 * province-to-city map. A province change rebuilds the city wheel and then the area wheel, and a
 * city change rebuilds the area wheel; each rebuilt wheel goes back to item 0. The three chosen
 * entities live in fields that onChanged and the update methods write and onClick reads.
 */
package com.ralsazo.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ralsazo.R;
import com.ralsazo.bean.PlaceEntity;
import com.ralsazo.widget.wheelview.OnPlaceWheelChangeCaLLBack;
import com.ralsazo.widget.wheelview.OnWheelChangedListener;
import com.ralsazo.widget.wheelview.WheelView;
import com.ralsazo.widget.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The same onChanged handles all three wheels and tells them apart by reference.
 */
public class CustomPlaceDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    private View mView;
    private WheelView mProvinceWheelView;
    private WheelView mCityWheelView;
    private WheelView mAreaWheelView;
    private OnPlaceWheelChangeCaLLBack mOnWheelChangeCaLLBack;
    private Context mContext;

    /**
     * Current selections. Confirm reports them only when all three are non-null.
     */
    private PlaceEntity mProvinceSk;
    private PlaceEntity mCitySk;
    private PlaceEntity mAreaSk;
    private int mFlag;
    private String mDatas[];
    private String seconds[], areas[];
    /**
     * Province entities in the map's iteration order. Item i here matches item i of mDatas and of
     * the province wheel, so that order decides the wheel order.
     */
    List<PlaceEntity> listProVince = new ArrayList<>();
    private Map<PlaceEntity, List<PlaceEntity>> mProvinceCityMap;

    private Map<PlaceEntity, List<PlaceEntity>> mCityAreaMap;


    /**
     * Builds no content view, wheels or data; only the full constructor sets up the picker.
     */
    public CustomPlaceDialog(Context context) {
        super(context);
    }

    public CustomPlaceDialog(Context context, int theme, Map<PlaceEntity, List<PlaceEntity>> provinceCityMap, Map<PlaceEntity, List<PlaceEntity>> cityAreaMap, OnPlaceWheelChangeCaLLBack listener, int flag) {
        super(context, theme);
        this.mOnWheelChangeCaLLBack = listener;
        this.mContext = context;
        this.mProvinceCityMap = provinceCityMap;
        this.mCityAreaMap = cityAreaMap;

        // The province list must be filled before mDatas and before updateCityItems, which index
        // into it by wheel position.
        for (Map.Entry<PlaceEntity, List<PlaceEntity>> pro : provinceCityMap
                .entrySet()) {
            listProVince.add(pro.getKey());
        }
        mDatas = getNameStrings(listProVince);

        mView = LayoutInflater.from(mContext).inflate(
                R.layout.custom_popup_three_row, null);
        mView.findViewById(R.id.confirm).setOnClickListener(this);
        mView.findViewById(R.id.cancel).setOnClickListener(this);

        mProvinceWheelView = (WheelView) mView.findViewById(R.id.id_datas);

        this.mFlag = flag;
        if (mDatas != null) {
            mProvinceWheelView.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDatas));
            mProvinceWheelView.addChangingListener(this); // 添加动态监听
        }

        mCityWheelView = (WheelView) mView.findViewById(R.id.id_datas2);
        mCityWheelView.addChangingListener(this);

        mAreaWheelView = (WheelView) mView.findViewById(R.id.id_datas3);
        mAreaWheelView.addChangingListener(this);

        // For flag 22 or 23 the area wheel is hidden, but updateAreaItems still fills it and
        // confirm still needs a non-null area.
        if (flag == 22 || flag == 23) {
            mAreaWheelView.setVisibility(View.GONE);
        }

        // The city update must run first, because updateAreaItems looks up the city list through
        // the mProvinceSk it sets.
        this.updateCityItems();//根据当前的省，更新市WheelView的信息
        this.updateAreaItems();//根据当前的市，更新区WheelView的信息
        setContentView(mView);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Returns names in list order. A null list gives null, which callers replace with one blank
     * item, while an empty list gives an empty array.
     */
    private String[] getNameStrings(List<PlaceEntity> placeList) {
        if (placeList != null) {
            int size = placeList.size();
            String[] strings = new String[size];
            for (int i = 0; i < placeList.size(); i++) {
                strings[i] = placeList.get(i).getName();
            }
            return strings;
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                // If any level is unresolved, confirm still closes the dialog but sends nothing.
                if (mProvinceSk != null && mCitySk != null && mAreaSk != null) {
                    mOnWheelChangeCaLLBack.onChange(mFlag, mProvinceSk, mCitySk, mAreaSk);
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // Moving the province wheel resets the city wheel to 0 before the areas are rebuilt from
        // that first city.
        if (wheel == mProvinceWheelView) {
            this.updateCityItems();
            this.updateAreaItems();
        } else if (wheel == mCityWheelView) {
            this.updateAreaItems();
        } else if (wheel == mAreaWheelView) {//当用户移动到第三个 区域的轮子的时候，把当前区域的信息保存下来
            // mCitySk is the city updateAreaItems picked; a city with no area list selects no
            // area.
            List<PlaceEntity> areasArr = mCityAreaMap.get(mCitySk);
            mAreaSk = areasArr != null ? areasArr.get(newValue) : null;
        }
    }


    /**
     * The province wheel's current item is used as an index into listProVince; for example, item 2
     * selects the third map key. If there are no provinces, nothing is changed.
     */
    private void updateCityItems() {
        int pCurrent = mProvinceWheelView.getCurrentItem();//获取省页面currentItem
        if (listProVince.size() > 0) {
            mProvinceSk = listProVince.get(pCurrent);//获取对应的省
            List<PlaceEntity> cities = mProvinceCityMap.get(mProvinceSk);//通过省，获取城市list集合
            seconds = getNameStrings(cities);//获取所有市名称

            // A blank entry keeps the wheel non-empty; when the province has no city list, no
            // city is selected.
            if (seconds == null) {//假如市为空，设置一个空项
                seconds = new String[]{""};
            }
            //初始化市适配器
            mCityWheelView.setViewAdapter(new ArrayWheelAdapter<String>(mContext, seconds));
            mCityWheelView.setCurrentItem(0);//更新市区域位置为0
            // For an empty city list, seconds is an empty array rather than null, so the wheel
            // gets no items and mCitySk is null.
            mCitySk = (cities != null && !cities.isEmpty()) ? cities.get(0) : null;//选中第一个市
        }
    }


    /**
     * Reads the city wheel's index into the city list of mProvinceSk and overwrites mCitySk, so
     * after a city scroll mCitySk follows the wheel. If that province has no cities, the area
     * wheel and mAreaSk keep their earlier values.
     */
    private void updateAreaItems() {
        int pCurrent = mCityWheelView.getCurrentItem();//获取市页面currentItem

        List<PlaceEntity> province = mProvinceCityMap.get(mProvinceSk);//根据省获取市的集合
        if (province != null && province.size() > 0) {
            mCitySk = province.get(pCurrent);
            List<PlaceEntity> areasArr = mCityAreaMap.get(mCitySk);//根据市获知县区的集合
            areas = getNameStrings(areasArr);//获取区的名字集合

            // A placeholder only for the wheel; when the city has no area list, no area is
            // selected.
            if (areas == null) {
                areas = new String[]{""};
            }
            //更新区域adapter
            mAreaWheelView.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
            mAreaWheelView.setCurrentItem(0);//更新区位置为0
            mAreaSk = (areasArr != null && !areasArr.isEmpty()) ? areasArr.get(0) : null;//选中第一个区
        }
    }


    /**
     * Each wheel is matched by exact name, and the first match wins; a name that is not found
     * leaves that wheel where it is. The city and area loops read seconds and areas as they stand
     * when each loop runs. Those arrays change only if moving a wheel calls back into onChanged
     * before the next loop.
     */
    public void setPlace(String province, String city, String area) {

        if (mDatas != null) {
            for (int i = 0; i < mDatas.length; i++) {
                if (mDatas[i].equals(province)) {
                    mProvinceWheelView.setCurrentItem(i);
                    break;
                }
            }
        }

        if (seconds != null) {
            for (int i = 0; i < seconds.length; i++) {
                if (seconds[i].equals(city)) {
                    mCityWheelView.setCurrentItem(i);
                    break;
                }
            }
        }

        if (areas != null) {
            for (int i = 0; i < areas.length; i++) {
                if (areas[i].equals(area)) {
                    mAreaWheelView.setCurrentItem(i);
                    break;
                }
            }
        }

    }

}
