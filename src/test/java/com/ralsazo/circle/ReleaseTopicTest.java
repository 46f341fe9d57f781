/*
 * Covers posting a topic from the circle tab: choosing a company, picking gallery photos through
 * the photo wall and preview, marking anonymous, then sending. Each sub-screen is launched from
 * the intent the caller started for result, and its result is handed back with deliver, so the
 * order start, launch, act, deliver must be kept. After posting, the server's stored topic and
 * uploaded files are checked, then the tab's reload. The other tests cover browsing an album
 * folder and refusing an empty post.
 */
package com.ralsazo.circle;

import android.os.Looper;
import android.widget.GridView;

import com.ralsazo.R;
import com.ralsazo.bean.CircleWorkEntity;
import com.ralsazo.ui.main.circlework.ReleaseTopicActivity;
import com.ralsazo.ui.main.circlework.SelectCompanyActivity;
import com.ralsazo.bean.PhotoAlbumLVItem;
import com.ralsazo.ui.pickphoto.PhotoAlbumActivity;
import com.ralsazo.ui.pickphoto.PhotoWallActivity;
import com.ralsazo.widget.CircleImagePreviewActivity;
import com.ralsazo.widget.CountEditText;
import com.ralsazo.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import server.Account;
import server.CircleRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReleaseTopicTest extends CircleTestBase {

    @Test
    public void postTopicWithPicturesInCompanyCircleAnonymously() throws Exception {
        Account me = signIn("13800000005");
        // Two gallery photos, so the wall shows exactly two tiles.
        gallery("a.jpg", "b.jpg");
        com.ralsazo.ui.main.circlework.CircleWorkActivity tab = openTab();
        tab.findViewById(R.id.ry_send_topic).performClick();
        ShadowActivity.IntentForResult post = started(tab);
        // Request code 2 is the one under which the tab later receives the post result through
        // deliver.
        assertEquals(2, post.requestCode);
        ReleaseTopicActivity release = launch(ReleaseTopicActivity.class, post.intent);

        release.findViewById(R.id.ry_company).performClick();
        ShadowActivity.IntentForResult asked = started(release);
        SelectCompanyActivity select = launch(SelectCompanyActivity.class, asked.intent);
        waitForText(select, "扬子石化");
        // Choosing a company finishes the select screen; its result, delivered to the release
        // screen, makes the company name show there.
        clickItem(findText(select.findViewById(R.id.lv), "扬子石化"));
        assertTrue(select.isFinishing());
        deliver(release, asked, select);
        waitForText(release, "扬子石化");

        GridView grid = release.findViewById(R.id.gv);
        // With no photos chosen, the grid's first cell is the add tile that opens the photo wall.
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        ShadowActivity.IntentForResult pick = started(release);
        PhotoWallActivity wall = launch(PhotoWallActivity.class, pick.intent);
        GridView photos = wall.findViewById(R.id.photo_wall_grid);
        waitUntil("photos", () -> photos.getChildCount() == 2);
        photos.getChildAt(0).findViewById(R.id.photo_wall_item_cb).performClick();
        photos.getChildAt(1).findViewById(R.id.photo_wall_item_cb).performClick();
        assertEquals("2", ((android.widget.TextView) wall.findViewById(R.id.header_chose_count)).getText().toString());
        wall.findViewById(R.id.header_chose_preview).performClick();
        CircleImagePreviewActivity preview = launch(CircleImagePreviewActivity.class, started(wall).intent);
        // The preview shows the 2 picked out of a limit of 6.
        waitForText(preview, "已选中(2/6)");
        wall.findViewById(R.id.header_rignt_text).performClick();
        deliver(release, pick, wall);
        // Two chosen photos plus the add tile gives an adapter count of 3.
        waitUntil("two photos and the add tile", () -> grid.getAdapter().getCount() == 3);

        // This holder toggles anonymous posting, checked later through t.anonymous.
        release.findViewById(R.id.topic_detail_status_holder).performClick();
        ((CountEditText) release.findViewById(R.id.et_content)).getEt().setText("扬子的班车几点发车？");
        release.findViewById(R.id.release_topic_pull).performClick();
        waitUntil("posted", release::isFinishing);
        // The release screen finishes with result code 3 after a successful post.
        assertEquals(3, shadowOf(release).getResultCode());
        CircleRoutes.Topic t = null;
        // Keeps the last topic with the posted text; none leaves t null, and the next assert then
        // fails.
        for (CircleRoutes.Topic each : circle().topics.values()) {
            t = each.content.equals("扬子的班车几点发车？") ? each : t;
        }
        assertEquals(me.uid, t.uid);
        assertEquals("c2", t.dycid);
        assertTrue(t.anonymous);
        assertEquals(2, t.imgs.size());
        for (String img : t.imgs) {
            // Each image URL is the base URL plus "img/" plus a file key; the key must be among
            // the server's uploaded files.
            assertTrue(img, server.files.containsKey(img.substring((server.baseUrl() + "img/").length())));
        }

        // the tab asked for 全部 twice when it opened: both answers are in before it reloads
        waitForAnswers();
        // the tab reloads a second later: the new topic heads 全部, listed once
        deliver(tab, post, release);
        // The tab reloads one second after the result, so the clock is run forward that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        XListView all = tab.findViewById(R.id.circle_work_all_list);
        waitUntil("the new topic on top", () -> "扬子的班车几点发车？".equals(((CircleWorkEntity.ListBean) all.getItemAtPosition(all.getHeaderViewsCount())).getContent()));
        // Two topics seeded before plus the new one gives 3 items once header and footer views are
        // excluded, so the new topic is listed only once.
        assertEquals(3, all.getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount());
    }

    @Test
    public void pickPhotosFromAnAlbumFolder() throws Exception {
        signIn("13800000025");
        // Two photos go into a Camera subfolder so the album list has a folder holding exactly
        // those two.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Camera");
        folder.mkdirs();
        gallery("a.jpg", "Camera/b.jpg", "Camera/c.jpg");
        ReleaseTopicActivity release = launch(ReleaseTopicActivity.class);
        ((GridView) release.findViewById(R.id.gv)).getChildAt(0).findViewById(R.id.img).performClick();
        PhotoWallActivity wall = launch(PhotoWallActivity.class, started(release).intent);
        GridView photos = wall.findViewById(R.id.photo_wall_grid);
        // Before a folder is chosen, the wall shows all three latest photos.
        waitUntil("latest photos", () -> photos.getChildCount() == 3);

        // Storage is reported as mounted before the album screen opens.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        wall.findViewById(R.id.header_left_title).performClick();
        ShadowActivity.IntentForResult albums = started(wall);
        PhotoAlbumActivity album = launch(PhotoAlbumActivity.class, albums.intent);
        android.widget.ListView folders = album.findViewById(R.id.select_img_listView);
        waitUntil("folders", () -> folders.getChildCount() == 3);
        for (int i = 0; i < folders.getCount(); i++) {
            // Clicks the folder row whose path is the Camera folder.
            if (folder.getPath().equals(((PhotoAlbumLVItem) folders.getItemAtPosition(i)).getPathName())) {
                folders.performItemClick(folders.getChildAt(i), i, i);
            }
        }
        deliver(wall, albums, album);
        waitForText(wall, "Camera");
        // The chosen folder holds b.jpg and c.jpg, so 2 photos.
        waitUntil("folder photos", () -> photos.getAdapter().getCount() == 2);
    }

    @Test
    public void emptyPostIsNotSent() throws Exception {
        signIn("13800000006");
        ReleaseTopicActivity release = launch(ReleaseTopicActivity.class);
        int before = circle().topics.size();
        release.findViewById(R.id.release_topic_pull).performClick();
        assertEquals("请输入您的问题", lastToast());
        assertTrue(release.findViewById(R.id.release_topic_pull).isEnabled());
        // Pending answers finish first, so a request sent anyway would already be counted.
        waitForAnswers();
        assertEquals(before, circle().topics.size());
        assertTrue(!server.requests.contains("/rencai/dynamic/add"));
    }
}
