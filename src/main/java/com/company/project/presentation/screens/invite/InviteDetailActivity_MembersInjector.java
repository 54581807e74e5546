/*
 * Sets the modelViewFactory field of an InviteDetailActivity to a ViewModelProvider.Factory taken
 * from a stored provider. injectMembers resolves the provider and passes the value to the static
 * injectModelViewFactory, which does the plain field write, so that field must be reachable from
 * this package.
 */
package com.company.project.presentation.screens.invite;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteDetailActivity_MembersInjector implements MembersInjector<InviteDetailActivity> {
  private final Provider<ViewModelProvider.Factory> modelViewFactoryProvider;

  public InviteDetailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> modelViewFactoryProvider) {
    this.modelViewFactoryProvider = modelViewFactoryProvider;
  }

  public static MembersInjector<InviteDetailActivity> create(
      Provider<ViewModelProvider.Factory> modelViewFactoryProvider) {
    return new InviteDetailActivity_MembersInjector(modelViewFactoryProvider);
  }

  @Override
  public void injectMembers(InviteDetailActivity instance) {
    // The provider is read on every injection and nothing is cached here, so injecting twice may
    // assign two different factories.
    injectModelViewFactory(instance, modelViewFactoryProvider.get());
  }

  public static void injectModelViewFactory(InviteDetailActivity instance,
      ViewModelProvider.Factory modelViewFactory) {
    instance.modelViewFactory = modelViewFactory;
  }
}
