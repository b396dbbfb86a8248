/*
 * Assembles the app's object graph from Dagger-style providers. The Builder collects the modules,
 * and the private constructor runs initialize, which chains DoubleCheck-wrapped factories into
 * component-level providers. Those providers each create their object once per AppComponent and
 * share it with every injector the component hands out. viewInjector returns a ViewInjector whose
 * presenter providers are cached per ViewInjector instance. Each of its inject methods first sets
 * the event bus, RequestManager and StateHolder on a screen, then adds that screen's presenters.
 * serviceInjector gives the two FCM services the same RequestManager, and build needs a
 * ContextModule before any of this can run.
 */
package com.brivotro.cris.mobile.internal;

import android.content.Context;

import com.brivotro.cris.mobile.client.GoogleMapApi;
import com.brivotro.cris.mobile.client.RestApi;
import com.brivotro.cris.mobile.fcm.FireMsgService;
import com.brivotro.cris.mobile.fcm.RegIntentService;
import com.brivotro.cris.mobile.fcm.ServiceMembersInjector;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.MembersInjectorHelper;
import com.brivotro.cris.mobile.ui.common.RestRepository;
import com.brivotro.cris.mobile.ui.common.RestRepositoryFactory;
import com.brivotro.cris.mobile.ui.hello.PdpaActivity;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.hello.PdpaMembersInjector;
import com.brivotro.cris.mobile.ui.hello.PopDialogFragment;
import com.brivotro.cris.mobile.ui.hello.change.ChangePasswordActivity;
import com.brivotro.cris.mobile.ui.hello.change.ChangePasswordActivity_MembersInjector;
import com.brivotro.cris.mobile.ui.hello.change.ChangePasswordPresenter_Factory;
import com.brivotro.cris.mobile.ui.hello.forgot.ForgotPasswordActivity;
import com.brivotro.cris.mobile.ui.hello.forgot.ForgotPasswordActivity_MembersInjector;
import com.brivotro.cris.mobile.ui.hello.forgot.ForgotPasswordPresenter_Factory;
import com.brivotro.cris.mobile.ui.hello.language.LanguageActivity;
import com.brivotro.cris.mobile.ui.hello.language.LanguageFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginFragmentInjector;
import com.brivotro.cris.mobile.ui.hello.login.verify.UnverifiedActivity;
import com.brivotro.cris.mobile.ui.hello.login.verify.UnverifiedActivityInjector;
import com.brivotro.cris.mobile.ui.hello.noti.NotiActivity;
import com.brivotro.cris.mobile.ui.hello.noti.NotiFragment;
import com.brivotro.cris.mobile.ui.hello.region.RegionActivity;
import com.brivotro.cris.mobile.ui.hello.region.RegionFragment;
import com.brivotro.cris.mobile.ui.hello.region.RegionMembersInjector;
import com.brivotro.cris.mobile.ui.hello.register.RegisterActivity;
import com.brivotro.cris.mobile.ui.hello.register.RegisterFragment;
import com.brivotro.cris.mobile.ui.hello.register.RegisterInjector;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivityMembersInjector;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.intro.IntroPresenterFactory;
import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;
import com.brivotro.cris.mobile.ui.main.LockActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.WebviewActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivityMembersInjector;
import com.brivotro.cris.mobile.ui.main.bill.PayBillPresenter;
import com.brivotro.cris.mobile.ui.main.bill.PayBillPresenterFactory;
import com.brivotro.cris.mobile.ui.main.bill.PayActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillActivity;
import com.brivotro.cris.mobile.ui.main.bill.PayBillFragment;
import com.brivotro.cris.mobile.ui.main.fragment.ComplaintDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.ComplaintRatingFragment;
import com.brivotro.cris.mobile.ui.main.fragment.InfoCenterActivity;
import com.brivotro.cris.mobile.ui.main.fragment.InfoCenterFragment;
import com.brivotro.cris.mobile.ui.main.fragment.LocationChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.LockFragment;
import com.brivotro.cris.mobile.ui.main.fragment.MyAccountFragment;
import com.brivotro.cris.mobile.ui.main.fragment.PdpaChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.FragmentMembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.QrScanFragment;
import com.brivotro.cris.mobile.ui.main.fragment.WaterInfoFragment;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ChatPresenterProvider;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ModalChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ModalChatFragment_MembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.BillingFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.FragmentFieldInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.WaterUsageFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.SettingActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.SettingActivity_MembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.WaterUsagePresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillAccountActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillEditActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillMembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillPresenterFactory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollActivityInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.EnrolFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.FragmentInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.ShowFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.FeedsFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.FeedsPresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PagerFragmentInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleasePresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.TipFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PresenterInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressDetailPresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.BaseWaterInfoPagerFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.BaseWaterInfoPagerFragment_MembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.PreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksFragmentInjector;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksListFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksMapFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.search.SearchActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.search.SearchActivityMembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.EnquiryStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ReconnectionStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintListPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintListPresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.StatusFragmentMembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ErpDetailPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ErpDetailPresenter_Factory;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.HighlightPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.LocationChatPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenterFactory;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenterFactory;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintsPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintsPresenterFactory;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.UnscheduledPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.UnscheduledPresenterFactory;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.WaterDisruptionPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.WaterDisruptionPresenterFactory;
import com.brivotro.cris.mobile.ui.main.fragment.setting.InfoFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.SettingFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.SettingFragmentMembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfileActivity;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfileActivityMembersInjector;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfilePresenter_Factory;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity_MembersInjector;
import com.brivotro.cris.mobile.ui.main.inbox.InboxActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxCategoryActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxDetailActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxMembersInjector;
import com.brivotro.cris.mobile.ui.main.inbox.InboxPresenter;
import com.brivotro.cris.mobile.ui.main.inbox.InboxPresenterFactory;
import com.google.gson.Gson;

import unnamed.ClientApi;
import unnamed.ClientApiFactory;
import unnamed.EnrolPresenter;
import unnamed.EnrolPresenterFactory;
import unnamed.AppEventBus;
import unnamed.EventBusFactory;
import unnamed.EventBusModule;
import unnamed.GsonHolder;
import unnamed.GsonHolderFactory;
import okhttp3.OkHttpClient;
import unnamed.LanguagePresenter;
import unnamed.LanguagePresenterFactory;
import unnamed.MainPresenter;
import unnamed.MainPresenterFactory;
import unnamed.PdpaHelper;
import unnamed.PdpaHelperFactory;
import unnamed.PreferencesModule;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import unnamed.RegionPresenter;
import unnamed.RegionPresenterFactory;
import unnamed.RequestManager;
import unnamed.RequestManagerFactory;
import unnamed.RequestManagerModule;
import unnamed.SessionPresenter;
import unnamed.SessionPresenterFactory;
import unnamed.SharedPrefsFactory;
import unnamed.StateHolder;
import unnamed.StateHolderFactory;
import unnamed.VerifyPresenter;
import unnamed.VerifyPresenterFactory;

/**
 * Instances come only from Builder.build, because the constructor is private. Every field is
 * private, is assigned once in initialize and is never reassigned, so each provider and the object
 * it caches live as long as this component does.
 */
public final class AppComponent implements AppComponent2 {
    /**
     * Caches the Context from ContextFactory over the builder's ContextModule. Most factories in
     * initialize receive this provider, so it must be the first assignment.
     */
    private Provider<Context> contextProvider;
    /**
     * Raw-typed, so its value type is whatever SharedPrefsFactory yields. In this class only
     * StateHolderFactory receives it.
     */
    private Provider sharedPrefsProvider;
    /**
     * Caches the GsonHolder from the static GsonHolderFactory.create(), which takes no
     * dependencies. It is a different object from the plain Gson held in gsonInstanceProvider, and
     * only StateHolderFactory receives it.
     */
    private Provider<GsonHolder> gsonProvider;
    /**
     * Caches the PdpaHelper built from the Context. Within this class it feeds only
     * StateHolderFactory.
     */
    private Provider<PdpaHelper> pdpaHelperProvider;
    /**
     * Caches the StateHolder. getPreferences returns it, and every inject method in ViewInjector
     * passes it to injectStateHolder, so all screens see one instance.
     */
    private Provider<StateHolder> preferencesProvider;
    /**
     * Holds the AppEventBus from EventBusFactory, not an HTTP client. Every ViewInjector inject
     * method hands it to injectEventBus.
     */
    private Provider<AppEventBus> httpClientProvider;
    /**
     * Caches the Gson built by GsonFactory from networkModule. RequestManagerFactory,
     * RestApiFactory and GoogleMapApiFactory all receive it, so they share one Gson.
     */
    private Provider<Gson> gsonInstanceProvider;
    /**
     * Holds the RequestManager. HttpClientFactory, four presenter factories (Intro, Region, Main,
     * Language), every view inject method and both FCM service injections read it. Because it is
     * cached here, the services and the screens get the same instance.
     */
    private Provider<RequestManager> apiServiceProvider;
    /**
     * This supplies the OkHttpClient shared by RestApiFactory and GoogleMapApiFactory.
     */
    private Provider<OkHttpClient> retrofitProvider;
    /**
     * Caches the RestApi. Only RestRepositoryFactory receives it.
     */
    private Provider<RestApi> restApiProvider;
    /**
     * Caches the GoogleMapApi. Like restApiProvider, only RestRepositoryFactory receives it.
     */
    private Provider<GoogleMapApi> googleMapApiProvider;
    /**
     * Holds the RestRepository built from both API providers. Every presenter factory in
     * ViewInjector receives it, as do the presenters built directly there (HighlightPresenter,
     * LocationChatPresenter and the one from createPresenter).
     */
    private Provider<RestRepository> appCacheProvider;
    /**
     * Caches the ClientApi built from the Context alone. Only the LocationChatFragment injection
     * reads it.
     */
    private Provider<ClientApi> dataProvider;

    /**
     * All component-level providers exist before build returns. None has produced an object yet,
     * though, because DoubleCheck defers creation until the first get.
     */
    private AppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The Builder constructor is package-private, so code outside this package starts here.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory receives the provider field's value at the moment the
     * factory is constructed, so a provider must be assigned before any later line passes it on.
     * Moving the sharedPrefsProvider assignment below the StateHolderFactory line, for example,
     * would hand that factory null. There are two chains. One runs Context, then SharedPrefs,
     * GsonHolder and PdpaHelper, then StateHolder. The other runs Context and Gson, then
     * RequestManager, then OkHttpClient, then RestApi and GoogleMapApi, then RestRepository.
     */
    private void initialize(final Builder builder) {
        // ContextFactory reads builder.contextModule directly. Build has already thrown when that
        // module was unset, so this factory never receives a null module.
        this.contextProvider = DoubleCheck.provider(new ContextFactory(builder.contextModule));
        // SharedPrefsFactory captures contextProvider's current value. Swapping this line with the
        // one above would pass it null.
        this.sharedPrefsProvider =
                DoubleCheck.provider(new SharedPrefsFactory(contextProvider));
        // GsonHolderFactory.create() takes no providers, so this line only has to come before the
        // StateHolderFactory line.
        this.gsonProvider =
                DoubleCheck.provider(GsonHolderFactory.create());
        // PdpaHelperFactory depends only on the Context, so it can sit anywhere between the
        // Context line and the StateHolder line.
        this.pdpaHelperProvider =
                DoubleCheck.provider(new PdpaHelperFactory(contextProvider));
        // StateHolderFactory closes the first chain. It receives preferencesModule plus the three
        // providers assigned just above, all of which must already be set.
        this.preferencesProvider =
                DoubleCheck.provider(
                        new StateHolderFactory(builder.preferencesModule,
                                sharedPrefsProvider,
                                gsonProvider,
                                pdpaHelperProvider));
        // EventBusFactory depends only on eventBusModule and the Context. Neither chain relies on
        // it, so it could move anywhere after the Context line.
        this.httpClientProvider =
                DoubleCheck.provider(
                        new EventBusFactory(builder.eventBusModule, contextProvider));
        // The same networkModule instance goes to GsonFactory here and to RestApiFactory and
        // GoogleMapApiFactory below, so one module configures all three.
        this.gsonInstanceProvider =
                DoubleCheck.provider(new GsonFactory(builder.networkModule));
        // RequestManager needs the Gson provider from the line above, and the OkHttpClient factory
        // below needs this one.
        this.apiServiceProvider =
                DoubleCheck.provider(
                        new RequestManagerFactory(builder.requestManagerModule, contextProvider,
                                gsonInstanceProvider));
        // HttpClientFactory receives the RequestManager provider assigned just above. The
        // OkHttpClient it supplies therefore depends on both the Context and the RequestManager.
        this.retrofitProvider =
                DoubleCheck.provider(
                        new HttpClientFactory(builder.httpClientModule,
                                contextProvider,
                                apiServiceProvider));
        // RestApi and GoogleMapApi share one OkHttpClient provider, one Gson provider and the same
        // networkModule, so a change to any of these reaches both.
        this.restApiProvider =
                DoubleCheck.provider(
                        new RestApiFactory(builder.networkModule,
                                contextProvider,
                                retrofitProvider,
                                gsonInstanceProvider));
        // Passes the same four arguments as the RestApiFactory line. Only the factory class
        // differs between the two APIs.
        this.googleMapApiProvider =
                DoubleCheck.provider(
                        new GoogleMapApiFactory(builder.networkModule,
                                contextProvider,
                                retrofitProvider,
                                gsonInstanceProvider));
        // Must follow both API lines, because RestRepositoryFactory captures both providers.
        // Placed earlier, it would receive null for either one.
        this.appCacheProvider =
                DoubleCheck.provider(new RestRepositoryFactory(restApiProvider, googleMapApiProvider));
        // ClientApiFactory needs only the Context and nothing in initialize depends on it, so its
        // position after the Context line is free.
        this.dataProvider = DoubleCheck.provider(new ClientApiFactory(contextProvider));
    }

    /**
     * Builds a new ViewInjector on every call, so presenter caches belong to the returned
     * injector. Two calls give two separate RegionPresenters, for example, while the
     * RestRepository and RequestManager they wrap stay shared through this component.
     */
    @Override
    public ComponentInjector viewInjector(ActivityModule activityModule) {
        return new ViewInjector(activityModule);
    }

    /**
     * Returns a new FcmServiceInjector on every call. That injector keeps no fields, so the
     * instances differ only in identity.
     */
    @Override
    public ServiceInjector serviceInjector(ServiceModule serviceModule) {
        return new FcmServiceInjector(serviceModule);
    }

    /**
     * The first call creates the StateHolder and, with it, whatever its factory obtains through
     * the SharedPrefs, GsonHolder and PdpaHelper providers. Later calls return that same cached
     * instance.
     */
    @Override
    public StateHolder getPreferences() {
        return this.preferencesProvider.get();
    }

    /**
     * Being an inner class, it reads the outer component's providers directly. Its own fields
     * cache presenters per ViewInjector. For example, RegionActivity and RegionFragment injected
     * through one ViewInjector both read regionPresenterProvider and so receive the same
     * RegionPresenter.
     */
    private final class ViewInjector implements ComponentInjector {
        private Provider<com.brivotro.cris.mobile.ui.intro.IntroPresenter> introPresenterProvider;
        private Provider<RegionPresenter> regionPresenterProvider;
        private Provider<SessionPresenter> sessionPresenterProvider;
        private Provider<EnrolPresenter> enrolPresenterProvider;
        private Provider<VerifyPresenter> verifyPresenterProvider;
        /**
         * Holds the ProfilePresenter from the setting.profile package. The imported
         * ProfilePresenter in profilePresenterProvider is a different class from
         * fragment.presenter, despite the shared simple name.
         */
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfilePresenter> profileSettingPresenterProvider;
        private Provider<WaterDisruptionPresenter> waterDisruptionPresenterProvider;
        private Provider<ProfilePresenter> profilePresenterProvider;
        private Provider<MainPresenter> mainPresenterProvider;
        private Provider<InboxPresenter> inboxPresenterProvider;
        /**
         * Holds the EnrollPresenter from the setting.enroll package. It is a separate type and
         * provider from enrolPresenterProvider's EnrolPresenter.
         */
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter> enrollPresenterProvider;
        private Provider<UnscheduledPresenter> unscheduledPresenterProvider;
        private Provider<AccountsPresenter> accountsPresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressDetailPresenter> pressDetailPresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.hello.change.ChangePasswordPresenter> changePasswordPresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.hello.forgot.ForgotPasswordPresenter> forgotPasswordPresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter> billSettingPresenterProvider;
        /**
         * Holds a LinkedBillEnrollPresenter, which LinkedBillPresenterFactory builds. Only
         * LinkedBillEditActivity receives it.
         */
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillEnrollPresenter> linkedBillEnrollPresenterProvider;
        private Provider<PayBillPresenter> payBillPresenterProvider;
        private Provider<LanguagePresenter> languagePresenterProvider;
        private Provider<ComplaintListPresenter> complaintListPresenterProvider;
        /**
         * Supplied through ChatPresenterProvider. Only the two InfoCenter screens receive it.
         */
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.chat.ChatPresenter> chatPresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleasePresenter> pressReleasePresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.three.FeedsPresenter> feedsPresenterProvider;
        private Provider<com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.WaterUsagePresenter> waterUsagePresenterProvider;
        private Provider<ErpDetailPresenter> erpDetailPresenterProvider;
        private Provider<ComplaintsPresenter> complaintsPresenterProvider;

        /**
         * ActivityModule is accepted but unused here; every dependency comes from the outer
         * component.
         */
        private ViewInjector(ActivityModule activityModule) {
            initialize();
        }

        /**
         * Every factory here receives appCacheProvider, and four also take apiServiceProvider. The
         * order of these assignments does not matter: each factory captures only outer-component
         * providers, and the outer initialize has finished before any ViewInjector can exist.
         */
        private void initialize() {
            // IntroPresenterFactory takes both the RestRepository and RequestManager providers.
            // IntroActivity is its only consumer.
            this.introPresenterProvider =
                    DoubleCheck.provider(
                            new IntroPresenterFactory(
                                    appCacheProvider,
                                    apiServiceProvider));

            // RegionPresenterFactory also takes the RequestManager provider. RegionActivity,
            // RegionFragment and IntroActivity share the cached result.
            this.regionPresenterProvider =
                    DoubleCheck.provider(
                            new RegionPresenterFactory(
                                    appCacheProvider,
                                    apiServiceProvider));

            // RegisterActivity, RegisterFragment and RegisterVerificationActivity receive this
            // SessionPresenter.
            this.sessionPresenterProvider =
                    DoubleCheck.provider(
                            new SessionPresenterFactory(
                                    appCacheProvider));

            // This EnrolPresenter goes to PdpaActivity, PdpaFragment, PdpaChatFragment and
            // EnrolFragment.
            this.enrolPresenterProvider =
                    DoubleCheck.provider(
                            new EnrolPresenterFactory(
                                    appCacheProvider));

            // UnverifiedActivity and RegisterVerificationActivity share this VerifyPresenter.
            this.verifyPresenterProvider =
                    DoubleCheck.provider(
                            new VerifyPresenterFactory(
                                    appCacheProvider));

            // RegisterVerificationActivity (through setRegisterPresenter) and ProfileActivity
            // receive it.
            this.profileSettingPresenterProvider =
                    DoubleCheck.provider(
                            new ProfilePresenter_Factory(
                                    appCacheProvider));

            // WaterInfoFragment and SearchActivity share this WaterDisruptionPresenter.
            this.waterDisruptionPresenterProvider =
                    DoubleCheck.provider(
                            new WaterDisruptionPresenterFactory(
                                    appCacheProvider));

            // SettingActivity, SettingFragment and LinkedBillEditActivity receive this
            // fragment.presenter ProfilePresenter.
            this.profilePresenterProvider =
                    DoubleCheck.provider(
                            new ProfilePresenterFactory(
                                    appCacheProvider));

            // MainPresenterFactory also takes the RequestManager provider. LoginFragment and
            // MainActivity share the cached result.
            this.mainPresenterProvider =
                    DoubleCheck.provider(
                            new MainPresenterFactory(
                                    appCacheProvider,
                                    apiServiceProvider));

            // The InboxPresenter goes to MainActivity, InfoFragment and the three inbox
            // activities.
            this.inboxPresenterProvider =
                    DoubleCheck.provider(
                            new InboxPresenterFactory(
                                    appCacheProvider));

            // The EnrollPresenter goes to MyAccountFragment, LinkedBillEditActivity,
            // EnrollActivity and ShowFragment.
            this.enrollPresenterProvider =
                    DoubleCheck.provider(
                            new EnrollPresenter_Factory(
                                    appCacheProvider));

            // Both preferred-location detail activities share this UnscheduledPresenter.
            this.unscheduledPresenterProvider =
                    DoubleCheck.provider(
                            new UnscheduledPresenterFactory(
                                    appCacheProvider));

            // MyAccountFragment, ModalChatFragment and LinkedBillAccountActivity share this
            // AccountsPresenter.
            this.accountsPresenterProvider =
                    DoubleCheck.provider(
                            new AccountsPresenterFactory(
                                    appCacheProvider));

            // Only PressReleaseDetailActivity receives this presenter; NewsDetailActivity gets its
            // presenter another way.
            this.pressDetailPresenterProvider =
                    DoubleCheck.provider(
                            new PressDetailPresenter_Factory(
                                    appCacheProvider));

            // ChangePasswordActivity is the sole consumer.
            this.changePasswordPresenterProvider =
                    DoubleCheck.provider(
                            new ChangePasswordPresenter_Factory(
                                    appCacheProvider));

            // ForgotPasswordActivity is the sole consumer.
            this.forgotPasswordPresenterProvider =
                    DoubleCheck.provider(
                            new ForgotPasswordPresenter_Factory(
                                    appCacheProvider));

            // The BillSettingPresenter reaches WebviewActivity, MyAccountFragment, BillingFragment
            // and MainImageActivity.
            this.billSettingPresenterProvider =
                    DoubleCheck.provider(
                            new BillSettingPresenter_Factory(
                                    appCacheProvider));

            this.linkedBillEnrollPresenterProvider =
                    DoubleCheck.provider(
                            new LinkedBillPresenterFactory(
                                    appCacheProvider));

            // PayBillActivity, MyAccountFragment and LinkedBillEditActivity share this
            // PayBillPresenter.
            this.payBillPresenterProvider =
                    DoubleCheck.provider(
                            new PayBillPresenterFactory(
                                    appCacheProvider));

            // LanguagePresenterFactory also takes the RequestManager provider. LanguageActivity
            // and LanguageFragment share the result.
            this.languagePresenterProvider =
                    DoubleCheck.provider(
                            new LanguagePresenterFactory(
                                    appCacheProvider,
                                    apiServiceProvider));

            // ComplaintDetailActivity and ComplaintRatingFragment share this
            // ComplaintListPresenter.
            this.complaintListPresenterProvider =
                    DoubleCheck.provider(
                            new ComplaintListPresenter_Factory(
                                    appCacheProvider));

            this.chatPresenterProvider =
                    DoubleCheck.provider(
                            new ChatPresenterProvider(
                                    appCacheProvider));

            // Only PressReleaseFragment receives it.
            this.pressReleasePresenterProvider =
                    DoubleCheck.provider(
                            new PressReleasePresenter_Factory(
                                    appCacheProvider));

            // FeedsFragment and TipFragment share this FeedsPresenter.
            this.feedsPresenterProvider =
                    DoubleCheck.provider(
                            new FeedsPresenter_Factory(
                                    appCacheProvider));

            // Only WaterUsageFragment receives it.
            this.waterUsagePresenterProvider =
                    DoubleCheck.provider(
                            new WaterUsagePresenter_Factory(
                                    appCacheProvider));

            // PksListFragment and PksMapFragment share this ErpDetailPresenter.
            this.erpDetailPresenterProvider =
                    DoubleCheck.provider(
                            new ErpDetailPresenter_Factory(
                                    appCacheProvider));

            // ComplaintsPresenter, distinct from ComplaintListPresenter, goes to the three status
            // fragments.
            this.complaintsPresenterProvider =
                    DoubleCheck.provider(
                            new ComplaintsPresenterFactory(
                                    appCacheProvider));
        }

        /**
         * Sets only the three members common to all screens. Each get creates its object on first
         * use if no earlier injection has done so, so the first screen injected pays that cost.
         */
        @Override
        public void inject(BaseActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        /**
         * Same three members as the BaseActivity overload; fragments and activities receive the
         * same shared instances.
         */
        @Override
        public void inject(BaseFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        /**
         * After the common members, adds the EnrolPresenter. A PdpaFragment or PdpaChatFragment
         * injected through the same ViewInjector gets this very instance.
         */
        @Override
        public void inject(PdpaActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            PdpaMembersInjector.injectActivityDependency(target, enrolPresenterProvider.get());
        }

        /**
         * Uses injectFragmentDependency instead of the activity variant, but passes the same
         * cached EnrolPresenter.
         */
        @Override
        public void inject(PdpaFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            PdpaMembersInjector.injectFragmentDependency(target, enrolPresenterProvider.get());
        }

        /**
         * Receives no presenter, only the common members.
         */
        @Override
        public void inject(PopDialogFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        /**
         * The ChangePasswordPresenter is cached per ViewInjector even though no other screen here
         * uses it.
         */
        @Override
        public void inject(ChangePasswordActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            ChangePasswordActivity_MembersInjector.injectPresenter(target, changePasswordPresenterProvider.get());
        }

        @Override
        public void inject(ForgotPasswordActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            ForgotPasswordActivity_MembersInjector.injectPresenter(target, forgotPasswordPresenterProvider.get());
        }

        /**
         * Both LanguageActivity and LanguageFragment call the same
         * LanguageInjector.injectPresenter name and receive one shared LanguagePresenter.
         */
        @Override
        public void inject(LanguageActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            com.brivotro.cris.mobile.ui.hello.language.LanguageInjector.injectPresenter(target, languagePresenterProvider.get());
        }

        @Override
        public void inject(LanguageFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            com.brivotro.cris.mobile.ui.hello.language.LanguageInjector.injectPresenter(target, languagePresenterProvider.get());
        }

        /**
         * The login screen receives the MainPresenter, the same cached instance MainActivity later
         * gets from this ViewInjector.
         */
        @Override
        public void inject(LoginFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            LoginFragmentInjector.injectPresenter(target, mainPresenterProvider.get());
        }

        @Override
        public void inject(UnverifiedActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            UnverifiedActivityInjector.injectPresenter(target, verifyPresenterProvider.get());
        }

        /**
         * NotiActivity and NotiFragment get only the common members.
         */
        @Override
        public void inject(NotiActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        @Override
        public void inject(NotiFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        @Override
        public void inject(RegionActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            RegionMembersInjector.injectPresenter(target, regionPresenterProvider.get());
        }

        @Override
        public void inject(RegionFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            RegionMembersInjector.injectPresenter(target, regionPresenterProvider.get());
        }

        @Override
        public void inject(RegisterActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            RegisterInjector.injectPresenter(target, sessionPresenterProvider.get());
        }

        @Override
        public void inject(RegisterFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            RegisterInjector.injectPresenter(target, sessionPresenterProvider.get());
        }

        /**
         * Receives three presenters through separate setters: VerifyPresenter, SessionPresenter
         * and the setting.profile ProfilePresenter. Each one is shared with other screens on this
         * ViewInjector.
         */
        @Override
        public void inject(RegisterVerificationActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            RegisterVerificationActivityMembersInjector.setRequestPresenter(
                    target,
                    verifyPresenterProvider.get());
            RegisterVerificationActivityMembersInjector.setSessionPresenter(
                    target,
                    sessionPresenterProvider.get());
            RegisterVerificationActivityMembersInjector.setRegisterPresenter(
                    target,
                    profileSettingPresenterProvider.get());
        }

        /**
         * Receives two presenters. The RegionPresenter is the one RegionActivity and
         * RegionFragment also get.
         */
        @Override
        public void inject(IntroActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            com.brivotro.cris.mobile.ui.intro.IntroActivityMembersInjector.injectPresenter(
                    target,
                    introPresenterProvider.get());
            com.brivotro.cris.mobile.ui.intro.IntroActivityMembersInjector.injectRegionPresenter(
                    target,
                    regionPresenterProvider.get());
        }

        /**
         * HighlightWebActivity takes only the common members, unlike the fragments that receive a
         * HighlightPresenter.
         */
        @Override
        public void inject(HighlightWebActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        @Override
        public void inject(LockActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        /**
         * Receives the MainPresenter and the InboxPresenter, in that order. Both are shared with
         * other screens.
         */
        @Override
        public void inject(MainActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            com.brivotro.cris.mobile.ui.main.ActivityInjector.injectMainActivityDependency(
                    target,
                    mainPresenterProvider.get());

            com.brivotro.cris.mobile.ui.main.ActivityInjector.injectMainActivityInbox(
                    target,
                    inboxPresenterProvider.get());
        }

        /**
         * The web view screen receives the BillSettingPresenter through injectWebviewPresenter.
         */
        @Override
        public void inject(WebviewActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            com.brivotro.cris.mobile.ui.main.ActivityInjector.injectWebviewPresenter(
                    target,
                    billSettingPresenterProvider.get());
        }

        /**
         * PayActivity gets no presenter, unlike PayBillActivity below.
         */
        @Override
        public void inject(PayActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        @Override
        public void inject(PayBillActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            PayBillActivityMembersInjector.injectPresenter(target, payBillPresenterProvider.get());
        }

        /**
         * The fragment gets only the common members; the PayBillPresenter goes to the activity.
         */
        @Override
        public void inject(PayBillFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        /**
         * The detail activity is injected through FragmentMembersInjector alongside fragments and
         * shares the ComplaintListPresenter with ComplaintRatingFragment.
         */
        @Override
        public void inject(ComplaintDetailActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            FragmentMembersInjector.injectComplaintDetailPresenter(target, complaintListPresenterProvider.get());
        }

        @Override
        public void inject(ComplaintRatingFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            FragmentMembersInjector.injectComplaintRatingPresenter(target, complaintListPresenterProvider.get());
        }

        /**
         * Receives the ChatPresenter, which InfoCenterFragment also gets.
         */
        @Override
        public void inject(InfoCenterActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            FragmentMembersInjector.injectInfoCenterPresenter(target, chatPresenterProvider.get());
        }

        @Override
        public void inject(InfoCenterFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            FragmentMembersInjector.injectInfoCenterFragmentPresenter(target, chatPresenterProvider.get());
        }

        @Override
        public void inject(LocationChatFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            // Builds a new LocationChatPresenter on every call, so each injected fragment gets its
            // own. Java evaluates the two get calls left to right, so the RestRepository is
            // obtained before the ClientApi.
            FragmentMembersInjector.injectLocationChatPresenter(target, new LocationChatPresenter(appCacheProvider.get(), dataProvider.get()));
        }

        @Override
        public void inject(LockFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }


        /**
         * Receives four cached presenters: the AccountsPresenter, BillSettingPresenter,
         * PayBillPresenter and EnrollPresenter, each shared with other screens.
         */
        @Override
        public void inject(MyAccountFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            FragmentMembersInjector.injectMyAccountPresenter(target, accountsPresenterProvider.get());
            FragmentMembersInjector.injectMyAccountSetting(target, billSettingPresenterProvider.get());
            FragmentMembersInjector.injectMyAccountBill(target, payBillPresenterProvider.get());
            FragmentMembersInjector.injectMyAccountEnroll(target, enrollPresenterProvider.get());

        }

        /**
         * The chat fragment shares the EnrolPresenter with the PDPA screens and EnrolFragment.
         */
        @Override
        public void inject(PdpaChatFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            FragmentMembersInjector.injectPdpaChatPresenter(target, enrolPresenterProvider.get());

        }

        /**
         * QrScanFragment gets only the common members.
         */
        @Override
        public void inject(QrScanFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
        }

        @Override
        public void inject(WaterInfoFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            FragmentMembersInjector.injectWaterInfoHelper(target, waterDisruptionPresenterProvider.get());
            // highlightPresenter() builds a fresh HighlightPresenter here, so WaterInfoFragment
            // does not share it with BaseWaterInfoPagerFragment.
            FragmentMembersInjector.injectWaterInfoPresenter(target, highlightPresenter());

        }

        /**
         * Receives the AccountsPresenter, not the ChatPresenter that the InfoCenter screens get.
         */
        @Override
        public void inject(ModalChatFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            ModalChatFragment_MembersInjector.injectPresenter(target, accountsPresenterProvider.get());

        }

        @Override
        public void inject(BillingFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // BillingFragment gets the BillSettingPresenter through setPresenter and
            // WaterUsageFragment the WaterUsagePresenter through setWaterUsagePresenter.
            FragmentFieldInjector.setPresenter(target, billSettingPresenterProvider.get());

        }

        @Override
        public void inject(WaterUsageFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // WaterUsageFragment is the only consumer of the cached WaterUsagePresenter.
            FragmentFieldInjector.setWaterUsagePresenter(target, waterUsagePresenterProvider.get());

        }

        /**
         * SettingActivity gets the fragment.presenter ProfilePresenter, not the setting.profile
         * one that ProfileActivity uses.
         */
        @Override
        public void inject(SettingActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            SettingActivity_MembersInjector.injectPresenter(target, profilePresenterProvider.get());

        }

        @Override
        public void inject(LinkedBillAccountActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // Receives the same AccountsPresenter as MyAccountFragment and ModalChatFragment.
            LinkedBillMembersInjector.injectPresenter(target, accountsPresenterProvider.get());

        }

        @Override
        public void inject(LinkedBillEditActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // Four setters fill four fields. The setter names differ from the presenter types:
            // injectAccountPresenter takes the PayBillPresenter and injectVerificationPresenter
            // takes the EnrollPresenter.
            LinkedBillMembersInjector.injectProfilePresenter(target, profilePresenterProvider.get());
            LinkedBillMembersInjector.injectEnrollPresenter(target, linkedBillEnrollPresenterProvider.get());
            LinkedBillMembersInjector.injectAccountPresenter(target, payBillPresenterProvider.get());
            LinkedBillMembersInjector.injectVerificationPresenter(target, enrollPresenterProvider.get());

        }

        @Override
        public void inject(EnrollActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // EnrollActivity shares the EnrollPresenter with ShowFragment, MyAccountFragment and
            // LinkedBillEditActivity.
            EnrollActivityInjector.injectPresenter(target, enrollPresenterProvider.get());

        }

        @Override
        public void inject(EnrolFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            // EnrolFragment gets the one-l EnrolPresenter through injectPresenter, while
            // ShowFragment below gets the two-l EnrollPresenter.
            FragmentInjector.injectPresenter(target, enrolPresenterProvider.get());

        }

        @Override
        public void inject(ShowFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());
            // Same injector method name as EnrolFragment above, but a different overload and
            // presenter type.
            FragmentInjector.injectPresenter(target, enrollPresenterProvider.get());

        }

        @Override
        public void inject(FeedsFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            PagerFragmentInjector.injectPresenter(target, feedsPresenterProvider.get());

        }

        @Override
        public void inject(PressReleaseFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // PressReleaseFragment reuses the injectPresenter name from PagerFragmentInjector with
            // the PressReleasePresenter.
            PagerFragmentInjector.injectPresenter(target, pressReleasePresenterProvider.get());

        }

        @Override
        public void inject(TipFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // TipFragment receives the FeedsPresenter, the same instance FeedsFragment gets, not a
            // presenter of its own.
            PagerFragmentInjector.injectPresenter(target, feedsPresenterProvider.get());

        }

        @Override
        public void inject(NewsDetailActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // The presenter comes from PresenterInjector.createPresenter on every injection rather
            // than from a cached ViewInjector field.
            PresenterInjector.injectPresenter(target, PresenterInjector.createPresenter(appCacheProvider.get()));

        }

        @Override
        public void inject(PressReleaseDetailActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // Uses the same injectPresenter name as NewsDetailActivity, but passes the cached
            // PressDetailPresenter.
            PresenterInjector.injectPresenter(target, pressDetailPresenterProvider.get());

        }

        @Override
        public void inject(BaseWaterInfoPagerFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // Each injected pager fragment gets its own HighlightPresenter from
            // highlightPresenter().
            BaseWaterInfoPagerFragment_MembersInjector.injectPresenter(target, highlightPresenter());

        }

        @Override
        public void inject(NewPreferredLocationDetailActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // This PresenterInjector is the pager.two.detail class, written fully qualified. It
            // differs from the imported pager.three.detail PresenterInjector used above.
            com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.PresenterInjector.injectPresenter(target, unscheduledPresenterProvider.get());

        }

        @Override
        public void inject(PreferredLocationDetailActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // Shares the UnscheduledPresenter with NewPreferredLocationDetailActivity.
            com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.PresenterInjector.injectPresenter(target, unscheduledPresenterProvider.get());

        }

        @Override
        public void inject(PksListFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // The list and map fragments share one ErpDetailPresenter per ViewInjector.
            PksFragmentInjector.injectPresenter(target, erpDetailPresenterProvider.get());

        }

        @Override
        public void inject(PksMapFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            PksFragmentInjector.injectPresenter(target, erpDetailPresenterProvider.get());

        }

        @Override
        public void inject(SearchActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // SearchActivity shares the WaterDisruptionPresenter with WaterInfoFragment.
            SearchActivityMembersInjector.injectPresenter(target, waterDisruptionPresenterProvider.get());

        }

        @Override
        public void inject(ComplaintStatusFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // All three status fragments use one StatusFragmentMembersInjector.injectPresenter
            // name and one shared ComplaintsPresenter.
            StatusFragmentMembersInjector.injectPresenter(target, complaintsPresenterProvider.get());

        }

        @Override
        public void inject(EnquiryStatusFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            StatusFragmentMembersInjector.injectPresenter(target, complaintsPresenterProvider.get());

        }

        @Override
        public void inject(ReconnectionStatusFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            StatusFragmentMembersInjector.injectPresenter(target, complaintsPresenterProvider.get());

        }

        @Override
        public void inject(InfoFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // InfoFragment gets the InboxPresenter through SettingFragmentMembersInjector, not the
            // ProfilePresenter that SettingFragment receives.
            SettingFragmentMembersInjector.injectInboxPresenter(target, inboxPresenterProvider.get());

        }

        @Override
        public void inject(SettingFragment target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // SettingFragment receives the fragment.presenter ProfilePresenter shared with
            // SettingActivity.
            SettingFragmentMembersInjector.injectPresenter(target, profilePresenterProvider.get());

        }

        @Override
        public void inject(ProfileActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // Receives the setting.profile ProfilePresenter also given to
            // RegisterVerificationActivity.
            ProfileActivityMembersInjector.injectPresenter(target, profileSettingPresenterProvider.get());

        }

        @Override
        public void inject(MainImageActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // MainImageActivity receives the BillSettingPresenter.
            MainImageActivity_MembersInjector.injectPresenter(target, billSettingPresenterProvider.get());

        }

        @Override
        public void inject(InboxActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            // All three inbox activities and MainActivity share one InboxPresenter per
            // ViewInjector.
            InboxMembersInjector.injectPresenter(target, inboxPresenterProvider.get());

        }

        @Override
        public void inject(InboxCategoryActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            InboxMembersInjector.injectPresenter(target, inboxPresenterProvider.get());

        }

        @Override
        public void inject(InboxDetailActivity target) {
            MembersInjectorHelper.injectEventBus(target, httpClientProvider.get());
            MembersInjectorHelper.injectRequestManager(target, apiServiceProvider.get());
            MembersInjectorHelper.injectStateHolder(target, preferencesProvider.get());

            InboxMembersInjector.injectPresenter(target, inboxPresenterProvider.get());

        }


        /**
         * Not cached: each call builds a new HighlightPresenter over the component's single
         * RestRepository. WaterInfoFragment and BaseWaterInfoPagerFragment call it.
         */
        private HighlightPresenter highlightPresenter() {
            return new HighlightPresenter(appCacheProvider.get());
        }
    }

    /**
     * Holds no fields. Both methods read the component-level RequestManager, so the services get
     * the instance the screens use.
     */
    private final class FcmServiceInjector implements ServiceInjector {
        FcmServiceInjector(final ServiceModule serviceModule) {
        }

        @Override
        public void injectFireMsgService(FireMsgService target) {
            // Passes the cached RequestManager. If no screen has been injected yet, this get
            // creates it.
            ServiceMembersInjector.injectFireMsgService(target, apiServiceProvider.get());

        }

        @Override
        public void injectRegIntentService(RegIntentService target) {
            ServiceMembersInjector.injectRegIntentService(target, apiServiceProvider.get());
        }
    }

    /**
     * Collects modules before the component exists. Fields left null are filled with defaults in
     * build, except contextModule, which must be supplied.
     */
    public static final class Builder {
        /**
         * Nothing in this class assigns it apart from build, so it is always a default
         * PreferencesModule.
         */
        private PreferencesModule preferencesModule;
        /**
         * The one module build requires. Only setAppModule sets it.
         */
        private ContextModule contextModule;
        private EventBusModule eventBusModule;
        private RequestManagerModule requestManagerModule;
        /**
         * Set by setNetworkModule, or defaulted in build if left null.
         */
        private NetworkModule networkModule;
        private HttpClientModule httpClientModule;

        Builder() {
        }

        /**
         * Rejects null with a NullPointerException instead of leaving the field for build to
         * default. A second call replaces the first module.
         */
        public Builder setNetworkModule(NetworkModule networkModule) {
            if (networkModule == null) {
                throw new NullPointerException();
            }
            this.networkModule = networkModule;
            return this;
        }

        /**
         * Despite the name, this stores the ContextModule. A null argument throws
         * NullPointerException, and skipping the call makes build throw.
         */
        public Builder setAppModule(ContextModule contextModule) {
            if (contextModule == null) {
                throw new NullPointerException();
            }
            this.contextModule = contextModule;
            return this;
        }

        /**
         * Fills unset modules with defaults, then constructs the component. For example, a Builder
         * with only setAppModule called gets new PreferencesModule, EventBusModule,
         * RequestManagerModule, NetworkModule and HttpClientModule instances. A Builder with no
         * ContextModule throws before the later defaults are filled.
         */
        public AppComponent build() {
            if (preferencesModule == null) {
                this.preferencesModule = new PreferencesModule();
            }
            if (contextModule == null) {
                // The message names the module by its canonical class name, so a missing
                // setAppModule call reports which module is absent.
                throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
            }
            if (eventBusModule == null) {
                this.eventBusModule = new EventBusModule();
            }
            if (requestManagerModule == null) {
                this.requestManagerModule = new RequestManagerModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (httpClientModule == null) {
                this.httpClientModule = new HttpClientModule();
            }
            // Each build call creates a separate component with its own cached objects, even when
            // the same Builder is reused.
            return new AppComponent(this);
        }
    }
}
