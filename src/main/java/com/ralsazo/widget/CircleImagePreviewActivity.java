/*
 * Shows a list of PreImageHolder items in a swipeable pager, opening at a 1-based position taken
 * from the intent. onCreate inflates the layout and binds the views with ButterKnife before
 * initData and initLisenter, which both use the bound fields. The image loader comes from the
 * PreImageConfige singleton and reaches the adapter only once the adapter exists. The back view
 * just closes the screen, while the finish view returns CHOSE_FINISH as the result code.
 */
package com.ralsazo.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.widget.preimageview.PreImageAdapter;
import com.ralsazo.widget.preimageview.PreImageConfige;
import com.ralsazo.widget.preimageview.PreImageHolder;
import com.ralsazo.widget.preimageview.PreImageLoader;
import com.ralsazo.widget.preimageview.PreViewPager;

import java.util.ArrayList;
import java.util.List;

public class CircleImagePreviewActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.circle_image_chose_back)
    ImageView circleImageChoseBack;
    @BindView(R.id.circle_image_chose_show)
    PreViewPager circleImageChoseShow;
    @BindView(R.id.circle_image_chose_position)
    TextView circleImageChosePosition;
    @BindView(R.id.circle_image_chose_count)
    TextView circleImageChoseCount;
    @BindView(R.id.circle_image_chose_finish)
    TextView circleImageChoseFinish;
    /**
     * Intent extra keys: CACHE_IMAGE holds the serializable ArrayList of PreImageHolder, and
     * PRE_DEFAULT_CHOSE holds the 1-based page to open.
     */
    public static final String CACHE_IMAGE = "pre_image_show";
    public static final String PRE_DEFAULT_CHOSE = "pre_default_show";
    /**
     * 1-based index of the first page shown; it is turned into a 0-based index when passed to
     * setCurrentItem.
     */
    public int currentShow = 1;

    public List<PreImageHolder> imageList;
    public PreImageAdapter preImageAdapter;
    public PreImageLoader preImageLoader;
    /**
     * Result code set when the finish view is clicked; the back view leaves the default result.
     */
    public static final int CHOSE_FINISH = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_image_preview);
        ButterKnife.bind(this);
        initData();
        initLisenter();
    }

    public void initData() {
        imageList = new ArrayList<>();
        // The extra must be an ArrayList of PreImageHolder; a missing extra leaves imageList null,
        // and the null checks below then skip all pager setup.
        imageList = (ArrayList<PreImageHolder>) getIntent().getSerializableExtra(CACHE_IMAGE);
        currentShow = getIntent().getIntExtra(PRE_DEFAULT_CHOSE, 1);
        // Clamps currentShow into 1..size: with 3 images a requested 0 becomes 1 and a requested 5
        // becomes 3. With an empty list the upper clamp makes it 0, but the pager is then never
        // set up.
        if (currentShow < 1) {
            currentShow = 1;
        }
        if (imageList != null && currentShow > imageList.size()) {
            currentShow = imageList.size();
        }
        // The loader may be null if none was configured; the adapter is then built without one.
        preImageLoader = PreImageConfige.getInstance().getPreImageLoader();
        if (imageList != null && imageList.size() > 0) {
            preImageAdapter = new PreImageAdapter(imageList);
            if (preImageLoader != null) {
                setImageLoader(preImageLoader);
            }
            circleImageChoseShow.setAdapter(preImageAdapter);
            // Example: a currentShow of 2 selects pager item 1.
            circleImageChoseShow.setCurrentItem(currentShow - 1);
            // The label shows the total count against a fixed maximum of 6, so 4 images give
            // (4/6).
            circleImageChosePosition.setText("已选中(" + imageList.size() + "/6)");
        }
    }

    /**
     * Does nothing until initData has created the adapter, so a loader passed in earlier is
     * dropped.
     */
    public void setImageLoader(PreImageLoader mPictureLoader) {
        if (preImageAdapter != null) {
            preImageAdapter.setImageLoader(mPictureLoader);
        }
    }

    public void initLisenter() {
        circleImageChoseBack.setOnClickListener(this);
        circleImageChoseFinish.setOnClickListener(this);
        circleImageChoseShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the 0-based page into the 1-based number shown. This runs only on a page
                // change, and the initial setCurrentItem happens before the listener is added, so
                // the first page does not set it.
                circleImageChoseCount.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_image_chose_back:
                finish();
                break;
            case R.id.circle_image_chose_finish:
                // Only the result code is set; no data intent is attached.
                setResult(CHOSE_FINISH);
                finish();
                break;
        }
    }
}
