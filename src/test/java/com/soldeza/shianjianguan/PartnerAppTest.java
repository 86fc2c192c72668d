/*
 * Drives the partner-app home tile through Robolectric in two states. Before any partner activity
 * is registered, the click leads to the install page. Long pressing its QR image posts a prompt
 * dialog, and confirming it is expected to start one view intent for the download. The test then
 * registers a launcher activity in the shadow package manager, and the same tile is expected to
 * start that component and nothing else. A second test swaps in a BitmapFactory shadow whose blank
 * picture yields the failure toast and no dialog.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.soldeza.shianjianguan.activity.MainActivity;
import com.soldeza.shianjianguan.activity.SadjtInstallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNativeBitmapFactory;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The partner app (home tile 食安大家谈). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartnerAppTest extends AppTest {

    /** Not installed: the install page's QR code, long pressed, asks and views its download link; installed: it opens. */
    @Test
    public void partnerAppOpensOrItsQrCodeLeadsToTheDownload() {
        MainActivity main = login("jg_th", "jg123456");
        main.findViewById(R.id.ll_sadjt).performClick();
        // Robolectric records started activities but does not run them, so the install page is
        // built from the intent the tile click started and taken through its setup lifecycle.
        SadjtInstallActivity install = Robolectric.buildActivity(SadjtInstallActivity.class, nextStarted()).setup().get();
        install.findViewById(R.id.iv_QRCode).performLongClick();
        // Idling the main looper runs the work the long press posted, so the prompt exists before
        // ShadowDialog is asked for the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("您将打开浏览器下载app，是否确定？", ((TextView) prompt.findViewById(R.id.tv_prompt)).getText().toString());
        // The right button confirms the prompt, and its click is expected to start the view intent
        // checked below.
        prompt.findViewById(R.id.tv_rightBtn).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://portal.example/upload/sadjt.apk", view.getDataString());

        // The MAIN action with the LAUNCHER category is what a launch query for a package matches,
        // so this activity becomes the installed partner app's entry point.
        ComponentName partner = new ComponentName("com.gx.dev_sazx", "com.gx.dev_sazx.MainActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(partner);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(partner, launcher);
        main.findViewById(R.id.ll_sadjt).performClick();
        assertEquals(partner, nextStarted().getComponent());
        // A null here proves the second click started only the partner app and not the install
        // page as well.
        assertNull(nextStarted());
    }

    /** The install page with a picture that holds no code: the failure message, no prompt. */
    @Test
    @Config(shadows = BlankQrCode.class)
    public void aPictureWithoutCodeSaysDecodingFailed() {
        // Built with no intent, so this test reaches the page directly and never logs in.
        SadjtInstallActivity install = Robolectric.buildActivity(SadjtInstallActivity.class).setup().get();
        install.findViewById(R.id.iv_QRCode).performLongClick();
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The bundled QR code decoded as a blank white picture. */
    @Implements(BitmapFactory.class)
    public static class BlankQrCode extends ShadowNativeBitmapFactory {
        /**
         * Replaces only the QR resource; every other id is passed to the native shadow so the rest
         * of the layout still decodes. The replacement is a 200 by 200 ARGB_8888 bitmap filled
         * with white, which holds no dark modules for a QR reader to find.
         */
        @Implementation
        protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
            if (id != R.mipmap.ic_sadjt_qrcode) return ShadowNativeBitmapFactory.decodeResource(res, id, options);
            Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
    }
}
