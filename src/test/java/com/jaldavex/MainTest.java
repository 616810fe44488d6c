/*
 * Drives MainActivity under Robolectric against the backend server started by TestSupport, with
 * ConnectionFragment bound to a real OpenVPNService. Each test opens the screen through open,
 * which stores the user in shared prefs before building the activity. The screen then checks that
 * user with the backend, whose answer comes on another thread, so the tests run the main looper
 * with waitFor until the connect button is visible. VPN state lives in static VpnStatus and
 * ProfileManager fields, which setUp resets to not connected so that a connection from one test
 * does not carry into the next.
 */
package com.jaldavex;

import static com.jaldavex.TestSupport.user;
import static com.jaldavex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldavex.backend.BackendServer;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.activity.MainActivity;
import com.jaldavex.mvp.model.UserModel;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private SharedPrefsModule prefs;
    private OpenVPNService service;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Does the host's part: binds ConnectionFragment to a real OpenVPNService through its LocalBinder. */
    @Before
    public void setUp() throws Exception {
        // Sets the API URL property on every call, so a test that points the app at another server
        // does not affect the tests after it.
        TestSupport.useBackend();
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPrefsModule(app);
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        // Robolectric answers a bindService for this component with the binder that onBind returns
        // here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                service.onBind(new Intent("de.blinkt.openvpn.START_SERVICE")));
    }

    /**
     * A null user leaves the prefs as they are; setup() runs the activity through create, start
     * and resume.
     */
    private void open(UserModel user) {
        if (user != null) {
            prefs.saveUser(user);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The backend status is set first so that the screen's check answers "free" and the stored
     * user keeps that status; the visible connect button is what the tests take as the end of that
     * check.
     */
    private void openAsFree(String email, String name) throws InterruptedException {
        TestSupport.BACKEND.setStatus(email, "free");
        open(user(email, name, "free"));
        waitFor(() -> view(R.id.btn_connect).getVisibility() == View.VISIBLE);
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with a ClassCastException at the
     * caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private String loggedInAs() {
        NavigationView nav = view(R.id.nav_view);
        return ((TextView) nav.getHeaderView(0).findViewById(R.id.tv_logged_in_as)).getText().toString();
    }

    private String buttonText() {
        return ((Button) view(R.id.btn_connect)).getText().toString();
    }

    private void waitForStarted(Class<? extends Activity> screen) throws InterruptedException {
        assertEquals(screen.getName(), TestSupport.waitForStart(activity).getComponent().getClassName());
    }

    /**
     * Sends the status broadcast the screen listens for; idling the main looper delivers it before
     * the caller asserts.
     */
    private void broadcast(ConnectionStatus level, String state) {
        activity.sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS")
                .putExtra("status", level.name()).putExtra("detailstatus", state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeAccountSeesTheOfferItsNameAndTheServers() throws Exception {
        openAsFree("ivy@mail.example", "Ivy");
        assertEquals(View.VISIBLE, view(R.id.ll_try_premium).getVisibility());
        assertEquals(activity.getString(R.string.logged_in_as, "Ivy"), loggedInAs());
        Spinner servers = view(R.id.s_speed_connection);
        assertEquals(View.VISIBLE, servers.getVisibility());
        // Two entries because the backend lists its two .ovpn files sorted by file name, which
        // puts "Fast" before "Standard".
        assertEquals(2, servers.getAdapter().getCount());
        assertEquals("Fast", servers.getAdapter().getItem(0));
        assertEquals("Standard", servers.getAdapter().getItem(1));
    }

    /**
     * The stored user says "free" but the backend says "premium"; after the check the stored
     * status is "premium", so the server's answer overwrites the prefs.
     */
    @Test
    public void premiumAccountHidesTheOfferAndANamelessOneShowsItsEmail() throws Exception {
        TestSupport.BACKEND.setStatus("jay@mail.example", "premium");
        open(user("jay@mail.example", "", "free"));
        waitFor(() -> view(R.id.btn_connect).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, view(R.id.ll_try_premium).getVisibility());
        assertEquals("premium", prefs.getUser().getStatus());
        // With an empty user name the drawer header shows the email instead.
        assertEquals(activity.getString(R.string.logged_in_as, "jay@mail.example"), loggedInAs());
    }

    /**
     * Three cases: no stored user goes straight to AuthActivity; an address the backend has no
     * account for answers "unconfirmed", which clears the user and opens AuthActivity; a value
     * that is not an email answers "error", which shows the API error message.
     */
    @Test
    public void accountsTheServerCannotServeLeaveOrWarn() throws Exception {
        open(null);
        waitForStarted(AuthActivity.class);

        open(user("kim@mail.example", "Kim", "free"));
        waitForStarted(AuthActivity.class);
        assertNull(prefs.getUser());

        open(user("no-address", "Lee", "free"));
        TestSupport.waitForMessage(activity, R.string.msg_api_error);
    }

    @Test
    public void premiumLinkOpensThePremiumPage() throws Exception {
        openAsFree("mo@mail.example", "Mo");
        TestSupport.click(view(R.id.tv_premium));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.provider.example/premium.html", intent.getDataString());
    }

    @Test
    public void connectStartsTheChosenServerAndDisconnectStopsIt() throws Exception {
        openAsFree("max@mail.example", "Max");
        ((Spinner) view(R.id.s_speed_connection)).setSelection(1);
        waitFor(() -> true);

        // Connecting first starts an activity for result and shows the connecting text; receiving
        // RESULT_OK answers it as if the user allowed the VPN.
        TestSupport.click(view(R.id.btn_connect));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(activity.getString(R.string.main_connection_connecting), buttonText());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        // If no started service carried a profile name, the loop would reach a null intent and
        // fail with a NullPointerException.
        Intent start = shadowOf(app).getNextStartedService();
        while (!start.hasExtra(OpenVPNService.EXTRA_PROFILE_NAME)) {
            start = shadowOf(app).getNextStartedService(); // the others are the binding's
        }
        // Robolectric does not run started services itself, so the start command is handed to the
        // service directly.
        service.onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Standard", ProfileManager.getConnectedVpnProfile().mName);
        assertEquals(activity.getString(R.string.main_connection_connecting), buttonText());

        // The button turns to disconnect and the server list hides only after the main looper
        // advances by a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.main_connection_disconnect), buttonText());
        assertEquals(View.GONE, view(R.id.s_speed_connection).getVisibility());

        TestSupport.click(view(R.id.btn_connect));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VpnStatus.isVPNActive());
        assertNull(ProfileManager.getConnectedVpnProfile());
        assertEquals(activity.getString(R.string.main_connection_connect), buttonText());
        assertEquals(View.VISIBLE, view(R.id.s_speed_connection).getVisibility());
    }

    @Test
    public void unusableConfigShowsTheErrorToast() throws Exception {
        // The backend here is a second server on another free port, serving one config of only two
        // lines, which the app cannot load as a profile.
        File servers = folder.newFolder("servers");
        Files.write(new File(servers, "Broken.ovpn").toPath(), "client\ndev tun\n".getBytes());
        BackendServer backend = new BackendServer(servers);
        System.setProperty("jaldavex.api.url", backend.start(0));
        backend.setStatus("ned@mail.example", "free");
        open(user("ned@mail.example", "Ned", "free"));
        waitFor(() -> view(R.id.btn_connect).getVisibility() == View.VISIBLE);

        TestSupport.click(view(R.id.btn_connect));
        assertEquals("Error loading profile", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returningToTheScreenShowsTheVpnState() throws Exception {
        openAsFree("oli@mail.example", "Oli");
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        // Pausing and resuming makes the screen read VpnStatus again; the three states map to
        // disconnect without progress, connecting with progress, and connect with the server list.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.main_connection_disconnect), buttonText());
        assertEquals(View.GONE, view(R.id.pg_connecting).getVisibility());

        VpnStatus.updateStateString("CONNECTING", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        controller.pause().resume();
        assertEquals(activity.getString(R.string.main_connection_connecting), buttonText());
        assertEquals(View.VISIBLE, view(R.id.pg_connecting).getVisibility());

        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        controller.pause().resume();
        assertEquals(activity.getString(R.string.main_connection_connect), buttonText());
        assertEquals(View.VISIBLE, view(R.id.s_speed_connection).getVisibility());
    }

    @Test
    public void statusBroadcastsCountOnlyWhileTheVpnIsActive() throws Exception {
        openAsFree("pat@mail.example", "Pat");
        // While VpnStatus reports no process, a CONNECTED broadcast leaves the button on connect;
        // once VpnStatus is connected, the same broadcast switches it to disconnect.
        broadcast(ConnectionStatus.LEVEL_CONNECTED, "CONNECTED");
        assertEquals(activity.getString(R.string.main_connection_connect), buttonText());

        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        broadcast(ConnectionStatus.LEVEL_CONNECTED, "CONNECTED");
        assertEquals(activity.getString(R.string.main_connection_disconnect), buttonText());
        // A not-connected level returns the button to connect even though the detail state reads
        // RECONNECTING.
        broadcast(ConnectionStatus.LEVEL_NOTCONNECTED, "RECONNECTING");
        assertEquals(activity.getString(R.string.main_connection_connect), buttonText());
        assertEquals(View.VISIBLE, view(R.id.s_speed_connection).getVisibility());
    }

    @Test
    public void aRecreatedScreenFollowsStatusBroadcastsWithoutBlocking() throws Exception {
        openAsFree("rae@mail.example", "Rae");
        // The controller creates a new activity, so the field must be refreshed or later lookups
        // would hit the old one.
        controller.recreate();
        activity = controller.get();
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        broadcast(ConnectionStatus.LEVEL_CONNECTED, "CONNECTED");
        assertEquals(activity.getString(R.string.main_connection_disconnect), buttonText());

        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        long start = System.nanoTime();
        broadcast(ConnectionStatus.LEVEL_NOTCONNECTED, "NOPROCESS");
        // Wall-clock check that handling the broadcast on a recreated screen returns within a
        // second; the button changes only after the looper then advances by a second.
        assertTrue(System.nanoTime() - start < Duration.ofSeconds(1).toNanos());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.main_connection_connect), buttonText());
    }

    /**
     * Each of five recreations runs the user check again; the thread count may grow by at most
     * four, so the checks cannot each leave one thread running.
     */
    @Test
    public void checkingTheUserOnEachNewScreenLeavesNoThreadsBehind() throws Exception {
        openAsFree("sid@mail.example", "Sid");
        int threads = Thread.getAllStackTraces().size();
        for (int i = 0; i < 5; i++) {
            controller.recreate();
            activity = controller.get();
            waitFor(() -> view(R.id.btn_connect).getVisibility() == View.VISIBLE);
        }
        assertTrue(Thread.getAllStackTraces().size() - threads < 5);
    }

    @Test
    public void drawerSharesClosesAndLogsOut() throws Exception {
        openAsFree("quin@mail.example", "Quin");
        NavigationView nav = view(R.id.nav_view);
        DrawerLayout drawer = view(R.id.drawer_layout);

        // Opened without animation so the drawer is visible at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        // Picking the connection item closes the drawer; the slide ends only after the looper
        // advances and a scroll frame is computed.
        nav.getMenu().performIdentifierAction(R.id.nav_connection, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that Robolectric does not draw ends the slide
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The share item starts a chooser, so the ACTION_SEND intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // Logging out asks first; only the dialog's positive button clears the stored user and
        // opens AuthActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(prefs.getUser());
        waitForStarted(AuthActivity.class);
    }
}
