/*
 * Injects a ViewModelProvider.Factory into the modelViewFactory field of an EventDetailActivity.
 * The constructor or create stores the provider; each injectMembers call resolves it and delegates
 * to the static injectModelViewFactory, which performs the assignment and can also be called
 * directly with a factory value.
 */
package com.company.project.presentation.screens.service;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<ViewModelProvider.Factory> modelViewFactoryProvider;

  public EventDetailActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> modelViewFactoryProvider) {
    this.modelViewFactoryProvider = modelViewFactoryProvider;
  }

  public static MembersInjector<EventDetailActivity> create(
      Provider<ViewModelProvider.Factory> modelViewFactoryProvider) {
    return new EventDetailActivity_MembersInjector(modelViewFactoryProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    // Any value the field already holds is overwritten on each call.
    injectModelViewFactory(instance, modelViewFactoryProvider.get());
  }

  public static void injectModelViewFactory(EventDetailActivity instance,
      ViewModelProvider.Factory modelViewFactory) {
    instance.modelViewFactory = modelViewFactory;
  }
}
