/*
 * Shows the inbox messages of one category and lets the user open one, or select messages and
 * delete them. onCreate reads the category from the intent, and every onResume calls onRefresh,
 * which asks the presenter for the inbox. The presenter answers through onSuccess or onError, and
 * onSuccess branches on the response type. An inbox list rebuilds filteredInboxes for the category
 * and resets selection. A BasicResponse shows its message and fetches again. A ReadResponse opens
 * a detail screen chosen by the type id of selectedInbox, which onItemClick sets. inboxes holds
 * all fetched items and carries their selection flags, while the adapter is given filteredInboxes.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.request.DeleteInboxRequest;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.InboxResponse;
import com.brivotro.cris.mobile.client.entity.response.ReadResponse;
import com.brivotro.cris.mobile.model.inbox.Inbox;
import com.brivotro.cris.mobile.model.inbox.InboxCategory;
import com.brivotro.cris.mobile.model.inbox.Payload;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.ui.main.fragment.ComplaintDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.NewsDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.detail.PressReleaseDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.detail.NewPreferredLocationDetailActivity;
import com.brivotro.cris.mobile.ui.main.fragment.pager.two.pks.PksActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;
import com.brivotro.cris.mobile.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BillLanguage;
import unnamed.HtmlHelper;

public class InboxActivity extends BaseActivity implements InboxAdapter.InboxActionListener,
        SwipeRefreshLayout.OnRefreshListener, ObjectResultCallback {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_edit)
    TextView cancel;
    @BindView(R.id.fl_delete)
    FrameLayout trash;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.card_delete)
    CardView cardDelete;
    @BindView(R.id.delete_all)
    TextView deleteAll;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.frame_recycler)
    LinearLayout frameRecycler;

    /**
     * Every item from the last fetch, across all categories; selection flags live on these
     * objects, and onItemCheckChanged and selectAllItems work on this list.
     */
    List<Inbox> inboxes = new ArrayList<>();
    /**
     * Items of inboxes that match category; it is cleared and refilled in place on each fetch and
     * handed to the adapter.
     */
    List<Inbox> filteredInboxes = new ArrayList<>();
    /**
     * 0 while browsing and 1 after the trash icon turned selection on; onDeleteSelectionClicked
     * acts only at 0, and cancel or a new list resets it to 0.
     */
    int selectionMode = 0;
    /**
     * Flips on each delete-all toggle: true means the next toggle marks every item, false means it
     * unmarks them.
     */
    boolean selectAll = true;
    InboxPresenter presenter;
    InboxAdapter adapter;
    /**
     * Read from the "content" extra in onCreate; onSuccess filters by its type id, so it has to be
     * set before a list arrives.
     */
    InboxCategory category;
    /**
     * The item tapped last; a ReadResponse uses its type id and payload to choose the screen to
     * open.
     */
    Inbox selectedInbox;

    @BindView(R.id.image_empty) ImageView imageEmpty;
    @BindView(R.id.second_empty_text) TextView secondEmptyText;
    @BindView(R.id.ll_empty) RelativeLayout llEmpty;
    @BindView(R.id.last_empty) TextView lastEmpty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        buildComponent().inject(this);
        // The view is attached here, before onResume starts the first fetch.
        presenter.attachView(this);
        cancel.setText(getString(R.string.label_cancel));
        adapter = new InboxAdapter(this);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HtmlHelper.setUpRecyclerView(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // The delete button starts unclickable with a count of 0, and the trash icon stays hidden
        // until a fetch returns items.
        updateDeleteCount(0);
        trash.setVisibility(View.GONE);

        Intent data = getIntent();
        if (data != null) {
            category = data.getParcelableExtra("content");
            title.setText(category.getType());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again every time the screen comes back into view, and meanwhile shows the
        // current filteredInboxes at once.
        onRefresh();
        if (adapter != null)
            adapter.setItems(filteredInboxes, preferences.getLanguage());
    }

    @Override
    public void onLoading() {
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off here; onLoading turns it back on when the presenter reports
        // loading.
        swipeLayout.setRefreshing(false);
        presenter.fetchPayStatus(0);
    }

    @Override
    public void onItemClick(int position, Inbox inbox) {
        // Marks the tapped item read by matching slugs and puts the tapped object at that index;
        // an item already read is left untouched. For example, tapping unread slug "a" sets its
        // read flag and stores it over the entry whose slug is "a".
        for(int i = 0; i < inboxes.size(); i++) {
            if (!inbox.isRead()) {
                if (inboxes.get(i).getSlug().equals(inbox.getSlug())) {
                    inbox.setIsRead(true);
                    inboxes.set(i, inbox);
                }
            }
        }

        this.selectedInbox = inbox;

        // Sends a one-element id list, built with the same DeleteInboxRequest type that deletion
        // uses, to archiveInbox.
        List<String> ids = new ArrayList<>();
        ids.add(inbox.getSlug());
        DeleteInboxRequest deleteInboxRequest = new DeleteInboxRequest.Builder()
                .setId(ids.toArray(new String[ids.size()])).build();

        presenter.archiveInbox(deleteInboxRequest);
    }

    @Override
    public void onItemCheckChanged(int position, boolean isSelected, Inbox inbox) {
        // Sets the flag on each item whose slug matches, then counts all selected items in the
        // same pass, so the new flag is counted. For example, with two items already selected,
        // checking a third gives a count of 3.
        int deleteCount = 0;
        for(Inbox i: inboxes){
            if(i.getSlug().equals(inbox.getSlug())) {
                i.setIsSelected(isSelected);
            }
            if(i.isSelected())
                deleteCount++;
        }
        updateDeleteCount(deleteCount);
    }

    @Override
    public void onSuccess(Object object) {
        swipeLayout.setRefreshing(false);
        if(object instanceof InboxResponse) {
            InboxResponse inboxResponse = (InboxResponse) object;
            // inboxes becomes a new list copied from the response data.
            inboxes = new ArrayList<>(inboxResponse.getData());

            if (preferences.getInboxList() != null && !preferences.getInboxList().isEmpty()) {
                // A LinkedHashSet keeps the stored items first, in their order, and adds each
                // fetched item that is not equal to a stored one.
                Set<Inbox> oldValues = new LinkedHashSet<>(preferences.getInboxList());
                oldValues.addAll(inboxes);
                List<Inbox> newValues = new ArrayList<>(oldValues);
            } else {
                preferences.setInboxList(inboxes); // Set default data
                List<Inbox> temp = preferences.getInboxList();
            }

            // Filter Data;

            filteredInboxes.clear();
            for (Inbox inbox : inboxes) {
                // Category 7 also takes items of type 11, and every category takes items of its
                // own type. For example, a category with type id 7 shows items of type 7 and 11,
                // while one with type id 11 shows only type 11.
                if ((category.getTypeId() == 7 && inbox.getTypeId() == 7)
                        || (category.getTypeId() == 7 && inbox.getTypeId() == 11)
                        || inbox.getTypeId() == category.getTypeId()) {
                    filteredInboxes.add(inbox);
                }
            }
            adapter.setItems(filteredInboxes, preferences.getLanguage());
            // Each new list leaves selection mode with a delete count of 0.
            selectionMode = 0;
            updateDeleteCount(0);
            setSelectionMode(false);

            // With no matching items, the trash icon and the list are hidden and the empty view
            // shows the message icon and the no-inbox text, formatted with an empty argument.
            if (filteredInboxes.size() == 0) {
                trash.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);

                imageEmpty.setImageDrawable(getResources().getDrawable(R.drawable.ic_message));
                secondEmptyText.setText(getString(R.string.label_no_inbox_list,""));
                lastEmpty.setVisibility(View.GONE);

            } else {
                trash.setVisibility(View.VISIBLE);
                frameRecycler.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }

            // The unread count comes from the whole response, not just this category; the local
            // filteredInboxes here is a separate list from the field.
            List<InboxCategory> inboxCategories = Helper.createInboxCategories(this, preferences);
            List<Inbox> filteredInboxes = Helper.filterUnreadInbox(inboxCategories, inboxResponse.getData());
            preferences.setUnreadCount(filteredInboxes.size());
        }

        // Shows the server message, then fetches the list again so it reflects the change.
        if(object instanceof BasicResponse) {
            BasicResponse basicResponse = (BasicResponse) object;
            DialogUtils.showMessage(basicResponse.getMessage(), this);
            presenter.fetchPayStatus(0);
        }

        if(object instanceof ReadResponse) {
            ReadResponse readResponse = (ReadResponse) object;
            // Relies on selectedInbox having been set by onItemClick; the payload's item id
            // identifies the content that the target screen opens.
            Payload payload = selectedInbox.getPayload();
            String id = payload.getItemId();
            // Type 1 and every unlisted type open InboxDetailActivity with the whole item. Types 6
            // and 7 share the complaint screen. Type 3 opens press releases when the lowercased
            // payload type contains "press"; for example, "Press Release" matches, and any other
            // type opens the news screen.
            switch (selectedInbox.getTypeId()) {
                case 1:
                    InboxDetailActivity.start(this, selectedInbox);
                    break;
                case 2:
                    NewsDetailActivity.start(this, id, 3);
                    break;
                case 3:{
                    if (selectedInbox.getPayload().getType().toLowerCase().contains("press")) {
                        PressReleaseDetailActivity.start(this, id, 2);
                    } else {
                        NewsDetailActivity.start(this, id, 3);
                    }
                    break;
                }
                case 4:
                    NewPreferredLocationDetailActivity.start(this, id, payload.getItemName(), payload.getItemType(), 0, null);
                    break;
                case 6:
                case 7:
                    ComplaintDetailActivity.start(this, id, selectedInbox.getTypeId(), payload.getSubType());
                    break;
                case 9:
                    // When the stored language equals the English code getItemId is used,
                    // otherwise getItemIdBm.
                    PksActivity.start(this, preferences.getLanguage().equals(BillLanguage.ENGLISH.getCode()) ? payload.getItemId() : payload.getItemIdBm(), "");
                    break;
                default:
                    InboxDetailActivity.start(this, selectedInbox);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Stops the spinner before ErrorHandler shows the error.
        swipeLayout.setRefreshing(false);
        new ErrorHandler(this).showError(throwable);
    }

    @OnClick(R.id.iv_back)
    void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_edit)
    void onCancelClicked() {
        selectionMode = 0;
        selectAllItems(false);
        updateDeleteCount(0);
        setSelectionMode(false);
    }

    @OnClick(R.id.fl_delete)
    void onDeleteSelectionClicked() {
        // Only switches on from browsing; once selection is on, setSelectionMode hides the trash
        // icon.
        if (selectionMode == 0) {
            selectionMode = 1;
            setSelectionMode(true);
        }
    }

    @OnClick(R.id.delete_all)
    void onDeleteAllClicked() {
        // Starting with selectAll true, this marks every item and sets selectAll to false.
        // Pressing No then calls selectAllItems(false) and sets it back to true, undoing the
        // marks.
        selectAllItems(selectAll);
        selectAll = !selectAll;
        adapter.notifyDataSetChanged();
        showConfirmDialog(0, getString(R.string.label_alert), getString(R.string.label_delete_all_description));
    }

    @OnClick(R.id.delete)
    void onDeleteClicked() {
        // Deletes only the checked items; updateDeleteCount keeps this button clickable only while
        // at least one item is selected.
        showConfirmDialog(1, getString(R.string.label_alert), getString(R.string.label_delete_description));
    }

    // deleteAll is 0 to delete every listed item, otherwise only the selected ones are deleted
    private void showConfirmDialog(int deleteAll, String title, String message) {

        // initDialog runs first so that the static getters below return the views of the dialog it
        // has just set up.
        DialogUtils.initDialog(this);
        Dialog dialog = DialogUtils.getDialog();
        DialogUtils.getTitleView().setText(title);
        DialogUtils.getMessageView().setText(message);
        DialogUtils.getPositiveButton().setText(getString(R.string.label_yes));
        DialogUtils.getNegativeButton().setText(getString(R.string.label_no));
        DialogUtils.getExtraView().setVisibility(View.GONE);
        DialogUtils.getMessageView().setGravity(Gravity.CENTER);
        DialogUtils.getDialog().setCanceledOnTouchOutside(false);
        DialogUtils.getNegativeButton().setOnClickListener(view -> {
            if (deleteAll == 0) {
                selectAllItems(selectAll);
                selectAll = !selectAll;
                adapter.notifyDataSetChanged();
            }
            dialog.dismiss();
        });

        // For delete-all the ids are every item the adapter holds, whether checked or not;
        // otherwise only the checked ones. For example, three items with one checked send 3 ids or
        // 1 id.
        DialogUtils.getPositiveButton().setOnClickListener(view -> {
            List<String> ids = new ArrayList<>();

            for(Inbox i: adapter.getItems()) {
                if(deleteAll == 0) {
                    ids.add(i.getSlug());
                } else {
                    if(i.isSelected()) {
                        ids.add(i.getSlug());
                    }
                }
            }

            Logger.logWarning(deleteAll == 0 ? "DELETE ALL": "DELETE SELECT", ids.size()+"");
            DeleteInboxRequest deleteInboxRequest = new DeleteInboxRequest.Builder()
                    .setId(ids.toArray(new String[ids.size()])).build();

            presenter.deleteInbox(deleteInboxRequest);
            dialog.dismiss();
        });
    }

    /**
     * Works on inboxes, so items of every category are marked, not only the shown ones.
     */
    private void selectAllItems(boolean isSelected) {
        for(Inbox i: inboxes) {
            i.setIsSelected(isSelected);
        }
    }

    /**
     * Selection mode shows the delete card and the cancel text and hides the trash icon; leaving
     * it does the reverse.
     */
    private void setSelectionMode(boolean isSelectionMode) {
        int visibility = isSelectionMode ? View.VISIBLE: View.GONE;
        adapter.setSelectionMode(isSelectionMode);
        cardDelete.setVisibility(visibility);
        cancel.setVisibility(visibility);
        trash.setVisibility(isSelectionMode ? View.GONE : View.VISIBLE);
    }

    private void updateDeleteCount(int count) {
        // An unclickable button does not fire onDeleteClicked on a tap, so a count of 0 cannot
        // start a delete.
        delete.setClickable(count >= 1);
        delete.setText(getString(R.string.label_delete_no, String.valueOf(count)));
    }

    /**
     * Stores the category under "content", the key onCreate reads.
     */
    public static void start(Activity activity, InboxCategory category) {
        Intent intent = new Intent(activity, InboxActivity.class);
        intent.putExtra("content", category);
        activity.startActivity(intent);
    }
}
