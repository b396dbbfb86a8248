/*
 * Static setters that hand presenter instances to screens in this package, each writing its one
 * argument straight into one field of the given activity or fragment, with no null check or other
 * logic. A screen's presenter field stays null until its setter has run, so whatever performs the
 * injection must call these before the screen uses the presenter. MyAccountFragment takes four
 * presenters through four setters and WaterInfoFragment takes two, while each remaining screen
 * takes one.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import com.brivotro.cris.mobile.ui.main.bill.PayBillPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ChatPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.enroll.EnrollPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.one.setting.BillSettingPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.AccountsPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintListPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.HighlightPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.LocationChatPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.WaterDisruptionPresenter;

import unnamed.EnrolPresenter;
import unnamed.MembersInjector;

public final class FragmentMembersInjector implements MembersInjector<ComplaintDetailActivity> {
  /**
   * ComplaintDetailActivity and ComplaintRatingFragment below both receive a
   * ComplaintListPresenter, each in its own field named presenter.
   */
  public static void injectComplaintDetailPresenter(ComplaintDetailActivity instance,
      ComplaintListPresenter complaintDetailPresenter) {
    instance.presenter = complaintDetailPresenter;
  }

  public static void injectComplaintRatingPresenter(ComplaintRatingFragment instance,
      ComplaintListPresenter complaintRatingPresenter) {
    instance.presenter = complaintRatingPresenter;
  }

  /**
   * InfoCenterActivity and InfoCenterFragment both receive a ChatPresenter, in a field named
   * chatPresenter.
   */
  public static void injectInfoCenterPresenter(InfoCenterActivity instance,
      ChatPresenter infoCenterPresenter) {
    instance.chatPresenter = infoCenterPresenter;
  }

  public static void injectInfoCenterFragmentPresenter(InfoCenterFragment instance,
      ChatPresenter infoCenterPresenter) {
    instance.chatPresenter = infoCenterPresenter;
  }

  public static void injectLocationChatPresenter(LocationChatFragment instance,
      LocationChatPresenter locationChatPresenter) {
    instance.presenter = locationChatPresenter;
  }

  public static void injectMyAccountBill(MyAccountFragment instance, PayBillPresenter payBill) {
    instance.billPresenter = payBill;
  }

  public static void injectMyAccountEnroll(MyAccountFragment instance,
      EnrollPresenter enrollPresenter) {
    instance.enrollPresenter = enrollPresenter;
  }

  public static void injectMyAccountSetting(MyAccountFragment instance,
      BillSettingPresenter mBillSetting) {
    instance.greenBillPresenter = mBillSetting;
  }

  public static void injectMyAccountPresenter(MyAccountFragment instance,
      AccountsPresenter accountsPresenter) {
    instance.presenter = accountsPresenter;
  }

  public static void injectPdpaChatPresenter(PdpaChatFragment instance,
      EnrolPresenter pdpaPresenter) {
    instance.presenter = pdpaPresenter;
  }

  /**
   * Of WaterInfoFragment's two setters, this one writes the HighlightPresenter into waterPresenter
   * and the next writes the WaterDisruptionPresenter into highlightPresenter, so go by these
   * setters, not the field names, when tracing which presenter a field holds.
   */
  public static void injectWaterInfoPresenter(WaterInfoFragment instance,
      HighlightPresenter waterInfoPresenter) {
    instance.waterPresenter = waterInfoPresenter;
  }

  public static void injectWaterInfoHelper(WaterInfoFragment instance,
      WaterDisruptionPresenter waterInfoHelper) {
    instance.highlightPresenter = waterInfoHelper;
  }
}
