/*
 * Splash screen that shows a progress bar while data loads and then opens the main screen.
 * onCreate resets the ring tone sync manager, registers for EventBus events, schedules fetch work
 * on the presenter and attaches itself as the presenter's view. It then starts two timers: after
 * three seconds one asks the presenter to load or fetch data, while the other advances the
 * progress bar. A remote-config-done event schedules an update and, when no local update time is
 * stored, also triggers loading. navigateToMain is the SplashView callback that opens MainActivity
 * and finishes this screen.
 */
package com.tellavex.funnysound.ringtone.ui.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.base.BaseActivity;
import com.tellavex.funnysound.ringtone.binding.LoadingBinding;
import com.tellavex.funnysound.ringtone.event.LoadDoneRemoteConfigEvent;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.task.RingtoneSyncManager;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SplashActivity extends BaseActivity<LoadingBinding, SplashPresenter> implements SplashView {

    public SplashPresenter splashViewModel;
    /**
     * Total run time of the progress timer in milliseconds; its tick interval is one hundredth of
     * this.
     */
    private long loadingDuration = 4000L;
    private CountDownTimer loadTimer;
    private CountDownTimer progressTimer;


    @Override
    public int getBindingVariableId() {
        return 6;
    }

    @Override
    public SplashPresenter createViewModel() {
        splashViewModel = new ViewModelProvider(this, getViewModelFactory()).get(SplashPresenter.class);
        return splashViewModel;
    }

    public final SplashPresenter getSplashViewModel() {
        return splashViewModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        RingtoneSyncManager ringtoneSyncManager = RingtoneSyncManager.Companion.getInstance();
        // The reset happens before super.onCreate, so it precedes any setup done by the base
        // class.
        if (ringtoneSyncManager != null)
            ringtoneSyncManager.reset();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        MainApplication.Companion.getInstance().setDebug(true);
        // splashViewModel is first used here, after super.onCreate, not before it.
        splashViewModel.scheduleFetchWork();

        splashViewModel.attachView(this);

        // Three seconds with one-second ticks; only onFinish does work, so this acts as a fixed
        // delay before loading.
        loadTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                getSplashViewModel().loadOrFetchData();
            }
        }.start();

        // 4000 / 100 gives a tick every 40 ms. Progress starts at 10 and rises by one per tick,
        // and navigateToMain sets it to 100 at the end.
        progressTimer = new CountDownTimer(loadingDuration, (loadingDuration / 100)) {
            private int progress = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                progress++;
                ProgressBar progressBar = getMBinding().progressBar;
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                // Do nothing
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so their callbacks cannot touch the binding or presenter after
        // destruction.
        loadTimer.cancel();
        progressTimer.cancel();
        splashViewModel.stopRefresh();
        // Balances the register call in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void navigateToMain() {
        ProgressBar progressBar = getMBinding().progressBar;
        progressBar.setProgress(100);

        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Subscribe
    public final void onLoadDoneRemoteConfigEvent(LoadDoneRemoteConfigEvent event) {

        splashViewModel.scheduleUpdate(true);

        // The default of -1 covers a missing key, so loading starts only when no local update time
        // has been stored.
        if ((long) AppPreferences.Companion.getInstance().getTyped("last_update_local", Long.TYPE, -1L) <= -1L) {
            splashViewModel.loadOrFetchData();
        }
    }
}
