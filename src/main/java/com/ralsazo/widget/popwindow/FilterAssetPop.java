/*
 * Full-screen popup that lists StringKey options through FilterSelectAdpter and reports a tapped
 * option to the hosting Activity, which must implement FilterAssetCallback. ButterKnife fills the
 * bound view fields from the inflated layout before the list and its click handler are wired.
 * Tapping an item clears the selection flag on every entry of the stored list, marks the tapped
 * entry, notifies the callback and closes the popup. Tapping the dimmed background only closes it.
 */
package com.ralsazo.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.FilterSelectAdpter;
import com.ralsazo.bean.StringKey;

import java.util.ArrayList;
import java.util.List;

public class FilterAssetPop extends PopupWindow {
    @BindView(R.id.lv)
    ListView mLv;
    private FilterAssetCallback callBack;
    @BindView(R.id.ly_bg)
    LinearLayout mLyBg;

    public FilterAssetPop(final Activity context, List<StringKey> option) {
        // The cast throws ClassCastException when the Activity does not implement
        // FilterAssetCallback.
        callBack = (FilterAssetCallback) context;
        View view = View.inflate(context, R.layout.pop_filter_asset, null);
        ButterKnife.bind(this, view);
        // A null option list becomes an empty list, so neither the adapter nor allfalse receives
        // null.
        if (option==null){
            option=new ArrayList<>();
        }
        list = option;
        adpter = new FilterSelectAdpter(context, list);
        mLv.setAdapter(adpter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StringKey item = (StringKey) parent.getItemAtPosition(position);
                if (item!=null){
                    // Clearing every flag before setting the tapped one leaves at most one entry
                    // of the stored list selected.
                    allfalse();
                    item.setSelect(true);
                    callBack.filterAsset(item);
                    dismiss();
                }
            }
        });


        //设置视图
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());
        // Drawable alpha runs from 0 to 255, so 120 leaves the background a little under half
        // opaque.
        mLyBg.getBackground().setAlpha(120);
        mLyBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * Only the adapter receives the new list; the list field, and so allfalse, keeps using the
     * list given to the constructor.
     */
    public void setList(List<StringKey> list){
        adpter.setList(list);
    }

    private List<StringKey> list=new ArrayList<>();
    private FilterSelectAdpter adpter;
    private void allfalse(){
        for (StringKey stringKey:list){
            stringKey.setSelect(false);
        }
    }


    public interface FilterAssetCallback {
        public void filterAsset(StringKey stringKey);
    }


}
