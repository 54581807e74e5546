/*
 * Builds and wires the app's object graph with Dagger. A builder collects a network module, a
 * service module and the Application, and the private constructor then runs initialize. That
 * method creates providers in dependency order, from SharedPreferences, Gson and OkHttp/Retrofit
 * up through the remote services, repositories, use cases and view models. The view-model
 * providers are gathered into a class-keyed map that backs one shared AppModelViewFactory.
 * Injecting the App hands it a DispatchingAndroidInjector, which maps each activity class to a
 * provider of that activity's subcomponent builder. Each subcomponent sets its activity's fields
 * from the parent's providers, and only those wrapped in DoubleCheck are cached per component.
 */
package com.company.project.presentation.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.company.project.App;
import com.company.project.App_MembersInjector;
import com.company.project.data.mapper.AccreditationMapper_Factory;
import com.company.project.data.mapper.CompanyMapper_Factory;
import com.company.project.data.mapper.EventMapper_Factory;
import com.company.project.data.mapper.InviteDetailMapper_Factory;
import com.company.project.data.mapper.InviteMapper_Factory;
import com.company.project.data.repository.AccreditationRepository_Factory;
import com.company.project.data.repository.CompanyRepository_Factory;
import com.company.project.data.repository.EventsRepository_Factory;
import com.company.project.data.repository.InviteRepository_Factory;
import com.company.project.data.repository.UserRepository_Factory;
import com.company.project.data.service.AccreditationService;
import com.company.project.data.service.CompanyService;
import com.company.project.data.service.EventService;
import com.company.project.data.service.InviteService;
import com.company.project.data.service.SessionService;
import com.company.project.domain.CheckedTokenAccreditation_Factory;
import com.company.project.domain.CheckedToken_Factory;
import com.company.project.domain.LoginUseCase_Factory;
import com.company.project.domain.intercator.GetAccreditationStats_Factory;
import com.company.project.domain.intercator.GetAccreditations_Factory;
import com.company.project.domain.intercator.GetCompanies_Factory;
import com.company.project.domain.intercator.GetEventById_Factory;
import com.company.project.domain.intercator.GetEventsWithPagination_Factory;
import com.company.project.domain.intercator.GetEvents_Factory;
import com.company.project.domain.intercator.GetInviteById_Factory;
import com.company.project.domain.intercator.GetInviteStats_Factory;
import com.company.project.domain.intercator.GetInviteWithPagination_Factory;
import com.company.project.domain.intercator.GetInvite_Factory;
import com.company.project.domain.intercator.SearchAccreditations_Factory;
import com.company.project.domain.intercator.SearchPaginationAccreditations_Factory;
import com.company.project.domain.intercator.UpdateAccreditationUC_Factory;
import com.company.project.domain.intercator.UpdateInvite_Factory;
import com.company.project.presentation.LoginManager;
import com.company.project.presentation.LoginManager_Factory;
import com.company.project.presentation.Session;
import com.company.project.presentation.Session_Factory;
import com.company.project.presentation.base.BaseActivity;
import com.company.project.presentation.modelview.AppModelViewFactory;
import com.company.project.presentation.modelview.AppModelViewFactory_Factory;
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity;
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity_MembersInjector;
import com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel;
import com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel_Factory;
import com.company.project.presentation.screens.accreditations.AccreditationsActivity;
import com.company.project.presentation.screens.accreditations.AccreditationsActivity_MembersInjector;
import com.company.project.presentation.screens.accreditations.AccreditationsViewModel;
import com.company.project.presentation.screens.accreditations.AccreditationsViewModel_Factory;
import com.company.project.presentation.screens.events.EventsActivity;
import com.company.project.presentation.screens.events.EventsActivity_MembersInjector;
import com.company.project.presentation.screens.events.EventsViewModel;
import com.company.project.presentation.screens.events.EventsViewModel_Factory;
import com.company.project.presentation.screens.filter.FilterIntentActivity;
import com.company.project.presentation.screens.filter.FilterIntentActivity_MembersInjector;
import com.company.project.presentation.screens.filter.FilterViewModel;
import com.company.project.presentation.screens.filter.FilterViewModel_Factory;
import com.company.project.presentation.screens.invite.InviteDetailActivity;
import com.company.project.presentation.screens.invite.InviteDetailActivity_MembersInjector;
import com.company.project.presentation.screens.invite.InviteDetailViewModel;
import com.company.project.presentation.screens.invite.InviteDetailViewModel_Factory;
import com.company.project.presentation.screens.invites.InvitesActivity;
import com.company.project.presentation.screens.invites.InvitesActivity_MembersInjector;
import com.company.project.presentation.screens.invites.InvitesViewModel;
import com.company.project.presentation.screens.invites.InvitesViewModel_Factory;
import com.company.project.presentation.screens.login.LoginActivity;
import com.company.project.presentation.screens.login.LoginActivity_MembersInjector;
import com.company.project.presentation.screens.login.LoginViewModel;
import com.company.project.presentation.screens.login.LoginViewModel_Factory;
import com.company.project.presentation.screens.main.MainActivity;
import com.company.project.presentation.screens.main.MainActivity_MembersInjector;
import com.company.project.presentation.screens.main.MainViewModel;
import com.company.project.presentation.screens.main.MainViewModel_Factory;
import com.company.project.presentation.screens.service.EventDetailActivity;
import com.company.project.presentation.screens.service.EventDetailActivity_MembersInjector;
import com.company.project.presentation.screens.service.EventDetailViewModel;
import com.company.project.presentation.screens.service.EventDetailViewModel_Factory;
import com.company.project.presentation.screens.splash.SplashActivity;
import com.company.project.presentation.screens.splash.SplashActivity_MembersInjector;
import com.company.project.util.HeadersInterceptor;
import com.company.project.util.HostInterceptor;
import com.company.project.util.URLManager;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component implementation: its fields hold the provider graph built once in initialize, and
 * the inner subcomponent classes read those fields directly through the enclosing instance rather
 * than copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Feeds loginManagerProvider; it is not wrapped in DoubleCheck, so this component adds no
   * caching and each LoginManager made through it asks for its own Session.
   */
  private Session_Factory sessionProvider;

  private LoginUseCase_Factory loginUseCaseProvider;

  private LoginManager_Factory loginManagerProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private GetEvents_Factory getEventsProvider;

  private GetEventsWithPagination_Factory getEventsWithPaginationProvider;

  private EventsViewModel_Factory eventsViewModelProvider;

  private GetEventById_Factory getEventByIdProvider;

  private CheckedToken_Factory checkedTokenProvider;

  private CheckedTokenAccreditation_Factory checkedTokenAccreditationProvider;

  private EventDetailViewModel_Factory eventDetailViewModelProvider;

  private GetInviteStats_Factory getInviteStatsProvider;

  private GetInviteWithPagination_Factory getInviteWithPaginationProvider;

  private GetInvite_Factory getInviteProvider;

  private UpdateInvite_Factory updateInviteProvider;

  private InvitesViewModel_Factory invitesViewModelProvider;

  private GetInviteById_Factory getInviteByIdProvider;

  private InviteDetailViewModel_Factory inviteDetailViewModelProvider;

  private GetAccreditationStats_Factory getAccreditationStatsProvider;

  private GetAccreditations_Factory getAccreditationsProvider;

  private UpdateAccreditationUC_Factory updateAccreditationUCProvider;

  private SearchAccreditations_Factory searchAccreditationsProvider;

  private SearchPaginationAccreditations_Factory searchPaginationAccreditationsProvider;

  private AccreditationsViewModel_Factory accreditationsViewModelProvider;

  private GetCompanies_Factory getCompaniesProvider;

  private FilterViewModel_Factory filterViewModelProvider;

  private AccreditationViewModel_Factory accreditationViewModelProvider;

  /**
   * Class-to-provider map of every view model the app can create; AppModelViewFactory receives it
   * and picks the provider whose key matches the requested ViewModel class.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in DoubleCheck so all nine activities that receive a model-view factory share one
   * AppModelViewFactory and therefore one view-model map.
   */
  private Provider<AppModelViewFactory> appModelViewFactoryProvider;

  /**
   * Eleven subcomponent-builder providers follow, one per activity class; each get returns a
   * brand-new builder, so every activity instance is seeded and injected through its own builder.
   */
  private Provider<BuildersModule_BindBaseInjector$app_release.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindSplashActivityInjector$app_release.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMainActivityInjector$app_release.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindLoginActivityInjector$app_release.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindFavoriteServicesActivityInjector$app_release.EventsActivitySubcomponent.Builder>
      eventsActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindServiceOrderActivityInjector$app_release.EventDetailActivitySubcomponent.Builder>
      eventDetailActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindInvitesActivityInjector$app_release.InvitesActivitySubcomponent.Builder>
      invitesActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindInviteActivityInjector$app_release.InviteDetailActivitySubcomponent.Builder>
      inviteDetailActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindAccreditatiActivityInjector$app_release.AccreditationsActivitySubcomponent.Builder>
      accreditationsActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindFilterIntentActivityInjector$app_release.FilterIntentActivitySubcomponent.Builder>
      filterIntentActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindAccreditationActivityInjector$app_release.AccreditationActivitySubcomponent.Builder>
      accreditationActivitySubcomponentBuilderProvider;

  /**
   * Cached per component and built from the shared preferences; in this file only LoginActivity
   * injection reads it.
   */
  private Provider<URLManager> providesURLManagerProvider;

  /**
   * Repository providers are plain factories (no DoubleCheck here), each fed by one cached service
   * provider and, for most, a mapper factory.
   */
  private UserRepository_Factory userRepositoryProvider;

  private EventsRepository_Factory eventsRepositoryProvider;

  private AccreditationRepository_Factory accreditationRepositoryProvider;

  private InviteRepository_Factory inviteRepositoryProvider;

  private CompanyRepository_Factory companyRepositoryProvider;

  /**
   * Wraps the Application handed to the builder so that factories needing it as a Provider
   * (preferences, OkHttp cache, LoginManager) all receive the same instance.
   */
  private Provider<Application> applicationProvider;

  /**
   * Single SharedPreferences instance for the component; the header and host interceptors,
   * URLManager, every Session and LoginActivity's prefs field all draw from it.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Raw Application kept alongside applicationProvider because MainActivity's subcomponent
   * constructs LoginManager directly with new instead of going through a provider.
   */
  private Application application;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideOkHttpCacheProvider;

  private Provider<HeadersInterceptor> provideHeadersInterceptorProvider;

  private Provider<HostInterceptor> provideHostInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Cached Retrofit instance; all five service providers below are created from it, so they share
   * one HTTP client, cache and interceptor chain.
   */
  private Provider<Retrofit> profideRetrofitProvider;

  /**
   * Remote service providers, each cached, so repeated repository creation reuses one service
   * object per API.
   */
  private Provider<SessionService> provideSessionServiceProvider;

  private Provider<EventService> provideEventsServiceProvider;

  private Provider<AccreditationService> provideAccreditationServiceServiceProvider;

  private Provider<InviteService> provideInviteServiceServiceProvider;

  private Provider<CompanyService> provideCompanyServiceServiceProvider;

  // Subcomponent builders keyed by the activity class they inject
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The size hint 11 equals the number of put calls below (BaseActivity through
    // AccreditationActivity); an activity class missing from this map cannot be injected through
    // the dispatching injector.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(11)
        .put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(EventsActivity.class, (Provider) eventsActivitySubcomponentBuilderProvider)
        .put(EventDetailActivity.class, (Provider) eventDetailActivitySubcomponentBuilderProvider)
        .put(InvitesActivity.class, (Provider) invitesActivitySubcomponentBuilderProvider)
        .put(
            InviteDetailActivity.class, (Provider) inviteDetailActivitySubcomponentBuilderProvider)
        .put(
            AccreditationsActivity.class,
            (Provider) accreditationsActivitySubcomponentBuilderProvider)
        .put(
            FilterIntentActivity.class,
            (Provider) filterIntentActivitySubcomponentBuilderProvider)
        .put(
            AccreditationActivity.class,
            (Provider) accreditationActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Passes the activity map as the class-keyed source and three empty maps for the other
   * arguments, so activity injection resolves only through the eleven class keys above.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Builds a new Session around the shared preferences on every call; LoginActivity's subcomponent
   * reaches this method because it declares no getSession of its own.
   */
  private Session getSession() {
    return new Session(providesSharedPreferencesProvider.get());
  }

  /**
   * Fills every provider field from the builder's modules; the order matters because each create
   * call stores the provider value it is given at that moment, so a dependency must be assigned
   * before any line that passes it on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous providers for subcomponent builders; as inner classes the builders they return can
    // later read this component's provider fields.
    this.baseActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindBaseInjector$app_release.BaseActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindBaseInjector$app_release.BaseActivitySubcomponent.Builder get() {
            return new BaseActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindSplashActivityInjector$app_release.SplashActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindSplashActivityInjector$app_release.SplashActivitySubcomponent.Builder
              get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindMainActivityInjector$app_release.MainActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindMainActivityInjector$app_release.MainActivitySubcomponent.Builder
              get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindLoginActivityInjector$app_release.LoginActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindLoginActivityInjector$app_release.LoginActivitySubcomponent.Builder
              get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.eventsActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindFavoriteServicesActivityInjector$app_release.EventsActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindFavoriteServicesActivityInjector$app_release.EventsActivitySubcomponent.Builder
              get() {
            return new EventsActivitySubcomponentBuilder();
          }
        };
    this.eventDetailActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindServiceOrderActivityInjector$app_release.EventDetailActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindServiceOrderActivityInjector$app_release.EventDetailActivitySubcomponent.Builder
              get() {
            return new EventDetailActivitySubcomponentBuilder();
          }
        };
    this.invitesActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindInvitesActivityInjector$app_release.InvitesActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindInvitesActivityInjector$app_release.InvitesActivitySubcomponent.Builder
              get() {
            return new InvitesActivitySubcomponentBuilder();
          }
        };
    this.inviteDetailActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindInviteActivityInjector$app_release.InviteDetailActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindInviteActivityInjector$app_release.InviteDetailActivitySubcomponent.Builder
              get() {
            return new InviteDetailActivitySubcomponentBuilder();
          }
        };
    this.accreditationsActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindAccreditatiActivityInjector$app_release.AccreditationsActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindAccreditatiActivityInjector$app_release.AccreditationsActivitySubcomponent.Builder
              get() {
            return new AccreditationsActivitySubcomponentBuilder();
          }
        };
    this.filterIntentActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindFilterIntentActivityInjector$app_release.FilterIntentActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindFilterIntentActivityInjector$app_release.FilterIntentActivitySubcomponent.Builder
              get() {
            return new FilterIntentActivitySubcomponentBuilder();
          }
        };
    this.accreditationActivitySubcomponentBuilderProvider =
        new Provider<BuildersModule_BindAccreditationActivityInjector$app_release.AccreditationActivitySubcomponent.Builder>() {
          @Override
          public BuildersModule_BindAccreditationActivityInjector$app_release.AccreditationActivitySubcomponent.Builder
              get() {
            return new AccreditationActivitySubcomponentBuilder();
          }
        };
    // InstanceFactory hands back the same Application object on every get, and build has already
    // rejected a null one.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Cached so that preferences are looked up once; headers interceptor, host interceptor,
    // Session, URLManager and LoginActivity all depend on this single provider and must come after
    // it.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesSharedPreferencesFactory.create(
                builder.networkModule, applicationProvider));
    // Also stored unwrapped for MainActivitySubcomponentImpl.getLoginManager, which needs the
    // Application value itself.
    this.application = builder.application;
    // Gson depends only on the network module, so it can be created at any point before Retrofit.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    // The HTTP cache needs the Application (for example for its storage location), hence
    // applicationProvider was assigned two steps earlier.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpCacheFactory.create(
                builder.networkModule, applicationProvider));
    // Both interceptors read the shared preferences, which is why
    // providesSharedPreferencesProvider must already be set when these factories capture it.
    this.provideHeadersInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHeadersInterceptorFactory.create(
                builder.networkModule, providesSharedPreferencesProvider));
    this.provideHostInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHostInterceptorFactory.create(
                builder.networkModule, providesSharedPreferencesProvider));
    // One cached OkHttpClient combining the cache with both interceptors; it must be assigned
    // after those three providers and before Retrofit captures it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                provideOkHttpCacheProvider,
                provideHeadersInterceptorProvider,
                provideHostInterceptorProvider));
    // Retrofit needs both Gson and the client; reordering this above either of them would hand the
    // factory a null provider.
    this.profideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProfideRetrofitFactory.create(
                builder.networkModule, provideGsonProvider, provideOkHttpClientProvider));
    // Each service is created lazily from Retrofit on first get and cached, so the network stack
    // is not built until a service is actually needed.
    this.provideSessionServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSessionServiceFactory.create(
                builder.serviceModule, profideRetrofitProvider));
    // Login chain: session service feeds UserRepository, which feeds LoginUseCase, which together
    // with LoginManager feeds LoginViewModel.
    this.userRepositoryProvider = UserRepository_Factory.create(provideSessionServiceProvider);
    this.loginUseCaseProvider = LoginUseCase_Factory.create(userRepositoryProvider);
    // This Session factory is used only for LoginManager inside the view-model graph; activity
    // fields get Sessions from the getSession methods instead.
    this.sessionProvider = Session_Factory.create(providesSharedPreferencesProvider);
    this.loginManagerProvider = LoginManager_Factory.create(sessionProvider, applicationProvider);
    // LoginViewModel gets the use case and LoginManager; since neither is cached here, each new
    // view model can receive fresh instances of both.
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(loginUseCaseProvider, loginManagerProvider);
    // Events service and repository are set up here because several later providers, event list
    // and event detail alike, all build on eventsRepositoryProvider.
    this.provideEventsServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideEventsServiceFactory.create(
                builder.serviceModule, profideRetrofitProvider));
    // EventMapper_Factory.create() takes no arguments, so the mapper needs no dependencies from
    // this graph.
    this.eventsRepositoryProvider =
        EventsRepository_Factory.create(
            EventMapper_Factory.create(), provideEventsServiceProvider);
    this.getEventsProvider = GetEvents_Factory.create(eventsRepositoryProvider);
    this.getEventsWithPaginationProvider =
        GetEventsWithPagination_Factory.create(eventsRepositoryProvider);
    // The events list view model combines a plain fetch use case and a paginated one over the same
    // repository.
    this.eventsViewModelProvider =
        EventsViewModel_Factory.create(getEventsProvider, getEventsWithPaginationProvider);
    // Event detail needs lookup by id and a token check against events, both from the events
    // repository.
    this.getEventByIdProvider = GetEventById_Factory.create(eventsRepositoryProvider);
    this.checkedTokenProvider = CheckedToken_Factory.create(eventsRepositoryProvider);
    // The accreditation service and repository are created at this point, not with the other
    // accreditation use cases, because checkedTokenAccreditationProvider below is needed by the
    // event detail view model.
    this.provideAccreditationServiceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAccreditationServiceServiceFactory.create(
                builder.serviceModule, profideRetrofitProvider));
    this.accreditationRepositoryProvider =
        AccreditationRepository_Factory.create(
            AccreditationMapper_Factory.create(), provideAccreditationServiceServiceProvider);
    // Token check over accreditations; also reused later as the first dependency of
    // AccreditationsViewModel.
    this.checkedTokenAccreditationProvider =
        CheckedTokenAccreditation_Factory.create(accreditationRepositoryProvider);
    // Event detail view model spans two repositories: events for lookup and token check,
    // accreditations for the accreditation token check.
    this.eventDetailViewModelProvider =
        EventDetailViewModel_Factory.create(
            getEventByIdProvider, checkedTokenProvider, checkedTokenAccreditationProvider);
    // Invite service, then a repository built with two mappers (list items and detail) and that
    // service.
    this.provideInviteServiceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideInviteServiceServiceFactory.create(
                builder.serviceModule, profideRetrofitProvider));
    this.inviteRepositoryProvider =
        InviteRepository_Factory.create(
            InviteMapper_Factory.create(),
            InviteDetailMapper_Factory.create(),
            provideInviteServiceServiceProvider);
    // Four invite use cases over the same repository; updateInviteProvider is later reused by four
    // view models (invites, invite detail, accreditations, accreditation).
    this.getInviteStatsProvider = GetInviteStats_Factory.create(inviteRepositoryProvider);
    this.getInviteWithPaginationProvider =
        GetInviteWithPagination_Factory.create(inviteRepositoryProvider);
    this.getInviteProvider = GetInvite_Factory.create(inviteRepositoryProvider);
    this.updateInviteProvider = UpdateInvite_Factory.create(inviteRepositoryProvider);
    // The invites list view model takes stats, paginated list, single-invite fetch and update use
    // cases in this order, matching the factory's parameter order.
    this.invitesViewModelProvider =
        InvitesViewModel_Factory.create(
            getInviteStatsProvider,
            getInviteWithPaginationProvider,
            getInviteProvider,
            updateInviteProvider);
    // Invite detail needs only lookup by id plus the shared update use case.
    this.getInviteByIdProvider = GetInviteById_Factory.create(inviteRepositoryProvider);
    this.inviteDetailViewModelProvider =
        InviteDetailViewModel_Factory.create(getInviteByIdProvider, updateInviteProvider);
    // Accreditation use cases; all five read accreditationRepositoryProvider, which was assigned
    // earlier for the event detail chain.
    this.getAccreditationStatsProvider =
        GetAccreditationStats_Factory.create(accreditationRepositoryProvider);
    this.getAccreditationsProvider = GetAccreditations_Factory.create(accreditationRepositoryProvider);
    this.updateAccreditationUCProvider = UpdateAccreditationUC_Factory.create(accreditationRepositoryProvider);
    this.searchAccreditationsProvider = SearchAccreditations_Factory.create(accreditationRepositoryProvider);
    this.searchPaginationAccreditationsProvider =
        SearchPaginationAccreditations_Factory.create(accreditationRepositoryProvider);
    // The accreditations view model takes seven providers, including the invite update use case,
    // so it depends on both the accreditation and invite repositories.
    this.accreditationsViewModelProvider =
        AccreditationsViewModel_Factory.create(
            checkedTokenAccreditationProvider,
            getAccreditationStatsProvider,
            getAccreditationsProvider,
            updateAccreditationUCProvider,
            searchAccreditationsProvider,
            searchPaginationAccreditationsProvider,
            updateInviteProvider);
    // Company service and repository are used only by the filter screen's GetCompanies use case.
    this.provideCompanyServiceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCompanyServiceServiceFactory.create(
                builder.serviceModule, profideRetrofitProvider));
    this.companyRepositoryProvider =
        CompanyRepository_Factory.create(
            CompanyMapper_Factory.create(), provideCompanyServiceServiceProvider);
    this.getCompaniesProvider = GetCompanies_Factory.create(companyRepositoryProvider);
    this.filterViewModelProvider = FilterViewModel_Factory.create(getCompaniesProvider);
    // Single-accreditation view model reuses three accreditation use cases and the invite update
    // use case already built above.
    this.accreditationViewModelProvider =
        AccreditationViewModel_Factory.create(
            getAccreditationsProvider,
            updateAccreditationUCProvider,
            searchAccreditationsProvider,
            updateInviteProvider
        );
    // The size hint 9 equals the nine put calls; MainViewModel_Factory.create() has no arguments,
    // so MainViewModel needs nothing from this graph, and none of these view-model providers is
    // wrapped in DoubleCheck here.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9)
            .put(MainViewModel.class, (Provider) MainViewModel_Factory.create())
            .put(LoginViewModel.class, (Provider) loginViewModelProvider)
            .put(EventsViewModel.class, (Provider) eventsViewModelProvider)
            .put(EventDetailViewModel.class, (Provider) eventDetailViewModelProvider)
            .put(InvitesViewModel.class, (Provider) invitesViewModelProvider)
            .put(InviteDetailViewModel.class, (Provider) inviteDetailViewModelProvider)
            .put(AccreditationsViewModel.class, (Provider) accreditationsViewModelProvider)
            .put(FilterViewModel.class, (Provider) filterViewModelProvider)
            .put(AccreditationViewModel.class, (Provider) accreditationViewModelProvider)
            .build();
    // Built only after the view-model map exists; it is cached, so its map is fixed for the
    // component's lifetime.
    this.appModelViewFactoryProvider =
        DoubleCheck.provider(
            AppModelViewFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned last; that is fine because only LoginActivity injection uses it, and injection
    // happens after initialize returns.
    this.providesURLManagerProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesURLManagerFactory.create(
                builder.networkModule, providesSharedPreferencesProvider));
  }

  /**
   * Entry point the Application calls on itself; the App must have been built via builder() first,
   * since injection needs the completed provider graph.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the App's dispatching activity injector; each call builds a new injector and a new
   * activity map, though both point at the same long-lived builder providers.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * The only public way to get a component, because the constructor is private.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules and Application before build; network and application are required, while
   * the service module falls back to a default.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Set through network(); build throws if it was never set.
     */
    private NetworkModule networkModule;

    /**
     * No setter is declared in this builder, so this is filled only by the default in build.
     */
    private ServiceModule serviceModule;

    private Application application;

    /**
     * Checks run in order, so with both network module and application missing the reported error
     * names NetworkModule.
     */
    @Override
    public AppComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // A missing service module is replaced with a new ServiceModule instead of failing, since it
      // can be built without arguments.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the private constructor, which reads its three fields once during
      // initialize.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects a null module right here rather than deferring the
     * failure to build.
     */
    @Override
    public Builder network(NetworkModule module) {
      this.networkModule = Preconditions.checkNotNull(module);
      return this;
    }
    /**
     * Same null check as network; the stored Application later backs both applicationProvider and
     * the raw application field.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Private so components come only from Builder.build, which guarantees non-null modules and
   * Application before initialize runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builder for BaseActivity injection; build refuses to proceed until seedInstance has received a
   * non-null activity.
   */
  private final class BaseActivitySubcomponentBuilder
      extends BuildersModule_BindBaseInjector$app_release.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public BuildersModule_BindBaseInjector$app_release.BaseActivitySubcomponent build() {
      // The seed is checked but not passed on, since the subcomponent constructor ignores its
      // builder argument.
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for BaseActivity whose inject sets nothing, so a BaseActivity dispatched here
   * ends up with no injected fields.
   */
  private final class BaseActivitySubcomponentImpl
      implements BuildersModule_BindBaseInjector$app_release.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BaseActivity activity) {}
  }

  /**
   * Same seed-then-build pattern; the dispatching injector seeds the activity before build, or
   * build throws.
   */
  private final class SplashActivitySubcomponentBuilder
      extends BuildersModule_BindSplashActivityInjector$app_release.SplashActivitySubcomponent
          .Builder {
    private SplashActivity seedInstance;

    @Override
    public BuildersModule_BindSplashActivityInjector$app_release.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects SplashActivity with a Session only; no view-model factory is supplied to this screen.
   */
  private final class SplashActivitySubcomponentImpl
      implements BuildersModule_BindSplashActivityInjector$app_release.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    /**
     * Shadows the outer getSession with identical behaviour: a new Session over the shared
     * preferences on each call.
     */
    private Session getSession() {
      return new Session(providesSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Each injection creates a new Session, so two splash instances never share a Session object,
     * only the preferences behind it.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSession(instance, getSession());
      return instance;
    }
  }

  /**
   * Builder for MainActivity's subcomponent; same seed requirement as the other builders.
   */
  private final class MainActivitySubcomponentBuilder
      extends BuildersModule_BindMainActivityInjector$app_release.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public BuildersModule_BindMainActivityInjector$app_release.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects MainActivity with a Session, a LoginManager and the shared model-view factory.
   */
  private final class MainActivitySubcomponentImpl
      implements BuildersModule_BindMainActivityInjector$app_release.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    private Session getSession() {
      return new Session(providesSharedPreferencesProvider.get());
    }

    /**
     * Builds LoginManager with its own fresh Session plus the raw Application, bypassing
     * loginManagerProvider.
     */
    private LoginManager getLoginManager() {
      return new LoginManager(getSession(), application);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * The activity's Session and the LoginManager's Session come from separate getSession calls,
     * so they are distinct objects backed by the same SharedPreferences.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSession(instance, getSession());
      MainActivity_MembersInjector.injectLoginManager(instance, getLoginManager());
      // appModelViewFactoryProvider is cached, so this is the same factory instance every other
      // screen receives.
      MainActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity's subcomponent; build throws if no activity was seeded.
   */
  private final class LoginActivitySubcomponentBuilder
      extends BuildersModule_BindLoginActivityInjector$app_release.LoginActivitySubcomponent
          .Builder {
    private LoginActivity seedInstance;

    @Override
    public BuildersModule_BindLoginActivityInjector$app_release.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Injects four fields into LoginActivity; having no getSession of its own, it uses the enclosing
   * component's.
   */
  private final class LoginActivitySubcomponentImpl
      implements BuildersModule_BindLoginActivityInjector$app_release.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Preferences and URLManager both come from cached providers, so this activity sees the same
      // objects as the interceptors and other screens.
      LoginActivity_MembersInjector.injectPrefs(instance, providesSharedPreferencesProvider.get());
      LoginActivity_MembersInjector.injectUrlManager(instance, providesURLManagerProvider.get());
      LoginActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      // Calls DaggerAppComponent.getSession, which creates a new Session each time this activity
      // is injected.
      LoginActivity_MembersInjector.injectSession(instance, getSession());
      return instance;
    }
  }

  /**
   * Builder for EventsActivity; its type names its module method differently from the activity,
   * and the map above links it to EventsActivity.class.
   */
  private final class EventsActivitySubcomponentBuilder
      extends BuildersModule_BindFavoriteServicesActivityInjector$app_release.EventsActivitySubcomponent
          .Builder {
    private EventsActivity seedInstance;

    @Override
    public BuildersModule_BindFavoriteServicesActivityInjector$app_release.EventsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventsActivity.class.getCanonicalName() + " must be set");
      }
      return new EventsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * EventsActivity receives only the shared model-view factory, from which it obtains its view
   * models by class.
   */
  private final class EventsActivitySubcomponentImpl
      implements BuildersModule_BindFavoriteServicesActivityInjector$app_release.EventsActivitySubcomponent {
    private EventsActivitySubcomponentImpl(EventsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventsActivity activity) {
      injectEventsActivity(activity);
    }

    /**
     * The factory instance is cached, while the EventsViewModel it creates comes from a provider
     * not cached here.
     */
    private EventsActivity injectEventsActivity(EventsActivity instance) {
      EventsActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EventDetailActivity, registered in the activity map under
   * EventDetailActivity.class.
   */
  private final class EventDetailActivitySubcomponentBuilder
      extends BuildersModule_BindServiceOrderActivityInjector$app_release.EventDetailActivitySubcomponent
          .Builder {
    private EventDetailActivity seedInstance;

    @Override
    public BuildersModule_BindServiceOrderActivityInjector$app_release.EventDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EventDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new EventDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EventDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Event detail gets only the model-view factory; its data dependencies travel through
   * EventDetailViewModel in the map.
   */
  private final class EventDetailActivitySubcomponentImpl
      implements BuildersModule_BindServiceOrderActivityInjector$app_release.EventDetailActivitySubcomponent {
    private EventDetailActivitySubcomponentImpl(EventDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(EventDetailActivity activity) {
      injectEventDetailActivity(activity);
    }

    private EventDetailActivity injectEventDetailActivity(EventDetailActivity instance) {
      EventDetailActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for InvitesActivity; the seed rule matches every other builder here.
   */
  private final class InvitesActivitySubcomponentBuilder
      extends BuildersModule_BindInvitesActivityInjector$app_release.InvitesActivitySubcomponent
          .Builder {
    private InvitesActivity seedInstance;

    @Override
    public BuildersModule_BindInvitesActivityInjector$app_release.InvitesActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InvitesActivity.class.getCanonicalName() + " must be set");
      }
      return new InvitesActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InvitesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * InvitesActivity is injected with the shared factory alone; invite use cases reach it only
   * through InvitesViewModel.
   */
  private final class InvitesActivitySubcomponentImpl
      implements BuildersModule_BindInvitesActivityInjector$app_release.InvitesActivitySubcomponent {
    private InvitesActivitySubcomponentImpl(InvitesActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(InvitesActivity activity) {
      injectInvitesActivity(activity);
    }

    private InvitesActivity injectInvitesActivity(InvitesActivity instance) {
      InvitesActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for InviteDetailActivity, mapped under InviteDetailActivity.class.
   */
  private final class InviteDetailActivitySubcomponentBuilder
      extends BuildersModule_BindInviteActivityInjector$app_release.InviteDetailActivitySubcomponent
          .Builder {
    private InviteDetailActivity seedInstance;

    @Override
    public BuildersModule_BindInviteActivityInjector$app_release.InviteDetailActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InviteDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new InviteDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InviteDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Invite detail likewise gets just the model-view factory, through which it can create
   * InviteDetailViewModel.
   */
  private final class InviteDetailActivitySubcomponentImpl
      implements BuildersModule_BindInviteActivityInjector$app_release.InviteDetailActivitySubcomponent {
    private InviteDetailActivitySubcomponentImpl(InviteDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(InviteDetailActivity activity) {
      injectInviteDetailActivity(activity);
    }

    private InviteDetailActivity injectInviteDetailActivity(InviteDetailActivity instance) {
      InviteDetailActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AccreditationsActivity; the shortened name in its module type is used as written,
   * and the map keys it by AccreditationsActivity.class.
   */
  private final class AccreditationsActivitySubcomponentBuilder
      extends BuildersModule_BindAccreditatiActivityInjector$app_release.AccreditationsActivitySubcomponent
          .Builder {
    private AccreditationsActivity seedInstance;

    @Override
    public BuildersModule_BindAccreditatiActivityInjector$app_release.AccreditationsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccreditationsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccreditationsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccreditationsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The accreditations list screen gets only the shared factory; its seven use-case dependencies
   * sit behind AccreditationsViewModel.
   */
  private final class AccreditationsActivitySubcomponentImpl
      implements BuildersModule_BindAccreditatiActivityInjector$app_release.AccreditationsActivitySubcomponent {
    private AccreditationsActivitySubcomponentImpl(AccreditationsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AccreditationsActivity activity) {
      injectAccreditationsActivity(activity);
    }

    private AccreditationsActivity injectAccreditationsActivity(AccreditationsActivity instance) {
      AccreditationsActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for FilterIntentActivity, mapped under FilterIntentActivity.class.
   */
  private final class FilterIntentActivitySubcomponentBuilder
      extends BuildersModule_BindFilterIntentActivityInjector$app_release.FilterIntentActivitySubcomponent
          .Builder {
    private FilterIntentActivity seedInstance;

    @Override
    public BuildersModule_BindFilterIntentActivityInjector$app_release.FilterIntentActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FilterIntentActivity.class.getCanonicalName() + " must be set");
      }
      return new FilterIntentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FilterIntentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The filter screen gets the shared factory, whose FilterViewModel entry is built from the
   * company use case.
   */
  private final class FilterIntentActivitySubcomponentImpl
      implements BuildersModule_BindFilterIntentActivityInjector$app_release
          .FilterIntentActivitySubcomponent {
    private FilterIntentActivitySubcomponentImpl(FilterIntentActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(FilterIntentActivity activity) {
      injectFilterIntentActivity(activity);
    }

    private FilterIntentActivity injectFilterIntentActivity(FilterIntentActivity instance) {
      FilterIntentActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AccreditationActivity; distinct from the plural AccreditationsActivity builder and
   * keyed separately in the map.
   */
  private final class AccreditationActivitySubcomponentBuilder
      extends BuildersModule_BindAccreditationActivityInjector$app_release.AccreditationActivitySubcomponent
          .Builder {
    private AccreditationActivity seedInstance;

    @Override
    public BuildersModule_BindAccreditationActivityInjector$app_release.AccreditationActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AccreditationActivity.class.getCanonicalName() + " must be set");
      }
      return new AccreditationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccreditationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Single-accreditation screen; like the other list and detail screens it is injected with the
   * model-view factory alone.
   */
  private final class AccreditationActivitySubcomponentImpl
      implements BuildersModule_BindAccreditationActivityInjector$app_release
          .AccreditationActivitySubcomponent {
    private AccreditationActivitySubcomponentImpl(AccreditationActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AccreditationActivity activity) {
      injectAccreditationActivity(activity);
    }

    /**
     * Returns the same instance it was given after setting the factory field, matching the other
     * inject helpers.
     */
    private AccreditationActivity injectAccreditationActivity(AccreditationActivity instance) {
      AccreditationActivity_MembersInjector.injectModelViewFactory(
          instance, appModelViewFactoryProvider.get());
      return instance;
    }
  }
}
