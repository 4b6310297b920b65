/*
 * Starts an ApiServer before each test and stops it after, on the port named in
 * URLConfig.SERVER_URL, so the app's own requests reach it. Tests call dev for the server's test
 * routes, login for a signed-in session, and waitFor to run the main looper until a Reply has been
 * answered. Reply records a Volley answer's data or error and marks it done.
 */
package cn.calmevo.littlebee.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;

import android.content.Context;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.model.Result;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import littlebee.stubserver.ApiServer;

import org.junit.rules.ExternalResource;

/** Runs the stub API server in-process on the address of the app's server setting, fresh for each test. */
public class StubServerRule extends ExternalResource {

    private ApiServer server;

    @Override
    protected void before() {
        // URI.getPort gives -1 when the address names no port, so the setting has to carry an
        // explicit one.
        server = ApiServer.start(URI.create(URLConfig.SERVER_URL).getPort());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Calls one of the server's routes for tests and tries (the SMS gateway, the washer's side of an order),
     * e.g. dev("/dev/captcha?phone=139..."), and returns its JSON answer.
     */
    public static JsonObject dev(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(URLConfig.SERVER_URL + pathAndQuery).openStream();
             Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(body.next()).getAsJsonObject();
        }
    }

    /** Signs a phone in with an SMS code, as the login screen does, and keeps the session in DataCenterManager. */
    public static LoginResult login(Context context, String phone) throws Exception {
        LittleBeeApiServiceHelper api = LittleBeeApiServiceHelper.getInstance();
        Reply<Result> sent = new Reply<>(Result.class);
        api.sendLoginCaptcha(context, phone, sent);
        waitFor(sent);
        // The code is read only after the send has been answered, so it is the one this send
        // produced.
        String code = dev("/dev/captcha?phone=" + phone).get("code").getAsString();
        Reply<LoginResult> login = new Reply<>(LoginResult.class);
        api.loginWithCode(context, phone, code, login);
        waitFor(login);
        if (login.error != null) {
            throw new AssertionError("login failed: " + login.error.getMessage());
        }
        DataCenterManager.getInstance().saveLoginResult(login.data);
        return login.data;
    }

    /** Lets the main looper run until the request has answered (Volley answers on the main thread). */
    public static void waitFor(Reply<?> reply) throws InterruptedException {
        // At most 500 rounds of running the main looper with a 10 ms pause between them, so the
        // wait gives up after roughly five seconds of sleeping.
        for (int i = 0; i < 500 && !reply.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!reply.done) {
                Thread.sleep(10);
            }
        }
        if (!reply.done) {
            throw new AssertionError("no answer from the stub server");
        }
    }

    /** A listener that keeps what the server answered. */
    public static class Reply<T> extends LittleBeeResponseListener<T> {
        public T data;
        public VolleyError error;
        /**
         * Set after data or error, and volatile, so a thread that sees done as true also sees
         * whichever field was set before it.
         */
        volatile boolean done;

        public Reply(Class<T> type) {
            super(type);
        }

        @Override
        public void onSuccess(T response) {
            data = response;
            done = true;
        }

        @Override
        public void onFailure(VolleyError e) {
            error = e;
            done = true;
        }
    }
}
