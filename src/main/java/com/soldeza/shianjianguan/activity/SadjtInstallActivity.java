/*
 * Shows a QR code image and, on a long press, decodes the bundled QR image with ZXing. After the
 * user confirms in a prompt dialog, it opens the decoded text as a URI with ACTION_VIEW. Decoding
 * runs again on every long press and nothing is cached. If decoding fails, a toast appears and no
 * dialog is shown.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.dialog.PromptDialogFragment;
import com.soldeza.shianjianguan.util.AppUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import zxing.bitmap.RGBLuminanceSource;

/**
 * 通过二维码下载安装app
 */
public class SadjtInstallActivity extends BaseActivity {

    private ImageView ivQRCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivQRCode = (ImageView) findViewById(R.id.iv_QRCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_sadjt));

        // 长按二维码弹出提示框，确定后打开浏览器下载app
        ivQRCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Decoding happens before the dialog is built, so the dialog only ever appears
                // with non-null content.
                final String content = decodeQRCode();
                if (content == null) {
                    showShortToast("解析失败");
                    return true;
                }
                PromptDialogFragment promptDialogFragment = new PromptDialogFragment();
                Bundle args = new Bundle();
                // dialogId 1 and the message go in as fragment arguments; the decoded content does
                // not, and it reaches the right button through the final local captured by the
                // listener.
                args.putInt("dialogId", 1);
                args.putString("message", "您将打开浏览器下载app，是否确定？");
                promptDialogFragment.setArguments(args);
                promptDialogFragment.show(getSupportFragmentManager(), "PromptDialogFragment");
                promptDialogFragment.setOnClickListener(new PromptDialogFragment.OnClickListener() {
                    @Override
                    public void onLeftBtnClick(DialogFragment dialog, int which) {

                    }

                    @Override
                    public void onRightBtnClick(DialogFragment dialog, int which) {
                        // The right button hands the decoded text to whatever app handles
                        // ACTION_VIEW for that URI; the left button runs no code here.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
                        startActivity(intent);
                    }
                });
                // Returning true consumes the long press on both the success and failure paths.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sadjt_install;
    }

    private String decodeQRCode() {
        String content = null;
        // The decoded image is always the drawable resource ic_sadjt_qrcode, whatever the
        // ImageView happens to display.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_sadjt_qrcode);
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            Result result = reader.decode(binaryBitmap);
            if (result != null) {
                content = result.getText();
            }
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return content;
    }
}
