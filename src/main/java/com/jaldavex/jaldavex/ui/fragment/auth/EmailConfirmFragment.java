/*
 * Holds a UserModel passed in through its arguments and shows the email-confirm layout. Moxy
 * builds an EmailConfirmPresenter from that model through provideEmailConfirmPresenter. The
 * fragment's one button asks the host AuthActivity for the sign-up form. Navigation happens only
 * when the host is an AuthActivity; otherwise the calls do nothing.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.fragment.base.BaseFragment;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter;
import com.jaldavex.mvp.view.auth.EmailConfirmView;
import com.jaldavex.util.Constants;

public class EmailConfirmFragment extends BaseFragment implements EmailConfirmView {

    /**
     * Package-private so EmailConfirmFragment$$PresentersBinder can assign it; it is set by the
     * library, not by this class.
     */
    @InjectPresenter
    EmailConfirmPresenter presenter;

    /**
     * The user travels in the arguments, which survive fragment recreation;
     * provideEmailConfirmPresenter reads it back under the same key.
     */
    public static EmailConfirmFragment getInstance(final UserModel userModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.Arguments.USER_MODEL, userModel);
        EmailConfirmFragment fragment = new EmailConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @ProvidePresenter
    EmailConfirmPresenter provideEmailConfirmPresenter() {
        // If the arguments are missing, for example when the fragment was made with the plain
        // constructor instead of getInstance, the presenter is still created, but with a null
        // user.
        UserModel userModel = null;
        if (getArguments() != null) {
            userModel = getArguments().getParcelable(Constants.Arguments.USER_MODEL);
        }

        return new EmailConfirmPresenter(userModel);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_email_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Goes back to the form with addToBackStack false, unlike the sign-in screen's link.
     */
    @OnClick(R.id.btn_another_email)
    public void onAnotherEmailClicked() {
        showSignUpScreen(false);
    }

    @Override
    public void showSignUpScreen(final boolean addToBackStack) {
        // instanceof is false for a null activity, so a detached fragment or a different host
        // ignores the request instead of crashing.
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).showSignUpScreen(addToBackStack);
        }
    }

    @Override
    public void showMainScreen() {

    }
}
