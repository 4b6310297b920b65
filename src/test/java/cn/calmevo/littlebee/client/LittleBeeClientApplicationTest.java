/*
 * Checks that Robolectric starts the application class with its app name. It also checks that a
 * login saved by DataCenterManager is read back by a second manager built the way one is on a new
 * start of the app.
 */
package cn.calmevo.littlebee.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LittleBeeClientApplicationTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Test
    public void startsAsTheManifestSaysAndKeepsTheUserAcrossRestarts() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LittleBeeClientApplication);
        assertEquals("小蜜蜂洗车", RuntimeEnvironment.getApplication().getString(R.string.app_name));

        // AsyncTask work now runs at once on the calling thread, so anything the save hands to one
        // is done before the second manager reads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        DataCenterManager manager = DataCenterManager.getInstance();
        assertFalse(manager.isLogin());
        manager.saveLoginResult(new Gson().fromJson("{\"resultCode\":200,\"accessToken\":\"t1\","
                + "\"memberCarNum\":2,\"user\":{\"userId\":\"7\",\"phone\":\"13800000000\",\"nickName\":\"小明\"}}",
                LoginResult.class));

        // The private constructor gives a manager separate from the singleton, filled only by init
        // with the application. The asserts below can therefore pass only from what the first
        // manager stored.
        Constructor<DataCenterManager> restart = DataCenterManager.class.getDeclaredConstructor();
        restart.setAccessible(true);
        DataCenterManager next = restart.newInstance();
        next.init(RuntimeEnvironment.getApplication());
        assertTrue(next.isLogin());
        assertEquals("7", next.getUserId());
        assertEquals("t1", next.getAccessToken());
        assertEquals("小明", next.getNickName());
    }
}
