package com.obvaren.appcore.ui;

import android.content.Intent;

public abstract class AbsAppLauncherActivity extends BaseActivity {
    int delay = 1500;

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                launchNextActivity();
            }
        }, getDelay());
    }

    final void launchNextActivity() {
        startActivity(createLaunchIntent());
        finish();
    }

    protected long getDelay() {
        return delay;
    }

    protected abstract Intent createLaunchIntent();
}
