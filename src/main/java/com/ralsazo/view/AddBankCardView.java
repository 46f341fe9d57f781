/*
 * Screen contract for adding or editing a bank card: bank and branch choice lists as StringKey
 * items, existing card data, and add and code-sent results.
 */
package com.ralsazo.view;

import com.ralsazo.bean.AddMoneyBankCardEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.view.base.IBaseView;

import java.util.List;

/**
 * 添加/编辑银行卡页面
 */
public interface AddBankCardView extends IBaseView {

    void loadBankList(List<StringKey> bankList);

    void loadBranchList(List<StringKey> branchList);

    void loadData(AddMoneyBankCardEntity entity);

    void addSuccess();

    void getCodeSuccess();
}
