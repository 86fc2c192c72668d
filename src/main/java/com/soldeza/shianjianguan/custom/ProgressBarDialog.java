/*
 * Shows a dialog with a simulated loading bar: when the dialog starts, a one-second linear
 * animation fills the bar from 0 to a random 50–69, and if it reaches that target a five-second
 * one continues to a random 80–89. onLoadComplete stops whichever is running, fills from the last
 * shown value to 100 in 250 ms, then dismisses the dialog. The views and both animators are
 * created in onCreate, so onLoadComplete and onStop rely on the dialog having been shown first.
 * Cancelling the dialog cancels OkHttpUtils requests tagged with it and then calls the optional
 * CancelListener.
 */
package com.soldeza.shianjianguan.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Random;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 加载(取消)对话框
 */
public class ProgressBarDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    private final String TAG = ProgressBarDialog.class.getSimpleName();

    private MaterialProgressBar mpb;
    private TextView tvMessage;

    /**
     * Last progress written by the first two animators; onLoadComplete starts its fill from here
     * so the bar never jumps backwards.
     */
    private int value;
    private ValueAnimator animator1, animator2;
    /**
     * Remembers a showMessage call made before onCreate has found the message view.
     */
    private boolean isShowMessage = false;
    private CancelListener mListener;

    private void init() {
    }

    public ProgressBarDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public ProgressBarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ProgressBarDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * 创建对话框  默认可由返回键取消，不可点击外部取消
     *
     * @param context 创建的上下文
     * @param flags   [0]-是否支持返回键取消  [1]-是否支持外部取消
     * @return 返回/生成的对话框
     */
    public static ProgressBarDialog create(Context context, boolean... flags) {
        // With no flags the dialog can be cancelled by the back key but not by touching outside; a
        // single flag sets only back-key cancelling.
        ProgressBarDialog waitDialog = new ProgressBarDialog(context, R.style.ProgressBarDialogTheme);
        if (flags.length >= 1)
            waitDialog.setCancelable(flags[0]);
        else
            waitDialog.setCancelable(true);
        if (flags.length >= 2)
            waitDialog.setCanceledOnTouchOutside(flags[1]);
        else
            waitDialog.setCanceledOnTouchOutside(false);
        return waitDialog;
    }


    /**
     * Before onCreate the view is still null, so the request is stored in isShowMessage and
     * applied once the layout is inflated.
     */
    public void showMessage() {
        if (tvMessage != null)
            tvMessage.setVisibility(View.VISIBLE);
        else
            isShowMessage = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_bar);

        // The window must be centred and its background dimmed before the dialog is displayed.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.6f;

        setOnCancelListener(this);
        setOnDismissListener(this);

        mpb = (MaterialProgressBar) findViewById(R.id.mpb);
        tvMessage = (TextView) findViewById(R.id.tv_message);
        // Applies a showMessage call that arrived before the layout existed.
        if (isShowMessage)
            tvMessage.setVisibility(View.VISIBLE);

        Random random = new Random();     //50-70  //  80-90
        // nextFloat lies in [0,1), so the target is 50 to 69; for example 0.5 gives 0.5*20+50 =
        // 60.
        final int firstTarget = (int) (random.nextFloat() * 20 + 50);
        animator1 = ValueAnimator.ofInt(0, firstTarget);
        animator1.setDuration(1000);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (int) animation.getAnimatedValue();
                mpb.setProgress(value);
            }
        });
        animator1.addListener(new AnimatorListenerIml() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after cancel, so checking that the target was reached
                // keeps a cancelled first stage from starting the second.
                if (value == firstTarget)
                    animator2.start();
            }
        });

        // Continues from exactly where the first stage stopped, ending at 80 to 89; for example
        // 0.3 gives 83.
        animator2 = ValueAnimator.ofInt(firstTarget, (int) (random.nextFloat() * 10 + 80));
        animator2.setDuration(5000);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (int) animation.getAnimatedValue();
                mpb.setProgress(value);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start replays the first stage from 0, so a dialog shown again begins with an empty
        // bar.
        animator1.start();
    }

    /**
     * For example, if the bar shows 63, this fills it 63 to 100 over 250 ms and dismisses when the
     * fill ends.
     */
    public void onLoadComplete() {
        if (animator1.isStarted())
            animator1.cancel();
        if (animator2.isStarted())
            animator2.cancel();
        // This animator does not update value, so calling onLoadComplete again restarts the fill
        // from the old value.
        ValueAnimator animator = ValueAnimator.ofInt(value, 100);
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mpb.setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerIml() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ProgressBarDialog.this.dismiss();
            }
        });
        animator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the simulated progress when the dialog leaves the screen; the first stage's end
        // listener sees value short of its target and does not chain.
        if (animator1.isStarted())
            animator1.cancel();
        if (animator2.isStarted())
            animator2.cancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Requests tagged with this dialog are cancelled before the caller's listener runs.
        OkHttpUtils.getInstance().cancelTag(dialog);
        if (mListener != null)
            mListener.cancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public void setCancelListener(CancelListener listener) {
        this.mListener = listener;
    }

    public interface CancelListener {
        void cancel(DialogInterface dialog);
    }

    /**
     * No-op Animator.AnimatorListener, so the anonymous listeners above override only
     * onAnimationEnd.
     */
    class AnimatorListenerIml implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
