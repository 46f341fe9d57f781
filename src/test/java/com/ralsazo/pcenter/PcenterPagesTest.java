/*
 * Robolectric tests that drive the personal-centre pages against the test server and check what
 * each page shows and starts. Most tests sign in a numbered account, launch an activity, wait for
 * server data to appear as text, click views, and then assert on the intents, dialogs or toasts
 * that result, or on the server's recorded requests and files. The store-search tests share the
 * stores and city helpers and the nested-list reader storeView. They rely on the server's seed
 * data: a first store with a phone, photos and a position, and a second store with none of these.
 * The not-installed toast, NaN refusal and about page need no server answer.
 */
package com.ralsazo.pcenter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ralsazo.AppTestBase;
import com.ralsazo.R;
import com.ralsazo.bean.OilListBean;
import com.ralsazo.ui.main.MainActivity;
import com.ralsazo.ui.pcenter.AboutUsActivity;
import com.ralsazo.ui.pcenter.MyInfoActivity;
import com.ralsazo.ui.pcenter.MyQRActivity;
import com.ralsazo.ui.pcenter.OilSearchActivity;
import com.ralsazo.ui.pcenter.PhotoViewActivity;
import com.ralsazo.ui.pcenter.WorkPlaceActivity;
import com.ralsazo.widget.DoubleTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import server.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PcenterPagesTest extends AppTestBase {

    @Test
    public void myQrCodeAndShare() throws Exception {
        // The name is set on the account before launch, so the page can only show it if it reads
        // the account from the server.
        Account user = signIn("13800000073");
        user.name = "李四";
        MyQRActivity qr = launch(MyQRActivity.class);
        waitForText(qr, "李四邀请您加入小象人才");
        assertTrue(screenText(qr.findViewById(R.id.tv_name)).contains("李四"));
        // the invitation's QR code is served, and registers friends under the user
        assertTrue(server.files.containsKey("qr" + user.uid + "_.png"));

        // The share button opens a dialog. Clicking one of its options ends in the not-installed
        // toast, because the test environment has no such app.
        qr.findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.ry_wecaht).performClick();
        assertEquals("未安装微信", lastToast());
    }

    /** Opens the store search as the centre does (no location fix: 0,0) and waits for the stores. */
    private OilSearchActivity stores() throws Exception {
        // The Intent is built by hand because the search screen reads its position from these
        // extras, not from a location service.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OilSearchActivity.class)
                .putExtra("latitude", 0.0).putExtra("longitude", 0.0);
        OilSearchActivity search = launch(OilSearchActivity.class, intent);
        // The first store's name appears only once the store list has arrived, so the returned
        // activity already has its data.
        waitForText(search, "星桥加油站（中山路店）");
        return search;
    }

    private static String city(OilSearchActivity search, int index) {
        // Each top-level row is one city. Its adapter item is the InfoBean that holds that city's
        // stores, so index 1 is the second city in the order the screen chose.
        return ((OilListBean.InfoBean) ((ListView) search.findViewById(R.id.oil_search_list)).getAdapter().getItem(index)).getCityname();
    }

    /** The store row's button of the nested list (city index, store index). */
    private static View storeView(OilSearchActivity search, int city, int store, int id) {
        ListView cities = search.findViewById(R.id.oil_search_list);
        // With a null convertView, getView builds a fresh row each call, so the inner list and the
        // returned button reflect the current binding rather than a recycled view.
        ListView list = cities.getAdapter().getView(city, null, cities).findViewById(R.id.oilsearch_list);
        return list.getAdapter().getView(store, null, list).findViewById(id);
    }

    @Test
    public void nearbyStoresCallPhotosAndPlace() throws Exception {
        signIn("13800000074");
        OilSearchActivity search = stores();
        String text = screenText(search.getWindow().getDecorView());
        // With the 0,0 position, the seed's first city is 南京市 and its opening hours are rendered
        // as text.
        assertTrue(text.contains("南京市") && text.contains("营业时间: 07:00-22:00"));
        // Index 1 being 苏州市 is the ordering a 0,0 position gives;
        // aKnownPositionPutsTheNearestCityFirst checks the reverse.
        assertEquals("苏州市", city(search, 1));
        assertTrue(server.requests.contains("/rencai/user/companylist"));

        // Store 0 of city 0 has a phone number, so its button starts a dial intent rather than
        // showing a toast.
        storeView(search, 0, 0, R.id.item_oilsearch_phone).performClick();
        Intent dial = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:025-84001111", dial.getDataString());
        // Store 1 has no phone. It answers with a toast and starts nothing, and its photo button
        // is hidden.
        storeView(search, 0, 1, R.id.item_oilsearch_phone).performClick();
        assertEquals("暂无门店电话", lastToast());
        assertEquals(View.GONE, storeView(search, 0, 1, R.id.item_oilsearch_pic).getVisibility());

        storeView(search, 0, 0, R.id.item_oilsearch_pic).performClick();
        Intent photos = shadowOf(search).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // The photo URLs are the server's base URL plus each image path. Index 1 is the second of
        // the store's two photos.
        ArrayList<String> urls = photos.getStringArrayListExtra("list");
        assertEquals(server.baseUrl() + "img/store1b.png", urls.get(1));
        // The recorded intent is relaunched so the viewer reads the same list extra. The pager
        // count of 2 shows that both URLs became pages.
        PhotoViewActivity viewer = launch(PhotoViewActivity.class, photos);
        assertEquals(2, ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());

        storeView(search, 0, 0, R.id.item_oilsearch_road).performClick();
        Intent place = shadowOf(search).getNextStartedActivity();
        assertEquals(WorkPlaceActivity.class.getName(), place.getComponent().getClassName());
        WorkPlaceActivity map = launch(WorkPlaceActivity.class, place);
        String shown = screenText(map.getWindow().getDecorView());
        assertTrue(shown.contains("星桥加油站（中山路店）") && shown.contains("南京市玄武区中山路88号"));
        // The map page prints the stored coordinates to four decimals, longitude first.
        assertTrue(shown.contains("经度 118.7969，纬度 32.0603"));
        // a store without a position has no place to show
        storeView(search, 0, 1, R.id.item_oilsearch_road).performClick();
        assertEquals("暂无门店定位信息", lastToast());
    }

    @Test
    public void aKnownPositionPutsTheNearestCityFirst() throws Exception {
        signIn("13800000075");
        // A position near 苏州市 (31.3, 120.6) puts that city first, and 南京市 moves to index 1. This
        // is the reverse of the 0,0 order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OilSearchActivity.class)
                .putExtra("latitude", 31.3).putExtra("longitude", 120.6);
        OilSearchActivity search = launch(OilSearchActivity.class, intent);
        // Waiting for a store from the 苏州市 group shows the reordered list has arrived before its
        // rows are read.
        waitForText(search, "星桥加油站（虎丘店）");
        assertEquals("苏州市", city(search, 0));
        assertEquals("南京市", city(search, 1));
    }

    @Test
    public void editMyInfoThenSkipToHome() throws Exception {
        signIn("13800000076");
        MyInfoActivity info = launch(MyInfoActivity.class);
        info.findViewById(R.id.tv_sex).performClick();
        // The sex picker dialog lists options as tv_item1, tv_item2, and so on. The second one
        // sets the value 女.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        assertEquals("女", ((DoubleTextView) info.findViewById(R.id.tv_sex)).getTvValue());

        // Skipping shows a prompt first. MainActivity is started only after that prompt is
        // confirmed.
        info.findViewById(R.id.tv_skip).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(screenText(prompt.getWindow().getDecorView()).contains("关注星桥微信公众号"));
        prompt.findViewById(R.id.tv_confirm).performClick();
        Intent home = shadowOf(info).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The tag extra picks the tab MainActivity opens, here the home tab.
        assertEquals("tab_home", home.getStringExtra("tag"));
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        // Launched without signing in: the about page needs no account, and its version text comes
        // from the app itself.
        AboutUsActivity about = launch(AboutUsActivity.class);
        String text = screenText(about.getWindow().getDecorView());
        assertTrue(text.contains("关于我们") && text.contains("ralsazo V"));
        about.findViewById(R.id.title_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aBadPositionIsRefused() throws Exception {
        // NaN coordinates are refused before any store request is made. The screen only shows the
        // toast, so the test waits for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OilSearchActivity.class)
                .putExtra("latitude", Double.NaN).putExtra("longitude", Double.NaN);
        launch(OilSearchActivity.class, intent);
        waitUntil("refused", () -> "定位信息不正确".equals(lastToast()));
    }
}
