/*
 * Lets the user pick one photo, either by taking it with the camera or by choosing it from the
 * gallery, and uploads it for processing; the result screen opens when the server accepts it. Both
 * entry points first request runtime permissions, then open the picture selector with cropping to
 * 1500 by 1500, and pass the cropped file path to upImage. upImage sends a multipart POST with the
 * file and the stored user id, showing a loading dialog until the OkHttp callback answers. The
 * promptDialog field is shared between upImage and those callbacks, which run on a background
 * thread and post the dismissal to the UI thread.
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

public class WhiteBlackPicActivity extends BaseActivity {

    private static final String TAG = "WhiteBlackPicActivity";

    @BindView(R.id.id_iv_banner)
    ImageView mIvImgBanner;
    @BindView(R.id.id_iv_img_one)
    ImageView mIvImgOne;
    @BindView(R.id.id_iv_img_two)
    ImageView mIvImgTwo;

    /**
     * Recreated on each upload; the callbacks dismiss whichever instance the field holds when
     * their posted runnable runs.
     */
    PromptDialog promptDialog = null;

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initParams() {

    }

    /**
     * Fills the three sample image views from remote URLs; Glide.with(this) ties each load to this
     * activity's lifecycle.
     */
    @Override
    protected void initViews() {
        Glide.with(this)
                .load("http://static.example/picrepair/white_black_pic/heibaizhao1_03.png")
                .into(mIvImgBanner);

        Glide.with(this)
                .load("http://static.example/picrepair/white_black_pic/heibaizhao2_07.png")
                .into(mIvImgOne);

        Glide.with(this)
                .load("http://static.example/picrepair/white_black_pic/heibaizhao2_09.png")
                .into(mIvImgTwo);
    }

    /**
     * The binding class routes clicks from all three ids here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.id_ct_take_photo, R.id.id_ct_input, R.id.id_ll_wx_input})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_ct_take_photo:
                takePhoto();
                break;
            case R.id.id_ct_input:
                picInput();
                break;
        }
    }

    /**
     * Needs the camera plus the whole storage group before the camera opens.
     */
    private void takePhoto() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // allGranted is false when only some of the requested permissions were
                        // granted; then only a toast is shown and nothing opens.
                        if (allGranted) {
                            PictureSelector.create(WhiteBlackPicActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .isCompress(true)
                                    .enableCrop(true)
                                    .cropImageWideHigh(1500, 1500)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Because cropping is enabled, getCutPath holds the
                                            // cropped 1500 by 1500 file; the camera returns one
                                            // item, so index 0 is it.
                                            upImage(result.get(0).getCutPath());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean neverAskAgain) {
                        // neverAskAgain means the system will no longer show the prompt, so the
                        // user has to grant access from settings.
                        if (neverAskAgain) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予照相机和存储卡权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(WhiteBlackPicActivity.this, permissions);
                        } else {
                            ToastUtils.showShort("获取照相机和存储卡权限失败");
                        }
                    }
                });
    }

    /**
     * Same permission-then-picker flow as takePhoto, but only storage is requested and the gallery
     * is limited to one selection.
     */
    private void picInput() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            PictureSelector.create(WhiteBlackPicActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .maxSelectNum(1)
                                    .isCompress(true)
                                    .enableCrop(true)
                                    .cropImageWideHigh(1500, 1500)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(List<LocalMedia> result) {
                                            // Logs the path of the original file while the upload
                                            // uses the cropped copy.
                                            LogUtils.i(TAG, result.get(0).getPath());
                                            upImage(result.get(0).getCutPath());
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean neverAskAgain) {
                        if (neverAskAgain) {
                            ToastUtils.showShort("被永久拒绝授权，请手动授予存储卡权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(WhiteBlackPicActivity.this, permissions);
                        } else {
                            ToastUtils.showShort("获取存储卡权限失败");
                        }
                    }
                });
    }

    /**
     * Builds the request on the calling thread and enqueues it, so the method returns while the
     * loading dialog is still showing.
     */
    private void upImage(String path) {
        promptDialog = new PromptDialog(this);
        promptDialog.showLoading("上传中");
        // A new OkHttpClient is built for every upload instead of reusing one.
        OkHttpClient client = new OkHttpClient();

        File file = new File(path);
        LogUtils.i(TAG, file.getName());
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mFile", "app_logo.png", RequestBody.create(MediaType.parse("image/*"), file))
                .addFormDataPart("uid", "" + SPUtils.getInstance().getInt("SPF_UID"))
                .build();

        Request request = new Request.Builder().url("http://api.example/api/colourize").post(body).build();
        //new call
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("修复失败");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dismissal is posted before the body is parsed, so the dialog closes whatever
                // the outcome.
                WhiteBlackPicActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                    }
                });
                // The body is read whatever the HTTP status is; an empty body falls through to the
                // failure toast.
                String res = response.body().string();
                if (!TextUtils.isEmpty(res)) {
                    PicRepairResultBean bean = GsonUtil.json2Bean(res, PicRepairResultBean.class);
                    // Only a type equal to "SUCCESS", compared case-sensitively, opens the result
                    // screen with the returned path; any other type or unparsable JSON counts as
                    // failure.
                    if (bean != null && "SUCCESS".equals(bean.getType())) {
                        PicRepairResultActivity.start(WhiteBlackPicActivity.this, bean.getData().getPath());
                    } else {
                        ToastUtils.showShort("修复失败");
                    }
                } else {
                    ToastUtils.showShort("修复失败");
                }
            }
        });
    }

    /**
     * Registers mToolbar as the title bar on the immersion bar that the base class set up, then
     * applies the settings.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .init();
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WhiteBlackPicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_black_pic;
    }


}
