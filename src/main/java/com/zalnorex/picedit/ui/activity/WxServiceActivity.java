/*
 * Shows a QR code loaded from Config.WX_SERVICE_QRCODE_URL and lets the user save it as a JPEG and
 * then open another app. The Glide callback stores the decoded bitmap in a field, and the save
 * button reads that field after the storage permission request returns. saveImageToGallery runs
 * its steps in a fixed order: write the file, add it to MediaStore, broadcast a media scan, show a
 * success toast, then launch an external activity named by package and class.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zalnorex.picedit.R;
import com.zalnorex.picedit.biz.Config;
import com.zalnorex.picedit.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

public class WxServiceActivity extends BaseActivity {

    private static final String TAG = "WxServiceActivity";

    @BindView(R.id.id_iv_qrcode)
    ImageView mIvQrcode;
    RelativeLayout mRlPhone;
    /**
     * The loaded QR code; it stays null until the image has loaded.
     */
    Bitmap bitmap;

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        // A SimpleTarget is used instead of into(ImageView) so the decoded bitmap can be kept for
        // saving as well as shown.
        Glide.with(this).asBitmap().load(Config.WX_SERVICE_QRCODE_URL).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mIvQrcode.setImageBitmap(resource);
                        bitmap = resource;
                    }
                }
        );
    }

    @OnClick({R.id.id_ct_save})
    void OnClick(View view) {
        // Only the save button is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.id_ct_save:
                XXPermissions.with(this)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // Runs even when allGranted is false; bitmap is still null if
                                // the QR code has not loaded yet.
                                saveImageToGallery(WxServiceActivity.this, bitmap);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean neverAskAgain) {
                                if (neverAskAgain) {
                                    ToastUtils.showShort("被永久拒绝授权，请手动授予存储卡权限");
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(WxServiceActivity.this, permissions);
                                } else {
                                    ToastUtils.showShort("获取存储卡权限失败");
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarAlpha(0f)
                .init();
    }

    /**
     * Takes the bitmap as a parameter; a null bitmap ends the method with a failure toast before
     * anything is written.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        if (bmp == null) {
            ToastUtils.showShort("保存失败");
            return;
        }
        // The folder sits directly under the external storage root; mkdir creates only this one
        // level, and its result is not checked.
        File appDir = new File(Environment.getExternalStorageDirectory(), "shy");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The millisecond timestamp keeps names distinct between saves, for example
        // "shy_123456789.jpg".
        String fileName = "shy_" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on every path; any write error shows the failure
        // toast and returns before the gallery steps.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the maximum JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Log.e("111", e.getMessage());
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
            return;
        }
        // 最后通知图库更新
        String path = file.getAbsolutePath();
        try {
            // Adds a gallery entry built from the saved file; if the file cannot be found, the
            // error is only logged and the method goes on.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            Log.e("333", e.getMessage());
            e.printStackTrace();
        }
        // Asks the media scanner to index the written file as well.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        // This toast is shown even when insertImage failed, because that failure is only logged.
        ToastUtils.showShort("保存成功");

        try {
            // An explicit component plus the launcher category opens that app's main screen;
            // NEW_TASK starts it in its own task.
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent2.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setComponent(cmp);
            startActivity(intent2);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WxServiceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_service;
    }

}
