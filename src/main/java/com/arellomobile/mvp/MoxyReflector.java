/*
 * Central lookup for the MVP layer. It maps each presenter class to the provider of its view
 * state, each view class (activity, fragment or dialog) to the binders that fill its presenter
 * fields, and each state strategy class to one strategy instance. All three maps are filled once
 * in the static initializer and only read afterwards by the three getters, so adding a presenter,
 * view or strategy means adding a line here. Lookups use the exact class as key, so a subclass of
 * a registered class finds nothing and gets null.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.jaldavex.jaldavex.ui.activity.AuthActivity;
import com.jaldavex.jaldavex.ui.activity.AuthActivity$$PresentersBinder;
import com.jaldavex.jaldavex.ui.activity.MainActivity;
import com.jaldavex.jaldavex.ui.activity.MainActivity$$PresentersBinder;
import com.jaldavex.jaldavex.ui.activity.SplashActivity;
import com.jaldavex.jaldavex.ui.activity.SplashActivity$$PresentersBinder;
import com.jaldavex.jaldavex.ui.dialog.AlertDialogFragment;
import com.jaldavex.jaldavex.ui.dialog.AlertDialogFragment$$PresentersBinder;
import com.jaldavex.jaldavex.ui.fragment.auth.EmailConfirmFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.EmailConfirmFragment$$PresentersBinder;
import com.jaldavex.jaldavex.ui.fragment.auth.SignInFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.SignInFragment$$PresentersBinder;
import com.jaldavex.jaldavex.ui.fragment.auth.SignUpFragment;
import com.jaldavex.jaldavex.ui.fragment.auth.SignUpFragment$$PresentersBinder;
import com.jaldavex.jaldavex.ui.fragment.main.ConnectionFragment;
import com.jaldavex.jaldavex.ui.fragment.main.ConnectionFragment$$PresentersBinder;
import com.jaldavex.mvp.presenter.ProgressDialogPresenter;
import com.jaldavex.mvp.presenter.ProgressDialogPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.SplashPresenter;
import com.jaldavex.mvp.presenter.SplashPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.auth.AuthPresenter;
import com.jaldavex.mvp.presenter.auth.AuthPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.auth.SignInPresenter;
import com.jaldavex.mvp.presenter.auth.SignInPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter$$ViewStateProvider;
import com.jaldavex.mvp.presenter.main.MainPresenter;
import com.jaldavex.mvp.presenter.main.MainPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoxyReflector {

	/**
	 * Presenter class to its ViewStateProvider, typed Object. getViewState casts on the way out,
	 * so a value of another type would fail there with ClassCastException.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * View class to a one-element, fixed-size list from Arrays.asList. Callers may read or replace
	 * entries, but adding or removing throws UnsupportedOperationException.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Strategy class to a single instance built here. Every caller asking for the same strategy
	 * class shares that object and any state it keeps.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
		sViewStateProviders.put(ProgressDialogPresenter.class, new ProgressDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(AuthPresenter.class, new AuthPresenter$$ViewStateProvider());
		sViewStateProviders.put(SignInPresenter.class, new SignInPresenter$$ViewStateProvider());
		sViewStateProviders.put(SignUpPresenter.class, new SignUpPresenter$$ViewStateProvider());
		sViewStateProviders.put(EmailConfirmPresenter.class, new EmailConfirmPresenter$$ViewStateProvider());
		sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
		sViewStateProviders.put(ConnectionPresenter.class, new ConnectionPresenter$$ViewStateProvider());

		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
		sPresenterBinders.put(AuthActivity.class, Arrays.<Object>asList(new AuthActivity$$PresentersBinder()));
		sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
		sPresenterBinders.put(AlertDialogFragment.class, Arrays.<Object>asList(new AlertDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(SignInFragment.class, Arrays.<Object>asList(new SignInFragment$$PresentersBinder()));
		sPresenterBinders.put(SignUpFragment.class, Arrays.<Object>asList(new SignUpFragment$$PresentersBinder()));
		sPresenterBinders.put(EmailConfirmFragment.class, Arrays.<Object>asList(new EmailConfirmFragment$$PresentersBinder()));
		sPresenterBinders.put(ConnectionFragment.class, Arrays.<Object>asList(new ConnectionFragment$$PresentersBinder()));

		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/**
	 * Returns null for a presenter class with no entry and otherwise delegates to the provider.
	 * For MainPresenter the provider builds a new MainView$$State on every call, so two
	 * MainPresenter instances never share a state.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		return viewStateProvider.getViewState();
	}

	/**
	 * Returns null, not an empty list, for a class with no entry. For example, AuthActivity.class
	 * yields a list holding one AuthActivity$$PresentersBinder.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * For example, getStrategy(SkipStrategy.class) returns the same SkipStrategy on every call,
	 * and an unknown class gives null.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
