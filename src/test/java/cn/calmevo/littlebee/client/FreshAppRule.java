/*
 * Runs before every test that declares it. It drops the held database helper, replaces the
 * DataCenterManager singleton with a newly initialised one, and turns the click guard back on.
 */
package cn.calmevo.littlebee.client;

import cn.calmevo.littlebee.client.data.DataCenterManager;

import butterknife.internal.DebouncingOnClickListener;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric keeps static state between tests in one JVM: the OrmLite helper that OpenHelperManager holds (with the
 * last test's database), the DataCenterManager singleton, and ButterKnife's click guard (which a click turns off
 * until the main looper runs). This starts each test from a new install's state.
 */
public class FreshAppRule extends ExternalResource {

    @Override
    protected void before() throws Exception {
        OpenHelperManager.setHelper(null);
        // The field is found by name through reflection, so renaming it makes getDeclaredField
        // throw NoSuchFieldException and fails every test using this rule; null as the target is
        // how a static field is set.
        Field instance = DataCenterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DataCenterManager.getInstance().init(RuntimeEnvironment.getApplication());
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }
}
