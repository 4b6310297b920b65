/*
 * Runs the account calls of LittleBeeApiServiceHelper in order against the API server. It obtains
 * a code, tries to register with a wrong code, registers with the right one, logs in with the
 * password, saves the session and reads the current user back. Each call answers into a Reply, and
 * waitFor runs the main looper until it has.
 */
package cn.calmevo.littlebee.client.api;

import static cn.calmevo.littlebee.client.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cn.calmevo.littlebee.client.FreshAppRule;
import cn.calmevo.littlebee.client.StubServerRule;
import cn.calmevo.littlebee.client.StubServerRule.Reply;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.ObtainCaptchaResult;
import cn.calmevo.littlebee.client.model.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LittleBeeApiServiceHelperTest {

    @Rule
    public FreshAppRule freshApp = new FreshAppRule();

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final LittleBeeApiServiceHelper api = LittleBeeApiServiceHelper.getInstance();

    @Test
    public void registersWithTheServersCaptchaThenLogsInAndReadsTheUserBack() throws Exception {
        Reply<ObtainCaptchaResult> captcha = new Reply<>(ObtainCaptchaResult.class);
        api.obtainCaptcha(context, "13900001111", captcha);
        waitFor(captcha);

        Reply<Result> wrong = new Reply<>(Result.class);
        // Picks a code sure to differ from the one received: 111111 when the real code is 000000,
        // else 000000.
        api.registerUser(context, "13900001111", "secret1", "000000".equals(captcha.data.getCode()) ? "111111" : "000000", wrong);
        waitFor(wrong);
        assertNull(wrong.data);
        // The refusal arrives as an error whose message is the server's own text.
        assertEquals("验证码错误", wrong.error.getMessage());

        Reply<Result> register = new Reply<>(Result.class);
        api.registerUser(context, "13900001111", "secret1", captcha.data.getCode(), register);
        waitFor(register);
        assertNull(register.error);

        Reply<LoginResult> login = new Reply<>(LoginResult.class);
        api.loginWithAccount(context, "13900001111", "secret1", "model", "brand", login);
        waitFor(login);
        // The current-user call comes after the session is saved, and the last assert compares its
        // id with the saved user's id.
        DataCenterManager.getInstance().saveLoginResult(login.data);

        Reply<LoginResult> current = new Reply<>(LoginResult.class);
        api.getCurrentUser(context, current);
        waitFor(current);
        assertEquals("13900001111", current.data.getUser().getPhone());
        assertEquals(DataCenterManager.getInstance().getUserId(), current.data.getUser().getUserId());
    }
}
