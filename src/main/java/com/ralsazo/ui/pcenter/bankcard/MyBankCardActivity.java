/*
 * Lists the user's bank cards with pull-to-refresh and paged loading. It also serves as a card
 * picker when it is opened with type 1. The presenter fetches pages and calls back loadData for
 * the first page or loadMoreData for later ones. Those callbacks fill the shared list that the
 * adapter shows, toggle the empty placeholder, and turn paging on only while fewer cards are held
 * than the reported total. Tapping a card returns it to the caller or opens its detail screen. Any
 * child screen that finishes with RESULT_OK triggers a fresh first-page load.
 */
package com.ralsazo.ui.pcenter.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.adpter.MyBankCarkAdpter;
import com.ralsazo.bean.BankCardEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.MyBankCardPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseActivtiy<MyBankCardPresenter> implements ILoadDataView<BankCardEntity> {

  @BindView(R.id.lv)
  XListView mLv;
  @BindView(R.id.back_add_card) TextView backAddCard;
  @BindView(R.id.empty_holder) LinearLayout emptyHolder;
  private List<BankCardEntity.ListBean> list = new ArrayList<>();
  private MyBankCarkAdpter adpter;
  /**
   * Mode from the intent: 1 makes a tap return the card to the caller, and any other value opens
   * the detail screen.
   */
  private int type = 0;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_my_bank_card;
  }

  @Override
  protected void initViews() {
    mActivity = this;
    setTopTitle(R.string.activity_my_bank_card);
    setmTvRight(R.string.add);

    type = getIntent().getIntExtra("type", 0);

    mPresenter = new MyBankCardPresenter(this);
    // The first fetch starts before the adapter is attached. loadData only fills the list held by
    // the adapter, so the order is harmless as long as the callback arrives later on the UI
    // thread.
    mPresenter.getData();

    // Paging stays off until loadData learns the total.
    mLv.setPullLoadEnable(false);
    adpter = new MyBankCarkAdpter(this, list);
    mLv.setAdapter(adpter);
  }

  @Override
  protected void initListener() {
    mLv.setXListViewListener(new XListView.IXListViewListener() {
      @Override
      public void onRefresh() {
        mPresenter.getData();
      }

      @Override
      public void onLoadMore() {
        mPresenter.getMoreData();
      }
    });

    mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken through the parent view, so the position is resolved by the list view
        // itself.
        BankCardEntity.ListBean entity = (BankCardEntity.ListBean) parent.getItemAtPosition(position);
        if (entity != null) {
          if (type == 1) {
            Log.d("MyBankCardActivity", entity.getBankname());
            Intent intent = new Intent();
            intent.putExtra("entity", entity);
            setResult(Activity.RESULT_OK, intent);
            finish();
          } else {
            Intent intent = new Intent(mActivity, MangerBankCardActivity.class);
            intent.putExtra("entity", entity);
            // The detail screen uses this position only to choose its background colour.
            intent.putExtra("position", position);
            startActivityForResult(intent, 1);
          }
        }
      }
    });

    backAddCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(mActivity, AddBankCardActivity.class);
        // Request code 2 (add) and code 1 (detail) both end in onActivityResult, which does not
        // tell them apart.
        startActivityForResult(intent, 2);
      }
    });
  }

  @Override
  protected void rightClick() {
    super.rightClick();
    Intent intent = new Intent(mActivity, AddBankCardActivity.class);
    startActivityForResult(intent, 2);
  }

  @Override
  protected void leftClick() {
    super.leftClick();
    finish();
  }


  @Override
  public void loadData(BankCardEntity entity) {
    mLv.stopLoadMore();
    mLv.stopRefresh();

    // The list is cleared even when the response is empty, so stale cards never remain after a
    // refresh.
    list.clear();

    if (entity.getList() == null || entity.getList().size() == 0) {
      emptyHolder.setVisibility(View.VISIBLE);
      mLv.setVisibility(View.GONE);
    } else {
      emptyHolder.setVisibility(View.GONE);
      mLv.setVisibility(View.VISIBLE);
    }

    if (entity.getList() != null && entity.getList().size() > 0) {
      list.addAll(entity.getList());
      // Enables paging while cards are still missing, e.g. 10 held out of a total of 25 allows
      // pull-up; 25 of 25 disables it.
      if (list.size() < entity.getTotal()) {
        mLv.setPullLoadEnable(true);
      } else {
        mLv.setPullLoadEnable(false);
      }
    }

    adpter.notifyDataSetChanged();
  }

  @Override
  public void loadMoreData(BankCardEntity entity) {
    mLv.stopLoadMore();
    mLv.stopRefresh();

    // An empty later page leaves the list and the paging flag as they were, and only stops the
    // loading indicators.
    if (entity.getList() != null && entity.getList().size() > 0) {
      list.addAll(entity.getList());
      adpter.notifyDataSetChanged();

      if (list.size() < entity.getTotal()) {
        mLv.setPullLoadEnable(true);
      } else {
        mLv.setPullLoadEnable(false);
      }
    }
  }

  @Override
  public void loadOtherData(MyCommentEntity entity) {

  }

  @Override
  public void loadOtherMoreData(MyCommentEntity entity) {

  }


  @Override
  public void loadNoData() {

  }

  @Override
  public void loadFail() {
    // On failure only the refresh and load-more spinners are reset; the shown list is kept.
    mLv.stopRefresh();
    mLv.stopLoadMore();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any child that reports RESULT_OK, whether a card was added or unbound, causes the first page
    // to be fetched again.
    if (resultCode == Activity.RESULT_OK) {
      mPresenter.getData();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields against the activity's window. The required views must already be
    // in place, or the lookups throw.
    ButterKnife.bind(this);
  }
}
