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
import com.tellavex.funnysound.ringtone.di.database.DbHelperFactory;
import com.tellavex.funnysound.ringtone.di.database.MainActivitySubcomponent;
import com.tellavex.funnysound.ringtone.di.database.NetworkHelperFactory;
import com.tellavex.funnysound.ringtone.di.database.PreferenceNameFactory;
import com.tellavex.funnysound.ringtone.di.database.PreferencesHelperFactory;
import com.tellavex.funnysound.ringtone.di.database.SplashActivitySubcomponent;
import com.tellavex.funnysound.ringtone.repository.AppRepository;
import com.tellavex.funnysound.ringtone.repository.AppRepositoryFactory;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.repository.api.ApiHeader;
import com.tellavex.funnysound.ringtone.repository.api.ApiHeaderFactory;
import com.tellavex.funnysound.ringtone.repository.api.AppApiHelperFactory;
import com.tellavex.funnysound.ringtone.repository.local.prefs.AppPreferencesFactory;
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

public final class AppComponentImpl implements AppComponent {
	private h.a.a<MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

	private h.a.a<SplashActivitySubcomponent.SplashActivitySubcomponentBuilder> splashActivitySubcomponentBuilderProvider;

	private h.a.a<CalligraphyConfig> calligraphyConfigProvider;

	private AppModule appModule;

	private h.a.a<MainApplication> applicationProvider;

	private h.a.a<Context> contextProvider;

	private DatabaseNameFactory databaseNameProvider;

	private PreferenceNameFactory preferenceNameProvider;

	private h.a.a<AppDatabase> databaseNameProvider2;

	private h.a.a<RingtoneLocalSource> dbHelperProvider;

	private DbHelperFactory ringtoneDataSourceProvider;

	private AppPreferencesFactory appPreferencesHelperProvider;

	private h.a.a<PreferencesHelper> preferencesHelperProvider;

	private h.a.a<ApiHeader> apiHeaderProvider;

	private AppApiHelperFactory appApiHelperProvider;

	private ApiHelperFactory apiHelperProvider;

	private NetworkHelperFactory appSchedulerProvider;

	private h.a.a<AppRepository> dataManagerProvider;

	private h.a.a<RingtoneRepository> dataManagerProvider2;

	private MainViewModelFactory mainActivityViewModelProvider;

	private SplashViewModelFactory splashActivityViewModelProvider;

	private PolicyViewModelFactory policyViewModelProvider;

	private RingtonePresenter_Factory listRingViewModelProvider;

	private HomeViewModel_Factory homePageViewModelProvider;

	private DetailRingtonePresenter_Factory detailRingtoneViewModelProvider;

	private ConfirmDialogViewModelFactory dialogViewModelProvider;

	private h.a.a<Map<Class<? extends ViewModel>, h.a.a<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

	private h.a.a<ViewModelFactory> viewModelFactoryProvider;

	private AppComponentImpl(AppComponentBuilder builder) {
		initialize(builder);
	}

	public static AppComponent.Builder builder() {
		return new AppComponentBuilder();
	}

	private f.a.c_2<Activity> getActivityInjector() {
		return f.a.d_2.a(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf());
	}

	private Map<Class<? extends Activity>, h.a.a<f.a.b_2.b_3<? extends Activity>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
		f.b.e_2 mapBuilder = f.b.e_2.b(2);
		mapBuilder.c(MainActivity.class, mainActivitySubcomponentBuilderProvider);
		mapBuilder.c(SplashActivity.class, splashActivitySubcomponentBuilderProvider);
		return mapBuilder.a();
	}

	@SuppressWarnings("unchecked")
	private void initialize(final AppComponentBuilder builder) {
		this.mainActivitySubcomponentBuilderProvider = new h.a.a<MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
			@Override
			public MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
				return new MainActivitySubcomponentBuilderImpl();
			}
		};
		this.splashActivitySubcomponentBuilderProvider = new h.a.a<SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>() {
			@Override
			public SplashActivitySubcomponent.SplashActivitySubcomponentBuilder get() {
				return new SplashActivitySubcomponentBuilderImpl();
			}
		};
		this.calligraphyConfigProvider = f.b.b_2.a(CalligraphyConfigFactory.create(builder.appModule));
		this.applicationProvider = f.b.d_2.a(builder.application);
		this.contextProvider = f.b.b_2.a(ContextFactory.create(builder.appModule, applicationProvider));
		this.databaseNameProvider = DatabaseNameFactory.create(builder.databaseModule);
		this.preferenceNameProvider = PreferenceNameFactory.create(builder.appModule);
		this.databaseNameProvider2 = f.b.b_2.a(DatabaseFactory.create(builder.databaseModule, databaseNameProvider, contextProvider));
		this.dbHelperProvider = f.b.b_2.a(RingtoneLocalSourceFactory.create(databaseNameProvider2));
		this.ringtoneDataSourceProvider = DbHelperFactory.create(builder.databaseModule, dbHelperProvider);
		this.appPreferencesHelperProvider = AppPreferencesFactory.create(preferenceNameProvider);
		this.preferencesHelperProvider = f.b.b_2.a(PreferencesHelperFactory.create(builder.appModule, appPreferencesHelperProvider));
		this.apiHeaderProvider = f.b.b_2.a(ApiHeaderFactory.create());
		this.appApiHelperProvider = AppApiHelperFactory.create(apiHeaderProvider);
		this.apiHelperProvider = ApiHelperFactory.create(builder.appModule, appApiHelperProvider);
		this.appSchedulerProvider = NetworkHelperFactory.create(builder.appModule);
		this.dataManagerProvider = f.b.b_2.a(AppRepositoryFactory.create(this.preferencesHelperProvider, apiHelperProvider, ringtoneDataSourceProvider));
		this.appModule = builder.appModule;
		this.dataManagerProvider2 = f.b.b_2.a(DataManagerFactory.create(builder.appModule, dataManagerProvider));
		this.mainActivityViewModelProvider = MainViewModelFactory.create(dataManagerProvider2, appSchedulerProvider);
		this.splashActivityViewModelProvider = SplashViewModelFactory.create(dataManagerProvider2, appSchedulerProvider);
		this.policyViewModelProvider = PolicyViewModelFactory.create(dataManagerProvider2, appSchedulerProvider);
		this.listRingViewModelProvider = RingtonePresenter_Factory.create(dataManagerProvider2, appSchedulerProvider);
		this.homePageViewModelProvider = HomeViewModel_Factory.create(dataManagerProvider2, appSchedulerProvider);
		this.detailRingtoneViewModelProvider = DetailRingtonePresenter_Factory.create(dataManagerProvider2, appSchedulerProvider);
		this.dialogViewModelProvider = ConfirmDialogViewModelFactory.create(dataManagerProvider2, appSchedulerProvider);
		f.b.f_2.b_2 viewModelMapBuilder = f.b.f_2.a(7);
		viewModelMapBuilder.b(MainPresenter.class, mainActivityViewModelProvider);
		viewModelMapBuilder.b(SplashPresenter.class, splashActivityViewModelProvider);
		viewModelMapBuilder.b(PolicyViewModel.class, policyViewModelProvider);
		viewModelMapBuilder.b(RingtonePresenter.class, listRingViewModelProvider);
		viewModelMapBuilder.b(HomeViewModel.class, homePageViewModelProvider);
		viewModelMapBuilder.b(DetailRingtonePresenter.class, detailRingtoneViewModelProvider);
		viewModelMapBuilder.b(ConfirmDialogViewModel.class, dialogViewModelProvider);
		this.mapOfClassOfAndProviderOfViewModelProvider = viewModelMapBuilder.a();
		this.viewModelFactoryProvider = f.b.b_2.a(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
	}

	private MainApplication injectApplication(MainApplication instance) {
		MainApplicationAccessor.setCalligraphyConfig(instance, calligraphyConfigProvider.get());
		MainApplicationAccessor.setActivityProvider(instance, getActivityInjector());
		return instance;
	}

	@Override
	public AppRepository getDataManager() {
		return dataManagerProvider.get();
	}

	@Override
	public void a(MainApplication application) {
		injectApplication(application);
	}

	@Override
	public SchedulerProvider getNetworkHelper() {
		return NetworkHelperFactory.proxyProvideNetworkHelper(appModule);
	}

	private static final class AppComponentBuilder implements AppComponent.Builder {
		private AppModule appModule;

		private DatabaseModule databaseModule;

		private MainApplication application;

		@Override
		public AppComponent build() {
			if (appModule == null) {
				this.appModule = new AppModule();
			}
			if (databaseModule == null) {
				this.databaseModule = new DatabaseModule();
			}
			if (application == null) {
				throw new IllegalStateException(MainApplication.class.getCanonicalName() + " must be set");
			}
			return new AppComponentImpl(this);
		}

		@Override
		public AppComponent.Builder setApplication(MainApplication application) {
			bindApplication(application);
			return this;
		}

		public AppComponentBuilder bindApplication(MainApplication application) {
			f.b.g_2.a(application);
			this.application = application;
			return this;
		}
	}

	private final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
		private MainActivity mainActivity;

		@Override
		public MainActivitySubcomponent b() {
			if (mainActivity == null) {
				throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
			}
			return new MainActivitySubcomponentImpl(this);
		}

		@Override
		public void c(MainActivity instance) {
			f.b.g_2.a(instance);
			this.mainActivity = instance;
		}
	}

	private final class SplashActivitySubcomponentBuilderImpl extends SplashActivitySubcomponent.SplashActivitySubcomponentBuilder {
		private SplashActivity splashActivity;

		@Override
		public SplashActivitySubcomponent b() {
			if (splashActivity == null) {
				throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
			}
			return new SplashActivitySubcomponentImpl(this);
		}

		@Override
		public void c(SplashActivity instance) {
			f.b.g_2.a(instance);
			this.splashActivity = instance;
		}
	}

	private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
		private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {
		}

		private MainActivity injectMainActivity(MainActivity instance) {
			FragmentFactoryBinder.setFactory(instance, viewModelFactoryProvider.get());
			return instance;
		}

		@Override
		public void a(MainActivity activity) {
			injectMainActivity(activity);
		}
	}

	private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
		private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilderImpl builder) {
		}

		private SplashActivity injectSplashActivity(SplashActivity instance) {
			FragmentFactoryBinder.setFactory(instance, viewModelFactoryProvider.get());
			return instance;
		}

		@Override
		public void a(SplashActivity activity) {
			injectSplashActivity(activity);
		}
	}
}
