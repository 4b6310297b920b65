package cn.calmevo.littlebee.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;

import com.android.volley.VolleyError;

import java.net.URI;

import littlebee.stubserver.ApiServer;

import org.junit.rules.ExternalResource;

/** Runs the stub API server in-process on the address of the app's server setting, fresh for each test. */
public class StubServerRule extends ExternalResource {

    private ApiServer server;

    @Override
    protected void before() {
        server = ApiServer.start(URI.create(URLConfig.SERVER_URL).getPort());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Lets the main looper run until the request has answered (Volley answers on the main thread). */
    public static void waitFor(Reply<?> reply) throws InterruptedException {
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
