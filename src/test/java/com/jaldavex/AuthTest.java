/*
 * Drives AuthActivity through Robolectric against the backend that TestSupport sets up. Each test
 * checks which screen, message or next activity a user action leads to, and what user the app
 * stores. Every test starts from the sign-in screen built in setUp. Helpers type into fields by
 * id, click through TestSupport, and wait for messages, fragments or started activities, because
 * results arrive asynchronously. BACKEND.setStatus sets the status the backend reports for an
 * address before the app asks.
 */
package com.jaldavex;

import static com.jaldavex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.activity.MainActivity;
import com.jaldavex.jaldavex.ui.dialog.AlertDialogFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.EmailConfirmFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.SignInFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.SignUpFragment;
import com.jaldavex.mvp.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    private SharedPrefsModule prefs;
    private AuthActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
        // Reads the stored user the app writes, through a second SharedPrefsModule over the test
        // application context.
        prefs = new SharedPrefsModule(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(AuthActivity.class);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(int id) throws InterruptedException {
        TestSupport.click(activity.findViewById(id));
    }

    /**
     * setText fires the field's text watchers, which is how the sign-in button becomes enabled in
     * the first test.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void waitForMessage(int resId) throws InterruptedException {
        TestSupport.waitForMessage(activity, resId);
    }

    /**
     * Passes only if the next started activity is MainActivity and AuthActivity has finished
     * itself, as showMainScreen does.
     */
    private void waitForMainScreen() throws InterruptedException {
        assertEquals(MainActivity.class.getName(),
                TestSupport.waitForStart(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens the sign-up form from the sign-in screen, fills both fields and ticks the terms box,
     * so the form passes its checks before submitting.
     */
    private void signUp(String name, String email) throws InterruptedException {
        click(R.id.tv_sign_up);
        type(R.id.et_name, name);
        type(R.id.et_email, email);
        ((CheckBox) activity.findViewById(R.id.cb_accept_terms)).setChecked(true);
        click(R.id.btn_sign_up);
    }

    @Test
    public void signInSavesAConfirmedUserAndOpensTheMainScreen() throws Exception {
        TestSupport.BACKEND.setStatus("bob@mail.example", "free");
        assertTrue(screen() instanceof SignInFragment);
        assertFalse(activity.findViewById(R.id.btn_sign_in).isEnabled());
        type(R.id.et_email, "bob@mail.example");
        assertTrue(activity.findViewById(R.id.btn_sign_in).isEnabled());

        // performClick and executePendingTransactions run synchronously, so the progress dialog
        // fragment is already attached and can be checked before the reply arrives.
        activity.findViewById(R.id.btn_sign_in).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        AlertDialogFragment progress = (AlertDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("PROGRESS_DIALOG");
        assertTrue(progress.getDialog().isShowing());

        waitForMainScreen();
        // By the time the main screen starts, the progress dialog has been removed.
        assertFalse(progress.isAdded());
        UserModel user = prefs.getUser();
        assertEquals("bob@mail.example", user.getEmail());
        assertEquals("free", user.getStatus());
    }

    @Test
    public void signInShowsWhyItFailed() throws Exception {
        // A malformed address gets message_invalid_email. An address the backend does not know
        // gets message_invalid_creds and leaves nothing stored.
        type(R.id.et_email, "not-an-address");
        click(R.id.btn_sign_in);
        waitForMessage(R.string.message_invalid_email);

        type(R.id.et_email, "nobody@mail.example");
        click(R.id.btn_sign_in);
        waitForMessage(R.string.message_invalid_creds);
        assertNull(prefs.getUser());

        // Binding port 0 takes a free port, and closing the socket when the try block ends leaves
        // nothing listening there, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("jaldavex.api.url", "http://localhost:" + closed.getLocalPort() + "/default/");
        }
        // A fresh activity is set up after the property changes. Its sign-in is expected to end
        // with a connection error in the message and the progress dialog gone.
        activity = Robolectric.setupActivity(AuthActivity.class);
        type(R.id.et_email, "bob@mail.example");
        click(R.id.btn_sign_in);
        waitFor(() -> TestSupport.message(activity) != null
                && TestSupport.message(activity).contains("Failed to connect"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PROGRESS_DIALOG"));
    }

    @Test
    public void signUpStoresANewUserAndAsksForConfirmation() throws Exception {
        // A new address ends on the confirmation screen, with the user stored as unconfirmed and a
        // confirmation link held by the backend.
        signUp("Carol", "carol@mail.example");
        waitFor(() -> screen() instanceof EmailConfirmFragment);
        UserModel user = prefs.getUser();
        assertEquals("Carol", user.getUserName());
        assertEquals("unconfirmed", user.getStatus());
        assertTrue(TestSupport.BACKEND.confirmationLink("carol@mail.example") != null);
    }

    @Test
    public void signUpOfAConfirmedAddressOpensTheMainScreen() throws Exception {
        // An address the backend already reports as free skips confirmation and goes straight to
        // the main screen.
        TestSupport.BACKEND.setStatus("dave@mail.example", "free");
        signUp("Dave", "dave@mail.example");
        waitForMainScreen();
        assertEquals("free", prefs.getUser().getStatus());
    }

    @Test
    public void signUpChecksItsFields() throws Exception {
        // The terms box is still unchecked, so that check fails even though both fields are valid.
        // Each later step fixes the previous problem and breaks one other field.
        click(R.id.tv_sign_up);
        type(R.id.et_name, "Erin");
        type(R.id.et_email, "erin@mail.example");
        click(R.id.btn_sign_up);
        waitForMessage(R.string.message_terms_not_checked);

        ((CheckBox) activity.findViewById(R.id.cb_accept_terms)).setChecked(true);
        type(R.id.et_email, "");
        click(R.id.btn_sign_up);
        waitForMessage(R.string.message_empty_email);

        type(R.id.et_email, "erin@mail.example");
        type(R.id.et_name, "");
        click(R.id.btn_sign_up);
        waitForMessage(R.string.message_empty_name);

        type(R.id.et_name, "Erin");
        type(R.id.et_email, "erin@mail");
        click(R.id.btn_sign_up);
        waitForMessage(R.string.message_invalid_email);
        // None of the failed attempts leaves the sign-up form.
        assertTrue(screen() instanceof SignUpFragment);
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        click(R.id.tv_sign_up);
        TextView terms = activity.findViewById(R.id.tv_accept_terms);
        Spanned text = (Spanned) terms.getText();
        // The terms text carries a ClickableSpan over exactly the auth_terms string, and clicking
        // it must start an ACTION_VIEW intent for the terms page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(activity.getString(R.string.auth_terms),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(terms);
        Intent intent = TestSupport.waitForStart(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.provider.example/terms-of-service.html", intent.getDataString());
    }

    @Test
    public void linksSwitchBetweenTheFormsAndBackReachesTheFragment() throws Exception {
        // The two links switch forms. After a sign-up reaches the confirmation screen,
        // btn_another_email returns to the sign-up form, and back from there finishes the
        // activity.
        click(R.id.tv_sign_up);
        assertTrue(screen() instanceof SignUpFragment);
        click(R.id.tv_login);
        assertTrue(screen() instanceof SignInFragment);

        signUp("Fay", "fay@mail.example");
        waitFor(() -> screen() instanceof EmailConfirmFragment);
        click(R.id.btn_another_email);
        assertTrue(screen() instanceof SignUpFragment);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmationLinkConfirmsTheUserAndOpensTheMainScreen() throws Exception {
        signUp("Gil", "gil@mail.example");
        waitFor(() -> screen() instanceof EmailConfirmFragment);

        // Fetches the confirmation link without following redirects, so the 302 and its Location
        // header, the app link, can be read.
        HttpURLConnection link = (HttpURLConnection)
                new URL(TestSupport.BACKEND.confirmationLink("gil@mail.example")).openConnection();
        link.setInstanceFollowRedirects(false);
        assertEquals(302, link.getResponseCode());
        String appLink = link.getHeaderField("Location");

        // Starting AuthActivity with that link as intent data takes the proceedConfirm branch of
        // onCreate. That branch is expected to confirm the stored user and open the main screen.
        activity = Robolectric.buildActivity(AuthActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(appLink))).setup().get();
        waitForMainScreen();
        assertEquals("free", prefs.getUser().getStatus());
    }
}
