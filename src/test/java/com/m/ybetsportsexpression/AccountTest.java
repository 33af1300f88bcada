/*
 * Drives login and registration through Robolectric against the servers AppTest starts, checking
 * dialog and toast text, the next started activity and the sessionId saved in shared preferences.
 * login opens the screen and waits until its state field leaves 3. logIn fills both fields and
 * clicks the button. assertHomeOpened waits for an activity start, then checks that the activity
 * is HomeActivity and that the given session was stored.
 */
package com.m.ybetsportsexpression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.m.ybetsportsexpression.activity.HomeActivity;
import com.m.ybetsportsexpression.activity.LoginActivity;
import com.m.ybetsportsexpression.activity.RegisterActivity;
import com.telveno.mylibrary.utils.MySPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Log in, register. */
public class AccountTest extends AppTest {

    /** Opens the login screen and waits for the LeanCloud switch to arrive. */
    private LoginActivity login() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The field is read through ReflectionHelpers, and waitFor fails after ten seconds if it
        // stays 3.
        waitFor(() -> (int) ReflectionHelpers.getField(login, "state") != 3);
        return login;
    }

    private void logIn(LoginActivity login, String name, String pwd) {
        type(login.findViewById(R.id.UserName), name);
        type(login.findViewById(R.id.UserPwd), pwd);
        click(login.findViewById(R.id.login_btn));
    }

    private void assertHomeOpened(LoginActivity login, String sessionId) throws Exception {
        // The reply arrives on another thread, so peek waits without consuming the intent that the
        // next line takes.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The demo account expects session "1", and the account registered in this class expects
        // "2".
        assertEquals(sessionId, MySPUtils.get(app, "sessionId"));
    }

    @Test
    public void demoAccountOpensHome() throws Exception {
        LoginActivity login = login();
        logIn(login, "13800000000", "YOUR_PASSWORD");
        assertHomeOpened(login, "1");
    }

    @Test
    public void registeredAccountOpensHome() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register.findViewById(R.id.Confirm_Button));
        // An empty form is refused with a dialog before anything is stored, so userName is still
        // empty.
        assertEquals("注册账号或密码不能为空", dialogMessage());
        assertEquals("", MySPUtils.get(app, "userName"));

        type(register.findViewById(R.id.UserName), "球迷小王");
        type(register.findViewById(R.id.UserPwd), "123456");
        click(register.findViewById(R.id.Confirm_Button));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A successful registration toasts and finishes the screen, so the login that follows uses
        // a new LoginActivity.
        assertTrue(register.isFinishing());

        LoginActivity login = login();
        logIn(login, "球迷小王", "123456");
        assertHomeOpened(login, "2");
    }

    @Test
    public void emptyOrWrongAccountIsRefused() throws Exception {
        LoginActivity login = login();
        // The empty-field check needs no reply, so its dialog is there right after the click; the
        // wrong password needs the server's answer, hence waitFor.
        click(login.findViewById(R.id.login_btn));
        assertEquals("登陆账号或密码不能为空", dialogMessage());

        logIn(login, "13800000000", "wrong");
        waitFor(() -> "账号密码输入有误！".equals(dialogMessage()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void switchOffSaysNotRegistered() throws Exception {
        // Each test has its own copy of the data, so flipping the state before the screen opens
        // affects only this test: valid credentials then get the not-registered dialog and no
        // activity starts.
        editData("leancloud.json", "\"state\": 1", "\"state\": 0");
        LoginActivity login = login();
        logIn(login, "13800000000", "YOUR_PASSWORD");
        waitFor(() -> "账号暂未注册".equals(dialogMessage()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
