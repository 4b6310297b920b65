/*
 * Hosts MyWalletFragment in this activity's container. On a fresh start initViews adds a new
 * fragment in one transaction. On recreation it adds nothing and leaves the fragment manager's
 * restored instance in place.
 */
package cn.calmevo.littlebee.client.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.fragments.MyWalletFragment;

import com.obvaren.appcore.ui.BaseActivity;

public class MyWalletDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // After a recreation the fragment manager has restored the wallet fragment already.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        MyWalletFragment fragment = new MyWalletFragment();
        tx.add(R.id.rl_my_wallet_detail_container, fragment);
        // commit schedules the add, and the fragment attaches once the transaction runs.
        tx.commit();
    }
}
