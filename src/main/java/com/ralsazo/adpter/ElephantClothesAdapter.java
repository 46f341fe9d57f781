/*
 * Feeds a list of elephant outfit items to an AdapterView, tracks which one is selected and
 * reports each change to the hosting SmallElephantEstateActivity. The selection lives in
 * currentChoose as the item's position written as a decimal string, with "" meaning none.
 * setElepackid seeds it from an outfit id, the two click listeners toggle it, and getView reads it
 * to draw the selection frame, the current-wear label and the highlighted or grey background. The
 * context is cast to that activity on every notification, so it must be one.
 */
package com.ralsazo.adpter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.ralsazo.bean.ManorBean;
import com.ralsazo.ui.oilfarm.SmallElephantEstateActivity;
import com.ralsazo.utils.SV;

import java.util.List;

public class ElephantClothesAdapter extends BaseAdapter {
    /**
     * The caller's list, held without copying; the positions stored in currentChoose index into
     * it.
     */
    private List<ManorBean.InfoBean.ElepackBean> list;
    private Context context;
    protected Typeface iconfont;
    private String elepackid = "";
    /**
     * Selected position as a string, e.g. "3" for the fourth item, or "" when nothing is selected.
     */
    private String currentChoose = "";
    /**
     * Hat, body and glasses URLs for the outfit with id "0"; null until setDefaultUrl is called.
     */
    private String hatUrl;
    private String bodyUrl;
    private String glassUrl;

    public ElephantClothesAdapter(Context context, List<ManorBean.InfoBean.ElepackBean> list, Typeface iconfont, String elepackid) {
        this.context = context;
        this.list = list;
        this.iconfont = iconfont;
        // Runs before setDefaultUrl can have been called, so an id of "0" here sends an outfit
        // whose URLs are null.
        setElepackid(elepackid);
    }

    public void setDefaultUrl(String hatUrl, String bodyUrl, String glassUrl) {
        this.hatUrl = hatUrl;
        this.bodyUrl = bodyUrl;
        this.glassUrl = glassUrl;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ManorBean.InfoBean.ElepackBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Selects the item whose getElepackid equals elepackid, or sends the default outfit for "0"; a
     * null id throws at the first equals. Example: with ids "a", "b", "a" and elepackid "a", the
     * loop ends on index 2, so currentChoose becomes "2" and the activity gets list.get(2). With
     * no match, currentChoose keeps its earlier value, and the activity is told only if that value
     * is non-empty.
     */
    public void setElepackid(String elepackid) {
        if (!elepackid.equals("0")) {
            for (int i = 0; i < list.size(); i++) {
                if (elepackid.equals(list.get(i).getElepackid())) {
                    currentChoose = "" + i;
                }
            }
            if (!currentChoose.equals("")) {
                ((SmallElephantEstateActivity) context).switchClothes(list.get(Integer.parseInt(currentChoose)));
            }
            this.elepackid = elepackid;
            notifyDataSetChanged();
        } else {
            // The "0" branch builds the default outfit from the stored URLs and changes neither
            // currentChoose nor elepackid.
            ManorBean.InfoBean.ElepackBean bean = new ManorBean.InfoBean.ElepackBean();
            bean.setElepackid("0");
            bean.setHaturl(hatUrl);
            bean.setBodyurl(bodyUrl);
            bean.setGlassesurl(glassUrl);
            ((SmallElephantEstateActivity) context).switchClothes(bean);
            ((SmallElephantEstateActivity) context).switchClothes(bean);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and ignores convertView, so each row gets a fresh holder
        // and fresh listeners.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_elephant_clothes, null);
        ViewHolder holder = new ViewHolder(convertView);
        holder.elephantClothesCurrentShow.setTypeface(iconfont);

        convertView.setTag(holder);

        Glide.with(context).load(list.get(position).getPackurl()).into(holder.elephantClothesShow);
        SV.show(holder.elephantClothesName, list.get(position).getPackname());

        // Only the string "1" counts as available; any other value shows the lock icon and the
        // mask.
        if (list.get(position).getIsavailable().equals("1")) {
            holder.elephantClothesLock.setVisibility(View.GONE);
            holder.elephantClothesLockMask.setVisibility(View.GONE);
        } else {
            holder.elephantClothesLock.setVisibility(View.VISIBLE);
            holder.elephantClothesLockMask.setVisibility(View.VISIBLE);
        }

        holder.elephantClothesShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row clears the selection, and tapping any other row selects
                // it. For example, with "2" selected, tapping row 2 gives "" and tapping row 5
                // gives "5". The tapped item goes to switchClothes either way, and
                // notifyDataSetChanged redraws every row against the new value.
                if (!currentChoose.equals(position + "")) {
                    currentChoose = position + "";
                } else {
                    currentChoose = "";
                }
                notifyDataSetChanged();
                ((SmallElephantEstateActivity) context).switchClothes(list.get(position));

                if (list.get(position).getIsavailable().equals("1")) {
                    ((SmallElephantEstateActivity) context).checkStatus(true);
                } else {
                    ((SmallElephantEstateActivity) context).checkStatus(false);
                }
            }
        });

        // Same toggle as the image tap, plus openNotice on the activity; checkStatus is told
        // whether the item is available.
        holder.elephantClothesLockMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!currentChoose.equals(position + "")) {
                    currentChoose = position + "";
                } else {
                    currentChoose = "";
                }
                notifyDataSetChanged();
                ((SmallElephantEstateActivity) context).switchClothes(list.get(position));
                ((SmallElephantEstateActivity) context).openNotice();

                if (list.get(position).getIsavailable().equals("1")) {
                    ((SmallElephantEstateActivity) context).checkStatus(true);
                } else {
                    ((SmallElephantEstateActivity) context).checkStatus(false);
                }

            }
        });


        if (currentChoose.equals(position + "")) {
            holder.elephantClothesChooseHolder.setVisibility(View.VISIBLE);
        } else {
            holder.elephantClothesChooseHolder.setVisibility(View.GONE);
        }


        // With no selection, each row drawn sends the default id "0" outfit to the activity and
        // gets the grey background.
        if (!currentChoose.equals("")) {
            if (currentChoose.equals(position + "")) {
                holder.elephantClothesCurrentShow.setVisibility(View.VISIBLE);
                holder.elephantClothesChose.setBackgroundResource(R.drawable.bac_elephant_clothes_choose);
            } else {
                holder.elephantClothesCurrentShow.setVisibility(View.GONE);
                holder.elephantClothesChose.setBackgroundResource(R.drawable.back_grey_role);
            }
        } else {


            ManorBean.InfoBean.ElepackBean bean = new ManorBean.InfoBean.ElepackBean();
            bean.setElepackid("0");
            bean.setHaturl(hatUrl);
            bean.setBodyurl(bodyUrl);
            bean.setGlassesurl(glassUrl);
            ((SmallElephantEstateActivity) context).switchClothes(bean);

            holder.elephantClothesCurrentShow.setVisibility(View.GONE);
            holder.elephantClothesChose.setBackgroundResource(R.drawable.back_grey_role);
        }

        Glide.with(context).load(list.get(position).getHaturl()).into(holder.elephantClothesTest);
        Glide.with(context).load(list.get(position).getBodyurl()).into(holder.elephantClothesTest);
        Glide.with(context).load(list.get(position).getGlassesurl()).into(holder.elephantClothesTest);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.elephant_clothes_show)
        ImageView elephantClothesShow;
        @BindView(R.id.elephant_clothes_name)
        TextView elephantClothesName;
        @BindView(R.id.elephant_clothes_lock)
        ImageView elephantClothesLock;
        @BindView(R.id.elephant_clothes_test)
        ImageView elephantClothesTest;
        @BindView(R.id.elephant_clothes_current_show)
        TextView elephantClothesCurrentShow;
        @BindView(R.id.elephant_clothes_chose)
        ImageView elephantClothesChose;
        @BindView(R.id.elephant_clothes_choose_holder)
        View elephantClothesChooseHolder;
        @BindView(R.id.elephant_clothes_lock_mask)
        ImageView elephantClothesLockMask;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
