/*
 * Displays one case (a complaint, an enquiry or a reconnection) loaded by id, and colours its
 * progress steps. start() packs the mode, item id and type into the intent. onCreate reads them,
 * sets the static labels and asks the injected presenter to load by mode; the presenter answers
 * through onSuccess or onLoadError. onSuccess fills the views from a ComplaintResponse, choosing
 * labels and rows by mode, and stores complaintList, mode and ticketStatus. onBackPressed later
 * reads those three to decide whether to prompt for a rating.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ComplaintResponse;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.model.chat.ChatMessage;
import com.brivotro.cris.mobile.model.chat.Slider;
import com.brivotro.cris.mobile.model.complaint.ComplaintList;
import com.brivotro.cris.mobile.model.complaint.HeadWorkOrder;
import com.brivotro.cris.mobile.model.complaint.History;
import com.brivotro.cris.mobile.model.complaint.Media;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.GenericCallback;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.adapter.HeadWorkOrderAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.SliderAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery.NewsGalleryActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ComplaintListPresenter;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.HtmlHelper;
import unnamed.SliderClickListener;

public class ComplaintDetailActivity extends BaseActivity implements GenericCallback, SliderClickListener {
  /**
   * Mode comes from the "id" extra. Values 7 and 9 select enquiry and reconnection handling, and 1
   * sends back presses to the main screen. onSuccess rewrites any other value to 123 (plain
   * complaint), and the rating dialog sets 999. So a screen started with mode 1 returns to main
   * only until a non-7/9 load succeeds, after which mode is 123.
   */
  private int mode = 0;
  String itemId;

  String complaintStatus;
  /**
   * Set in onSuccess. onBackPressed reads its rating flag and ticket number only on the mode 123
   * path, and that mode is assigned in the same call.
   */
  ComplaintList complaintList;

  SliderAdapter sliderAdapter;
  HeadWorkOrderAdapter workOrderAdapter;
  String categoryName;

  /**
   * Numeric ticket status, copied in onSuccess for plain complaints only. Values 1 and 3 pick the
   * in-progress and completed colour sets, and 3 also counts as closed for the rating check.
   */
  int ticketStatus = 0;

  String description;
  String title;
  String typeName;
  String complaintType = null;
  String descLabel;

  /**
   * These extra keys must match the ones read in onCreate; id becomes mode there.
   */
  public static void start(Activity activity, String itemId, int id, String type) {
    Intent intent = new Intent(activity, ComplaintDetailActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("item_id", itemId);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }

  ComplaintListPresenter presenter;

  CoordinatorLayout coordinatorLayout;
  Toolbar toolbar;
  CardView frameNew;
  CardView frameProgress;
  CardView frameComplete;
  TextView textNew;
  TextView textProgress;
  TextView textComplete;
  View lineProgress;
  View lineComplete;

  TextView caseNo;

  TextView tvCaseId;

  TextView caseStatus;

  TextView tvStatus;

  TextView contactName;

  TextView tvUsername;

  TextView phoneNum;

  TextView tvPhone;

  TextView emel;

  TextView tvEmail;

  TextView accountNum;

  TextView tvAccNum;

  TextView category;

  TextView tvCat;

  TextView subcategory;

  TextView tvSubCat;

  TextView actStart;

  TextView tvDateStart;

  TextView actClosed;

  ImageView end;

  ImageView first;

  TextView tvDateEnd;

  LinearLayout row;

  LinearLayout row2;

  LinearLayout row3;

  LinearLayout rowSubCategory;

  TextView complaintDesc;

  TextView locationTitle;

  TextView tvLocation;

  TextView tvDesc;

  LinearLayout frameAttachment;

  LinearLayout frameComplaintStatus;

  TextView tvTitle;

  TextView tvTitleSub;

  TextView caseRes;

  TextView tvCaseResolution;

  WebView wvCaseRes;

  LinearLayout frameOrderStatus;

  LinearLayout frameStatus;

  RecyclerView recyclerView;

  RecyclerView recyclerOrderStatus;

  RatingBar ratingBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complaint_detail);
    // The injection assigns presenter, so setView has to come after it or the call would hit a
    // null field.
    buildComponent().inject(this);
    presenter.setView(this);
    tvTitle.setText("");
    tvTitleSub.setVisibility(View.GONE);
    caseNo.setText(getString(R.string.label_case_id));
    caseStatus.setText(getString(R.string.label_case_status));
    contactName.setText(getString(R.string.label_contact_name));
    phoneNum.setText(getString(R.string.label_phone_num));
    emel.setText(getString(R.string.label_email));
    category.setText(getString(R.string.label_category));
    subcategory.setText(getString(R.string.label_sub_category));
    accountNum.setText(getString(R.string.label_acc_number));
    locationTitle.setText(getString(R.string.label_location));
    complaintDesc.setText(getString(R.string.label_complaint_desc));
    actStart.setText(getString(R.string.label_start_date));
    actClosed.setText(getString(R.string.label_end_date));
    caseRes.setText(getString(R.string.label_case_resolution));
    first.setVisibility(View.GONE);
    end.setVisibility(View.GONE);
    Bundle intentData = getIntent().getExtras();
    // Without extras nothing is loaded and the screen keeps only its static labels.
    if (intentData != null) {
      itemId = intentData.getString("item_id");
      complaintType =  intentData.getString("type");
      mode = intentData.getInt("id");
      if (mode == 7) {
        // A case-insensitive substring test: for example, type "EBill" loads enquiries, while
        // "reconnect" loads reconnections.
        if (complaintType != null && complaintType.toLowerCase().contains("ebill")) {
          presenter.loadEnquiries(itemId);
        } else {
          presenter.loadReconnections(itemId);
        }
      } else if (mode == 9) {
        presenter.loadHighlights(itemId);
      } else {
        presenter.loadDetail(itemId);
      }
    }

    if (toolbar != null) {
      first.setVisibility(View.GONE);
      setSupportActionBar(toolbar);
      toolbar.setNavigationOnClickListener(v -> {
        onBackPressed();
      });
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    sliderAdapter = new SliderAdapter(this);
    sliderAdapter.setClickListener(this);
    // The manager is created vertical and then switched to horizontal, so attachment thumbnails
    // scroll sideways; the work order list below stays vertical.
    LinearLayoutManager layoutManager = new LinearLayoutManager(ComplaintDetailActivity.this, RecyclerView.VERTICAL, false);
    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(sliderAdapter);

    workOrderAdapter = new HeadWorkOrderAdapter(this);
    LinearLayoutManager layoutManagerOrder = new LinearLayoutManager(ComplaintDetailActivity.this, RecyclerView.VERTICAL, false);
    layoutManagerOrder.setOrientation(RecyclerView.VERTICAL);
    recyclerOrderStatus.setLayoutManager(layoutManagerOrder);
    recyclerOrderStatus.setAdapter(workOrderAdapter);
  }

  @Override
  public void onLoadStart() {

  }

  @Override
  public void onSuccess(Object data) {
    if (data instanceof ComplaintResponse) {
      ComplaintResponse resp = (ComplaintResponse) data;
      complaintList = resp.getData();
      ComplaintList complaint = resp.getData();
      Logger.logWarning("IDDDDDDD", mode + " dddd");
      String casename = "";
      String workOrderStatus = null;
      // Only the first history entry supplies the resolution text and the work order status. With
      // no history, the resolution is blank and workOrderStatus stays null, which keeps the work
      // order section hidden.
      if (complaint.getHistoryList() != null && !complaint.getHistoryList().isEmpty()) {
        casename = complaint.getHistoryList().get(0).getCase_resolution();
        workOrderStatus = complaint.getHistoryList().get(0).getWork_order_status();
        complaint.getHistoryList().get(0).getStatus_adjust_name();
      }

      // An empty sf case number falls back to the ticket number.
      String number = complaint.getSf_case_number().isEmpty() ? complaint.getTicket_number() : complaint.getSf_case_number();
      tvCaseId.setText(number);
      tvDateStart.setText(complaint.getCase_start_date());
      tvDateEnd.setText(complaint.getCase_close_date());
      tvEmail.setText(complaint.getEmail());
      tvPhone.setText(complaint.getPhone_number());
      tvUsername.setText(complaint.getUsername());
      tvLocation.setText(complaint.getLocation());
      tvAccNum.setText(complaint.getAccount_id());
      tvCaseResolution.setText(casename);
      // The resolution is HTML, so it is wrapped in a body with a white background and black text
      // and loaded with no base URL.
      String closingTag = "</body>";
      String openingTag = "<body bgcolor='#ffffff' text='black'>";
      wvCaseRes.loadDataWithBaseURL(null, HtmlHelper.concat(openingTag, casename, closingTag), "text/html", "utf-8", null);
      // Starting from an empty list means a null media list simply yields no attachments.
      List<Media> medias = new ArrayList<>();
      if (complaint.getMedias() != null) {
        medias = new ArrayList<>(complaint.getMedias());
      }

      if (!medias.isEmpty()) {
        List<Slider> sliders = new ArrayList<>();
        // Each media item becomes a slider keyed by its id and showing its full image. The
        // attachment frame becomes visible only when there is at least one.
        for (Media media : medias) {
          Slider slider = new Slider.Builder()
                  .setUuid(String.valueOf(media.getId()))
                  .setScript(null)
                  .setImage(media.getFull_image())
                  .build();
          sliders.add(slider);
        }
        sliderAdapter.setSliders(sliders, 1);
        frameAttachment.setVisibility(View.VISIBLE);
      }
      if (mode == 7) {
        title = getString(R.string.label_enquiry_detail).toUpperCase();
        descLabel = getString(R.string.label_enquiry_desc);
        rowSubCategory.setVisibility(View.GONE);
        row3.setVisibility(View.GONE);

        // A type containing "ebil" shows the e-bill label; otherwise the category object's name is
        // used.
        if (complaintType != null && complaintType.toLowerCase().contains("ebil")) {
          categoryName = getString(R.string.label_e_bill);
        } else {
          categoryName = complaint.getCategory().getName();
        }
        typeName = "";
        description = complaint.getEnquiryDescription();
        complaintStatus = complaint.getTicketStatusFormatted();
        frameStatus.setVisibility(View.VISIBLE);
      } else if (mode == 9) {
        title = getString(R.string.label_reconnection).toUpperCase();
        descLabel = getString(R.string.label_enquiry_desc);
        rowSubCategory.setVisibility(View.GONE);
        row3.setVisibility(View.GONE);

        categoryName = complaint.getCategory_name();
        typeName = "";
        description = complaint.getEnquiryDescription();
        complaintStatus = complaint.getTicketStatusFormatted();
        frameStatus.setVisibility(View.VISIBLE);
      } else {
        // Marks a plain complaint so that onBackPressed can offer the rating dialog.
        mode = 123;
        categoryName = complaint.getCategory().getCategory_name();
        typeName = complaint.getType() != null ? complaint.getType().getType_name() : "-";
        description = complaint.getComplaint_description();
        complaintStatus = complaint.getComplaint_status();
        title = getString(R.string.label_complaint_detail).toUpperCase();
        descLabel = getString(R.string.label_complaint_desc);
        // The account number takes precedence over location. A non-empty account id shows row2;
        // otherwise a non-null location shows row3. With neither, both rows keep their layout
        // visibility.
        if (complaint.getAccount_id() != null && !complaint.getAccount_id().isEmpty()) {
          row2.setVisibility(View.VISIBLE);
          row3.setVisibility(View.GONE);
        } else if (complaint.getLocation() != null) {
          row2.setVisibility(View.GONE);
          row3.setVisibility(View.VISIBLE);
        }

        if (workOrderStatus != null) {
          frameOrderStatus.setVisibility(View.VISIBLE);
          List<History> activities =  new ArrayList<>();
          List<HeadWorkOrder> woHeads = new ArrayList<>();
          for (History history : complaint.getHistoryList()) {
            // Keeps only entries that have a work order status, a status containing "work in
            // progress" and a work order type.
            if (history.getWork_order_status() != null && !history.getWork_order_status().isEmpty()) {
              if (history.getStatus() != null && !history.getStatus().isEmpty() &&
                      history.getStatus().toLowerCase().contains("work in progress")) {
                if (history.getWork_order_type() != null && !history.getWork_order_type().isEmpty()) {
                  activities.add(history);
                }
              }
            }
          }
          // Groups the kept entries by adjusted work order type name. A null name makes groupingBy
          // throw NullPointerException, and the map's key order is not sorted.
          Map<String, List<History>> activitiesByWOType = activities.stream().collect(Collectors.groupingBy(History::getWork_order_type_adjust_name));
          int alpha = 0;
          // Ids count up in map iteration order, and then the list is reversed: keys A, B, C
          // become C(2), B(1), A(0).
          for (String key : activitiesByWOType.keySet()) {
            HeadWorkOrder woHead = new HeadWorkOrder.Builder()
                    .setId(alpha)
                    .setTitle(key)
                    .setHistories(activitiesByWOType.get(key))
                    .build();
            woHeads.add(woHead);
            alpha++;
          }
          Collections.reverse(woHeads);
          workOrderAdapter.setOrders(woHeads);
        }
        frameComplaintStatus.setVisibility(View.VISIBLE);
        int grey = getResources().getColor(R.color.grey_new);
        int black = getResources().getColor(R.color.black);
        int green = getResources().getColor(R.color.neon_green);
        ticketStatus = complaint.getTicketStatus();
        int progressColor = grey;
        int newColor = black;
        int completeColor = green;
        // Colours for the new, in-progress and complete steps: status 1 gives black, green, grey;
        // status 3 gives black, black, green; any other status gives green, grey, grey.
        switch (ticketStatus) {
          case 1:
            completeColor = grey;
            progressColor = green;
            break;
          case 3:
            progressColor = black;
            break;
          default:
            newColor = green;
            completeColor = grey;
            break;
        }

        frameNew.setCardBackgroundColor(newColor);
        textNew.setTextColor(newColor);
        frameProgress.setCardBackgroundColor(progressColor);
        lineProgress.setBackgroundColor(progressColor);
        textProgress.setTextColor(progressColor);
        frameComplete.setCardBackgroundColor(completeColor);
        lineComplete.setBackgroundColor(completeColor);
        textComplete.setTextColor(completeColor);
        // The stored rating is shown only when the case counts as closed (status 3, or status text
        // containing "close") and already has a rating.
        if ((ticketStatus == 3) || (complaintStatus != null && complaintStatus.toLowerCase().contains("close"))) {
          if (complaint.isHave_complete_rating()) {
            ratingBar.setRating(complaint.getRate());
            ratingBar.setVisibility(View.VISIBLE);
          }
        }
      }

      tvCat.setText(categoryName);
      tvSubCat.setText(typeName);
      tvStatus.setText(complaintStatus);
      tvDesc.setText(description);
      tvTitle.setText(title);
      complaintDesc.setText(descLabel);
      // The other row's visibility is set on every load from the settings flag.
      if (settings.shouldHideOtherRow()) {
        row.setVisibility(View.GONE);
      } else {
        row.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void onOptionSelected(int newValue, Object data) {

  }

  /**
   * Converts the tapped slider set into image announcements with no descriptions, then opens the
   * gallery at the tapped index. The message argument is not read.
   */
  @Override
  public void onImageClick(ChatMessage message, List<Slider> slides, int index) {
    List<Announcement> announcements = new ArrayList<>();
    for (Slider slider : slides) {
      Announcement anno = new Announcement.Builder()
              .setMediaType("image")
              .setDescription(null)
              .setMediaUrl(slider.getImage())
              .build();
      announcements.add(anno);
    }
    NewsGalleryActivity.start(this, announcements, index);
  }

  @Override
  public void onLoadError(Throwable error) {
    // Logs the error and lets ErrorHandler display it to the user.
    Logger.logWarning("ERROR", error.toString());
    ErrorHandler errorHandler = new ErrorHandler(this);
    errorHandler.showError(error);
  }

  @Override
  public void onRestartClick() {

  }

  @Override
  public void onBackPressed() {
    if (mode == 1) {
      MainActivity.openMain(this);
    } else if (((mode == 123) && (ticketStatus == 3) || ((mode == 123) && (complaintStatus != null && complaintStatus.toLowerCase().contains("close")))) && !complaintList.isHave_complete_rating()) {
      int style = R.style.AlertDialogTheme;
      AlertDialog.Builder builder = new AlertDialog.Builder(this, style);
      builder.setTitle(getString(R.string.label_alert))
              .setMessage(getString(R.string.label_not_rate))
              .setCancelable(false)
              .setPositiveButton(getString(R.string.label_ok_2), (dialog, which) -> {
                dialog.dismiss();
                String id = complaintList.getTicket_number();
                mode = 999;
                Fragment complaintRatingFragment = new ComplaintRatingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                complaintRatingFragment.setArguments(bundle);
                // commitAllowingStateLoss lets the transaction run even after state has been
                // saved, but the change can be lost if the activity is restored.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.popup_container, complaintRatingFragment)
                        .addToBackStack(null).commitAllowingStateLoss();
              })
              .setNegativeButton(getString(R.string.label_no_tq), (dialog, which) -> {
                dialog.dismiss();
                finish();
              })
              .show();
    } else {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
