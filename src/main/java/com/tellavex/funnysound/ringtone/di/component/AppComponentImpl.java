/*
 * Assembles the application's object graph with Dagger's runtime helpers. initialize wires a chain
 * of providers from the application instance through context, database, preferences, API helper
 * and repository up to a map of ViewModel providers and one ViewModelFactory. Providers wrapped in
 * DoubleCheck yield one shared instance per component, while the rest build anew on each get.
 * inject hands the application a font config and an activity injector keyed by MainActivity and
 * SplashActivity, and each activity's subcomponent then injects the shared ViewModelFactory into
 * its activity. The component can only be made through builder(), which requires an application.
 */
package com.tellavex.funnysound.ringtone.di.component;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.tellavex.funnysound.ringtone.ViewModelFactory;
import com.tellavex.funnysound.ringtone.ViewModelFactory_Factory;
import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.app.MainApplicationAccessor;
import com.tellavex.funnysound.ringtone.base.FragmentFactoryBinder;
import com.tellavex.funnysound.ringtone.data.local.db.AppDatabase;
import com.tellavex.funnysound.ringtone.data.local.db.RingtoneLocalSource;
import com.tellavex.funnysound.ringtone.data.local.db.RingtoneLocalSourceFactory;
import com.tellavex.funnysound.ringtone.di.database.ApiHelperFactory;
import com.tellavex.funnysound.ringtone.di.database.AppModule;
import com.tellavex.funnysound.ringtone.di.database.CalligraphyConfigFactory;
import com.tellavex.funnysound.ringtone.di.database.ContextFactory;
import com.tellavex.funnysound.ringtone.di.database.DataManagerFactory;
import com.tellavex.funnysound.ringtone.di.database.DatabaseFactory;
import com.tellavex.funnysound.ringtone.di.database.DatabaseModule;
import com.tellavex.funnysound.ringtone.di.database.DatabaseNameFactory;
import com.tellavex.funnysound.ringtone.di.database.LocalDbFactory;
import com.tellavex.funnysound.ringtone.di.database.MainActivitySubcomponent;
import com.tellavex.funnysound.ringtone.di.database.SchedulerProviderFactory;
import com.tellavex.funnysound.ringtone.di.database.PreferenceNameFactory;
import com.tellavex.funnysound.ringtone.di.database.PreferencesHelperFactory;
import com.tellavex.funnysound.ringtone.di.database.SplashActivitySubcomponent;
import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.repository.AppRepositoryFactory;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.repository.api.ApiHeader;
import com.tellavex.funnysound.ringtone.repository.api.ApiHeaderFactory;
import com.tellavex.funnysound.ringtone.repository.api.AppApiHelperFactory;
import com.tellavex.funnysound.ringtone.pref.AppPreferencesFactory;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainActivity;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainViewModelFactory;
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashActivity;
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashPresenter;
import com.tellavex.funnysound.ringtone.ui.activity.splash.SplashViewModelFactory;
import com.tellavex.funnysound.ringtone.ui.dialog.ConfirmDialogViewModel;
import com.tellavex.funnysound.ringtone.ui.dialog.ConfirmDialogViewModelFactory;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter;
import com.tellavex.funnysound.ringtone.ui.fragment.detailringtone.DetailRingtonePresenter_Factory;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel_Factory;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtonePresenter;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtonePresenter_Factory;
import com.tellavex.funnysound.ringtone.ui.fragment.policy.PolicyViewModel;
import com.tellavex.funnysound.ringtone.ui.fragment.policy.PolicyViewModelFactory;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import java.util.Map;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
	/**
	 * Each get returns a new builder, so every activity injection starts from its own builder and
	 * subcomponent.
	 */
	private Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

	private Provider<SplashActivitySubcomponent.SplashActivitySubcomponentBuilder> splashActivitySubcomponentBuilderProvider;

	private Provider<CalligraphyConfig> calligraphyConfigProvider;

	/**
	 * Kept only for getSchedulerProvider; initialize sets it after the factories that already
	 * received builder.appModule directly.
	 */
	private AppModule appModule;

	private Provider<MainApplication> applicationProvider;

	private Provider<Context> contextProvider;

	/**
	 * Fields typed as concrete factories are not wrapped in DoubleCheck, so each get recomputes
	 * its value; for example databaseNameProvider calls DatabaseModule.provideDatabaseName every
	 * time.
	 */
	private DatabaseNameFactory databaseNameProvider;

	private PreferenceNameFactory preferenceNameProvider;

	private Provider<AppDatabase> appDatabaseProvider;

	private Provider<RingtoneLocalSource> dbHelperProvider;

	private LocalDbFactory ringtoneDataSourceProvider;

	private AppPreferencesFactory appPreferencesProvider;

	private Provider<PreferencesHelper> preferencesHelperProvider;

	private Provider<ApiHeader> apiHeaderProvider;

	private AppApiHelperFactory appApiHelperProvider;

	private ApiHelperFactory apiHelperProvider;

	private SchedulerProviderFactory appSchedulerProvider;

	private Provider<AppRepository> dataManagerProvider;

	private Provider<RingtoneRepository> ringtoneRepositoryProvider;

	private MainViewModelFactory mainActivityViewModelProvider;

	private SplashViewModelFactory splashActivityViewModelProvider;

	private PolicyViewModelFactory policyViewModelProvider;

	private RingtonePresenter_Factory listRingViewModelProvider;

	private HomeViewModel_Factory homePageViewModelProvider;

	private DetailRingtonePresenter_Factory detailRingtoneViewModelProvider;

	private ConfirmDialogViewModelFactory dialogViewModelProvider;

	/**
	 * Maps each ViewModel class to the provider that builds it; initialize fills it with seven
	 * entries.
	 */
	private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

	/**
	 * Memoized, so the MainActivity and SplashActivity subcomponents receive the same
	 * ViewModelFactory instance.
	 */
	private Provider<ViewModelFactory> viewModelFactoryProvider;

	/**
	 * Private: the only way in is AppComponentBuilder.build, which has already defaulted the
	 * modules and checked the application.
	 */
	private AppComponentImpl(AppComponentBuilder builder) {
		initialize(builder);
	}

	public static AppComponent.Builder builder() {
		return new AppComponentBuilder();
	}

	/**
	 * Builds a fresh dispatching injector on each call; inject calls it once per application
	 * injection, and it finds an activity's subcomponent builder by the activity's class.
	 */
	private DispatchingAndroidInjector<Activity> getActivityInjector() {
		return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
	}

	/**
	 * Sized for exactly two entries; an activity class absent from this map has no injector
	 * factory here.
	 */
	private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
		MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);

		mapBuilder.put(MainActivity.class, mainActivitySubcomponentBuilderProvider);
		mapBuilder.put(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
		return mapBuilder.build();
	}

	/**
	 * Order matters: each create call captures the current value of the fields it is passed, so a
	 * provider must be assigned before any line that uses it, or the factory would hold null. For
	 * example contextProvider needs applicationProvider, appDatabaseProvider needs
	 * databaseNameProvider and contextProvider, and dataManagerProvider needs the preferences, API
	 * and local-source providers.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final AppComponentBuilder builder) {
		// Anonymous providers, so each lookup in the activity injector map yields a new
		// subcomponent builder bound to this component.
		this.mainActivitySubcomponentBuilderProvider = new Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
			@Override
			public MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
				return new MainActivitySubcomponentBuilderImpl();
			}
		};
		this.splashActivitySubcomponentBuilderProvider = new Provider<SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
			@Override
			public SplashActivitySubcomponent.SplashActivitySubcomponentBuilder get() {
				return new SplashActivitySubcomponentBuilderImpl();
			}
		};
		// DoubleCheck memoizes: the first get calls the wrapped factory and later gets return that
		// same instance.
		this.calligraphyConfigProvider = DoubleCheck.provider(CalligraphyConfigFactory.create(builder.appModule));
		// Wraps the already-built application so it can feed ContextFactory.
		this.applicationProvider = InstanceFactory.create(builder.application);
		this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule, applicationProvider));
		this.databaseNameProvider = DatabaseNameFactory.create(builder.databaseModule);
		this.preferenceNameProvider = PreferenceNameFactory.create(builder.appModule);
		// The database is built once, on first get, from the name given by DatabaseModule and the
		// application context.
		this.appDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(builder.databaseModule, databaseNameProvider, contextProvider));
		this.dbHelperProvider = DoubleCheck.provider(RingtoneLocalSourceFactory.create(appDatabaseProvider));
		this.ringtoneDataSourceProvider = LocalDbFactory.create(builder.databaseModule, dbHelperProvider);
		this.appPreferencesProvider = AppPreferencesFactory.create(preferenceNameProvider);
		this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelperFactory.create(builder.appModule, appPreferencesProvider));
		this.apiHeaderProvider = DoubleCheck.provider(ApiHeaderFactory.create());
		this.appApiHelperProvider = AppApiHelperFactory.create(apiHeaderProvider);
		this.apiHelperProvider = ApiHelperFactory.create(builder.appModule, appApiHelperProvider);
		this.appSchedulerProvider = SchedulerProviderFactory.create(builder.appModule);
		// A single repository instance that combines preferences, API helper and local data
		// source; getDataManager returns it.
		this.dataManagerProvider = DoubleCheck.provider(AppRepositoryFactory.create(this.preferencesHelperProvider, apiHelperProvider, ringtoneDataSourceProvider));
		this.appModule = builder.appModule;
		// RingtoneRepository resolves to the same memoized AppRepository, because
		// AppModule.provideDataManager returns its argument unchanged.
		this.ringtoneRepositoryProvider = DoubleCheck.provider(DataManagerFactory.create(builder.appModule, dataManagerProvider));
		// All seven ViewModel factories share the memoized repository and the unscoped scheduler
		// factory.
		this.mainActivityViewModelProvider = MainViewModelFactory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		this.splashActivityViewModelProvider = SplashViewModelFactory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		this.policyViewModelProvider = PolicyViewModelFactory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		this.listRingViewModelProvider = RingtonePresenter_Factory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		this.homePageViewModelProvider = HomeViewModel_Factory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		this.detailRingtoneViewModelProvider = DetailRingtonePresenter_Factory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		this.dialogViewModelProvider = ConfirmDialogViewModelFactory.create(ringtoneRepositoryProvider, appSchedulerProvider);
		// Sized for the seven entries put below.
		MapProviderFactory.Builder viewModelMapBuilder = MapProviderFactory.builder(7);
		viewModelMapBuilder.put(MainPresenter.class, mainActivityViewModelProvider);
		viewModelMapBuilder.put(SplashPresenter.class, splashActivityViewModelProvider);
		viewModelMapBuilder.put(PolicyViewModel.class, policyViewModelProvider);
		viewModelMapBuilder.put(RingtonePresenter.class, listRingViewModelProvider);
		viewModelMapBuilder.put(HomeViewModel.class, homePageViewModelProvider);
		viewModelMapBuilder.put(DetailRingtonePresenter.class, detailRingtoneViewModelProvider);
		viewModelMapBuilder.put(ConfirmDialogViewModel.class, dialogViewModelProvider);
		this.mapOfClassOfAndProviderOfViewModelProvider = viewModelMapBuilder.build();
		// Built over the provider map rather than over ViewModel instances, so a ViewModel is only
		// created when its provider's get is called.
		this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
	}

	/**
	 * Sets the font config and the activity injector through MainApplicationAccessor, then returns
	 * the same instance.
	 */
	private MainApplication injectApplication(MainApplication instance) {
		// calligraphyConfigProvider is memoized, so repeated injections pass the same config
		// object.
		MainApplicationAccessor.setCalligraphyConfig(instance, calligraphyConfigProvider.get());
		MainApplicationAccessor.setActivityInjector(instance, getActivityInjector());
		return instance;
	}

	@Override
	public AppRepository getDataManager() {
		return dataManagerProvider.get();
	}

	@Override
	public void inject(MainApplication application) {
		injectApplication(application);
	}

	/**
	 * Goes through the static proxy with the stored module instead of through
	 * appSchedulerProvider, so nothing caches the result at this level.
	 */
	@Override
	public SchedulerProvider getSchedulerProvider() {
		return SchedulerProviderFactory.proxyProvideSchedulerProvider(appModule);
	}

	private static final class AppComponentBuilder implements AppComponent.Builder {
		private AppModule appModule;

		private DatabaseModule databaseModule;

		private MainApplication application;

		@Override
		public AppComponent build() {
			// Both modules have no-argument constructors, so missing ones are created here; only
			// the application has no default.
			if (appModule == null) {
				this.appModule = new AppModule();
			}
			if (databaseModule == null) {
				this.databaseModule = new DatabaseModule();
			}
			if (application == null) {
				// Fails when setApplication was never called, for example builder().build() on its
				// own.
				throw new IllegalStateException(MainApplication.class.getCanonicalName() + " must be set");
			}
			return new AppComponentImpl(this);
		}

		@Override
		public AppComponent.Builder setApplication(MainApplication application) {
			bindApplication(application);
			return this;
		}

		/**
		 * Preconditions.checkNotNull throws NullPointerException for null, so a null application
		 * fails here rather than at build.
		 */
		public AppComponentBuilder bindApplication(MainApplication application) {
			Preconditions.checkNotNull(application);
			this.application = application;
			return this;
		}
	}

	/**
	 * Inner class, so the subcomponent it builds can reach the outer component's providers.
	 */
	private final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
		private MainActivity mainActivity;

		@Override
		public MainActivitySubcomponent build() {
			// AndroidInjector.Builder's create method calls seedInstance before build; calling
			// build without a seed throws here.
			if (mainActivity == null) {
				throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
			}
			return new MainActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(MainActivity instance) {
			Preconditions.checkNotNull(instance);
			this.mainActivity = instance;
		}
	}

	private final class SplashActivitySubcomponentBuilderImpl extends SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
		private SplashActivity splashActivity;

		@Override
		public SplashActivitySubcomponent build() {
			if (splashActivity == null) {
				throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
			}
			return new SplashActivitySubcomponentImpl(this);
		}

		@Override
		public void seedInstance(SplashActivity instance) {
			Preconditions.checkNotNull(instance);
			this.splashActivity = instance;
		}
	}

	/**
	 * The builder is passed in but not used: all state comes from the outer component.
	 */
	private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
		private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {
		}

		/**
		 * Passes the component-wide memoized ViewModelFactory to FragmentFactoryBinder together
		 * with the activity.
		 */
		private MainActivity injectMainActivity(MainActivity instance) {
			FragmentFactoryBinder.setFactory(instance, viewModelFactoryProvider.get());
			return instance;
		}

		@Override
		public void inject(MainActivity activity) {
			injectMainActivity(activity);
		}
	}

	private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
		private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilderImpl builder) {
		}

		/**
		 * Same ViewModelFactory instance as on the MainActivity path, since
		 * viewModelFactoryProvider is memoized.
		 */
		private SplashActivity injectSplashActivity(SplashActivity instance) {
			FragmentFactoryBinder.setFactory(instance, viewModelFactoryProvider.get());
			return instance;
		}

		@Override
		public void inject(SplashActivity activity) {
			injectSplashActivity(activity);
		}
	}
}
