/*
 * Feeds ApiErrorHandler.handleError Retrofit error responses with chosen status codes and
 * messages. Every callback of a RetrofitErrorResponse and of the LogoutHandler listener is
 * recorded, in call order, in one list. setUp seeds PreferenceDB with a login token and RunSyncing
 * set to true. Each test compares the event list and the stored token after each call, and clears
 * the events in between.
 */
package com.dalrovex.syncmanager.api.retrofit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalrovex.syncmanager.api.LogoutHandler;
import com.dalrovex.utilities.data_utility.PreferenceDB;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * Which server errors log the user out and which clear the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorHandlerTest {
    /**
     * The order of entries matters, because the asserts compare exact lists such as logout before
     * the message.
     */
    private final List<String> events = new ArrayList<>();
    private Context context;
    private PreferenceDB pref;

    private final RetrofitErrorResponse errorResponse = new RetrofitErrorResponse() {
        @Override
        public void errorMessage(String errorMessage) {
            events.add("message:" + errorMessage);
        }

        @Override
        public void invalidTokenError() {
            events.add("invalidToken");
        }

        @Override
        public void tSyncError() {
            events.add("tSync");
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        pref = PreferenceDB.getInstance(context);
        pref.putString("login_token", "Token abc");
        pref.putBoolean("RunSyncing", true);
        // Only onTokenInvalidate records an event; the other two listener methods stay empty, so
        // they add nothing to the expected lists.
        LogoutHandler.setListener(new LogoutHandler.Listener() {
            @Override
            public void onTokenInvalidate() {
                events.add("logout");
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onBackgroundSyncCompleteListener() {
            }
        });
    }

    @After
    public void tearDown() {
        // The listener is static, so it is reset to keep later tests from writing into this
        // instance's list.
        LogoutHandler.setListener(null);
    }

    private void handle(int code, String message) {
        // The message is inserted into the JSON body without escaping, so it must not contain
        // double quotes.
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"),
                "{\"success\": false, \"message\": \"" + message + "\"}");
        ApiErrorHandler.handleError(context, Response.error(code, body), errorResponse);
    }

    @Test
    public void invalidTokenLogsOutOnlyWith473Or500() {
        // A 401, even with the invalid-token text, only reports the message.
        handle(401, "Invalid token.");
        assertEquals(List.of("message:Invalid token."), events);

        events.clear();
        // A 473 triggers the logout listener before the message but keeps the stored token.
        handle(473, "Invalid token.");
        assertEquals(List.of("logout", "message:Invalid token."), events);
        assertEquals("Token abc", pref.getToken("login_token"));

        events.clear();
        // A 500 also calls invalidTokenError, empties the token to "" and sets RunSyncing to
        // false.
        handle(500, "Invalid token.");
        assertEquals(List.of("logout", "invalidToken", "message:Invalid token."), events);
        assertEquals("", pref.getToken("login_token"));
        assertEquals(false, pref.getBoolean("RunSyncing"));
    }

    @Test
    public void badRequestAboutTsyncIdIsNotALogout() {
        // A message that mentions tsync_id goes to tSyncError and keeps the token, even though it
        // also contains the login-failure text.
        handle(400, "tsync_id already exists. Cannot login with provided credentials.");
        assertEquals(List.of("tSync", "message:tsync_id already exists. Cannot login with provided credentials."), events);
        assertEquals("Token abc", pref.getToken("login_token"));

        events.clear();
        // The same text without tsync_id logs the user out and clears the token.
        handle(400, "Cannot login with provided credentials.");
        assertEquals(List.of("logout", "message:Cannot login with provided credentials."), events);
        assertEquals("", pref.getToken("login_token"));
    }
}
