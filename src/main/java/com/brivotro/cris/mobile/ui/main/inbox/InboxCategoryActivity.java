/*
 * Lists inbox categories with unread counts and opens InboxActivity for a tapped one. onCreate
 * injects and attaches the presenter, then shows Helper's categories. Each onResume asks the
 * presenter to load the inbox, and the result arrives through the ObjectResultCallback methods.
 * onSuccess rebuilds the list in Helper's order, with counts summed from the grouped response, and
 * swaps it into the adapter.
 */
package com.brivotro.cris.mobile.ui.main.inbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.InboxCategoryResponse;
import com.brivotro.cris.mobile.model.inbox.InboxCategory;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ObjectResultCallback;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The inbox categories with their unread counts. The categories, their order and labels come
 * from Helper.createInboxCategories; the counts come from the grouped inbox. A tap opens that
 * category's messages.
 */
public class InboxCategoryActivity extends BaseActivity implements ObjectResultCallback {

    /**
     * Written by InboxMembersInjector; must stay visible to that package.
     */
    InboxPresenter presenter;

    private CategoryAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InboxCategoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_category);
        // This must run before attachView, because presenter is set only by injection and is null
        // until then.
        buildComponent().inject(this);
        presenter.attachView(this);

        // Both views are checked for null before use, so a layout without a title or toolbar still
        // works.
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.label_inbox));
        }
        if (cToolbar != null) {
            setSupportActionBar(cToolbar);
            cToolbar.setNavigationOnClickListener(v -> finish());
        }

        adapter = new CategoryAdapter();
        // This list shows straight away, before any counts arrive. onSuccess later replaces it
        // with one built the same way.
        adapter.categories = Helper.createInboxCategories(this, requestManager);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts change while a category is open, so they are reloaded on every return.
        presenter.loadInbox(true);
    }

    @Override
    protected void onDestroy() {
        // Null is passed before the superclass teardown, so the presenter is handed no view in
        // place of this activity.
        presenter.attachView(null);
        super.onDestroy();
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    /**
     * Category 7 also counts type 11 enquiries, as the message list shows both under it.
     */
    @Override
    public void onSuccess(Object body) {
        hideLoading();
        // hideLoading runs first, so the spinner goes away even when the body is of another type;
        // the counts already shown are then kept.
        if (!(body instanceof InboxCategoryResponse)) {
            return;
        }
        List<InboxCategory> groups = ((InboxCategoryResponse) body).getData();
        List<InboxCategory> categories = new ArrayList<>();
        // Worked case: groups of type 7 with 2 unread, type 11 with 3 and type 4 with 1 give
        // category 7 a count of 5 and category 4 a count of 1. A group whose type matches no
        // category adds to none. A null group list leaves every count at 0.
        for (InboxCategory category : Helper.createInboxCategories(this, requestManager)) {
            int unread = 0;
            if (groups != null) {
                for (InboxCategory group : groups) {
                    if (group.getTypeId() == category.getTypeId()
                            || (category.getTypeId() == 7 && group.getTypeId() == 11)) {
                        unread += group.getTotalUnread();
                    }
                }
            }
            // A fresh category carries the summed count, while the type id and label come from
            // Helper's item, so Helper's order is kept.
            categories.add(Helper.createInboxCategory(category.getTypeId(), category.getType(), unread));
        }
        adapter.categories = categories;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable error) {
        hideLoading();
        new ErrorHandler(this).showError(error);
    }

    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

        List<InboxCategory> categories = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_inbox_category, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            InboxCategory category = categories.get(position);
            holder.title.setText(category.getType());
            holder.count.setText(String.valueOf(category.getUnread()));
            // A count of 0 hides the badge rather than showing "0".
            holder.count.setVisibility(category.getUnread() > 0 ? View.VISIBLE : View.GONE);
            // The lambda captures the category bound to this row, so a row that is rebound later
            // gets a new listener with its own category.
            holder.itemView.setOnClickListener(v ->
                    InboxActivity.start(InboxCategoryActivity.this, category));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView count;

            ViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
                count = itemView.findViewById(R.id.tv_count);
            }
        }
    }
}
