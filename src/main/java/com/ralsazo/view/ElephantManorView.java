/*
 * Screen contract for the manor page: each result hands over a ManorBean to redraw from, except
 * changeScuess, which hands over a ChangeClothesBean, and loadFail.
 */
package com.ralsazo.view;

import com.ralsazo.bean.ChangeClothesBean;
import com.ralsazo.bean.ManorBean;
import com.ralsazo.view.base.IBaseView;

/**
 * 小象庄园：加载、收取奖励、更换装备、领取小象
 */
public interface ElephantManorView extends IBaseView {

    void loadData(ManorBean data);

    void loadFail();

    void extractOilScuess(ManorBean data);

    void extractOilAllScuess(ManorBean data);

    void changeScuess(ChangeClothesBean data);

    void BornElephantScuess(ManorBean data);
}
