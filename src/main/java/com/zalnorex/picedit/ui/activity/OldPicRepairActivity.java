/*
 * Old-photo repair screen. Once camera or storage permission is granted, the user takes or picks
 * one image, and PictureSelector compresses it and crops it to 1500 by 1500. upImage then posts
 * the cropped file as a multipart form. The reply is parsed as a PicRepairResultBean: a SUCCESS
 * type hands the returned path to PicRepairResultActivity, and anything else shows a failure
 * toast. promptDialog is the shared state: upImage creates it, and both network callbacks dismiss
 * it on the UI thread.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zalnorex.picedit.R;
import com.zalnorex.picedit.bean.PicRepairResultBean;
import com.zalnorex.picedit.utils.GlideEngine;
import com.zalnorex.picedit.utils.GsonUtil;
import com.zalnorex.picedit.utils.LogUtils;
import com.zalnorex.picedit.utils.ToastUtils;
import com.zalnorex.picedit.weight.promptlibrary.PromptDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OldPicRepairActivity extends BaseActivity {

    @BindView(R.id.id_iv_banner)
    ImageView mIvImgBanner;
    @BindView(R.id.id_iv_img_two)
    ImageView mIvImgTwo;
    @BindView(R.id.id_iv_img_one)
    ImageView mIvImgOne;

    private static final String TAG = "WhiteBlackPicActivity";
    /**
     * Holds the loading dialog of the latest upload; each upImage call replaces it, so the
     * callbacks dismiss only the newest dialog.
     */
    PromptDialog promptDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_pic_repair;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        // The three sample images come from fixed remote addresses; Glide.with(this) ties each
        // request to this activity's lifecycle.
        Glide.with(this).load("http://assets.example/gkzyzd/picrepair/old_pic_repair/jiuzhaopianxiufu_03.png").into(mIvImgBanner);
        Glide.with(this).load("http://assets.example/gkzyzd/picrepair/old_pic_repair/jiuzhaopianxiufu_07.png").into(mIvImgOne);
        Glide.with(this).load("http://assets.example/gkzyzd/picrepair/old_pic_repair/jiuzhaopianxiufu_09.png").into(mIvImgTwo);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.id_ct_take_photo, R.id.id_ct_input,R.id.id_ll_wx_input})
    void OnClick(View view) {
        // Routes taps by id: the capture view starts takePhoto and the import view starts
        // picInput.
        switch (view.getId()) {
            case R.id.id_ct_input:
                picInput();
                break;
            case R.id.id_ct_take_photo:
                takePhoto();
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // Requests the camera and the storage group together; onGranted's all flag is true only
        // when every requested permission was granted.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only a full grant opens the camera with compression and a 1500 by 1500
                        // crop; a partial grant falls through to the toast below.
                        if (all) {
                            // 打开相机
                            PictureSelector.create(OldPicRepairActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .enableCrop(true)//是否开启裁剪功能
                                    .cropImageWideHigh(1500, 1500)//裁剪宽高
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override public void onResult(List<LocalMedia> result) {
                                            // Uses only the first result, which is the single
                                            // captured image, and passes it to upImage, which
                                            // needs the crop path that enableCrop(true) fills in.
                                            upImage(result.get(0));
                                        }

                                        @Override public void onCancel() {
                                        }
                                    })
                            ;
                            return;
                        }

                        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again; a new request
                        // would show no prompt, so the app's permission settings page opens
                        // instead.
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予照相机和存储卡权限");
                            XXPermissions.startPermissionActivity(OldPicRepairActivity.this, permissions);
                            return;
                        }
                        ToastUtils.showShort("获取照相机和存储卡权限失败");
                    }
                });
    }

    private void picInput() {
        // Follows the same flow as takePhoto but asks for storage only and opens the gallery.
        // maxSelectNum(1) limits the pick to one image, so result.get(0) is the whole selection.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // 打开相册
                            PictureSelector.create(OldPicRepairActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .isCompress(true)
                                    .enableCrop(true)//是否开启裁剪功能
                                    .cropImageWideHigh(1500, 1500)//裁剪宽高
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Logs the paths and flags that PictureSelector filled
                                            // in; upImage itself reads only the crop path, width
                                            // and height.
                                            LogUtils.i(TAG, result.get(0).getPath());

                                            LocalMedia localMedia = result.get(0);
                                            LogUtils.i(TAG, "是否压缩:" + localMedia.isCompressed());
                                            LogUtils.i(TAG, "压缩:" + localMedia.getCompressPath());
                                            LogUtils.i(TAG, "原图:" + localMedia.getPath());
                                            LogUtils.i(TAG, "绝对路径:" + localMedia.getRealPath());
                                            LogUtils.i(TAG, "是否裁剪:" + localMedia.isCut());
                                            LogUtils.i(TAG, "裁剪:" + localMedia.getCutPath());
                                            LogUtils.i(TAG, "是否开启原图:" + localMedia.isOriginal());
                                            LogUtils.i(TAG, "原图路径:" + localMedia.getOriginalPath());
                                            LogUtils.i(TAG, "Android Q 特有Path:" + localMedia.getAndroidQToPath());
                                            LogUtils.i(TAG, "宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                                            LogUtils.i(TAG, "Size: " + localMedia.getSize());
                                            upImage(localMedia);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                            return;
                        }

                        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予存储卡权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(OldPicRepairActivity.this, permissions);
                            return;
                        }
                        ToastUtils.showShort("获取存储卡权限失败");
                    }
                });
    }

    /**
     * enqueue sends the request on an OkHttp worker thread, so this method returns right after
     * showing the loading dialog, and both callbacks run off the UI thread.
     */
    private void upImage(LocalMedia media) {
        promptDialog = new PromptDialog(this);
        promptDialog.showLoading("上传中");
        OkHttpClient client = new OkHttpClient();
        // Reads the cropped file, so this depends on enableCrop(true) in both pickers. The form
        // part is always named app_logo.png, whatever the real file name is.
        File file = new File(media.getCutPath());
        LogUtils.i(TAG, file.getName());

        // Builds the rectangle text by concatenation with single-quoted keys. Media reporting 1500
        // by 1500 gives [{'width': 1500, 'top': 25, 'height': 1500, 'left': 543}]; only width and
        // height vary.
        String params = "[{'width': " + media.getWidth() + ", 'top': 25, 'height': " + media.getHeight() + ", 'left': 543}]";

        // The form has three parts: the image bytes as mFile, the stored user id turned into a
        // string by concatenation with an empty string, and the rectangle text.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mFile", "app_logo.png",
                        RequestBody.create(MediaType.parse("image/*"), file)
                )
                .addFormDataPart("uid", SPUtils.getInstance().getInt("SPF_UID")+"")
                .addFormDataPart("rectangle", params)
                .build();
        Request request = new Request.Builder()
                .url("http://upload.example/api/colourize")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("修复失败");
                // The failure callback runs on an OkHttp worker thread, so the dialog is dismissed
                // through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                    }
                });
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP response dismisses the dialog at once, before the body is read and
                // whatever the status code.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                    }
                });
                // string() reads and closes the whole body and can be called only once; an empty
                // body counts as a failure.
                String resultStr = response.body().string();
                if (!TextUtils.isEmpty(resultStr)) {
                    PicRepairResultBean resultBean = GsonUtil.json2Bean(resultStr,
                            PicRepairResultBean.class);
                    // Success needs both a non-null bean and a type of exactly "SUCCESS"; a null
                    // bean or any other type shows the failure toast.
                    if (resultBean != null && "SUCCESS".equals(resultBean.getType())) {
                        // Passes the path returned in the bean's data to the result screen.
                        PicRepairResultActivity.start(OldPicRepairActivity.this,
                                resultBean.getData().getPath());
                    } else {
                        ToastUtils.showShort("修复失败");
                    }
                } else {
                    ToastUtils.showShort("修复失败");
                }
            }
        });
    }

    @Override protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OldPicRepairActivity.class));
    }
}
