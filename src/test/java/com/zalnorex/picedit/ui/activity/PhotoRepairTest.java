/*
 * Tests the colourize and old photo repair screens end to end. pick taps a button and returns the
 * picker's result listener, and feeding it a photo starts an upload behind a loading dialog.
 * Success opens PicRepairResultActivity with an ARG_PATH URL, which fetch downloads to compare
 * with the bytes sent. An empty file, a stopped backend, a 502 page or JSON without a type must
 * each toast 修复失败, close the dialog and open nothing.
 */
package com.zalnorex.picedit.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zalnorex.picedit.AppTest;
import com.zalnorex.picedit.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Colourize, old photo repair, result screen. */
public class PhotoRepairTest extends AppTest {

    /**
     * Read once for the class by a path relative to the working directory, so tests run from the
     * folder holding src; a failed read fails class setup.
     */
    private static final byte[] PHOTO = readPhoto();

    private static byte[] readPhoto() {
        try {
            return Files.readAllBytes(Paths.get("src/main/res/mipmap-xhdpi/tianjia.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the button and returns the listener the picker hands the photo back through. */
    private static OnResultCallbackListener<LocalMedia> pick(Activity activity, int button) throws Exception {
        allowNextPick();
        // Cleared first so the listener returned below is the one this tap set, not one left by an
        // earlier pick.
        PictureSelectionConfig.listener = null;
        assertNotNull(tap(activity, button));
        // photos only: a video gets no crop, and the crop is what is uploaded
        assertEquals(PictureMimeType.ofImage(), PictureSelectionConfig.getInstance().chooseMode);
        return PictureSelectionConfig.listener;
    }

    /** A picked and cropped photo with that content. */
    private static LocalMedia photo(byte[] content) throws Exception {
        // The same file serves as both original and crop, at 1500 by 1500, so whichever one the
        // screen uploads carries these bytes.
        File file = File.createTempFile("crop", ".png");
        Files.write(file.toPath(), content);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        media.setWidth(1500);
        media.setHeight(1500);
        return media;
    }

    private byte[] fetch(String url) throws Exception {
        // The returned URL may name any host, so the client goes through the backend's port as an
        // HTTP proxy to reach it.
        OkHttpClient client = new OkHttpClient.Builder().proxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", backend.port()))).build();
        return client.newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static void assertLoadingClosed() {
        // Assumes the latest dialog is the loading one; it must have been dismissed, on failure as
        // on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a photo with that content on the screen: 修复失败, the loading dialog closed, no result. */
    private static void assertRepairFails(Class<? extends Activity> screen, byte[] content) throws Exception {
        // Toasts are reset so waitFor cannot match a 修复失败 from an earlier call.
        ShadowToast.reset();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        pick(activity, R.id.id_ct_input).onResult(Collections.singletonList(photo(content)));
        waitFor(() -> "修复失败".equals(ShadowToast.getTextOfLatestToast()));
        assertLoadingClosed();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void colourizeUploadsThePhotoAndTheResultScreenShowsIt() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WhiteBlackPicActivity colourize = Robolectric.buildActivity(WhiteBlackPicActivity.class).setup().get();
        pick(colourize, R.id.id_ct_take_photo).onResult(Collections.singletonList(photo(PHOTO)));
        // Straight after the pick, the loading dialog is up while the upload runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peek leaves the Intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(colourize).peekNextStartedActivity() != null);
        assertLoadingClosed();
        Intent result = shadowOf(colourize).getNextStartedActivity();
        String path = result.getStringExtra(PicRepairResultActivity.ARG_PATH);
        // Downloading the path gives back the exact bytes, so the crop was uploaded unchanged and
        // ARG_PATH carries its URL.
        assertArrayEquals(PHOTO, fetch(path));

        PicRepairResultActivity screen = Robolectric.buildActivity(PicRepairResultActivity.class, result).setup().get();
        waitFor(() -> screen.mIvResult.getDrawable() != null);
    }

    @Test
    public void oldPhotoRepairUploadsTheGalleryPhotoAndOpensTheResult() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OldPicRepairActivity repair = Robolectric.buildActivity(OldPicRepairActivity.class).setup().get();
        pick(repair, R.id.id_ct_input).onResult(Collections.singletonList(photo(PHOTO)));
        waitFor(() -> shadowOf(repair).peekNextStartedActivity() != null);
        assertLoadingClosed();
        assertArrayEquals(PHOTO, fetch(shadowOf(repair).getNextStartedActivity().getStringExtra(PicRepairResultActivity.ARG_PATH)));
    }

    @Test
    public void aFailAnswerOrABackendThatIsDownShowsRepairFailed() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty crop file gets a FAIL answer; then, with the backend stopped, the request
        // itself fails.
        assertRepairFails(WhiteBlackPicActivity.class, new byte[0]);
        backend.stop();
        assertRepairFails(OldPicRepairActivity.class, PHOTO);
    }

    @Test
    public void anErrorPageOrAnAnswerWithoutTypeShowsRepairFailed() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Held in a one-item array so the handler lambda reads the value changed below.
        String[] answer = {"<html><body>502 Bad Gateway</body></html>"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes = answer[0].getBytes(StandardCharsets.UTF_8);
            // An answer starting with < is sent as 502; anything else is sent as 200.
            exchange.sendResponseHeaders(answer[0].startsWith("<") ? 502 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Points http.proxyPort at this server so the screens' requests reach it instead of the
        // backend.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            assertRepairFails(WhiteBlackPicActivity.class, PHOTO);
            // Status 200 and valid JSON, but no type field.
            answer[0] = "{\"code\":0}";
            assertRepairFails(OldPicRepairActivity.class, PHOTO);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void deniedPermissionsToastAndPermanentDenialOpensTheAppSettings() throws Exception {
        WhiteBlackPicActivity colourize = Robolectric.buildActivity(WhiteBlackPicActivity.class).setup().get();
        // Nothing is granted and Robolectric shows no rationale by default, so the request counts
        // the denial as permanent and the tap opens the app's settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, tap(colourize, R.id.id_ct_take_photo));
        assertEquals("被永久拒绝授权，请手动授予照相机和存储卡权限", toast());

        // With a rationale for both storage permissions and the camera granted, the request gives
        // a partial grant and then a plain denial. The onGranted toast comes first, and the
        // failure toast is the latest.
        for (String permission : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, true);
        }
        grant(Manifest.permission.CAMERA);
        assertNull(tap(colourize, R.id.id_ct_take_photo));
        assertEquals("获取照相机和存储卡权限失败", toast());
        assertTrue(ShadowToast.showedToast("获取部分权限成功，但部分权限未正常授予"));
    }
}
