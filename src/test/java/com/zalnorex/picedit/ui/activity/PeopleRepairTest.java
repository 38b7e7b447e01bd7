/*
 * Drives the manual repair flow under Robolectric: the sample screen opens the order form, and the
 * form checks name, phone and pictures before passing a PeopleOrderInfoBean to the pay screen
 * under ARG_ORDER. A paid answer on the pay screen opens the success page. Pictures are fed in
 * through the static PictureSelectionConfig.listener, as the picker would answer. Payment follows
 * the static BillingService.paid flag, which tests set by reflection and which is cleared after
 * every test.
 */
package com.zalnorex.picedit.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalnorex.picedit.AppTest;
import com.zalnorex.picedit.R;
import com.zalnorex.picedit.bean.PeopleOrderInfoBean;
import com.zalnorex.picedit.biz.Config;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.BillingService;

/** Manual repair, order form, order and pay, paid page. */
public class PeopleRepairTest extends AppTest {

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    /** Only tests make the billing stand-in answer paid. */
    private static void setPaid(boolean paid) throws Exception {
        // The field is package-private in another package, so only reflection reaches it; the
        // target is null because the field is static.
        Field field = BillingService.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    @Test
    public void manualRepairShowsFiveSamplesAndOpensTheOrderForm() throws Exception {
        PeopleRepairActivity repair = Robolectric.buildActivity(PeopleRepairActivity.class).setup().get();
        List<ImageView> samples = Arrays.asList(repair.mIvOne, repair.mIvTwo, repair.mIvThree, repair.mIvFour, repair.mIvFive);
        // Waits until all five sample views have a drawable before tapping; id_ct_bind must then
        // start the order form.
        waitFor(() -> samples.stream().allMatch(sample -> sample.getDrawable() != null));
        assertEquals(PeopleRepairInfoActivity.class.getName(), tap(repair, R.id.id_ct_bind));
    }

    /** Taps the add tile, the last item, and picks that many photos. */
    private static void addPictures(PeopleRepairInfoActivity form, int count) throws Exception {
        // The looper is idled so the list is laid out and getChildAt finds the add tile as the
        // last child.
        allowNextPick();
        shadowOf(Looper.getMainLooper()).idle();
        form.mRvPics.getChildAt(form.mRvPics.getChildCount() - 1).performClick();
        // Pops the picker's launch off the started-activity queue, so a later
        // getNextStartedActivity sees the form's own next screen instead.
        shadowOf(form).getNextStartedActivity();
        List<LocalMedia> picked = new ArrayList<>();
        // Paths run from pic0 up to pic(count-1), so a count of 2 gives pic0.jpg and pic1.jpg.
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            media.setPath("/sdcard/DCIM/pic" + i + ".jpg");
            media.setWidth(800);
            media.setHeight(600);
            picked.add(media);
        }
        // Idling afterwards lets the count label and the list update.
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderFormChecksItsFieldsAndHandsTheOrderOn() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PeopleRepairInfoActivity form = Robolectric.buildActivity(PeopleRepairInfoActivity.class).setup().get();
        assertEquals("共0张", form.mTvNum.getText().toString());
        // Each failed check starts no screen and shows one toast. The checks run in this order:
        // name, then phone format, then pictures; 138-0000 is refused and 13800000000 passes.
        assertNull(tap(form, R.id.id_ct_pay));
        assertEquals("请输入姓名", toast());
        form.mEtName.setText("张三");
        form.mEtPhone.setText("138-0000");
        assertNull(tap(form, R.id.id_ct_pay));
        assertEquals("请输入正确的手机号码", toast());
        form.mEtPhone.setText("13800000000");
        assertNull(tap(form, R.id.id_ct_pay));
        assertEquals("请至少选择一张图片", toast());

        addPictures(form, 2);
        assertEquals("共2张", form.mTvNum.getText().toString());
        // Two pictures plus the add tile make three items.
        assertEquals(3, form.mRvPics.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Clicked directly rather than through tap, so the whole Intent, with its order extra, can
        // be read.
        form.findViewById(R.id.id_ct_pay).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(PeopleRepairOrderActivity.class.getName(), next.getComponent().getClassName());
        PeopleOrderInfoBean order = (PeopleOrderInfoBean) next.getSerializableExtra(PeopleRepairOrderActivity.ARG_ORDER);
        assertEquals("张三", order.getName());
        assertEquals("13800000000", order.getPhone());
        // The pictures come back as pic1 then pic0, the reverse of the pick order pic0, pic1.
        assertEquals(Arrays.asList("/sdcard/DCIM/pic1.jpg", "/sdcard/DCIM/pic0.jpg"), order.getPicList());
    }

    @Test
    public void theAddTileStopsAtNinePictures() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PeopleRepairInfoActivity form = Robolectric.buildActivity(PeopleRepairInfoActivity.class).setup().get();
        addPictures(form, 9);
        assertEquals("共9张", form.mTvNum.getText().toString());
        // Clearing the listener shows whether the tap below opened the picker, since a pick would
        // set it again.
        PictureSelectionConfig.listener = null;
        // At nine pictures, tapping the last item must start nothing.
        form.mRvPics.getChildAt(form.mRvPics.getChildCount() - 1).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(PictureSelectionConfig.listener);
    }

    @Test
    public void orderShowsNameAndPhonePaysThroughBillingAndCopiesTheServiceId() throws Exception {
        PeopleOrderInfoBean order = new PeopleOrderInfoBean();
        order.setName("张三");
        order.setPhone("13800000000");
        order.setPicList(Arrays.asList("/sdcard/DCIM/pic0.jpg"));
        Intent intent = new Intent().putExtra(PeopleRepairOrderActivity.ARG_ORDER, order);
        PeopleRepairOrderActivity pay = Robolectric.buildActivity(PeopleRepairOrderActivity.class, intent).setup().get();
        assertEquals("张三", pay.mTvName.getText().toString());
        assertEquals("13800000000", pay.mTvPhone.getText().toString());

        // With paid false, both pay buttons toast 支付失败 and start nothing. Toasts are reset between
        // the two, so the second check needs a toast of its own.
        assertNull(tap(pay, R.id.id_iv_zfb));
        assertEquals("支付失败", toast());
        ShadowToast.reset();
        assertNull(tap(pay, R.id.id_iv_wx_click));
        assertEquals("支付失败", toast());

        assertNull(tap(pay, R.id.id_ct_copy));
        assertEquals("已复制客服微信号", toast());
        ClipboardManager clipboard = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Config.WX_SERVICE_ID, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Once paid is true, the WeChat button opens the success page and finishes this screen.
        setPaid(true);
        assertEquals(PeopleRepairPaySuccessAcitivity.class.getName(), tap(pay, R.id.id_iv_wx_click));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void paidPageOpensWithItsTitle() {
        PeopleRepairPaySuccessAcitivity paid = Robolectric.buildActivity(PeopleRepairPaySuccessAcitivity.class).setup().get();
        // The toolbar view is read as a TextView holding the page title.
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.toolbar)).getText().toString());
    }
}
