/*
 * Shows a company's description and address on one tab page of the company detail screen.
 * newInstance stores the CompanyDetailEntity as the serializable "info" argument, and initViews
 * reads it back to fill the two text views. The fragment must be created through newInstance;
 * otherwise getArguments returns null.
 */
package com.ralsazo.ui.company;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.bean.CompanyDetailEntity;
import com.ralsazo.ui.base.BaseFragment;

public class CompanyInfoFragment extends BaseFragment {
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;
    @BindView(R.id.tv_company_location)
    TextView mTvCompanyLocation;
    private CompanyDetailEntity entity;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_company_info;
    }

    /**
     * Keeping the entity in the arguments bundle makes it available again when the framework
     * recreates the fragment.
     */
    public static CompanyInfoFragment newInstance(CompanyDetailEntity entity) {
        CompanyInfoFragment fragment = new CompanyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated text views onto the view that the base class inflated from
        // attachLayoutRes.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // The "info" key must match the one used in newInstance, or the cast result is null and
        // the next line throws.
        entity= (CompanyDetailEntity) getArguments().getSerializable("info");
        mTvCompanyInfo.setText(entity.getDescription());
        mTvCompanyLocation.setText(entity.getAddress());
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initListener() {

    }
}
