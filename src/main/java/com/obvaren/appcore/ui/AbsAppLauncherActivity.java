/*
 * Splash screen that waits getDelay() milliseconds, 1500 by default, while it is in the
 * foreground, then starts the subclass's intent and finishes itself.
 */
package com.obvaren.appcore.ui;

import android.content.Intent;

public abstract class AbsAppLauncherActivity extends BaseActivity {
    int delay = 1500;
    // Posted at each resume and removed at each pause, so leaving or pausing the screen during the
    // delay launches nothing, and a resume launches once.
    private final Runnable launch = new Runnable() {
        @Override
        public void run() {
            launchNextActivity();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().postDelayed(launch, getDelay());
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().getDecorView().removeCallbacks(launch);
    }

    final void launchNextActivity() {
        startActivity(createLaunchIntent());
        // Finishing takes this screen off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    protected long getDelay() {
        return delay;
    }

    protected abstract Intent createLaunchIntent();
}
