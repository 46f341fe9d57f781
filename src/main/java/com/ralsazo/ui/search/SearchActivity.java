/*
 * Shows a search box above a list of past searches. A nonempty query submitted with the keyboard's
 * search action is stored as history through the presenter and then opened in SearchResultActivity
 * under the "keywords" extra. Tapping a history row opens that entry without storing it again.
 * History reaches the screen only through the getHistory callback. After the presenter reports an
 * insert or a delete, insertHistory and delHistory ask it for the list again, so what is shown
 * follows what was stored.
 */
package com.ralsazo.ui.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralsazo.R;
import com.ralsazo.adpter.SearchHistoryAdpter;
import com.ralsazo.bean.MyCommentEntity;
import com.ralsazo.bean.SearchEntity;
import com.ralsazo.bean.SearchHistory;
import com.ralsazo.presenter.SearchPresenter;
import com.ralsazo.ui.base.BaseActivtiy;
import com.ralsazo.utils.DialogUtil;
import com.ralsazo.utils.StringUtils;
import com.ralsazo.view.ISearchView;
import com.ralsazo.widget.ComSearchEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivtiy<SearchPresenter> implements ISearchView {

    /**
     * Backing list shared with historyAdpter. getHistory refills this same instance in place, so
     * the adapter never needs a new reference.
     */
    private List<SearchHistory> historyList = new ArrayList<>();
    private SearchHistoryAdpter historyAdpter;
    @BindView(R.id.et_search)
    ComSearchEditText mEtSearch;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.lv_search)
    ListView mLvSearch;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.ry_search_title)
    RelativeLayout mRySearchTitle;
    @BindView(R.id.lv_history)
    ListView mLvHistory;
    @BindView(R.id.ly_history)
    LinearLayout mLyHistory;
    /**
     * Holds the text from the last keyboard search action. It is set even when that text is empty.
     */
    private String keywords;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // mActivity is the Context that toSearchResult uses to build its Intent.
        mActivity = this;
        // The adapter must exist before getData runs, because the getHistory callback calls
        // notifyDataSetChanged on it.
        historyAdpter = new SearchHistoryAdpter(this, historyList);
        mLvHistory.setAdapter(historyAdpter);
        mPresenter = new SearchPresenter(this);
        mPresenter.getData();
    }

    @Override
    protected void initListener() {
        mIvDel.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        // The text-change callback is empty, so typing alone starts no search.
        mEtSearch.setSearchListner(new ComSearchEditText.SearchListner() {
            @Override
            public void afterTextChanged(String keywords) {

            }
        });
        mEtSearch.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed with true even when the box is empty, in which
                // case nothing else happens. Any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = v.getText().toString();
                    if (StringUtils.isNotEmpty(v.getText().toString())) {
                        // History is stored before navigating. The presenter's insertHistory
                        // callback then reloads the list behind the new screen.
                        mPresenter.insertHistory(keywords);
                        hideSystemKeyBoard();
                        toSearchResult(keywords);
                    }
                    return true;
                }
                return false;
            }
        });
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's name is searched as it is. It is not inserted again, so repeat taps do
                // not grow the history.
                SearchHistory history = (SearchHistory) parent.getItemAtPosition(position);
                if (history != null) {
                    toSearchResult(history.getName());
                }
            }
        });
    }

    /**
     * SearchResultActivity reads the query from this same "keywords" extra.
     */
    private void toSearchResult(String key) {
        Intent intent = new Intent(mActivity, SearchResultActivity.class);
        intent.putExtra("keywords", key);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first. Ids not matched below fall through with nothing
        // more done here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_del:
                deleteHistory();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    @Override
    public void searchSuccess(SearchEntity Entity) {

    }

    @Override
    public void loadData(SearchEntity Entity) {

    }

    @Override
    public void loadOtherData(MyCommentEntity Entity) {

    }

    @Override
    public void getHistory(List<SearchHistory> list) {
        // A null or empty result hides the whole history section. Old entries remain in
        // historyList but are not visible.
        if (list != null && list.size() > 0) {
            mLyHistory.setVisibility(View.VISIBLE);
            historyList.clear();
            historyList.addAll(list);
            historyAdpter.notifyDataSetChanged();
        } else {
            mLyHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void insertHistory() {
        // Re-reads the stored history after an insert, so the new query shows at the top of
        // whatever order the presenter returns.
        mPresenter.getData();
    }

    @Override
    public void delHistory() {
        // Re-reads history after deletion. An empty result then hides the section through
        // getHistory.
        mPresenter.getData();
    }

    /**
     * The dialog gets one null listener and one listener that calls the presenter's delHistory.
     * The screen refreshes only later, through the delHistory callback.
     */
    private void deleteHistory() {
        DialogUtil.createDoubleoperateDialog(this, R.string.prompt_confirm, R.string.prompt_delete_history, R.string.cancle, R.string.confirm, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.delHistory();
                    }
                });
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void loadMoreData(SearchEntity Entity) {

    }

    @Override
    public void loadOtherMoreData(MyCommentEntity Entity) {

    }
}
