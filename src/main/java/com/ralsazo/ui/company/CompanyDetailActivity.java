/*
 * Shows one company's detail screen. The company id from the launching Intent's "cid" extra goes
 * to CompanyDetailPresenter, which delivers a CompanyDetailEntity to loadData. loadData fills the
 * name, a " | "-joined attribute line and the album banner. It then builds two tab pages from the
 * same entity and hands them, with their titles, to the pager adapter. The TabLayout is tied to
 * the pager before any page exists, so tabs appear only after setItems; reflex then resizes each
 * tab to its label and adds fixed side margins.
 */
package com.ralsazo.ui.company;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.CompanyLoader;
import com.ralsazo.adpter.common.ViewPagerAdapter;
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.StringKey;
import com.ralsazo.presenter.CompanyDetailPresenter;
import com.ralsazo.presenter.base.IBasePresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.Utility;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.ViewPagerForScrollView;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity extends BaseActivtiy<IBasePresenter> implements ILoadDataView<CompanyDetailEntity> {
    @BindView(R.id.sl_banner)
    Banner mSlBanner;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_cattribute)
    TextView mTvCattribute;
    @BindView(R.id.tab_switch)
    TabLayout mTabSwitch;
    @BindView(R.id.vpager)
    ViewPagerForScrollView mVpager;
    private ViewPagerAdapter pageAapter;
    /**
     * Page fragments in tab order, with the info page at index 0 and the job list at index 1;
     * titleList is filled in the same order, so entry i of each list belongs together.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<StringKey> titleList = new ArrayList<StringKey>();
    /**
     * Company id read in initViews and passed to the presenter without a check; it is null if the
     * launching Intent has no "cid" extra.
     */
    private String cid;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_company_detail);
        cid = getIntent().getStringExtra("cid");
        mSlBanner.setImageLoader(new CompanyLoader());
        mTabSwitch.setTabTextColors(getResources().getColor(R.color.color_gray_666), getResources().getColor(R.color.color_yellow_f39));
        mTabSwitch.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_yellow_f39));
        // loadData writes into pageAapter, which is only assigned below, so the presenter's result
        // must arrive after initViews has returned.
        mPresenter = new CompanyDetailPresenter(this, cid);
        mPresenter.getData();

        pageAapter = new ViewPagerAdapter(getSupportFragmentManager());
        mVpager.setAdapter(pageAapter);
        // Tabs are rebuilt from the pager's adapter and its page titles, so the tab row stays
        // empty until loadData calls setItems.
        mTabSwitch.setupWithViewPager(mVpager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadData(CompanyDetailEntity entity) {
        mTvCompany.setText(entity.getCname());
        StringBuilder stringBuilder =new StringBuilder();
        // Joins the attributes with " | " between items but not after the last one, so
        // ["A","B","C"] gives "A | B | C". A null or empty list leaves the builder empty, and the
        // text view is then cleared.
        if(entity.getCinfodata()!=null&&entity.getCinfodata().size()!=0){
            for (int i=0;i<entity.getCinfodata().size();i++){
              if(i!=entity.getCinfodata().size()-1){
                  stringBuilder.append(entity.getCinfodata().get(i)+" | ");
              }else{
                  stringBuilder.append(entity.getCinfodata().get(i));
              }
            }
        }
        mTvCattribute.setText(stringBuilder);
        //相册集
        if(entity.getAlbum()!=null&&entity.getAlbum().size()>0){
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < entity.getAlbum().size(); i++) {
                imgList.add(entity.getAlbum().get(i));
            }
            if(imgList.size()>0){
                mSlBanner.setVisibility(View.VISIBLE);
                List<String> banerImgList = new ArrayList<>();
                for (int j = 0; j < entity.getAlbum().size(); j++) {
                    banerImgList.add(entity.getAlbum().get(j));
                }
                // CompanyLoader, set in initViews, turns each album string into a picture; start
                // begins playback once the images are set.
                mSlBanner.setImages(banerImgList);
                mSlBanner.start();
            }else{
                mSlBanner.setVisibility(View.GONE);
            }
        }

        CompanyInfoFragment dynamicFragment = new CompanyInfoFragment();
        // newInstance is static, so the instance made on the line above is replaced by one whose
        // arguments carry the entity.
        dynamicFragment = dynamicFragment.newInstance(entity);
        CompanyJobListFragment eventFragment = new CompanyJobListFragment();
        eventFragment = eventFragment.newInstance(entity);
        fragmentList.add(dynamicFragment);
        fragmentList.add(eventFragment);
        StringKey info = new StringKey();
        info.setValues("公司概况");
        StringKey job= new StringKey();
        job.setValues("热招职位");
        titleList.add(info);
        titleList.add(job);
        pageAapter.setItems(fragmentList, titleList);
        // Opens on the company info page.
        mVpager.setCurrentItem(0);
        // Posting waits until the TabLayout has handled the tabs created by setItems, so their
        // child views exist when reflex walks them.
        mTabSwitch.post(new Runnable() {
            @Override
            public void run() {
                reflex(mTabSwitch);
            }
        });
    }

    @Override
    public void loadOtherData(MyCommentEntity entity) {

    }

    @Override
    public void loadMoreData(CompanyDetailEntity entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity entity) {

    }
    //反射机制拿到TabLayout对象里的Field，修改TabLayout宽度。
    public void reflex(final TabLayout tabLayout) {
        // Posts a second time, so the resizing runs one more message-queue turn later; each tab's
        // width is then set to its label width, with a 60 dp margin on each side.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = Utility.dip2px(tabLayout.getContext(), 60);

                    // The TabLayout's first child is cast to the LinearLayout that holds one view
                    // per tab; any other child type throws ClassCastException, which these catch
                    // blocks do not handle.
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab's width is just the text width set below.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // Before the first layout pass getWidth returns 0, so the text is measured
                        // with unspecified (0, 0) constraints to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
