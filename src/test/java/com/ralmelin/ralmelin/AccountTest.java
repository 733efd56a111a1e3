/*
 * Drives the login screens against the stub backend: phone entry with live spacing, the step to
 * password entry for a registered number, and password login. Users are seeded with the MD5 of
 * their password, which the app must send and store, and steps that depend on a server reply wait
 * on the main looper before asserting.
 */
package com.ralmelin.ralmelin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.model.login.PasswordLoginActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering the phone number and logging in with a password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * %032x pads with leading zeros, so a digest starting with a 0 byte still gives 32 hex digits;
     * signum 1 keeps the value positive.
     */
    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /**
     * Text of a view in the application's most recent popup window.
     */
    static String popupText(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString();
    }

    /**
     * Types one character at a time, each through shown(), so the field's listeners run per
     * keystroke as a user's typing makes them.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            shown(field).append(String.valueOf(c));
        }
    }

    @Test
    public void phoneIsSpacedWhileTypingAndAWrongNumberIsRefused() {
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        type(phone, "13812345678");
        assertEquals("138 1234 5678", phone.getText().toString());

        shown(phone).setText("");
        type(phone, "12345678901");
        // This number is refused on the screen itself: the popup is read right after the click and
        // no next screen starts.
        shown(login.findViewById(R.id.tv_next)).performClick();
        assertEquals("请输入正确手机号", popupText(R.id.textview_content_one));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registeredPhoneGoesOnToPasswordLogin() throws Exception {
        server.registerUser("13900001111", md5("abc123"), "1");
        LoginActivity login = buildActivity(LoginActivity.class).setup().get();
        type((EditText) login.findViewById(R.id.et_phone), "13900001111");
        shown(login.findViewById(R.id.tv_next)).performClick();
        // Moving on needs the server's reply from another thread; peek leaves the intent for
        // getNextStartedActivity to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PasswordLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900001111", next.getStringExtra("user_phone"));
    }

    @Test
    public void passwordLoginSendsTheMd5OfThePasswordAndOpensHome() throws Exception {
        server.registerUser("13900002222", md5("abc123"), "1");
        Intent intent = new Intent().putExtra("user_phone", "13900002222");
        PasswordLoginActivity screen = buildActivity(PasswordLoginActivity.class, intent).setup().get();
        EditText password = screen.findViewById(R.id.et_password);

        // Five characters fail the format check at once, so the toast is read without waiting.
        shown(password).setText("abc12");
        shown(screen.findViewById(R.id.tv_login)).performClick();
        assertEquals("密码格式错误，请重新输入", toastText());

        shown(password).setText("abc124");
        shown(screen.findViewById(R.id.tv_login)).performClick();
        // Six characters pass the format check and reach the server, which rejects the password.
        waitFor(() -> toastText().startsWith("密码错误"));

        shown(password).setText("abc123");
        shown(screen.findViewById(R.id.tv_login)).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stored password is the hash, and the stored token matches the header the HTTP layer
        // now sends.
        assertEquals(md5("abc123"), SPUtils.get(screen, "key_password", ""));
        assertEquals(RxService.getHeader("token"), SPUtils.get(screen, "token", ""));
        assertTrue((Boolean) SPUtils.get(screen, "is_login", false));
    }
}
