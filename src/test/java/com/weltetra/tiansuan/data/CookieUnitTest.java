package com.weltetra.tiansuan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weltetra.tiansuan.AppTestBase;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** CookieUnit, which no screen reaches: its phone login asks the server at R.string.subdatabase. */
public class CookieUnitTest extends AppTestBase {

    @Test
    public void phoneLoginHandsTheServerReplyToTheCallersHandler() throws Exception {
        List<Message> replies = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied, because the handler's message is recycled once handleMessage returns,
                // and that clears what and obj.
                replies.add(Message.obtain(msg));
            }
        };
        new CookieUnit(app).login(handler, "13800000061", "123456", "");
        // The reply comes later through the handler, so the asserts wait for it to arrive.
        waitFor(() -> !replies.isEmpty());
        assertEquals(13, replies.get(0).what);
        // The stand-in serves no phone login of this form, and says so for that path.
        JSONObject reply = new JSONObject((String) replies.get(0).obj);
        assertEquals(0, reply.getInt("code"));
        assertTrue(reply.getString("msg").endsWith("/api/user/login_phone"));
    }
}
