/*
 * Implements AppComponent. The Builder collects the three modules, initialize turns them into
 * providers, and each inject method fills one presenter's fields through its members injector. The
 * context and the SharedPrefsModule are each wrapped in DoubleCheck, so one component creates at
 * most one of each, and every presenter it injects shares that SharedPrefsModule. The Model is
 * built anew on every request, so each presenter that takes one gets its own ModelImpl.
 */
package com.jaldavex.di;

import android.content.Context;

import com.jaldavex.di.modules.ContextModule;
import com.jaldavex.di.modules.ContextModule_ProvideContextFactory;
import com.jaldavex.di.modules.ModelModule;
import com.jaldavex.di.modules.ModelModule_ProvideApiInterfaceFactory;
import com.jaldavex.di.modules.ModelModule_ProvideSharedPrefsModuleFactory;
import com.jaldavex.di.modules.PresenterModule;
import com.jaldavex.di.modules.PresenterModule_ProvideDataRepositoryFactory;
import com.jaldavex.di.modules.SharedPrefsModule;
import com.jaldavex.mvp.model.Model;
import com.jaldavex.mvp.model.ModelImpl;
import com.jaldavex.mvp.presenter.SplashPresenter;
import com.jaldavex.mvp.presenter.SplashPresenter_MembersInjector;
import com.jaldavex.mvp.presenter.auth.AuthPresenter;
import com.jaldavex.mvp.presenter.auth.AuthPresenter_MembersInjector;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter;
import com.jaldavex.mvp.presenter.auth.EmailConfirmPresenter_MembersInjector;
import com.jaldavex.mvp.presenter.auth.SignInPresenter;
import com.jaldavex.mvp.presenter.auth.SignInPresenter_MembersInjector;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter;
import com.jaldavex.mvp.presenter.auth.SignUpPresenter_MembersInjector;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter;
import com.jaldavex.mvp.presenter.main.ConnectionPresenter_MembersInjector;
import com.jaldavex.mvp.presenter.main.MainPresenter;
import com.jaldavex.mvp.presenter.main.MainPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized context that also feeds the preferences provider below, so both see one context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized, so the first get builds the SharedPrefsModule and later gets return that same
   * object.
   */
  private Provider<SharedPrefsModule> provideSharedPrefsModuleProvider;

  /**
   * Kept from the builder because getModel calls the module directly on each request rather than
   * through a stored provider.
   */
  private PresenterModule presenterModule;

  private ModelModule modelModule;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh ModelImpl on each call, and provideApiInterface runs again too. Injected
   * presenters share an ApiInterface only if the module itself returns a shared one.
   */
  private ModelImpl getModelImpl() {
    return new ModelImpl(ModelModule_ProvideApiInterfaceFactory.proxyProvideApiInterface(modelModule));
  }

    /**
     * Binds Model through PresenterModule, which returns the ModelImpl unchanged; this runs once
     * per presenter that needs a Model.
     */
    private Model getModel() {
        return PresenterModule_ProvideDataRepositoryFactory.proxyProvideDataRepository(presenterModule, getModelImpl());
    }

  /**
   * The context provider must be built first because the preferences factory takes it as an
   * argument. DoubleCheck defers the actual calls until the first get.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
    this.provideSharedPrefsModuleProvider =
        DoubleCheck.provider(
            ModelModule_ProvideSharedPrefsModuleFactory.create(
                builder.modelModule, provideContextProvider));
      this.presenterModule = builder.presenterModule;
      this.modelModule = builder.modelModule;
  }

  /**
   * Triggers the memoized context lookup, so repeated calls return the same object.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    injectMainPresenter(mainPresenter);
  }

  @Override
  public void inject(AuthPresenter authPresenter) {
    injectAuthPresenter(authPresenter);
  }

  @Override
  public void inject(SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);

  }

  @Override
  public void inject(ModelImpl modelImpl) {

  }

  @Override
  public void inject(SignUpPresenter signUpPresenter) {
    injectSignUpPresenter(signUpPresenter);
  }

  @Override

  public void inject(EmailConfirmPresenter emailConfirmPresenter) {
    injectEmailConfirmPresenter(emailConfirmPresenter);
  }

  @Override
  public void inject(SignInPresenter signInPresenter) {
    injectSignInPresenter(signInPresenter);
  }

@Override
  public void inject(ConnectionPresenter connectionPresenter){
    injectConnectionPresenter(connectionPresenter);
  }

  /**
   * Each injectX helper writes the fields through its members injector and returns the same
   * instance; the inject overrides ignore that return value.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectSharedPrefsModule(
        instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }

  /**
   * ConnectionPresenter, like SignUpPresenter and SignInPresenter, takes a new Model plus the
   * shared SharedPrefsModule; the other presenters take only the preferences.
   */
  private ConnectionPresenter injectConnectionPresenter(ConnectionPresenter instance) {
    ConnectionPresenter_MembersInjector.injectModel(instance, getModel());
    ConnectionPresenter_MembersInjector.injectSharedPrefsModule(
            instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }

  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    AuthPresenter_MembersInjector.injectSharedPrefsModule(
        instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }

  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectSharedPrefsModule(
            instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }


  private SignUpPresenter injectSignUpPresenter(SignUpPresenter instance) {
    SignUpPresenter_MembersInjector.injectModel(instance, getModel());
    SignUpPresenter_MembersInjector.injectSharedPrefsModule(
            instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }

  private SignInPresenter injectSignInPresenter(SignInPresenter instance) {
    SignInPresenter_MembersInjector.injectModel(instance, getModel());
    SignInPresenter_MembersInjector.injectSharedPrefsModule(
            instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }


  private EmailConfirmPresenter injectEmailConfirmPresenter(EmailConfirmPresenter instance) {
    EmailConfirmPresenter_MembersInjector.injectSharedPrefsModule(
            instance, provideSharedPrefsModuleProvider.get());
    return instance;
  }

  public static final class Builder {
    private PresenterModule presenterModule;

    private ModelModule modelModule;

    private ContextModule contextModule;

    private Builder() {}

    public AppComponent build() {
      // The context module has no fallback, so building without it throws IllegalStateException
      // here instead of failing later at the first context request.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
        // The other two modules have no-argument constructors, so a missing one is replaced by a
        // fresh default.
        if (modelModule == null) {
            this.modelModule = new ModelModule();
        }
        if (presenterModule == null) {
            this.presenterModule = new PresenterModule();
        }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, and returns the builder for chaining; calling a setter twice keeps the
     * last module.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
  }

}
