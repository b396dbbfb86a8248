/*
 * Declares one members-injection method per screen type, overloaded on the parameter type;
 * AppComponent2.viewInjector returns an implementation for a given ActivityModule. Java picks the
 * overload from the argument's compile-time type, not its runtime class, so the caller's declared
 * type decides which method runs. Two base-class overloads act as fallbacks for subtypes that have
 * no entry of their own. The rest are grouped by the ui package their type lives in.
 */
package com.brivotro.cris.mobile.internal;

import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.hello.PdpaActivity;
import com.brivotro.cris.mobile.ui.hello.PdpaFragment;
import com.brivotro.cris.mobile.ui.hello.PopDialogFragment;
import com.brivotro.cris.mobile.ui.hello.change.ChangePasswordActivity;
import com.brivotro.cris.mobile.ui.hello.forgot.ForgotPasswordActivity;
import com.brivotro.cris.mobile.ui.hello.language.LanguageActivity;
import com.brivotro.cris.mobile.ui.hello.language.LanguageFragment;
import com.brivotro.cris.mobile.ui.hello.login.LoginFragment;
import com.brivotro.cris.mobile.ui.hello.login.verify.UnverifiedActivity;
import com.brivotro.cris.mobile.ui.hello.noti.NotiActivity;
import com.brivotro.cris.mobile.ui.hello.noti.NotiFragment;
import com.brivotro.cris.mobile.ui.hello.region.RegionActivity;
import com.brivotro.cris.mobile.ui.hello.region.RegionFragment;
import com.brivotro.cris.mobile.ui.hello.register.RegisterActivity;
import com.brivotro.cris.mobile.ui.hello.register.RegisterFragment;
import com.brivotro.cris.mobile.ui.hello.register.verification.RegisterVerificationActivity;
import com.brivotro.cris.mobile.ui.intro.IntroActivity;
import com.brivotro.cris.mobile.ui.main.HighlightWebActivity;
import com.brivotro.cris.mobile.ui.main.LockActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.WebviewActivity;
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
import com.brivotro.cris.mobile.ui.main.fragment.QrScanFragment;
import com.brivotro.cris.mobile.ui.main.fragment.WaterInfoFragment;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ModalChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.BillingFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.WaterUsageFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.SettingActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillAccountActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.bill.LinkedBillEditActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.EnrolFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.fragment.ShowFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.FeedsFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.PressReleaseFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.TipFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.BaseWaterInfoPagerFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.PreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksListFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksMapFragment;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.search.SearchActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.EnquiryStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ReconnectionStatusFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.InfoFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.SettingFragment;
import com.brivotro.cris.mobile.ui.main.fragment.setting.profile.ProfileActivity;
import com.brivotro.cris.mobile.ui.main.image.MainImageActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxCategoryActivity;
import com.brivotro.cris.mobile.ui.main.inbox.InboxDetailActivity;

/**
 * Adding a screen means adding an overload here; without one, a call with that type picks the
 * closest listed supertype, or does not compile if there is none.
 */
public interface ComponentInjector {

    /**
     * Fallback for activities: an argument typed as BaseActivity, such as inject(this) written
     * inside BaseActivity itself, resolves here even when the object is a MainActivity, so that
     * call fills in only what this overload handles.
     */
    void inject(BaseActivity activity);
    /**
     * Fragment counterpart of the overload above; a call made through a BaseFragment-typed
     * reference lands here whatever the fragment's runtime class is.
     */
    void inject(BaseFragment fragment);
    // hello
    void inject(PdpaActivity activity);
    /**
     * An activity and a fragment with the same screen name, such as PdpaActivity and PdpaFragment,
     * are separate types, so each needs its own entry to be injected as itself.
     */
    void inject(PdpaFragment fragment);
    void inject(PopDialogFragment fragment);
    void inject(ChangePasswordActivity activity);
    void inject(ForgotPasswordActivity activity);
    void inject(LanguageActivity activity);
    void inject(LanguageFragment fragment);
    void inject(LoginFragment fragment);
    void inject(UnverifiedActivity activity);
    void inject(NotiActivity activity);
    void inject(NotiFragment fragment);
    void inject(RegionActivity activity);
    void inject(RegionFragment fragment);
    void inject(RegisterActivity activity);
    void inject(RegisterFragment fragment);
    void inject(RegisterVerificationActivity activity);
    /**
     * IntroActivity sits in ui.intro, outside the hello package, yet is listed with this group.
     */
    void inject(IntroActivity activity);
    // main
    void inject(HighlightWebActivity activity);
    void inject(LockActivity activity);
    void inject(MainActivity activity);
    void inject(WebviewActivity activity);
    // payBill
    void inject(PayActivity activity);
    /**
     * PayActivity and PayBillActivity are unrelated parameter types here, so removing either entry
     * would make its callers compile against a supertype overload, if one exists, or fail to
     * compile.
     */
    void inject(PayBillActivity activity);
    void inject(PayBillFragment fragment);
    // fragment
    void inject(ComplaintDetailActivity activity);
    void inject(ComplaintRatingFragment fragment);
    void inject(InfoCenterActivity activity);
    void inject(InfoCenterFragment fragment);
    void inject(LocationChatFragment fragment);
    void inject(LockFragment fragment);
    void inject(MyAccountFragment fragment);
    void inject(PdpaChatFragment fragment);
    void inject(QrScanFragment fragment);
    void inject(WaterInfoFragment fragment);
    /**
     * ModalChatFragment comes from the chat subpackage but is grouped here with its parent
     * package.
     */
    void inject(ModalChatFragment fragment);
    // pager 1
    void inject(BillingFragment fragment);
    void inject(WaterUsageFragment fragment);
    /**
     * The pager.one group also covers the setting screens beneath it, including bill linking and
     * enrolment, whose activities and fragments sit alongside the pager fragments.
     */
    void inject(SettingActivity activity);
    void inject(LinkedBillAccountActivity activity);
    void inject(LinkedBillEditActivity activity);
    void inject(EnrollActivity activity);
    void inject(EnrolFragment fragment);
    void inject(ShowFragment fragment);
    // pager 3
    void inject(FeedsFragment fragment);
    void inject(PressReleaseFragment fragment);
    void inject(TipFragment fragment);
    /**
     * Detail activities from the detail subpackage are grouped with the pager-three fragments.
     */
    void inject(NewsDetailActivity activity);
    void inject(PressReleaseDetailActivity activity);
    // pager 2
    void inject(BaseWaterInfoPagerFragment fragment);
    void inject(NewPreferredLocationDetailActivity activity);
    void inject(PreferredLocationDetailActivity activity);
    void inject(PksListFragment fragment);
    void inject(PksMapFragment fragment);
    void inject(SearchActivity activity);
    // presenter
    void inject(ComplaintStatusFragment fragment);
    void inject(EnquiryStatusFragment fragment);
    void inject(ReconnectionStatusFragment fragment);
    // setting
    void inject(InfoFragment fragment);
    void inject(SettingFragment fragment);
    void inject(ProfileActivity activity);
    // other
    void inject(MainImageActivity activity);
    void inject(InboxActivity activity);
    void inject(InboxCategoryActivity activity);
    void inject(InboxDetailActivity activity);

}
