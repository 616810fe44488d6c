/*
 * Main VPN screen: a speed spinner, a connect button, a progress bar and premium prompts, all
 * driven by ConnectionPresenter. The fragment forwards user actions and lifecycle points to the
 * presenter: user status on view creation, current connection on each resume, connect clicks and
 * activity results. The presenter calls back through ConnectionView to fill the spinner, relabel
 * the button, ask for VPN consent, and bind the OpenVPN service and status receivers through the
 * host activity. Any ServiceConnection or receiver passed in to bind or register must later be
 * passed back to unbind or unregister.
 */
package com.jaldavex.jaldavex.ui.fragment.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.activity.MainActivity;
import com.jaldavex.jaldavex.ui.fragment.base.BaseFragment;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter;
import com.jaldavex.mvp.view.main.ConnectionView;
import com.jaldavex.util.Constants;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.List;

public class ConnectionFragment extends BaseFragment implements ConnectionView {

    @BindView(R.id.tv_better_connection) TextView tvBetterConnection;
    @BindView(R.id.ll_try_premium) LinearLayout llTryPremium;
    @BindView(R.id.s_speed_connection) Spinner sSpeedConnection;
    @BindView(R.id.btn_connect) Button btnConnect;
    @BindView(R.id.pg_connecting) ProgressBar pgConnecting;

    @InjectPresenter ConnectionPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super binds the views first, and setListeners needs the spinner to be bound.
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // Runs on every view creation; the results return through the ConnectionView callbacks
        // below.
        presenter.checkUserStatus();
    }

    private void setListeners() {
        sSpeedConnection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the index is sent, so the presenter must map it back to the list it passed
                // to showSpinnerData.
                presenter.setSelectedSpeed(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.btn_connect)
    public void onConnectClicked() {
        presenter.btnConnectClicked();
    }

    @OnClick(R.id.tv_premium)
    public void onPremiumClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Links.LINK_PREMIUM)));
    }

    /**
     * Back presses are ignored at this fragment level.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showAuthScreen() {
        // AuthActivity is started before this activity finishes, so Back does not lead back to the
        // main screen.
        startActivity(new Intent(getActivity(), AuthActivity.class));
        getActivity().finish();
    }

    @Override
    public void showUserData(boolean isPremiumPurchased, String userName) {
        // INVISIBLE keeps the views' layout space, so nothing shifts when premium state changes.
        // With isPremiumPurchased true, both the premium prompt and the hint are hidden.
        llTryPremium.setVisibility(isPremiumPurchased ? View.INVISIBLE : View.VISIBLE);
        tvBetterConnection.setVisibility(isPremiumPurchased ? View.INVISIBLE : View.VISIBLE);
        ((MainActivity) getActivity()).setLoggedInAs(userName);
    }

    @Override
    public void showSpinnerData(List<String> speedDisplayed) {
        // Both getView and getDropDownView are overridden so that the selected item and the
        // dropdown rows are centered alike.
        ArrayAdapter<String> speedAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, speedDisplayed
        ) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return setCentered(super.getDropDownView(position, convertView, parent));
            }

            private View setCentered(View view) {
                // Both row layouts, simple_spinner_item and item_spinner_value, must contain an
                // android.R.id.text1 TextView, or setGravity throws NullPointerException.
                TextView textView = view.findViewById(android.R.id.text1);

                textView.setGravity(Gravity.CENTER);

                return view;
            }
        };
        speedAdapter.setDropDownViewResource(R.layout.item_spinner_value);
        sSpeedConnection.setAdapter(speedAdapter);
        // The spinner and the connect button become visible only once speed data has arrived here.
        sSpeedConnection.setVisibility(View.VISIBLE);
        btnConnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void startVPN() {
        // prepare returns null when this app already holds VPN consent; otherwise it returns an
        // Intent for the system consent dialog.
        Intent intent = VpnService.prepare(getActivity());

        // Both branches end in onActivityResult with START_VPN_PROFILE, so the presenter handles
        // consent and the already-granted case in one place.
        if (intent != null) {
            // Marks the VPN state as waiting for user input before the dialog opens, so status
            // listeners show that consent is pending.
            VpnStatus.updateStateString(
                    "USER_VPN_PERMISSION",
                    "",
                    R.string.state_user_vpn_permission,
                    ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
            );

            try {
                // The request code must match the code that handleOnActivityResult checks.
                startActivityForResult(intent, Constants.VPNCode.START_VPN_PROFILE);
            } catch (ActivityNotFoundException ane) {
                // If no activity can show the consent dialog, an error is logged and no result
                // reaches the presenter.
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            // Permission already granted: report success directly
            onActivityResult(Constants.VPNCode.START_VPN_PROFILE, Activity.RESULT_OK, null);
        }

    }

    @Override
    public void errorLoadingVPNProfile() {
        Toast.makeText(getActivity(), "Error loading profile", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume picks up connection changes made while the fragment was not in
        // the foreground.
        presenter.checkCurrentVpnConnection();
    }

    @Override
    public void onVpnStopped() {
        // Restores the enabled button and the plain connect label once the VPN has stopped.
        btnConnect.setEnabled(true);
        btnConnect.setText(getString(R.string.main_connection_connect));
    }

    @Override
    public void onConnectionStatusChanged(int stringResId) {
        // The presenter supplies a string resource id, not text.
        btnConnect.setText(stringResId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded after super, including the direct call from startVPN, which
        // passes null data.
        super.onActivityResult(requestCode, resultCode, data);

        presenter.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bindVpnService(ServiceConnection mConnection) {
        Intent intent = new Intent(getActivity(), OpenVPNService.class);
        // The START_SERVICE action goes to OpenVPNService, and BIND_AUTO_CREATE creates the
        // service if it is not running. The binding belongs to the activity's context, so
        // unbindVpnService must receive the same ServiceConnection.
        intent.setAction(OpenVPNService.START_SERVICE);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unbindVpnService(ServiceConnection mConnection) {
        getActivity().unbindService(mConnection);
    }

    @Override
    public void registerVPNStatusReceiver(BroadcastReceiver broadcastReceiver, String action) {
        // The receiver is registered on the activity. unregisterVPNStatusReceiver must get the
        // same instance, because Android throws IllegalArgumentException for a receiver that is
        // not registered.
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter(action));
    }

    @Override
    public void unregisterVPNStatusReceiver(BroadcastReceiver stateListener) {
        getActivity().unregisterReceiver(stateListener);
    }

    @Override
    public void showVpnOptions(boolean isVisible) {
        // The spinner shows only if visibility is requested and its adapter exists and is not
        // empty. For example, isVisible true before showSpinnerData has run gives GONE.
        sSpeedConnection.setVisibility(
                isVisible && sSpeedConnection.getAdapter() != null && !sSpeedConnection.getAdapter().isEmpty() ?
                        View.VISIBLE : View.GONE);
    }

    @Override
    public void showConnectionProgress(boolean isVisible) {
        // bringToFront raises the progress bar above overlapping siblings in its parent before its
        // visibility is set.
        pgConnecting.bringToFront();
        pgConnecting.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
