/*
 * Produces EventDetailViewModel instances from three providers: GetEventById, CheckedToken and
 * CheckedTokenAccreditation. get() passes the three stored providers to provideInstance, which
 * resolves each one and calls the constructor in that fixed order. create wraps providers into a
 * new factory, and newEventDetailViewModel builds the view model from values the caller already
 * holds.
 */
package com.company.project.presentation.screens.service;

import com.company.project.domain.CheckedToken;
import com.company.project.domain.CheckedTokenAccreditation;
import com.company.project.domain.intercator.GetEventById;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  private final Provider<GetEventById> getEventByIdProvider;

  private final Provider<CheckedToken> checkedTokenProvider;

  /**
   * Supplies the third constructor argument, after the event lookup and the checked token.
   */
  private final Provider<CheckedTokenAccreditation> checkedAccreditationTokenProvider;

  public EventDetailViewModel_Factory(Provider<GetEventById> getEventByIdProvider,
      Provider<CheckedToken> checkedTokenProvider,
      Provider<CheckedTokenAccreditation> checkedAccreditationTokenProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.checkedTokenProvider = checkedTokenProvider;
    this.checkedAccreditationTokenProvider = checkedAccreditationTokenProvider;
  }

  @Override
  public EventDetailViewModel get() {
    return provideInstance(getEventByIdProvider, checkedTokenProvider, checkedAccreditationTokenProvider);
  }

  public static EventDetailViewModel provideInstance(Provider<GetEventById> getEventByIdProvider,
      Provider<CheckedToken> checkedTokenProvider,
      Provider<CheckedTokenAccreditation> checkedAccreditationTokenProvider) {
    // Every call resolves all three providers again and returns a new view model, so instances
    // share nothing here beyond what the providers themselves return.
    return new EventDetailViewModel(getEventByIdProvider.get(), checkedTokenProvider.get(), checkedAccreditationTokenProvider.get());
  }

  public static EventDetailViewModel_Factory create(Provider<GetEventById> getEventByIdProvider,
      Provider<CheckedToken> checkedTokenProvider,
      Provider<CheckedTokenAccreditation> checkedAccreditationTokenProvider) {
    return new EventDetailViewModel_Factory(getEventByIdProvider, checkedTokenProvider, checkedAccreditationTokenProvider);
  }

  public static EventDetailViewModel newEventDetailViewModel(GetEventById getEventById,
      CheckedToken checkedToken, CheckedTokenAccreditation checkedAccreditationToken) {
    return new EventDetailViewModel(getEventById, checkedToken, checkedAccreditationToken);
  }
}
