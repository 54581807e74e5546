/*
 * Creates LoginViewModel instances from providers of LoginUseCase and LoginManager. get() forwards
 * both stored providers to provideInstance, which resolves each one and calls the constructor.
 * create builds the factory itself from the providers, while newLoginViewModel takes values that
 * are already resolved and needs no provider.
 */
package com.company.project.presentation.screens.login;

import com.company.project.domain.LoginUseCase;
import com.company.project.presentation.LoginManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(loginUseCaseProvider, loginManagerProvider);
  }

  public static LoginViewModel provideInstance(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginManager> loginManagerProvider) {
    // The use case goes first and the manager second, matching the constructor; each call resolves
    // both providers again and returns a new view model.
    return new LoginViewModel(loginUseCaseProvider.get(), loginManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, loginManagerProvider);
  }

  public static LoginViewModel newLoginViewModel(LoginUseCase loginUseCase,
      LoginManager loginManager) {
    return new LoginViewModel(loginUseCase, loginManager);
  }
}
