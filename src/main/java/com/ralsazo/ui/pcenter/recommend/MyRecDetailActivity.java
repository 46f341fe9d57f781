/*
 * Shows recommendation records on three swipeable pages (interview, offer, cancel), each an
 * XListView sharing one adapter and one list. The "fromsourse" extra picks the first status to
 * load. Once the ViewPager has been laid out, a one-shot layout listener builds the adapter and
 * pages and then wires the tabs and the page listener. Every page change clears the list, requests
 * the status for that page and moves the refresh listener and the listView field to the new page;
 * the presenter answers through loadData, which replaces the list, or loadMoreData, which appends
 * to it.
 */
package com.ralsazo.ui.pcenter.recommend;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.MyRecDetailAdpter;
import com.ralsazo.adpter.common.MyPageAdapter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.MyRecDetailEntity;
import com.ralsazo.presenter.MyRecDetailPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.lineview.MoveLine;
import com.ralsazo.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * - className: MyRecDetailActivity
 * - packageName: com.ralsazo.ui.pcenter.recommend
 * - description: 我的推荐记录详情
 */
public class MyRecDetailActivity extends BaseActivtiy<MyRecDetailPresenter> implements ILoadDataView<MyRecDetailEntity>{
    @BindView(R.id.tv_interview)
    TextView mTvInterview;
    @BindView(R.id.ly_interview)
    LinearLayout mLyInterview;
    @BindView(R.id.tv_offer)
    TextView mTvOffer;
    @BindView(R.id.ly_offer)
    LinearLayout mLyOffer;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ly_cancel)
    LinearLayout mLyCancel;
    @BindView(R.id.line)
    MoveLine mLine;
    @BindView(R.id.vp)
    ViewPager mVp;


    private ArrayList<View> pageList;
    /**
     * Points at the page whose refresh results are expected; loadData and loadMoreData stop its
     * indicators and set its pull-load state.
     */
    public XListView listView;
    private List<MyRecDetailEntity.ListBean> list=new ArrayList<>();
    private MyRecDetailAdpter adpter;
    private MyPageAdapter pageAdapter;

    private int from=0; // 0 面试 1 推荐
    /**
     * Indexed by page: page 0 requests "1", page 1 requests "2", page 2 requests "3".
     */
    private String[] status={"1","2","3"};

    private LinearLayout.LayoutParams lp;

    @Override
    protected void initViews() {
        mActivity=this;
       setTopTitle(R.string.activity_my_rec_detail);
        // Only "recommend" selects 1; "interview" and any other value select 0.
        if (getIntent().getStringExtra("fromsourse").equals("interview")){
            from=0;
        }else if (getIntent().getStringExtra("fromsourse").equals("recommend")){
            from=1;
        }else {
            from=0;
        }
        mVp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so this setup runs on the first layout only.
                mVp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                adpter=new MyRecDetailAdpter(mActivity,list);
                initPage();
                // initListener runs here, after initPage, because it attaches listeners to the
                // ViewPager and uses the adapter created just above.
                initListener();
            }
        });

        // The first request is sent before layout; with from set to 1 it asks for status "2".
        mPresenter=new MyRecDetailPresenter(this);
        if (from==0){
            mPresenter.getData(status[0]);
        }else if (from==1){
            mPresenter.getData(status[1]);
        }else {
            mPresenter.getData(status[0]);
        }

    }


    /**
     * All three pages get the same adapter and so show the same list; this works because the list
     * is cleared and reloaded on every page change.
     */
    protected void initPage() {
        pageList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            XListView lv = new XListView(this);
            //初始化XListView控件
            lv.setPullLoadEnable(false);
            // Load-more starts disabled; loadData turns it on when more rows exist.
            lv.setPullRefreshEnable(true);
            lv.setDivider(null);
            lv.setCacheColorHint(0);
            lv.setSelector(R.color.transparent);
            lv.setAdapter(adpter);
            pageList.add(lv);
            // Only page 0 gets the refresh listener here; onPageSelected moves it to other pages
            // later.
            if (i==0){
                listView=lv;
                setXListViewListener(listView,0);
            }
        }
        pageAdapter=new MyPageAdapter(pageList);
        mVp.setAdapter(pageAdapter);
        // This runs before initListener has attached the page-change listener, so selecting page 1
        // here does not call onPageSelected; listView and the refresh listener stay on page 0 and
        // the tab colors are left unchanged.
        if (from==0){
          mVp.setCurrentItem(0);
        }else if (from==1){
           mVp.setCurrentItem(1);
        }else {
            mVp.setCurrentItem(0);

        }

    }

    /**
     * position is captured, so refresh and load-more always request the status of the page this
     * listener was set for; a null list view is skipped.
     */
    private void setXListViewListener(XListView listView,final int position) {
        if (listView!=null){
            listView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    mPresenter.getData(status[position]);
                }

                @Override
                public void onLoadMore() {
                    mPresenter.getMoreData(status[position]);
                }
            });
        }
    }


    @Override
    protected void initListener() {
        mLyInterview.setOnClickListener(this);
        mLyOffer.setOnClickListener(this);
        mLyCancel.setOnClickListener(this);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // MoveLine receives a 1-based tab index, for example page 2 moves it to 3.
                mLine.moveTo(position+1);
                // The selected tab's text turns black and the other two tabs turn gray.
                if (position==0){
                    setTxtColor(mLyInterview,R.color.color_black_329);
                    setTxtColor(mLyOffer,R.color.color_gray_a19);
                    setTxtColor(mLyCancel,R.color.color_gray_a19);
                }else if (position==1){
                    setTxtColor(mLyInterview,R.color.color_gray_a19);
                    setTxtColor(mLyOffer,R.color.color_black_329);
                    setTxtColor(mLyCancel,R.color.color_gray_a19);
                }else if(position==2){
                    setTxtColor(mLyInterview,R.color.color_gray_a19);
                    setTxtColor(mLyOffer,R.color.color_gray_a19);
                    setTxtColor(mLyCancel,R.color.color_black_329);
                }
                // The shared list is emptied and redrawn before the new request, so rows from the
                // previous page do not appear under the new tab.
                list.clear();
                adpter.notifyDataSetChanged();

                mPresenter.getData(status[position]);

                //切换ListView监听器
                listView=(XListView)pageList.get(position);
                setXListViewListener(listView,position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            // A tab tap only switches pages; the data reload happens in onPageSelected.
            case R.id.ly_interview:
                mVp.setCurrentItem(0);
                break;
            case R.id.ly_offer:
                mVp.setCurrentItem(1);
                break;
            case R.id.ly_cancel:
                mVp.setCurrentItem(2);
                break;
            default:
                break;
        }

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadData(MyRecDetailEntity t) {
        // Both indicators are stopped, whichever action sent the request.
        listView.stopLoadMore();
        listView.stopRefresh();
        mTvInterview.setText(t.getInterview());
        mTvOffer.setText(t.getOffer());
        mTvCancel.setText(t.getCancel());

        list.clear();
        // Example: 10 rows with total 25 enable load-more, and 25 rows with total 25 disable it. A
        // null or empty list leaves the list empty and the load-more state as it was.
        if (t.getList()!=null&&t.getList().size()>0){
            list.addAll(t.getList());
            if (t.getList().size()<t.getTotal()){
                listView.setPullLoadEnable(true);
            }else {
                listView.setPullLoadEnable(false);
            }
        }
       adpter.notifyDataSetChanged();
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadMoreData(MyRecDetailEntity t) {
        listView.stopLoadMore();
        listView.stopRefresh();
        // Rows are appended, and only the size of this batch is compared with total, not the
        // accumulated list; a second batch of 10 with total 25 keeps load-more enabled.
        if (t.getList()!=null&&t.getList().size()>0){
            list.addAll(t.getList());
            if (t.getList().size()<t.getTotal()){
                listView.setPullLoadEnable(true);
            }else {
                listView.setPullLoadEnable(false);
            }
        }
        adpter.notifyDataSetChanged();
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }
    /**
     * 重新 设置tabText颜色
     */
    private void setTxtColor(LinearLayout ly,int idColor){
        // Only direct TextView children are recolored; views nested deeper keep their color.
        int count=ly.getChildCount();
        for (int i=0;i<count;i++){
            View view=ly.getChildAt(i);
            if(view instanceof TextView){
                ((TextView) view).setTextColor(getResources().getColor(idColor));
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_rec_detail;
    }


}
