/*
 * Builds EventsViewModel instances for Dagger from two providers, one for GetEvents and one for
 * GetEventsWithPagination. get() hands the two stored providers to provideInstance, which resolves
 * each provider at that moment and passes both values to the constructor. create wraps the
 * providers in a new factory, and newEventsViewModel skips providers when the caller already holds
 * both use cases.
 */
package com.company.project.presentation.screens.events;

import com.company.project.domain.intercator.GetEvents;
import com.company.project.domain.intercator.GetEventsWithPagination;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<GetEvents> getEventsProvider;

  private final Provider<GetEventsWithPagination> getEventsWithPaginationProvider;

  public EventsViewModel_Factory(Provider<GetEvents> getEventsProvider,
      Provider<GetEventsWithPagination> getEventsWithPaginationProvider) {
    this.getEventsProvider = getEventsProvider;
    this.getEventsWithPaginationProvider = getEventsWithPaginationProvider;
  }

  @Override
  public EventsViewModel get() {
    // Each call constructs a new view model, because provideInstance calls get() on both providers
    // again rather than keeping a result.
    return provideInstance(getEventsProvider, getEventsWithPaginationProvider);
  }

  public static EventsViewModel provideInstance(Provider<GetEvents> getEventsProvider,
      Provider<GetEventsWithPagination> getEventsWithPaginationProvider) {
    return new EventsViewModel(getEventsProvider.get(), getEventsWithPaginationProvider.get());
  }

  public static EventsViewModel_Factory create(Provider<GetEvents> getEventsProvider,
      Provider<GetEventsWithPagination> getEventsWithPaginationProvider) {
    return new EventsViewModel_Factory(getEventsProvider, getEventsWithPaginationProvider);
  }

  public static EventsViewModel newEventsViewModel(GetEvents getEvents,
      GetEventsWithPagination getEventsWithPagination) {
    return new EventsViewModel(getEvents, getEventsWithPagination);
  }
}
