/*
 * Checks each login path from an app start with no stored token. E-mail login is validated on the
 * screen before any request is sent, then checked against TestServer accounts. Google and Facebook
 * logins are driven by feeding each SDK the result its own activity would return. Every successful
 * path ends in awaitHome, which requires the screen to finish, Home to start and a token to be
 * stored. For Facebook, the SDK's executor is replaced by a list so the Graph me request is
 * captured, and its reply is handed in through reflection.
 */
package com.pribenex.tank.UI.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.pribenex.tank.R;
import com.pribenex.tank.StartApp;
import com.pribenex.tank.TestServer;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.app.App;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The login screen reached from the app's start: e-mail, Google, Facebook and Twitter buttons. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The app's start without a stored token. */
    static LoginActivity start() throws Exception {
        // The cast relies on StartApp.launch returning the screen the welcome screen went on to,
        // which is the login screen when no token is stored.
        return (LoginActivity) StartApp.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits for the reply that closes the login screen and checks that it opened Home. */
    static void awaitHome(Activity login) {
        TestServer.await(login::isFinishing);
        // Home must be the next started activity; if any other screen was started before it, this
        // fails.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.getToken().isEmpty());
    }

    @Test
    public void emailLoginChecksTheFieldsAndOpensHome() throws Exception {
        String email = TestServer.newEmail();
        TestServer.get().addUser(email, "secret1");
        LoginActivity login = start();
        TextView emailHint = login.findViewById(R.id.error_email_hint);
        TextView pwHint = login.findViewById(R.id.error_pw_hint);

        login.findViewById(R.id.login_bt).performClick();
        // An empty e-mail field gets its own message before the address format is checked.
        assertEquals("Please enter your email account", emailHint.getText().toString());
        type(login, R.id.login_email, "someone@");
        login.findViewById(R.id.login_bt).performClick();
        // "someone@" has nothing after the at sign, so it fails the format check.
        assertEquals("Please enter a valid email.", emailHint.getText().toString());
        // Nothing was sent: a request shows the loading dialog.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.login_email, email);
        type(login, R.id.login_pw, "wrong1");
        login.findViewById(R.id.login_bt).performClick();
        TestServer.await(() -> pwHint.getVisibility() == View.VISIBLE);
        // A wrong password is reported under the password field, and the e-mail hint is hidden.
        assertEquals("No user found with that email and password combination.", pwHint.getText().toString());
        assertEquals(View.GONE, emailHint.getVisibility());

        type(login, R.id.login_pw, "secret1");
        login.findViewById(R.id.login_bt).performClick();
        awaitHome(login);
        assertEquals(email, App.getUserInfo().getEmail());
    }

    /** An account in the JSON form play-services-auth keeps it in, read by the library's own parser. */
    static GoogleSignInAccount googleAccount(String id, String email) throws Exception {
        // expirationTime is in seconds and set one hour ahead, so the account is not expired while
        // the test runs.
        return GoogleSignInAccount.zaa(new JSONObject().put("id", id).put("email", email)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("grantedScopes", new JSONArray().put("email")).put("obfuscatedIdentifier", id).toString());
    }

    @Test
    public void googleButtonUsesTheLastSignedInAccount() throws Exception {
        GoogleSignInAccount account = googleAccount("g-1001", TestServer.newEmail());
        // Recorded as the library records a finished sign-in (it keeps the account in memory too).
        zzp signedIn = zzp.zzd(RuntimeEnvironment.getApplication());
        signedIn.zzc(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        try {
            LoginActivity login = start();
            // No sign-in screen: the login goes out at once.
            login.findViewById(R.id.login_google).performClick();
            awaitHome(login);
            assertEquals(account.getEmail(), App.getUserInfo().getEmail());
        } finally {
            // Cleared in finally so the stored account cannot send later Google tests down this
            // no-sign-in-screen path.
            signedIn.clear();
        }
    }

    @Test
    public void googleButtonSignsInThroughPlayServicesThenLogsIn() throws Exception {
        LoginActivity login = start();
        login.findViewById(R.id.login_google).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // Request code 100 is what the login screen uses for Google sign-in, and the result must
        // come back under the same intent.
        assertEquals(100, signIn.requestCode);
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());

        // Play services is the host here: its answer, as SignInHubActivity hands it back.
        GoogleSignInAccount account = googleAccount("g-2002", TestServer.newEmail());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        awaitHome(login);
        assertEquals(account.getEmail(), App.getUserInfo().getEmail());
    }

    /**
     * Facebook button, the SDK's sign-in page and its redirect with a token for these scopes; returns
     * the Graph `me` request the callback sends, its task held back in held (graph.facebook.com is
     * not reachable here). The caller restores the SDK's executor.
     */
    static GraphRequest facebookMe(LoginActivity login, String scopes, List<Runnable> held) throws Exception {
        // Android grants the manifest's INTERNET permission at install; the SDK's web login checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        login.findViewById(R.id.login_facebook).performClick();
        ShadowActivity.IntentForResult sdkLogin = shadowOf(login).getNextStartedActivityForResult();
        // The SDK's login request code comes from its own offsets, so the result is routed to its
        // callback.
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), sdkLogin.requestCode);
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, sdkLogin.intent);
        // The calling activity is set before setup so FacebookActivity knows which screen its
        // result goes back to.
        shadowOf(controller.get()).setCallingActivity(login.getComponentName());
        FacebookActivity facebook = controller.setup().get();

        // The SDK shows Facebook's sign-in page; the page's redirect once the user has signed in.
        WebView page = findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("m.facebook.com", Uri.parse(shadowOf(page).getLastLoadedUrl()).getHost());
        // The signed_request is "sig." followed by the URL-safe Base64 of a JSON object holding
        // the user_id, with no padding or line breaks.
        String signedRequest = "sig." + Base64.encodeToString("{\"user_id\":\"fb-3003\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Handing the redirect URL to the page's client acts as the page navigating there after
        // sign-in; the scopes argument is spliced into the fragment.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=EAAtoken"
                + "&expires_in=5183999&" + scopes + "&signed_request=" + signedRequest);
        shadowOf(Looper.getMainLooper()).idle();
        // The SDK activity has set OK as its result, and that code and intent are then handed back
        // to the login screen.
        assertEquals(Activity.RESULT_OK, shadowOf(facebook).getResultCode());

        // Tasks the SDK would run in the background are collected instead, so no Graph request
        // goes out until a test runs it.
        FacebookSdk.setExecutor(held::add);
        shadowOf(login).receiveResult(sdkLogin.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        GraphRequest me = null;
        for (Runnable task : held) {
            for (GraphRequest request : graphRequests(task)) {
                // The me request is recognised by its fields parameter and other held tasks are
                // ignored; if none matches, me stays null and the next line fails.
                if ("first_name,last_name,email,id".equals(request.getParameters().getString("fields"))) me = request;
            }
        }
        assertEquals("me", me.getGraphPath());
        assertEquals("EAAtoken", me.getAccessToken().getToken());
        return me;
    }

    /** Graph's reply, handed to the request's callback as the SDK would. */
    static void reply(GraphRequest me, JSONObject reply) throws Exception {
        // The constructor taking the request, a connection, the raw body and the JSON is not
        // public, so it is reached through reflection; the connection is null because no HTTP
        // exchange took place.
        Constructor<GraphResponse> response = GraphResponse.class.getDeclaredConstructor(GraphRequest.class,
                HttpURLConnection.class, String.class, JSONObject.class);
        response.setAccessible(true);
        // The callback runs directly on this thread, as if Graph had answered.
        me.getCallback().onCompleted(response.newInstance(me, null, reply.toString(), reply));
    }

    @Test
    public void facebookButtonRunsTheSdkLoginThenGraphMeThenLogsIn() throws Exception {
        List<Runnable> held = new ArrayList<>();
        Executor executor = FacebookSdk.getExecutor();
        try {
            LoginActivity login = start();
            GraphRequest me = facebookMe(login, "granted_scopes=public_profile%2Cemail&denied_scopes=", held);
            // The held request sent: it fails at the closed proxy, and the login screen stays.
            for (Runnable task : held) {
                // Only the task carrying me is run; after the main looper is drained, the screen
                // must still be open.
                if (graphRequests(task).contains(me)) task.run();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(login.isFinishing());

            String email = TestServer.newEmail();
            reply(me, new JSONObject().put("first_name", "Ann").put("last_name", "Lee").put("email", email).put("id", "fb-3003"));
            awaitHome(login);
            assertEquals(email, App.getUserInfo().getEmail());
        } finally {
            // The original executor and a null current token are restored even when an assert
            // fails, so later tests see neither the list nor this login.
            FacebookSdk.setExecutor(executor);
            AccessToken.setCurrentAccessToken(null);
        }
    }

    /** The user declines the e-mail permission: Graph's reply has no e-mail, and the id logs in. */
    @Test
    public void facebookLoginWithoutEmailLogsInById() throws Exception {
        List<Runnable> held = new ArrayList<>();
        Executor executor = FacebookSdk.getExecutor();
        try {
            LoginActivity login = start();
            GraphRequest me = facebookMe(login, "granted_scopes=public_profile&denied_scopes=email", held);
            reply(me, new JSONObject().put("first_name", "Bo").put("last_name", "Kim").put("id", "fb-4004"));
            awaitHome(login);
        } finally {
            FacebookSdk.setExecutor(executor);
            AccessToken.setCurrentAccessToken(null);
        }
    }

    /** The Graph requests of a task the SDK gave its executor (none for other work). */
    static List<GraphRequest> graphRequests(Runnable task) throws Exception {
        List<GraphRequest> requests = new ArrayList<>();
        // The task's own fields are searched for a GraphRequestAsyncTask, and its private
        // getRequests gives the batch; a task without such a field yields an empty list.
        for (Field f : task.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            if (f.get(task) instanceof GraphRequestAsyncTask) {
                Method get = GraphRequestAsyncTask.class.getDeclaredMethod("getRequests");
                get.setAccessible(true);
                // A GraphRequestBatch is a list of GraphRequest, so its requests can be added
                // straight to the result.
                requests.addAll((GraphRequestBatch) get.invoke(f.get(task)));
            }
        }
        return requests;
    }

    static WebView findWebView(View view) {
        // Depth-first over the view tree: the first WebView found is returned, or null if there is
        // none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void twitterButtonIsNotSupported() throws Exception {
        LoginActivity login = start();
        login.findViewById(R.id.login_twitter).performClick();
        // The toast is posted through the main looper, so the looper is drained before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not currently supported", ShadowToast.getTextOfLatestToast());
    }
}
