/*
 * Shows a selectable list of phone codes and reports either the choice or a close back to a
 * PhoneCodeListener. newInstance serialises the given object to JSON in the arguments, and
 * onViewCreated parses it back into PhoneCode items for the adapter. Tapping a PhoneCode notifies
 * the listener and then pops the back stack. The close frame does the same, passing a result code
 * taken from the canCancel argument.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.PhoneCode;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.HtmlHelper;

public class PhoneCodeChatFragment extends BaseFragment implements ChatBotModalAdapter
        .OnItemClickListener {
    private PhoneCodeListener listener;
    /**
     * Assigned, together with title, by PhoneCodeChatFragment_ViewBinding, which must run before
     * onViewCreated uses them.
     */
    RecyclerView recyclerView;

    TextView title;

    ChatBotModalAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(R.string.label_phone_code_title);
        adapter = new ChatBotModalAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HtmlHelper.setup(recyclerView);
        // requireNonNull throws if the fragment is no longer attached to an activity.
        recyclerView.addItemDecoration(new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        if (getArguments() != null) {
            // The anonymous TypeToken subclass keeps the ArrayList<PhoneCode> element type that
            // Gson needs to build PhoneCode objects instead of maps.
            List<PhoneCode> phoneCodes = new Gson().fromJson(getArguments().getString("object"), new TypeToken<ArrayList<PhoneCode>>() {
            }.getType());
            // An empty list leaves the adapter with no items.
            if (phoneCodes.size() == 0) {
                return;
            }
            adapter.setItems(new ArrayList<>(phoneCodes));
        }
    }

    public static PhoneCodeChatFragment newInstance(String type, Object o, boolean auth) {
        PhoneCodeChatFragment fragment = new PhoneCodeChatFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        // o must serialise to a JSON array of phone-code objects for onViewCreated to read it
        // back.
        String jString = gson.toJson(o);
        args.putString("object", jString);
        args.putString("type", type);
        args.putBoolean("canCancel", auth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position, Object object) {
        if (object instanceof PhoneCode) {
            final PhoneCode selectedCode = (PhoneCode) object;
            listener.onPhoneCodeSelected(selectedCode);
            // The listener is told first, then this fragment is removed from the back stack.
            getFragmentManager().popBackStack();
        }
    }


    public void setListener(PhoneCodeListener listener) {
        this.listener = listener;
    }

    protected void onCloseClick() {
        final Bundle args = getArguments();
        // Arguments must exist, as set by newInstance; canCancel true sends -1 to the listener and
        // false sends 1000.
        if (args.getBoolean("canCancel")) {
            listener.onModalClose(-1);
        } else {
            listener.onModalClose(1000);
        }
        getFragmentManager().popBackStack();
    }

    public interface PhoneCodeListener {
        void onPhoneCodeSelected(PhoneCode code);
        void onModalClose(int code);

    }
}
