/*
 * Shows the user's experience entries in a list and lets them add a new one. initViews builds the
 * adapter over the shared list, then creates the presenter and asks it for data. Results arrive
 * through loadData, which refills that list in place and notifies the adapter. Confirm opens
 * EditExperienceActivity for a result, and any RESULT_OK coming back triggers a fresh fetch; the
 * other load callbacks do nothing.
 */
package com.ralsazo.ui.pcenter.resume;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.ExperienceListAdpter;
import com.ralsazo.bean.ExperienceListEntity;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.presenter.ExperienceListPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.view.base.ILoadDataView;
import com.ralsazo.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceListActivity extends BaseActivtiy<ExperienceListPresenter> implements ILoadDataView<ExperienceListEntity> {
    @BindView(R.id.lv)
    ListViewForScrollView mLv;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private ExperienceListAdpter adapter;
    /**
     * The adapter is built over this instance, so loadData changes it with clear and addAll rather
     * than assigning a new list.
     */
    private List<ExperienceListEntity.InfoBean> list = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_experience_list;
    }

    @Override
    protected void initViews() {
        mActivity = this;
        setTopTitle(R.string.activity_experience_list);
        // The adapter exists before getData is called, because loadData notifies it.
        adapter = new ExperienceListAdpter(this, list);
        mLv.setAdapter(adapter);
        mPresenter = new ExperienceListPresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    protected void leftClick() {
        super.leftClick();
        finish();
    }

    /**
     * Nothing happens on failure, so whatever rows were already shown stay on screen.
     */
    @Override
    public void loadFail() {

    }

    @Override
    public void loadData(ExperienceListEntity data) {
        // Clearing first means a null or empty info replaces the old rows with nothing: three rows
        // shown before plus a null info gives zero rows.
        list.clear();
        if (data.getInfo() != null && data.getInfo().size() > 0) {
            list.addAll(data.getInfo());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreData(ExperienceListEntity data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadOtherData(MyCommentEntity otherData) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity otherData) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                Intent intent = new Intent(mActivity, EditExperienceActivity.class);
                // The "from" extra set to "new" tells the editor to create an entry instead of
                // editing one.
                intent.putExtra("from", "new");
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: any activity started for result that returns RESULT_OK
        // reloads the list, whatever its request code.
        if (resultCode == RESULT_OK) {
            mPresenter.getData();
        }
    }
}
