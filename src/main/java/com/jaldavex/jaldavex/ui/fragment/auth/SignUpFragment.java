/*
 * Shows the sign-up form: name, email, a terms checkbox with a clickable terms link, and a link
 * back to sign-in. Input goes to SignUpPresenter: checkbox changes are sent as they happen, and
 * name and email are sent when the sign-up button is pressed. The presenter answers through the
 * SignUpView methods, which hand navigation to the host AuthActivity. BaseFragment must bind the
 * views before the listeners and link text are set up.
 */
package com.jaldavex.jaldavex.ui.fragment.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jaldavex.jaldavex.R;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.fragment.base.BaseFragment;
import com.jaldavex.mvp.model.UserModel;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter;
import com.jaldavex.mvp.view.auth.SignUpView;
import com.jaldavex.util.Constants;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

public class SignUpFragment extends BaseFragment implements SignUpView {

    @BindView(R.id.et_email) EditText etEmail;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.cb_accept_terms) CheckBox cbAcceptTerms;
    @BindView(R.id.tv_accept_terms) TextView tvAcceptTerms;
    @BindView(R.id.btn_sign_up) Button btnSignUp;

    @InjectPresenter SignUpPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super must run first because BaseFragment binds the ButterKnife views there, and both
        // setup calls below dereference those fields.
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        setTermsPrivacyText();
    }

    private void setListeners() {
        // Each check or uncheck is forwarded at once with the new state, because the sign-up click
        // sends only name and email.
        cbAcceptTerms.setOnCheckedChangeListener((compoundButton, isChecked) ->
                presenter.acceptTermsCheckboxClicked(isChecked));
        // Without LinkMovementMethod the TextView does not deliver taps to the clickable span that
        // LinkBuilder adds below.
        tvAcceptTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setTermsPrivacyText() {
        // LinkBuilder looks for the auth_terms string inside the text view's existing text and
        // turns that substring into a blue, underlined link. Highlight alpha 0 means no tint
        // flashes on press, and a tap opens the terms page.
        Link linkTerm = new Link(getString(R.string.auth_terms))
                .setTextColor(getResources().getColor(R.color.colorBlue))
                .setTextColorOfHighlightedLink(getResources().getColor(R.color.colorBlue))
                .setHighlightAlpha(0)
                .setUnderlined(true)
                .setOnClickListener(clickedText -> openTerms());

        LinkBuilder.on(tvAcceptTerms)
                .addLink(linkTerm)
                .build();
    }

    private void openTerms() {
        // Hands the terms URL to any app that handles ACTION_VIEW for it, such as a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Links.LINK_TERMS)));
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole activity instead of popping to an earlier fragment.
        getActivity().finish();
    }

    @OnClick(R.id.btn_sign_up)
    public void onSignUpClicked() {
        // Name goes first and email second, which must match the parameter order of proceedSignUp.
        // Both are sent as typed, empty strings included.
        presenter.proceedSignUp(etName.getText().toString(), etEmail.getText().toString());
    }

    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        // Passes addToBackStack = true, so the host adds this change to the back stack.
        showSignInScreen(true);
    }

    @Override
    public void showSignInScreen(boolean addToBackStack) {
        // Navigation happens only when the host is an AuthActivity; under any other host this and
        // the two methods below do nothing.
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).showSignInScreen(addToBackStack);
        }
    }

    @Override
    public void showMainScreen() {
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).showMainScreen();
        }
    }

    @Override
    public void showEmailConfirmScreen(boolean addToBackStack, UserModel user) {
        // The user model from the presenter is passed on to the confirmation screen unchanged.
        if (getActivity() instanceof AuthActivity) {
            ((AuthActivity) getActivity()).showEmailConfirmScreen(addToBackStack, user);
        }
    }
}
