/*
 * Collects a customer's name, phone and up to nine pictures, then hands them to
 * PeopleRepairOrderActivity. The grid is backed by mPicList: its last entry is an Integer drawable
 * id used as an add tile, and chosen picture paths are inserted as Strings in front of it. mPicNum
 * counts those paths. Tapping the add tile asks for storage permission and opens the
 * PictureSelector gallery, limited to the remaining slots; each returned item raises the count,
 * updates the label and redraws the grid. The pay button checks the fields and sends only the
 * String entries on.
 */
package com.zalnorex.picedit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zalnorex.picedit.R;
import com.zalnorex.picedit.bean.PeopleOrderInfoBean;
import com.zalnorex.picedit.utils.AppUtils;
import com.zalnorex.picedit.utils.GlideEngine;
import com.zalnorex.picedit.utils.LogUtils;
import com.zalnorex.picedit.utils.ToastUtils;
import com.zalnorex.picedit.weight.CustomTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PeopleRepairInfoActivity extends BaseActivity {

    private static final String TAG = "PeopleRepairInfoActivity";
    @BindView(R.id.id_tv_num)
    TextView mTvNum;
    @BindView(R.id.id_rv_pics)
    RecyclerView mRvPics;
    @BindView(R.id.id_et_name)
    EditText mEtName;
    @BindView(R.id.id_et_phone)
    EditText mEtPhone;
    @BindView(R.id.id_et_require)
    EditText mEtRequire;
    @BindView(R.id.id_ct_pay)
    CustomTextView mCtPay;
    /**
     * Mixed list that holds one Integer resource id for the add tile, always kept last, plus
     * String file paths inserted at index 0, newest first.
     */
    private List<Object> mPicList = new ArrayList<>();
    /**
     * Number of chosen pictures, kept equal to the count of String entries in mPicList and capped
     * at 9 by the item click handler.
     */
    private int mPicNum = 0;
    private CommonAdapter mPicAdpter;

    @Override
    protected void initViews() {
        // Three columns, so nine pictures plus the add tile fill four rows.
        mRvPics.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initParams() {
        // The add tile is added before the adapter is created, so the grid is never empty and the
        // tile starts at position 0.
        mPicList.add(R.mipmap.tianjia);
        mPicAdpter = new CommonAdapter<Object>(this, R.layout.item_select_pic, mPicList) {

            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                ImageView imageView = holder.getView(R.id.id_iv_pic);
                // Glide loads both the Integer resource id and the String path, so one item layout
                // shows the tile and the pictures alike.
                Glide.with(mContext).load(mPicList.get(position)).into(imageView);

            }

        };
        mRvPics.setAdapter(mPicAdpter);
        // Shows the starting count of zero.
        updatePicNumText();
    }

    @Override
    protected void initEvents() {
        // Relies on initParams having already created mPicAdpter; otherwise this call throws a
        // NullPointerException.
        mPicAdpter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the add tile is an Integer, so tapping a chosen picture does nothing.
                if (mPicList.get(position) instanceof Integer) {
                    // Stops at nine pictures; with mPicNum at 9 the tile stays visible but ignores
                    // taps.
                    if (mPicNum >= 9) {
                        return;
                    }
                    // Requests READ_EXTERNAL_STORAGE together with the storage group; the gallery
                    // opens only when every requested permission is granted.
                    XXPermissions.with(PeopleRepairInfoActivity.this)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // With all permissions granted, opens the gallery for images
                                    // and videos and allows 9 - mPicNum items; with 4 already
                                    // chosen, 5 more can be picked. Results arrive in onResult
                                    // below.
                                    if (all) {
                                        // 打开相册选择code
                                        PictureSelector.create(PeopleRepairInfoActivity.this)
                                                .openGallery(PictureMimeType.ofAll())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .maxSelectNum(9 - mPicNum)
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {

                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // 结果回调
                                                        for (LocalMedia media : result) {
                                                            // When the width or height is missing, reads the
                                                            // size from the file, choosing the image or video
                                                            // probe by MIME type; other types keep the zero
                                                            // values.
                                                            if (media.getWidth() == 0 || media.getHeight() == 0) {
                                                                if (PictureMimeType.isHasImage(media.getMimeType())) {
                                                                    MediaExtraInfo imageSize = MediaUtils.getImageSize(media.getPath());
                                                                    media.setWidth(imageSize.getWidth());
                                                                    media.setHeight(imageSize.getHeight());
                                                                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                                                    MediaExtraInfo videoSize = MediaUtils.getVideoSize(PeopleRepairInfoActivity.this, media.getPath());
                                                                    media.setWidth(videoSize.getWidth());
                                                                    media.setHeight(videoSize.getHeight());
                                                                }
                                                            }
                                                            // Logs compression, crop, original and Android Q
                                                            // paths, along with the size and dimensions; only
                                                            // getPath() is used after this.
                                                            LogUtils.i(TAG, "是否压缩:" + media.isCompressed());
                                                            LogUtils.i(TAG, "压缩:" + media.getCompressPath());
                                                            LogUtils.i(TAG, "原图:" + media.getPath());
                                                            LogUtils.i(TAG, "绝对路径:" + media.getRealPath());
                                                            LogUtils.i(TAG, "是否裁剪:" + media.isCut());
                                                            LogUtils.i(TAG, "裁剪:" + media.getCutPath());
                                                            LogUtils.i(TAG, "是否开启原图:" + media.isOriginal());
                                                            LogUtils.i(TAG, "原图路径:" + media.getOriginalPath());
                                                            LogUtils.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                                                            LogUtils.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                                                            LogUtils.i(TAG, "Size: " + media.getSize());

                                                            // Counts, relabels and inserts once per item, so
                                                            // picking three items raises mPicNum by 3. The cap
                                                            // is not checked again here; the loop relies on
                                                            // maxSelectNum above.
                                                            mPicNum += 1;
                                                            updatePicNumText();
                                                            // Inserting at index 0 keeps the add tile at the
                                                            // end; every position shifts, so the whole data set
                                                            // is redrawn.
                                                            mPicList.add(0, media.getPath());
                                                            mPicAdpter.notifyDataSetChanged();
                                                        }
                                                    }

                                                    // Closing the gallery only shows a short toast and
                                                    // leaves the list unchanged.
                                                    @Override
                                                    public void onCancel() {
                                                        // 取消
                                                        ToastUtils.showShort("onCancel");
                                                    }
                                                });

                                    } else {
                                        // When only some permissions are granted, the gallery
                                        // stays closed and a toast is shown.
                                        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent denial shows a toast and then opens the system
                                    // permission settings for the denied permissions; an ordinary
                                    // denial shows only a toast.
                                    if (never) {
                                        ToastUtils.showShort("被永久拒绝授权，请手动授予录音和日历权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(PeopleRepairInfoActivity.this, permissions);
                                    } else {
                                        ToastUtils.showShort("获取录音和日历权限失败");
                                    }
                                }
                            });

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick(R.id.id_ct_pay)
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.id_ct_pay:
                // Both fields are read as typed with no trimming, so a name made only of spaces
                // passes the empty check.
                String name = mEtName.getText().toString();
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }

                // The phone must be non-empty and must pass AppUtils.isNumber; its length is not
                // checked here.
                if (TextUtils.isEmpty(phone) || !AppUtils.isNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }

                // mPicList always holds the add tile, so its size is above zero and this rejects
                // the order whenever no picture was picked.
                if (mPicNum <= 0) {
                    if (mPicList.size() > 0) {
                        ToastUtils.showShort("请至少选择一张图片");
                        return;
                    }
                }

                PeopleOrderInfoBean infoBean = new PeopleOrderInfoBean();
                infoBean.setName(name);
                infoBean.setPhone(phone);
                List<String> pic = new ArrayList<>();
                // Copies only the String entries and skips the Integer tile, so pic lists paths
                // newest first; [b, a, tile] gives [b, a].
                for (int i = 0; i < mPicList.size(); i++) {
                    if (mPicList.get(i) instanceof String) {
                        pic.add((String) mPicList.get(i));
                    }
                }
                infoBean.setPicList(pic);
                // Passes the bean to the order screen without finishing this one, so the filled
                // form stays on the back stack.
                PeopleRepairOrderActivity.start(this, infoBean);

                break;
        }
    }

    private void updatePicNumText() {
        // Label shows the count inside a fixed text; an mPicNum of 3 gives 共3张.
        mTvNum.setText("共" + mPicNum + "张");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).init();
    }

    /**
     * Takes no extras, so the screen always starts with an empty form and only the add tile.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PeopleRepairInfoActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_repair_info;
    }

}
