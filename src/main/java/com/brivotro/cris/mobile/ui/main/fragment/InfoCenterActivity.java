/*
 * Runs a chatbot conversation screen. On the first onResume it builds the message list and the
 * attachment strip, then sends "init_chat". Each reply reaches onChatReceived, which shows the
 * bot's messages one at a time on a two-second timer. Each message is routed by its notes and type
 * to plain text, choices, sliders, link or dialer triggers, bottom fragments, a phone-code picker
 * or the picture box. User input comes back through the listener callbacks: typed text, option
 * taps, fragment results, addresses and pictures. Every request carries the same chatId until a
 * restart. The images and imageParts lists must stay index-aligned with the attachment adapter.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ChatResponse;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.model.Image;
import com.brivotro.cris.mobile.model.ImageList;
import com.brivotro.cris.mobile.model.Pdpa;
import com.brivotro.cris.mobile.model.PhoneCode;
import com.brivotro.cris.mobile.model.chat.ChatAction;
import com.brivotro.cris.mobile.model.chat.ChatLoading;
import com.brivotro.cris.mobile.model.chat.ChatMessage;
import com.brivotro.cris.mobile.model.chat.ChatRestart;
import com.brivotro.cris.mobile.model.chat.DataChat;
import com.brivotro.cris.mobile.model.chat.NormalMessage;
import com.brivotro.cris.mobile.model.chat.Slider;
import com.brivotro.cris.mobile.model.chat.SliderImage;
import com.brivotro.cris.mobile.model.map.Address;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.common.ChatCallback;
import com.brivotro.cris.mobile.ui.main.fragment.chat.AttachementViewActivity;
import com.brivotro.cris.mobile.ui.main.fragment.chat.AttachmentAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ChatBotAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ModalChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.chat.PhoneCodeChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ChatPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery.NewsGalleryActivity;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AttachmentListener;
import unnamed.ChatActionListener;
import unnamed.ChatView;
import android.support.media.ExifInterface;
import unnamed.FileUtils;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.PdpaView;
import okhttp3.RequestBody;

/**
 * Acts as the callback target for the chat and attachment adapters, the bottom fragments and the
 * presenter, so most public methods here are entered from those objects rather than from this
 * class.
 */
public class InfoCenterActivity extends BaseActivity implements PdpaView, ChatCallback, ChatActionListener, ModalChatFragment.ModalResultListener, PhoneCodeChatFragment.PhoneCodeListener, ChatView, AttachmentListener, PdpaChatFragment.PdpaAnswerListener, MyStatusFragment.StatusListener {

    EditText inputChat;
    CardView addImage;
    TextView textImage;
    LinearLayout imageBox;
    LinearLayout textBox;

    LinearLayoutManager layoutManager;
    LinearLayoutManager attachmentLayoutManager;
    /**
     * Lets onResume run setupRecyclerViews and initChat only once, so returning from the camera,
     * gallery or a viewer activity keeps the conversation and its chatId.
     */
    boolean firstResume = true;
    /**
     * Position in chatMessages of the next message the stepper will show; reset to 0 for every
     * server response.
     */
    int currentIndex = 0;
    /**
     * Picture limit taken from an "attachments" message. It stays 0 until such a message arrives,
     * so handleImageUri rejects every picture before then, because a count of 0 already satisfies
     * 0 >= 0.
     */
    int maxImages = 0;

    List<ChatMessage> chatMessages;
    NormalMessage normalMessage;
    RecyclerView recyclerview;
    RecyclerView recyclerview2;
    ImageView send;
    DataChat dataChat;
    /**
     * Assigned in initChat and sent as both chat_id and sender in every request built by
     * buildParams.
     */
    String chatId;
    Handler handler;
    /**
     * Shows one message and schedules itself again on handler; rebuilt for each server response.
     */
    Runnable chatStepper;
    /**
     * Every value sent through sendText is appended here; the list is only written to the log.
     */
    List<String> textRequests = new ArrayList<>();
    List<ChatAction> chatActions = new ArrayList<>();
    List<Image> images = new ArrayList<>();
    /**
     * Upload parts built from the rotated files, one per entry in images.
     */
    List<MultipartBody.Part> imageParts = new ArrayList<>();
    ChatBotAdapter chatAdapter;
    AttachmentAdapter attachmentAdapter;

    /**
     * Only the camera permission is checked before the picture source dialog opens.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
    };

    ChatPresenter chatPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_center);
        // The inject call runs before attachView; chatPresenter is not assigned anywhere else in
        // this class.
        getBuildComponent().inject(this);
        chatPresenter.attachView(this);

        stateHolder.trackScreen("Chatbot");

        inputChat.setHint(getString(R.string.label_write_reply));
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs again after every return from another activity, and a second run would
        // replace the adapter and start a new chat.
        if (firstResume) {
            firstResume = false;
            setupRecyclerViews();
            initChat();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with attachView in onCreate.
        chatPresenter.detachView();
    }

    /**
     * Builds a brand-new ChatBotAdapter on every call, so calling it again, as onRestartClick
     * does, drops all rows already shown.
     */
    private void setupRecyclerViews() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(true);

        chatAdapter = new ChatBotAdapter(this, new ArrayList<>());
        recyclerview.setAdapter(chatAdapter);

        chatAdapter.setListeners(this, this);
        // The first row of every conversation is the user's name.
        chatAdapter.addText(requestManager.getUserName());
        chatAdapter.notifyDataSetChanged();

        // keep the last message in view when the keyboard shrinks the list
        recyclerview.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list's bottom edge moved up, for example when the keyboard opens. The scroll is
            // posted so that it runs after the new layout is done and findViewByPosition sees the
            // resized list.
            if (bottom < oldBottom) {
                final int lastIndex = chatAdapter.getItemCount() - 1;
                recyclerview.post(() -> {
                    final View view = layoutManager.findViewByPosition(lastIndex);
                    final int offset;
                    if (view != null) {
                        // Offset is the negative height of the last row, so a 120 px row gives
                        // -120 for scrollToPositionWithOffset.
                        offset = 0 - view.getHeight();
                    } else {
                        // When the last row is not laid out, its height is unknown, so a very
                        // large negative offset is used in its place.
                        offset = -1_000_000;
                    }

                    layoutManager.scrollToPositionWithOffset(lastIndex, offset);
                });
            }
        });
        // onChanged fires only for whole-data-set notifications such as notifyDataSetChanged;
        // range insert and remove callbacks are not overridden here.
        chatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                final int lastIndex = chatAdapter.getItemCount() - 1;
                ViewGroup viewGroup = recyclerview;
                if (viewGroup != null) {
                    viewGroup.post(() -> {
                        final View view = layoutManager.findViewByPosition(lastIndex);
                        final int offset;
                        if (view != null) {
                            offset = 0 - view.getHeight();
                        } else {
                            offset = -1_000_000;
                        }

                        layoutManager.scrollToPositionWithOffset(lastIndex, offset);
                    });
                }
            }
        });

        attachmentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The manager is built vertical and then switched, so the attachment strip scrolls
        // horizontally.
        attachmentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerview2.setLayoutManager(attachmentLayoutManager);
        attachmentAdapter = new AttachmentAdapter(this, 0);
        attachmentAdapter.setListener(this);
        recyclerview2.setAdapter(attachmentAdapter);
    }

    /**
     * Starts the screen with request code 1, so the caller receives this activity's result in its
     * onActivityResult.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, InfoCenterActivity.class);
        activity.startActivityForResult(i, 1);
    }

    @SuppressLint("ResourceType")
    public void showModal(ChatMessage chatMessage) {

        addMessage(chatMessage);

        Fragment f = null;
        switch (chatMessage.getAdditionalParameters().getType()) {
            case "complaint_list_api":
                stateHolder.trackScreen("Complaint Status");
                Object data = chatMessage.getAdditionalParameters().getData();
                f = ModalChatFragment.newInstance("complaint", getString(R.string.label_complaint_list),
                        (List) data, false);
                break;
            case "account_list":
                Object accountData = chatMessage.getAdditionalParameters().getData();
                f = ModalChatFragment.newInstance("account_list", getString(R.string.label_account_list),
                        (List) accountData, true);
                break;
            case "maps":
                Object mapData = chatMessage.getAdditionalParameters().getData();
                LocationChatFragment mapFragment = LocationChatFragment.newInstance("maps", getString(R.string.label_set_location),
                        mapData, true);
                mapFragment.setListener(this);

                if (getFragmentManager() != null) {
                    Handler handler = new Handler();
                    // The method reference binds to the transaction built now; only
                    // commitAllowingStateLoss waits the 1000 ms.
                    handler.postDelayed(getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_up_normal, R.anim.slide_in_down,
                                    R.anim.slide_in_up_normal, R.anim.slide_in_down)
                            .replace(R.id.frame_container, mapFragment)
                            .addToBackStack(null)::commitAllowingStateLoss, 1000);
                }
                break;
            case "attachments": {
                // A new "attachments" request discards any earlier pictures, so the adapter,
                // images and imageParts all restart empty together.
                if (attachmentAdapter.getItemCount() > 0) {
                    attachmentAdapter.clearImages();
                    images.clear();
                    imageParts.clear();
                }
                // With zero items this shows the hint text and the add button again.
                updateImageVisibility();

                imageBox.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                String json = gson.toJson(chatMessage.getAdditionalParameters().getData());
                // getData returns a plain Object; serializing it to JSON and parsing that into
                // DataChat gives typed access to the validation limits.
                dataChat = gson.fromJson(json, DataChat.class);

                // Later picks are refused once the adapter holds this many pictures.
                maxImages = dataChat.getValidation().getMax();
                break;
            }
            case "pdpa": {

                // json to object
                Gson gson = new Gson();
                String json = gson.toJson(chatMessage.getAdditionalParameters().getData());
                Pdpa pdpa = gson.fromJson(json, Pdpa.class);

                // get pdpaKey
                String pdpaKey = null;
                // pdpaKey stays null when the payload or its key is missing, and the null is still
                // stored under "item_id".
                if (pdpa != null && pdpa.getPdpaKey() != null) {
                    pdpaKey = pdpa.getPdpaKey();
                }

                PdpaChatFragment pdpaFragment = new PdpaChatFragment();
                Bundle args = new Bundle();
                args.putString("item_id", pdpaKey);
                pdpaFragment.setArguments(args);
                pdpaFragment.listener = this;

                if (getFragmentManager() != null) {
                    Handler handler = new Handler();
                    handler.postDelayed(getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_up_normal, R.anim.slide_in_down,
                                    R.anim.slide_in_up_normal, R.anim.slide_in_down)
                            .replace(R.id.frame_container, pdpaFragment)
                            .addToBackStack(null)::commitAllowingStateLoss, 1000);
                }
                break;
            }
            case "status_list": {

                Object json = chatMessage.getAdditionalParameters().getData();
                MyStatusFragment statusFragment = new MyStatusFragment();
                Bundle args = new Bundle();
                Gson gson = new Gson();
                // The status data reaches the fragment as a JSON string in its arguments.
                args.putString("content", gson.toJson(json));
                statusFragment.setArguments(args);
                statusFragment.listener = this;

                if (getFragmentManager() != null) {
                    Handler handler = new Handler();
                    handler.postDelayed(getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_up_normal, R.anim.slide_in_down,
                                    R.anim.slide_in_up_normal, R.anim.slide_in_down)
                            .replace(R.id.frame_container, statusFragment)
                            .addToBackStack(null)::commitAllowingStateLoss, 1000);
                }
                break;
            }
        }

        // Only the "complaint_list_api" and "account_list" cases set f; the other cases commit
        // their own fragments above.
        if (f != null) {
            ((ModalChatFragment) f).setListener(this);
            ModalChatFragment finalF = (ModalChatFragment) f;
            if (getFragmentManager() != null) {
                Handler handler = new Handler();
                handler.postDelayed(getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_up_normal, R.anim.slide_in_down,
                                R.anim.slide_in_up_normal, R.anim.slide_in_down)
                        .replace(R.id.frame_container, finalF)
                        .addToBackStack(null)::commitAllowingStateLoss, 1000);
            }
        }
    }

    void onBackClicked() {
        finish();
    }

    void onAddImageClick() {
        eventBus.checkPermissions(this, permissions);
    }

    /**
     * The typed text is sent as both the request value and the user bubble. The text box stays
     * hidden until a later "text" message shows it again.
     */
    void onSendRequestClicked() {
        Utils.hideKeyboardIfFocused(this);
        String txtChat = inputChat.getText().toString();
        inputChat.setText(null);
        sendText(txtChat, txtChat);
        textBox.setVisibility(View.GONE);
    }

    void onSendImageClick() {

        // The picked pictures are shown in the conversation before the upload starts; showImages
        // skips an empty list.
        showImages(new ImageList.Builder().setImages(attachmentAdapter.getImages()).build());

        if (imageParts != null && !imageParts.isEmpty()) {
            // Pictures go out with no "message" field, only the fixed fields and the file parts.
            chatPresenter.sendChat(buildParams(null, null), imageParts);
        } else {
            chatPresenter.sendChat(buildParams(null, null), null);
        }

        imageBox.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        chatAdapter.addItem(new ChatLoading());
    }

    @Override
    public void onChatReceived(ChatResponse chatResponse) {
        chatMessages = chatResponse.getMessage();

        currentIndex = 0;

        handler = new Handler();

        // shows the received messages one by one, with a loading item in between
        chatStepper = () -> {
            if (currentIndex < chatMessages.size()) {

                ChatMessage message = chatMessages.get(currentIndex);

                String notes = message.getAdditionalParameters().getNotes();
                String dataType = message.getAdditionalParameters().getType();

                // A message without notes is treated as plain text.
                if (notes != null) {
                    switch (notes) {
                        case "conversation_choice":
                            handleConversationChoice(message);
                            break;
                        case "terminate_conversation":
                            handleTerminate(message);
                            break;
                        case "conversation_choice_modal":
                            showModal(message);
                            break;
                        case "clear_history":
                            handleClearHistory(message);
                            break;
                        case "slider":
                            handleSlider(message);
                            break;
                        case "trigger":
                            handleTrigger(message);
                            break;
                        case "text":

                            // A "text" message with no type is shown as a bubble. "phone_number"
                            // also opens the code picker. Any other type neither adds the message
                            // nor opens a picker, but the text box is still shown.
                            if (dataType == null) {
                                addMessage(message);
                            } else if (dataType.equalsIgnoreCase("phone_number")) {
                                handlePhoneNumber(message);
                            }

                            textBox.setVisibility(View.VISIBLE);
                            break;
                        default:
                            addMessage(message);
                            break;
                    }
                } else {
                    addMessage(message);
                }

                currentIndex++;

                // A loading row is added only when another message follows, so the last message
                // leaves none behind.
                if (currentIndex < chatMessages.size()) {
                    chatAdapter.addItem(new ChatLoading());
                    handler.postDelayed(chatStepper, 2_000);
                }
            }
        };

        chatStepper.run();
    }

    /**
     * Drops the trailing loading row, converts the payload to SliderImage, and keeps only sliders
     * whose image is non-null and non-empty. With three sliders, one of them having an empty
     * image, the bubble shows two. If none remain, nothing is added.
     */
    public void handleSlider(ChatMessage chatMessage) {
        chatAdapter.removeLoading(chatAdapter.getItemCount() - 1);

        // json to object
        Gson gson = new Gson();
        String json = gson.toJson(chatMessage.getAdditionalParameters().getData());
        SliderImage sliderImages = gson.fromJson(json, SliderImage.class);

        List<Slider> data = sliderImages.getSliders();

        List<Slider> mSlidersFilter = new ArrayList<>();

        for (Slider s : data) {
            if (!(s.getImage() == null || s.getImage().isEmpty())) {
                mSlidersFilter.add(s);
            }
        }

        // show images
        if (!mSlidersFilter.isEmpty()) {
            SliderImage m = new SliderImage.Builder()
                    .setSliders(mSlidersFilter)
                    .build();
            chatAdapter.addItem(m);
        }
    }

    public void handleTerminate(ChatMessage chatMessage) {
        addMessage(chatMessage);
        // The restart row follows the final message, so it sits at the bottom of the list.
        chatAdapter.addItem(new ChatRestart());
    }

    /**
     * Unlike addMessage, the trigger message is added even when its text is empty. A "link" type
     * opens the data as a URL after one second. A "phone" type opens the dialer with "tel:" plus
     * the data, which fills in the number without placing the call. getType must not be null here,
     * since equals is called on it.
     */
    public void handleTrigger(ChatMessage chatMessage) {
        chatAdapter.removeLoading(chatAdapter.getItemCount() - 1);
        chatAdapter.addItem(chatMessage);

        if (chatMessage.getAdditionalParameters().getType().equals("link")) {

            final String data = (String) chatMessage.getAdditionalParameters().getData();

            new Handler().postDelayed(() -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                startActivity(browserIntent);
            }, 1000);

        } else if (chatMessage.getAdditionalParameters().getType().equals("phone")) {
            final String data = (String) chatMessage.getAdditionalParameters().getData();
            new Handler().postDelayed(() -> {
                Uri number = Uri.parse("tel:" + data);
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            }, 1000);
        }
    }

    /**
     * Always removes the last row as a loading item. It then adds the message only when its text
     * is non-null and non-empty, so an empty bot reply only clears the loading row.
     */
    public void addMessage(ChatMessage message) {
        chatAdapter.removeLoading(chatAdapter.getItemCount() - 1);
        if (!(message.getText() == null || message.getText().isEmpty())) {
            chatAdapter.addItem(message);
        }
    }

    @Override
    public void onOptionSelected(int i, Object data) {

        if (data instanceof ChatMessage) {

            if (chatActions.size() >= 1) {
                chatActions.size();
            }

            ChatMessage message = (ChatMessage) data;

            if (!message.isShowTitle()) {
                chatAdapter.removeItem(chatAdapter.getItemCount() - 1);
            }

            ChatAction action = message.getChatAction();
            sendText(action.getValue(), action.getText());
        }

        if (data instanceof ChatAction) {
            ChatAction action = (ChatAction) data;
            chatAdapter.removeItem(chatAdapter.getItemCount() - 1);

            sendText(action.getValue(), action.getText());

            // The comparison is case-insensitive, so "Yes" and "NO" are not tracked, while any
            // other action logs its text and value.
            if (!(action.getValue().toLowerCase().equals("yes")) && !action.getValue().toLowerCase().equals("no")) {
                stateHolder.trackEvent("Text", "Chatbot", action.getText());
                stateHolder.trackEvent("Value", "Chatbot", action.getValue());
            }
        }
    }

    public void handleConversationChoice(ChatMessage chatMessage) {
        chatAdapter.removeLoading(chatAdapter.getItemCount() - 1);
        chatAdapter.addItem(chatMessage);
    }

    public void handleClearHistory(ChatMessage chatMessage) {
        // Removes every row, including the user-name row and any loading row, before showing the
        // message.
        chatAdapter.clearItems();
        chatAdapter.addItem(chatMessage);
    }

    public void handlePhoneNumber(ChatMessage chatMessage) {
        addMessage(chatMessage);

        Gson gson = new Gson();
        String json = gson.toJson(chatMessage.getAdditionalParameters().getData());
        dataChat = gson.fromJson(json, DataChat.class);

        PhoneCodeChatFragment fragment = PhoneCodeChatFragment.newInstance("phone_number", dataChat.getCodes(), false);

        fragment.setListener(this);

        // Committed after 500 ms with no custom animations, unlike the fragments opened in
        // showModal.
        new Handler().postDelayed(getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)::commitAllowingStateLoss, 500);

    }

    @Override
    public void onPhoneCodeSelected(PhoneCode code) {
        // Replaces whatever is typed with the chosen code; the user then adds the number and sends
        // it from the text box.
        inputChat.setText(code.getCode());
    }

    @Override
    public void onModalClose(int resultCode) {

        String value = null;
        String text = null;

        switch (resultCode) {
            case -1:
                text = getString(R.string.label_cancel_request);
                value = "cancel";
                break;
            case 1000:
                value = "continue";
                break;
            default:
                return;
        }

        sendText(value, text);
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logWarning("ERR", throwable.toString());
        ErrorHandler errorHandler = new ErrorHandler(this);
        ChatMessage message = new ChatMessage();
        message.setText(errorHandler.getErrorMessage(throwable));
        addMessage(message);
    }

    /**
     * Refuses the picture once the limit is reached. It then reads the EXIF orientation and writes
     * a rotated, downscaled copy. Only when that copy exists does it add entries to images,
     * imageParts and the adapter. If rotateImage returns null, nothing is added.
     */
    public void handleImageUri(final Uri uri) {

        if (attachmentAdapter.getItemCount() >= maxImages) {
            return;
        }

        final String imagePath = FileUtils.getPath(this, uri);
        File file = new File(imagePath);

        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Tag value 1 is used when the file has no orientation tag, and it leaves rotate at 0.
            int orientation = exif.getAttributeInt("Orientation", 1);

            // EXIF orientation values
            switch (orientation) {
                case 6:
                    rotate = 90;
                    break;
                case 3:
                    rotate = 180;
                    break;
                case 8:
                    rotate = 270;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        file = rotateImage(file, rotate);
        if (file == null) {
            return;
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // Every picture is sent under the same form field "files[]", with the temp file's name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("files[]", file.getName(), requestFile);

        Image v = new Image.Builder()
                .setUri(uri)
                .setPath(file.getAbsolutePath())
                .build();

        // images, imageParts and the adapter's items share one index per picture. onDeleteClick
        // drops the same position from all three, so they must only be changed together.
        images.add(v);

        attachmentAdapter.setImages(images);
        attachmentAdapter.notifyDataSetChanged();
        imageParts.add(body);

        updateImageVisibility();
    }

    /**
     * Reads the file twice. The first pass fills only the dimensions, and the second decodes with
     * a power-of-two sample size. Then the bitmap is rotated and written as a JPEG. Any exception
     * is logged and returns null, which makes handleImageUri skip the picture.
     */
    public File rotateImage(File file, int rotate) {

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;

            // First decode with inJustDecodeBounds=true to check dimensions
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            int scale = 1;
            // Doubles scale while both halved dimensions stay at least 80. For bounds of 800 by
            // 600: scale 1 gives 400 and 300, so it becomes 2; 200 and 150 make it 4; at 4 the
            // values are 100 and 75, and 75 < 80 stops the loop. The decode then uses sample size
            // 4.
            while (options.outWidth / scale / 2 >= 80
                    && options.outHeight / scale / 2 >= 80) {
                scale *= 2;
            }

            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            scaledOptions.inSampleSize = scale;
            fis = new FileInputStream(file);
            Bitmap bMap = BitmapFactory.decodeStream(fis, null, scaledOptions);
            fis.close();

            Matrix mat = new Matrix();
            mat.postRotate(rotate);

            // The matrix applies the EXIF angle; with rotate 0 this still produces a new bitmap of
            // the same orientation.
            bMap = Bitmap.createBitmap(bMap, 0, 0, bMap.getWidth(), bMap.getHeight(), mat, true);
            // Each call creates a new "chat_" file in the cache directory, and its path becomes
            // the Image path opened by the attachment viewer.
            file = File.createTempFile("chat_", ".jpg", getCacheDir());

            // Writes the rotated, downscaled JPEG to a new file in the cache directory. The caller
            // then builds the upload part from this file.
            FileOutputStream fout = new FileOutputStream(file);
            bMap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.close();
            return file;
        } catch (Exception e) {
            Logger.logWarning("Exception", e.toString());
            return null;
        }
    }

    /**
     * Records the value, shows text as a user bubble (nothing when text is null), and sends the
     * value as the "message" field. After the add, the list holds at least one entry, so index
     * always points at the value just added.
     */
    private void sendText(String value, String text) {

        textRequests.add(value);
        addUserMessage(text);

        int index = textRequests.size() < 1 ? 0 : textRequests.size() - 1;
        Logger.logWarning("TEXT REQ LIST", textRequests.toString());
        Logger.logWarning("TEXT REQ", textRequests.get(index) + " -> " + value);
        chatPresenter.sendChat(buildParams(value, null), null);
    }

    /**
     * With no pictures it also empties images and imageParts, keeping them in line with the
     * adapter. At the limit it hides the add button, and below it shows the button again. For
     * example, with a limit of 3, two pictures show the button and three hide it.
     */
    private void updateImageVisibility() {
        if (attachmentAdapter.getItemCount() == 0) {
            textImage.setVisibility(View.VISIBLE);
            addImage.setVisibility(View.VISIBLE);
            images.clear();
            imageParts.clear();
        } else {
            textImage.setVisibility(View.GONE);
            if (attachmentAdapter.getItemCount() == maxImages) {
                addImage.setVisibility(View.GONE);
                attachmentAdapter.notifyDataSetChanged();
            } else if (attachmentAdapter.getItemCount() < maxImages) {
                addImage.setVisibility(View.VISIBLE);
                attachmentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts a fresh conversation. The new chatId is the current timestamp followed by 35 random
     * characters, and every later request reuses it until the next restart.
     */
    private void initChat() {
        textRequests = new ArrayList<>();
        chatActions = new ArrayList<>();

        chatId = Utils.currentTimestamp() + Utils.generateRandomString(35);
        chatPresenter.sendChat(buildParams("init_chat", null), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment currently held by the support fragment manager.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRestartClick() {
        setupRecyclerViews();
        initChat();
    }

    /**
     * Builds the multipart text fields. "driver" and "interactive" are fixed, and chat_id and
     * sender both carry chatId. "message" is added only when txt is non-null. Location fields are
     * added only when an address is given.
     */
    private HashMap<String, RequestBody> buildParams(String txt, Address address) {
        final RequestBody driver = toTextBody("web");
        final RequestBody senderId = toTextBody(chatId);
        final RequestBody userId = toTextBody(requestManager.getUserId());
        final RequestBody interactive = toTextBody("true");
        final RequestBody isLogin = toTextBody(String.valueOf(requestManager.isLoggedIn()));

        final HashMap<String, RequestBody> params = new HashMap<>();
        params.put("driver", driver);
        params.put("chat_id", senderId);
        params.put("sender", senderId);
        params.put("userId", userId);
        params.put("interactive", interactive);
        params.put("isLogin", isLogin);

        if (txt != null) {
            params.put("message", toTextBody(txt));
        }

        if (address != null) {
            // Composes "lot, street, city, state, country", where the lot and its comma appear
            // only when the lot is non-empty; the postcode goes into its own field.
            String streetAndBlock = "";

            //lot
            if (address.getLot() != null && !address.getLot().isEmpty()) {
                streetAndBlock += address.getLot();
                streetAndBlock += ", ";
            }

            streetAndBlock += address.getStreet();
            streetAndBlock += ", " + address.getCity();
            streetAndBlock += ", " + address.getState();
            streetAndBlock += ", " + address.getCountry();

            params.put("latitude", toTextBody(String.valueOf(address.getCoordinate().getLat())));
            params.put("longitude", toTextBody(String.valueOf(address.getCoordinate().getLng())));
            params.put("street", toTextBody(streetAndBlock));
            params.put("postcode", toTextBody(address.getPostcode()));
        }

        return params;
    }

    @Override
    public void onPermissionResult(boolean isAllowed) {
        if (isAllowed) {
            CharSequence attachmentOptions[] = new CharSequence[]{getString(R.string.label_take_photo), getString(R.string.label_choose_gallery)};
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ProgressDialogCustom);
            builder.setTitle(R.string.label_attachment_dialog_title);

            builder.setItems(attachmentOptions, (dialog, which) -> {

                Sources source;
                if (which == 0) {
                    source = Sources.CAMERA;
                } else if (which == 1) {
                    source = Sources.GALLERY;
                } else {
                    dialog.dismiss();
                    return;
                }

                RxImagePicker.with(getFragmentManager())
                        .requestImage(source)
                        .subscribe(uri -> {
                            InputStream inputStream = null;
                            try {
                                // The stream is opened only to confirm that the URI is readable;
                                // an IOException skips handleImageUri, so the picture is not
                                // added.
                                inputStream = getContentResolver().openInputStream(uri);
                                handleImageUri(uri);
                            } catch (IOException e) {
                                Logger.logWarning("Exception", e.toString());
                            } finally {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                        });

                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.label_cancel, (dialog, item) -> dialog.dismiss());
            builder.show();
        } else {
            eventBus.requestPermissions(this, permissions);
        }
    }

    /**
     * Every announcement gets id 1 and the media type "image".
     */
    private Announcement buildAnnouncement(String caption, String url) {
        return new Announcement.Builder()
                .setId(1)
                .setMediaType("image")
                .setDescription(caption)
                .setMediaUrl(url)
                .build();
    }

    @Override
    public void onImageClick(ChatMessage chatMessage, List<Slider> slider, int position) {
        List<Announcement> announcements = new ArrayList<>();
        if (chatMessage != null) {
            announcements.add(buildAnnouncement(null, chatMessage.getText()));
        } else {
            if (slider != null) {
                for (Slider s : slider) {
                    announcements.add(buildAnnouncement(s.getScript(), s.getImage()));
                }
            }
        }
        NewsGalleryActivity.start(this, announcements, position);
    }

    @Override
    public void onItemSelected(String value, Object item) {
        if (item instanceof String) {
            sendText(value, (String) item);
        }

        if (item instanceof Address) {
            Address address = (Address) item;

            String location = "";
            if (address.getLot() != null && !address.getLot().isEmpty()) {
                location += address.getLot() + ", ";
            }
            location += address.getStreet() + ", " + address.getCity() + ", "
                    + address.getPostcode() + ", " + address.getState();

            addUserMessage(location);
            chatPresenter.sendChat(buildParams(null, address), null);
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Tab 0 sends "continue" and any other tab sends "cancel"; the null text means no user
        // bubble is added.
        sendText(position == 0 ? "continue" : "cancel", null);
    }

    @Override
    public void onOptionSelected(int result) {
        // Result 1 sends "yes" and any other value sends "cancel", with no user bubble.
        sendText(result == 1 ? "yes" : "cancel", null);
    }

    /**
     * Keeps the last user bubble in normalMessage; a null text adds nothing.
     */
    public void addUserMessage(String text) {
        if (text != null) {
            normalMessage = new NormalMessage(text);
            chatAdapter.addItem(normalMessage);
        }
    }

    public void showImages(ImageList imageList) {

        if (imageList == null || imageList.getImages().isEmpty()) {
            return;
        }

        chatAdapter.addItem(imageList);
    }

    @Override
    public void onImageClick(int position, Object item) {
        if (item instanceof Image) {
            Image mItem = (Image) item;
            AttachementViewActivity.start(InfoCenterActivity.this, mItem.getPath());
        }
    }

    @Override
    public void onDeleteClick(int position, Object item) {
        DialogUtils.showConfirmDialog(getString(R.string.label_alert),
                getString(R.string.label_sure_delete_image),
                this,
                (dialog, which) -> {

                    images.remove(position);
                    imageParts.remove(position);

                    attachmentAdapter.removeAt(position);
                    attachmentAdapter.notifyDataSetChanged();
                    updateImageVisibility();
                },
                (dialog, which) -> {

                });
    }

    @Override
    public void onModalResult(String value, String text) {
        sendText(value, text);
    }

    /**
     * Every text field is sent with the media type text/plain.
     */
    private RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
