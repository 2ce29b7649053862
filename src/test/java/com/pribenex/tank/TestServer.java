package com.pribenex.tank;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.FacebookSdk;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.Utils.SPUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.server.StubServer;

/**
 * The stand-in server for tests: started once and set as tank.base.url, which must happen before
 * the app first builds its API (App.getService() keeps it). Call get() from @BeforeClass.
 */
public class TestServer {
    /**
     * The Facebook SDK's background lookups wait for Play services' ad-ID service, which no one
     * answers here, and never end; on threads of their own they leave AsyncTask's pool to the app.
     */
    private static final Executor SDK_THREADS = Executors.newCachedThreadPool();
    private static StubServer server;
    private static int accounts;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tank.base.url", server.url());
        }
        FacebookSdk.setExecutor(SDK_THREADS);
        return server;
    }

    /** Runs the main looper, where replies arrive, until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("no reply within 10 s");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String newEmail() {
        return "user" + (++accounts) + "." + System.nanoTime() + "@mail.example";
    }

    /** A new account, stored as signed in the way LoginActivity stores it; returns its token. */
    public static String signIn(String email) {
        JsonObject login = get().addUser(email, "secret1");
        SPUtil.getInstance().putString("user_info", login.toString());
        SPUtil.getInstance().putString("token_tank", login.get("token").getAsString());
        return login.get("token").getAsString();
    }

    /** Keeps what DefaultObserver hands on. */
    public static class Reply extends DefaultObserver {
        public boolean success;
        public boolean done;
        public int code;
        public JsonElement value;

        @Override
        public void onSuccess(int code, JsonElement datas, JsonObject obj) {
            success = true;
            this.code = code;
            value = datas;
        }

        @Override
        public void onOther(int code, JsonElement data, JsonObject obj) {
            this.code = code;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    /** Posts the key/value pairs as the screens do (BaseActivity.convertMapToBody) and waits. */
    public static Reply call(BiConsumer<RequestBody, DefaultObserver> request, Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        Reply reply = new Reply();
        request.accept(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString()), reply);
        await(() -> reply.done);
        return reply;
    }
}
