/*
 * Each test builds one screen with Robolectric, performs taps and checks the screen started next,
 * through AppTest's started and tap helpers. The service test runs first with the backend stopped
 * and then with a fresh one, and needs the FileImageDecoder shadow to decode the saved image; the
 * web test calls the page's WebViewClient directly to check how it handles links.
 */
package com.zalnorex.picedit.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.zalnorex.picedit.AppTest;
import com.zalnorex.picedit.R;
import com.zalnorex.picedit.biz.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Home, me, my orders, WeChat service, settings, web page. */
public class HomeAndServiceTest extends AppTest {

    @Test
    public void homeListsOpenThePhotoScreensAndPersonalOpensMe() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row order follows the lists built in MainActivity.initViews, so child 0 of the
        // recommended list is colourize and child 1 is old-photo repair.
        main.mRvRecommendFunction.getChildAt(0).performClick();
        assertEquals(WhiteBlackPicActivity.class.getName(), started(main));
        main.mRvRecommendFunction.getChildAt(1).performClick();
        assertEquals(OldPicRepairActivity.class.getName(), started(main));
        main.mRvGoodFunction.getChildAt(0).performClick();
        assertEquals(PeopleRepairActivity.class.getName(), started(main));
        // tap idles the main looper before clicking, which clears any pending ButterKnife
        // debounce.
        assertEquals(MeActivity.class.getName(), tap(main, R.id.id_tv_personal));
    }

    @Test
    public void meRowsOpenOrdersServiceAndSettings() {
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        // Each click goes through tap, which idles the looper first, so three debounced clicks in
        // a row all register.
        assertEquals(MyOrderActivity.class.getName(), tap(me, R.id.id_rl_order));
        assertEquals(WxServiceActivity.class.getName(), tap(me, R.id.id_rl_service));
        assertEquals(SettingActivity.class.getName(), tap(me, R.id.id_rl_set));
    }

    @Test
    public void myOrdersOpensWithItsTitleBar() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.toolbar).getVisibility());
        // A non-null bar shows that the initImmersionBar step ran during setup.
        assertNotNull(orders.mImmersionBar);
    }

    /** The host's legacy ImageDecoder lacks SDK 35's file-descriptor form: decode the file as a stream. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            // Reopens the descriptor as a stream with a 16 KiB buffer so the stream-based decoder
            // can read the file.
            return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = FileImageDecoder.class)
    public void wxServiceSavesTheLoadedQrCodeOnly() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the backend down the QR code cannot load, so saving has to report failure.
        backend.stop();
        WxServiceActivity notLoaded = Robolectric.buildActivity(WxServiceActivity.class).setup().get();
        tap(notLoaded, R.id.id_ct_save);
        assertEquals("保存失败", toast());

        // Calling startBackend again starts a new server, points the proxy at it, clears
        // preferences and resets the debounce.
        startBackend();
        WxServiceActivity wx = Robolectric.buildActivity(WxServiceActivity.class).setup().get();
        // Polls until the screen's bitmap field is filled by the load finishing on its own thread.
        waitFor(() -> wx.bitmap != null);
        // After a successful save the screen launches WeChat's LauncherUI activity.
        assertEquals("com.tencent.mm.ui.LauncherUI", tap(wx, R.id.id_ct_save));
        assertEquals("保存成功", toast());
        // Exactly one file lands in the shy folder on external storage, and its first two bytes,
        // FF D8, are the JPEG start marker.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "shy").listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void settingsOpenAgreementAndPrivacyPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Direct performClick, then an explicit idle before the second row so the shared debounce
        // has reset.
        settings.findViewById(R.id.id_rl_agreement).performClick();
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(Config.USER_AGREEMENT_URL, agreement.getStringExtra(NormalWebActivity.ARG_URL));
        assertEquals("用户协议", agreement.getStringExtra(NormalWebActivity.ARG_NAME));
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.id_rl_privacy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(NormalWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Config.PRIVACY_POLICY_URL, privacy.getStringExtra(NormalWebActivity.ARG_URL));
        assertEquals("隐私政策", privacy.getStringExtra(NormalWebActivity.ARG_NAME));
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndKeepsItsLinkRules() {
        Intent intent = new Intent().putExtra(NormalWebActivity.ARG_URL, Config.PRIVACY_POLICY_URL)
                .putExtra(NormalWebActivity.ARG_NAME, "隐私政策");
        NormalWebActivity web = Robolectric.buildActivity(NormalWebActivity.class, intent).setup().get();
        // The title comes from the ARG_NAME extra.
        assertEquals("隐私政策", web.mTvTitle.getText().toString());
        android.webkit.WebView view = (android.webkit.WebView) web.webView.getView();
        assertEquals(Config.PRIVACY_POLICY_URL, view.getUrl());

        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        // Each call returns true, so the client handles the link itself: this first link leaves
        // the loaded URL unchanged, the config.example link loads in the page, and the third
        // closes the screen without starting another.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://www.taobao.com/item"));
        assertEquals(Config.PRIVACY_POLICY_URL, view.getUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "http://config.example/next.html"));
        assertEquals("http://config.example/next.html", view.getUrl());
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.baidu.com/"));
        assertTrue(web.isFinishing());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
