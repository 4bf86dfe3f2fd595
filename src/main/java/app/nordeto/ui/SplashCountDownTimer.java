/*
 * Drives the splash progress bar and then starts the next screen. Every 10 ms, onTick sets the
 * progress from the elapsed share of timeoutMillis. onFinish calls startGotoActivity unless
 * startClicked shows the start already happened, then clears startClicked and the activity's
 * countDownTimer reference.
 */
package app.nordeto.ui;

import android.os.CountDownTimer;

import app.logging.Logger;

import com.nornetix.nordeto2.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture) {
        super(millisInFuture, 10);
        this.activity = splashActivity;
    }

    @Override
    public void onFinish() {
        Logger.tagAllTrees().debug("countdown().onFinish() ");
        if (!this.activity.startClicked) {
            Logger.tagAllTrees().debug("countdown() start the GotoActivity");
            this.activity.startClicked = true;
            this.activity.startGotoActivity();
        } else {
            Logger.tagAllTrees().debug("countdown() is started. ignore this request");
        }
        this.activity.startClicked = false;
        this.activity.countDownTimer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The float cast avoids integer division, and the result is right only when timeoutMillis
        // equals the constructor's millisInFuture. For example, with 3000 and 750 ms left, (3000 -
        // 750) / 3000 * 100 = 75.
        int progress = (int) (((float) (this.activity.timeoutMillis - millisUntilFinished)) / this.activity.timeoutMillis * 100.0);
        this.activity.progressBar.setProgress(progress);
        Logger.tagAllTrees().debug("setProgress() total : %s", progress);
    }
}
