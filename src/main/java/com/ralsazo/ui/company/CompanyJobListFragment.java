/*
 * Lists a company's jobs on one tab of the company detail screen and opens job details when a row
 * is tapped. The entity arrives through the "info" argument set by newInstance. initViews copies
 * its job list into a new list for CompanyJobListAdpter. initListener reads the tapped row back
 * from the list and launches JobDetailActivity with that job's id as the "jobid" extra.
 */
package com.ralsazo.ui.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import com.ralsazo.R;
import com.ralsazo.adpter.CompanyJobListAdpter;
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.bean.JobDetailEntity;
import com.ralsazo.ui.base.BaseFragment;
import com.ralsazo.ui.job.JobDetailActivity;
import com.ralsazo.widget.ListViewForScrollView;

public class CompanyJobListFragment extends BaseFragment {
    @BindView(R.id.lv)
    ListViewForScrollView mLv;
    private CompanyDetailEntity entity;
    private CompanyJobListAdpter adpter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_company_job_list;
    }

    /**
     * The entity goes into the arguments bundle under "info", which is where initViews reads it,
     * so it is present again after the fragment is recreated.
     */
    public static CompanyJobListFragment newInstance(CompanyDetailEntity entity) {
        CompanyJobListFragment fragment = new CompanyJobListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        entity = (CompanyDetailEntity) getArguments().getSerializable("info");
        // The adapter gets a new ArrayList rather than the entity's own list; a null job list
        // makes this constructor throw NullPointerException.
        adpter = new CompanyJobListAdpter(getActivity(), new ArrayList<JobDetailEntity.JoblistBean>(entity.getJoblist()));
        mLv.setAdapter(adpter);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's object for that row; a null item is
                // skipped and nothing is launched.
                CompanyDetailEntity.JoblistBean item = (CompanyDetailEntity.JoblistBean) parent.getItemAtPosition(position);
                if(item!=null){
                    Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                    intent.putExtra("jobid",item.getJobid());
                    startActivity(intent);
                }
            }
        });
    }
}
