/*
 * Drives the account screens under Robolectric against a freshly seeded backend. Each test starts
 * a screen, types into its fields, clicks, and waits on the main looper for the HTTP replies. It
 * then checks the session, the next started activity, the latest toast or the users the backend
 * has stored. The helpers chain the screens in the order a user moves through them: launchToLogin
 * runs the splash first, signUp goes from there to a filled OTP screen, and next builds each
 * following screen from its started intent. Correct codes are read from the extras the screens
 * pass on ("otp" or "CODE").
 */
package com.drarovel.all_in_one.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with an OTP, sign up, reset a password: through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This phone is not among the seeded users, so signing up with it creates a user, while
     * signing up with Backend.PHONE collides with an existing one.
     */
    private static final String NEW_PHONE = "+919000000001";
    /**
     * Returned by restart(). Its state JSON can be changed before a screen asks for it, and find
     * and list read the stored users.
     */
    private BackendServer backend;
    /**
     * Built on the application context, so it reads the same preferences the screens write during
     * a test.
     */
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        backend = Backend.restart();
        session = new SessionManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginWithOtpOpensHome() throws Exception {
        // The verify screen shows the phone it was opened for, and its "otp" extra holds the code
        // the backend issued.
        VerifyOtpForLogin verify = askLoginOtp(Backend.PHONE);
        assertEquals(Backend.PHONE, verify.<android.widget.TextView>findViewById(R.id.txt_otp_number_phone).getText().toString());
        enterLoginCode(verify, verify.getIntent().getStringExtra("otp"));

        assertTrue(session.isLoggedIn());
        assertEquals("Asha", session.getUserDetails().get("user_first_name"));
        assertEquals("INR", session.getUserDetails().get("currency"));
        assertEquals(MultiHomeScreenActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        // NewLoginActivity.activity is a static reference to the login screen, which a successful
        // OTP login must finish.
        assertTrue(NewLoginActivity.activity.isFinishing());
    }

    @Test
    public void wrongLoginCodeShowsTheBackendsMessage() throws Exception {
        VerifyOtpForLogin verify = askLoginOtp(Backend.PHONE);
        // A code other than the issued one: the backend's own message is shown and the verify
        // screen stays open for another try.
        enterLoginCode(verify, "0000");

        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void emptyPhoneAsksForDetails() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // No waitFor follows, so the message must appear within the click itself, before any reply
        // could be handled on the looper.
        login.findViewById(R.id.btn_get_otp).performClick();

        assertEquals("Please Enter Details first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newUserSignsUpFromTheLauncherAndThenLogsIn() throws Exception {
        OtpScreenActivity otp = signUp(NEW_PHONE);
        // signUp already typed the correct code. This click registers the user, and the OTP screen
        // finishes when the reply arrives.
        otp.findViewById(R.id.otp_register).performClick();
        Backend.waitFor(otp::isFinishing);

        assertTrue(session.isLoggedIn());
        assertEquals("Ravi", session.getUserDetails().get("user_first_name"));
        assertEquals(NEW_PHONE, session.getUserDetails().get("user_phone_number"));
        assertEquals(MultiHomeScreenActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // Both screens behind the OTP screen, sign-up and login, are finished through their static
        // references.
        assertTrue(SignUpScreenActivity.activity.isFinishing());
        assertTrue(NewLoginActivity.activity.isFinishing());

        // After logout, logging in with the new phone and its issued code shows that the
        // registration was stored on the backend.
        session.logoutUser();
        enterLoginCode(askLoginOtp(NEW_PHONE), null);
        assertTrue(session.isLoggedIn());
        assertEquals("Ravi", session.getUserDetails().get("user_first_name"));
    }

    @Test
    public void signUpWithTheEmailCodeRegistersAndOpensHome() throws Exception {
        // Changed before signUp runs the splash, so the configuration the app stores already asks
        // for the email code.
        backend.state.getAsJsonObject("configuration").getAsJsonObject("register").addProperty("user_email_otp", true);
        OtpScreenActivity otp = signUp(NEW_PHONE);
        otp.findViewById(R.id.otp_register).performClick();
        Backend.waitFor(otp::isFinishing);

        assertTrue(session.isLoggedIn());
        assertEquals(MultiHomeScreenActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongSignUpCodeRegistersNobody() throws Exception {
        OtpScreenActivity otp = signUp(NEW_PHONE);
        // Overwrites the correct code that signUp typed.
        otp.<EditText>findViewById(R.id.edit_verify_otp).setText("0000");
        otp.findViewById(R.id.otp_register).performClick();

        // The toast appears within the click and no user with the new phone exists, so the wrong
        // code stops sign-up before anyone is registered.
        assertEquals("Please enter correct code", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("users", "UserPhone", NEW_PHONE));
        assertFalse(otp.isFinishing());
    }

    @Test
    public void registeredPhoneCannotSignUpAgain() throws Exception {
        // The seeded phone gets through the form and the OTP screen. The refusal comes only in the
        // backend's reply to the register click, which is why the test waits on its message.
        OtpScreenActivity otp = signUp(Backend.PHONE);
        otp.findViewById(R.id.otp_register).performClick();
        Backend.waitFor(() -> "This phone number is already registered".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(session.isLoggedIn());
        // Still only the seeded user: the refused attempt added none.
        assertEquals(1, backend.list("users").size());
    }

    @Test
    public void documentsAndImageConfigurationRegistersMultipartThenDocumentScreenLogsIn() throws Exception {
        // Turning on user documents and a profile image before the splash runs sends registration
        // through the document screen. The backend stores the user, but the session stays logged
        // out until that screen's continue button is pressed.
        JsonObject config = backend.state.getAsJsonObject("configuration");
        config.getAsJsonObject("general_config").addProperty("user_document", true);
        config.getAsJsonObject("register").addProperty("userImage_enable", true);
        OtpScreenActivity otp = signUp(NEW_PHONE);
        otp.findViewById(R.id.otp_register).performClick();
        Backend.waitFor(otp::isFinishing);

        assertEquals("Ravi", backend.find("users", "UserPhone", NEW_PHONE).get("first_name").getAsString());
        assertFalse(session.isLoggedIn());
        DocumentActivity documents = next(otp, DocumentActivity.class);
        documents.findViewById(R.id.btn_continue).performClick();
        assertTrue(session.isLoggedIn());
        assertEquals(MultiHomeScreenActivity.class.getName(), shadowOf(documents).getNextStartedActivity().getComponent().getClassName());
        assertTrue(NewLoginActivity.activity.isFinishing());
    }

    @Test
    public void passwordResetReachesTheBackend() throws Exception {
        NewLoginActivity login = launchToLogin();
        login.<EditText>findViewById(R.id.edt_phone).setText(Backend.PHONE);
        // Forgot password uses the phone typed on the login screen; the wait ends once the OTP
        // screen has been started with its "CODE" extra.
        login.findViewById(R.id.txt_forgot_password).performClick();
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        OtpScreenActivity otp = next(login, OtpScreenActivity.class);
        otp.<EditText>findViewById(R.id.edit_verify_otp).setText(otp.getIntent().getStringExtra("CODE"));
        otp.findViewById(R.id.otp_register).performClick();

        // No wait is needed here, because the correct code starts the reset screen within the
        // click.
        ResetPasswordActivity reset = next(otp, ResetPasswordActivity.class);
        reset.<EditText>findViewById(R.id.edt_password).setText("n3w-secret");
        reset.findViewById(R.id.btn_reset_password).performClick();
        Backend.waitFor(reset::isFinishing);

        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The backend keeps the password exactly as typed, so the plain text is compared.
        assertEquals("n3w-secret", backend.find("users", "UserPhone", Backend.PHONE).get("password").getAsString());
        assertTrue(otp.isFinishing());
    }

    @Test
    public void aResetWithoutTheCodeTypedForItChangesNoPassword() throws Exception {
        NewLoginActivity login = launchToLogin();
        login.<EditText>findViewById(R.id.edt_phone).setText(Backend.PHONE);
        login.findViewById(R.id.txt_forgot_password).performClick();
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The reset screen is opened directly with only the phone, and the code issued for the
        // reset is never entered.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("VERIFIER_DATA", Backend.PHONE)).setup().get();
        reset.<EditText>findViewById(R.id.edt_password).setText("n3w-secret");
        // Clears toasts from the earlier screens, so the wait below ends only on the reply to the
        // reset.
        ShadowToast.reset();
        reset.findViewById(R.id.btn_reset_password).performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Please verify your number first", ShadowToast.getTextOfLatestToast());
        // The stored password is the same as seeded, so the refused reset wrote nothing.
        assertEquals("", backend.find("users", "UserPhone", Backend.PHONE).get("password").getAsString());
    }

    @Test
    public void signUpKeepsNoPasswordOnTheDevice() throws Exception {
        OtpScreenActivity otp = signUp(NEW_PHONE);
        otp.findViewById(R.id.otp_register).performClick();
        Backend.waitFor(otp::isFinishing);

        assertTrue(session.isLoggedIn());
        // containsValue matches only whole values, so this finds the typed password "secret" only
        // when it is stored as a preference value on its own, not inside a longer string.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LoginPrefrences", 0).getAll().containsValue("secret"));
    }

    /** The launcher stores the configuration and opens the login screen. */
    private NewLoginActivity launchToLogin() throws Exception {
        MultiServiceSplashScreen splash = Robolectric.buildActivity(MultiServiceSplashScreen.class).setup().get();
        Backend.waitFor(splash::isFinishing);
        // The login screen is built from the intent the splash started, so anything the splash put
        // in it carries over.
        return next(splash, NewLoginActivity.class);
    }

    private VerifyOtpForLogin askLoginOtp(String phone) throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.<EditText>findViewById(R.id.edt_phone).setText(phone);
        login.findViewById(R.id.btn_get_otp).performClick();
        // peek leaves the started intent queued, so next can still take it and check its class.
        Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, VerifyOtpForLogin.class);
    }

    /** Types the code (null: the one the backend issued) and waits for the login's replies. */
    private void enterLoginCode(VerifyOtpForLogin verify, String code) throws Exception {
        verify.<EditText>findViewById(R.id.edt_reg_otp).setText(code == null ? verify.getIntent().getStringExtra("otp") : code);
        // Without this reset, a toast left from an earlier step would end the wait at once.
        ShadowToast.reset();
        verify.findViewById(R.id.btn_otp_screen).performClick();
        // Success finishes the verify screen and failure shows a toast; either one ends the wait.
        Backend.waitFor(() -> verify.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    /** From the launcher: the sign-up form filled in, its OTP asked for, the code typed in the OTP screen. */
    private OtpScreenActivity signUp(String phone) throws Exception {
        NewLoginActivity login = launchToLogin();
        login.findViewById(R.id.txt_sign_up).performClick();
        SignUpScreenActivity signUp = next(login, SignUpScreenActivity.class);
        int[] fields = {R.id.edt_first_name, R.id.edt_last_name, R.id.edt_email, R.id.edt_phone, R.id.edt_password};
        String[] values = {"Ravi", "Kumar", "ravi@example.com", phone, "secret"};
        for (int i = 0; i < fields.length; i++) {
            signUp.<EditText>findViewById(fields[i]).setText(values[i]);
        }
        signUp.findViewById(R.id.btn_sign_up).performClick();
        Backend.waitFor(() -> shadowOf(signUp).peekNextStartedActivity() != null);
        OtpScreenActivity otp = next(signUp, OtpScreenActivity.class);
        // Types the code from the "CODE" extra without clicking, so each test chooses whether to
        // submit it or change it first.
        otp.<EditText>findViewById(R.id.edit_verify_otp).setText(otp.getIntent().getStringExtra("CODE"));
        return otp;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so two calls on the same
        // screen return different intents, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume with this intent, extras
        // included.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
