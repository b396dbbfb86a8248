/*
 * Runs a chatbot conversation screen. User text, chosen options, picked addresses and image
 * attachments are all sent to chatPresenter as multipart text fields, with optional image parts.
 * The presenter answers through showLoading, onChatReceived and onError, and the replies are then
 * rendered into chatBotAdapter. The first onResume builds both lists and sends init_chat under a
 * new chatId, and onChatReceived then plays each response back one message at a time on a Handler.
 * imageList, imageParts and attachmentAdapter are shared state that hold pending attachments by
 * index, capped by maxImages from an attachments prompt.
 */
package com.brivotro.cris.mobile.ui.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.ChatResponse;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.model.Image;
import com.brivotro.cris.mobile.model.ImageList;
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
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.ChatCallback;
import com.brivotro.cris.mobile.ui.main.fragment.chat.AttachementViewActivity;
import com.brivotro.cris.mobile.ui.main.fragment.chat.AttachmentAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ChatBotAdapter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ChatPresenter;
import com.brivotro.cris.mobile.ui.main.fragment.chat.ModalChatFragment;
import com.brivotro.cris.mobile.ui.main.fragment.chat.PhoneCodeChatFragment;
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
import java.util.Objects;

import unnamed.AttachmentListener;
import unnamed.ChatEventListener;
import unnamed.ChatItemListener;
import android.support.media.ExifInterface;
import unnamed.FileUtils;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.PdpaView;
import okhttp3.RequestBody;

/**
 * Implements every callback that the presenter, both adapters and the modal and phone-code
 * fragments use to report back. Each callback ends either in a change to chatBotAdapter or in a
 * new request through sendMessage or chatPresenter.sendChat.
 */
public class InfoCenterFragment extends BaseFragment implements PdpaView, ChatCallback,
        ChatEventListener, ModalChatFragment.ModalResultListener, PhoneCodeChatFragment.PhoneCodeListener,
        ChatItemListener, AttachmentListener {

    /**
     * recyclerview holds the conversation and recyclerview2 holds the pending image attachments in
     * a horizontal row.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.input)
    EditText inputChat;
    @BindView(R.id.send)
    ImageView send;

    /**
     * textImage and addImage are the hint and add button inside imageBox, and
     * updateAttachmentVisibility toggles them. textBox is the text reply row: it is shown when a
     * plain text prompt arrives and hidden after sending.
     */
    @BindView(R.id.textAddImage)
    TextView textImage;
    @BindView(R.id.addImage)
    CardView addImage;
    @BindView(R.id.imageBox)
    LinearLayout imageBox;
    @BindView(R.id.textBox)
    LinearLayout textBox;

    /**
     * setupRecyclerViews replaces these on each call, so the old conversation items go away
     * together with the old adapter.
     */
    ChatBotAdapter chatBotAdapter;
    LinearLayoutManager chatLayoutManager;
    LinearLayoutManager attachmentLayoutManager;
    AttachmentAdapter attachmentAdapter;
    NormalMessage normalMessage;
    /**
     * Stays true until the first onResume, so the list setup and the init_chat request happen once
     * per fragment instance rather than on every resume.
     */
    boolean initialized = true;
    ChatPresenter chatPresenter;
    /**
     * Sent as both chat_id and sender in every request.
     */
    String chatId;

    /**
     * Holds the last data block parsed from a phone_number or attachments message.
     */
    DataChat dataChat;
    /**
     * chatMessages, handler, messageRunnable and messageIndex hold the state of the timed playback
     * in onChatReceived. Each new response replaces the list and resets the index to 0.
     */
    List<ChatMessage> chatMessages;

    Handler handler;
    Runnable messageRunnable;
    int messageIndex = 0;

    /**
     * Within this class requestList is only appended to and then read for the warning log in
     * sendMessage.
     */
    List<String> requestList = new ArrayList<>();
    List<ChatAction> actionList = new ArrayList<>();
    /**
     * imageList and imageParts are parallel lists: index i in each refers to the same attachment,
     * and it matches position i in attachmentAdapter. onDeleteClick removes one index from all
     * three, so additions must keep the same order.
     */
    List<Image> imageList = new ArrayList<>();
    List<MultipartBody.Part> imageParts = new ArrayList<>();

    /**
     * The upper bound on attachments, taken from the validation data of an attachments prompt.
     * While it is 0, handleImageSelected accepts no image.
     */
    int maxImages = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that injected fields such as chatPresenter are set before
        // attachView uses them.
        buildComponent().inject(this);
        chatPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_center, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because of the flag, later resumes keep the current adapters and conversation instead of
        // starting a new chat.
        if (initialized) {
            initialized = false;
            setupRecyclerViews();
            initChat();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the static header and input hint, and logs a screen view each time the view is
        // created.
        title.setText(getString(R.string.label_airra));
        title.setAllCaps(true);
        analytics.trackScreen("Chatbot");
        inputChat.setHint(getString(R.string.label_write_reply));
    }

    /**
     * Resets the request list and the chat id, then sends the fixed init_chat message with no
     * display bubble and no image parts. The reply comes back through onChatReceived.
     */
    private void initChat() {

        requestList = new ArrayList<>();
        actionList = new ArrayList<>();
        // A fresh id for each chat: a timestamp followed by 35 random characters. Restarting
        // through onRestartClick() therefore starts a new conversation id.
        chatId = Utils.currentTimestamp() + Utils.generateRandomString(35);
        chatPresenter.sendChat(buildRequestParams("init_chat", null), null);
    }

    /**
     * The typed text is both the request value and the bubble shown. The text box stays hidden
     * until the bot next asks for a text reply through a "text" message.
     */
    @OnClick(R.id.send)
    protected void onSendRequestClicked() {

        // requireNonNull throws if the fragment is no longer attached to an activity.
        Utils.hideKeyboardIfFocused(Objects.requireNonNull(getActivity()));
        String text = inputChat.getText().toString();
        inputChat.setText(null);
        sendMessage(text, text);
        textBox.setVisibility(View.GONE);

    }

    /**
     * message is the value sent to the server and textToDisplay is the bubble shown to the user; a
     * null textToDisplay sends silently, as onModalClose does for "continue". Every call sends a
     * request without image parts.
     */
    private void sendMessage(String message, String textToDisplay) {
        requestList.add(message);
        if (textToDisplay != null) {
            normalMessage = new NormalMessage(textToDisplay);
            chatBotAdapter.addItem(normalMessage);
        }
        int last = requestList.size() < 1 ? 0 : requestList.size() - 1;
        Logger.logWarning("TEXT REQ LIST", requestList.toString());
        Logger.logWarning("TEXT REQ", requestList.get(last) + " -> " + message);
        chatPresenter.sendChat(buildRequestParams(message, null), null);
    }

    @OnClick(R.id.addImage)
    void onAddImageClick() {
        // Only the camera permission is checked, and the answer arrives in onPermissionResult.
        eventBus.checkPermissions(this, cameraPermissions);
    }

    String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * When granted, this shows a two-item dialog where index 0 opens the camera and index 1 the
     * gallery. When denied, it asks for the permission through the event bus instead.
     */
    @Override
    public void onPermissionResult(boolean check) {
        if (check) {
            final CharSequence[] options = {getString(R.string.label_take_photo), getString(R.string.label_choose_gallery)};
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ProgressDialogCustom);
            builder.setTitle(R.string.label_attachment_dialog_title);
            builder.setItems(options, (dialog, item) -> {

                if (item == 0) {
                    openImageSource(Sources.CAMERA);
                } else if (item == 1) {
                    openImageSource(Sources.GALLERY);
                }
                dialog.dismiss();

            });
            builder.setNegativeButton(R.string.label_cancel, (dialog, item) -> dialog.dismiss());
            builder.show();
        } else {
            eventBus.requestPermissions(this, cameraPermissions);
        }
    }

    /**
     * Picks are ignored once the attachment count reaches maxImages. Otherwise the method resolves
     * a file path, reads the EXIF rotation, decodes a downsampled bitmap, rotates it, writes a
     * JPEG into the cache, and registers that file both as an adapter image and as a multipart
     * part.
     */
    public void handleImageSelected(Uri source) {
        if (attachmentAdapter.getItemCount() < maxImages) {
            String path = FileUtils.getPath(getContext(), source);
            File photo = new File(path);

            File compressedPhoto = null;
            // rotate stays 0 when the EXIF read fails, and the image is then used as stored.
            int rotate = 0;

            try {
                ExifInterface exif = new ExifInterface(path);
                // EXIF orientation tag, defaulting to 1 (normal)
                int orientation = exif.getAttributeInt("Orientation", 1);

                // Any other orientation value, including the mirrored ones, leaves rotate at 0.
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

            try {
                // The first pass only fills outWidth and outHeight: with inJustDecodeBounds the
                // decoder allocates no pixels and returns null.
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                opts.inSampleSize = 6;

                FileInputStream stream = new FileInputStream(photo);
                Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opts);
                stream.close();

                // The scale doubles while both halved sides stay at least 80. For 4000x3000 it
                // goes 1, 2, 4, 8, 16, 32 and stops, because 3000/32/2 is 46. The decode at 32
                // gives about 125x93, so the smaller side ends between 80 and 160 whenever it
                // started at 80 or more.
                int scale = 1;
                while ((opts.outWidth / scale / 2 >= 80
                        && opts.outHeight / scale / 2 >= 80)) {
                    scale *= 2;
                }

                // Fresh options clear inJustDecodeBounds, so this second decode really returns
                // pixels at the chosen sample size.
                opts = new BitmapFactory.Options();
                opts.inSampleSize = scale;
                stream = new FileInputStream(photo);
                bitmap = BitmapFactory.decodeStream(stream, null, opts);
                stream.close();


                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // With filtering on, the matrix applies the EXIF rotation. A rotate of 0 leaves
                // the matrix as the identity.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                // The rotated, downsampled JPEG is written to a copy in the cache directory, so the
                // picked file stays untouched. Quality is 100, so any size reduction comes from the
                // sampling, not from compression.
                File output = File.createTempFile("chat_", ".jpg", getContext().getCacheDir());
                FileOutputStream fileOutputStream = new FileOutputStream(output);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();

                compressedPhoto = output;
            } catch (Exception e) {
                Logger.logWarning("Exception", e.toString());
                return;
            }

            // Each file goes under the form name "files[]" with its temp file name, and the order
            // of parts follows imageList.
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), compressedPhoto);

            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", compressedPhoto.getName(), fileReqBody);

            imageList.add(new Image.Builder()
                    .setUri(source)
                    .setPath(compressedPhoto.getAbsolutePath())
                    .build());

            attachmentAdapter.setImages(imageList);
            attachmentAdapter.notifyDataSetChanged();

            // The part is added right after its Image, which keeps imageList and imageParts
            // index-aligned.
            imageParts.add(part);

            updateAttachmentVisibility();
        }
    }

    /**
     * Shows the current attachments as one ImageList bubble, only when it is not empty. It then
     * sends a request with no message text, adding imageParts when there are any, and hides the
     * attachment box. imageParts is not cleared here; showModal clears it when the next
     * attachments prompt finds images in the adapter.
     */
    void onSendImageClick() {
        ImageList chatImages = new ImageList.Builder()
                .setImages(attachmentAdapter.getImages())
                .build();

        if (chatImages != null) {
            if (!chatImages.getImages().isEmpty()) {
                chatBotAdapter.addItem(chatImages);
            }
        }
        if (imageParts == null || imageParts.isEmpty()) {
            chatPresenter.sendChat(buildRequestParams(null, null), null);
        } else {
            chatPresenter.sendChat(buildRequestParams(null, null), imageParts);
        }
        imageBox.setVisibility(View.GONE);
    }

    /**
     * With String data, the string becomes the bubble and message becomes the request value. With
     * an Address, the bubble joins the non-empty lot, street, city, postcode and state, for
     * example "12, Main St, Town, 10000, North"; with an empty lot it starts at the street. The
     * request then carries the address fields and no message.
     */
    @Override
    public void onItemSelected(String message, Object data) {

        if (data instanceof String) {
            sendMessage(message, (String) data);
        }

        if (data instanceof Address) {
            Address address = (Address) data;
            String fullAddress = (address.getLot() != null && !address.getLot().isEmpty() ? address.getLot() + ", " : "") +
                    address.getStreet() + ", " +
                    address.getCity() + ", " +
                    address.getPostcode() + ", " +
                    address.getState();
            if (fullAddress != null) {
                normalMessage = new NormalMessage(fullAddress);
                chatBotAdapter.addItem(normalMessage);
            }
            chatPresenter.sendChat(buildRequestParams(null, address), null);
        }

    }

    /**
     * Every request carries six fixed text fields, and chat_id and sender both hold chatId. The
     * message field is added only when message is non-null.
     */
    private HashMap<String, RequestBody> buildRequestParams(String message, Address address) {
        RequestBody driver = textBody("web");
        RequestBody userChatId = textBody(chatId);
        RequestBody userId = textBody(preferences.getUserId());
        RequestBody interactive = textBody("true");
        // Sent as the text "true" or "false".
        RequestBody isLogin = textBody(String.valueOf(preferences.isLogin()));

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("driver", driver);
        map.put("chat_id", userChatId);
        map.put("sender", userChatId);
        map.put("userId", userId);
        map.put("interactive", interactive);
        map.put("isLogin", isLogin);

        if (message != null) {
            RequestBody text = textBody(message);
            map.put("message", text);
        }

        // The street field here differs from the displayed address: it ends with the country and
        // leaves out the postcode, which gets its own field. For example it is "12, Main St, Town,
        // North, Country", with "10000" sent as postcode.
        if (address != null) {
            String fullAddress = (address.getLot() != null && !address.getLot().isEmpty() ? address.getLot() + ", " : "") +
                    address.getStreet() + ", " +
                    address.getCity() + ", " +
                    address.getState() + ", " +
                    address.getCountry();
            map.put("latitude", textBody(String.valueOf(address.getCoordinate().getLat())));
            map.put("longitude", textBody(String.valueOf(address.getCoordinate().getLng())));
            map.put("street", textBody(fullAddress));
            map.put("postcode", textBody(address.getPostcode()));
        }

        return map;
    }

    /**
     * For a ChatAction, the last conversation item is removed before the user's reply is added,
     * and the action's value is sent with its text as the bubble. For a ChatMessage, the last item
     * is removed only when the message's title is hidden, and the message's own chat action is
     * sent the same way.
     */
    @Override
    public void onOptionSelected(int position, Object data) {

        if (data instanceof ChatAction) {
            ChatAction msg = (ChatAction) data;
            chatBotAdapter.removeItem(chatBotAdapter.getItemCount() - 1);
            sendMessage(msg.getValue(), msg.getText());

            // Yes/no answers are not tracked
            if (!msg.getValue().toLowerCase().equals("yes")
                    && !msg.getValue().toLowerCase().equals("no")) {
                analytics.trackEvent("Text", "Chatbot", msg.getText());
                analytics.trackEvent("Value", "Chatbot", msg.getValue());
            }

        }

        if (data instanceof ChatMessage) {
            int last = actionList.size() < 1 ? 0 : actionList.size();
            ChatMessage msg = (ChatMessage) data;

            if (!msg.isShowTitle()) {
                chatBotAdapter.removeItem(chatBotAdapter.getItemCount() - 1);
            }
            ChatAction action = msg.getChatAction();
            sendMessage(action.getValue(), action.getText());
        }


    }

    /**
     * For three messages, the first shows at once. A loading item is then added, and 2 s later the
     * second message replaces it; after another loading item and 2 s, the third does the same. No
     * loading item follows the last message. An empty message list shows nothing.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onChatReceived(ChatResponse chatResponse) {
        chatMessages = chatResponse.getMessage();
        messageIndex = 0;
        handler = new Handler();

        // Shows the received messages one by one with a loading item in between
        messageRunnable = new Runnable() {
            @Override
            public void run() {
                if (messageIndex < chatMessages.size()) {
                    ChatMessage currentMessage = chatMessages.get(messageIndex);
                    // notes chooses how a message is rendered and type refines that choice. A
                    // message with null notes falls through to a plain bubble.
                    String notes = currentMessage.getAdditionalParameters().getNotes();
                    String type = currentMessage.getAdditionalParameters().getType();

                    if (notes != null) {
                        switch (notes) {
                            case "text":
                                // A null type adds just the bubble. phone_number also opens the
                                // phone-code picker, and its choice fills the input through
                                // onPhoneCodeSelected. Any other non-null type shows the reply box
                                // without adding the message bubble.
                                if (type == null) {

                                    appendMessage(currentMessage);
                                } else if (type.equalsIgnoreCase("phone_number")) {

                                    appendMessage(currentMessage);
                                    Gson gson = new Gson();
                                    // Serializing getData() back to JSON and parsing it again
                                    // turns whatever object type it holds into a DataChat.
                                    dataChat = gson.fromJson(gson.toJson(currentMessage.getAdditionalParameters().getData()), DataChat.class);
                                    PhoneCodeChatFragment phoneCode = PhoneCodeChatFragment.newInstance("phone_number", dataChat.getCodes(), false);
                                    phoneCode.setListener(InfoCenterFragment.this);
                                    Handler handler = new Handler();

                                    // The transaction is created now but committed 500 ms later.
                                    // commitAllowingStateLoss lets the commit go ahead even after
                                    // the fragment manager has saved its state.
                                    handler.postDelayed(getFragmentManager().beginTransaction()
                                            .replace(R.id.frame_container, phoneCode)
                                            .addToBackStack(null)::commitAllowingStateLoss, 500);
                                }
                                textBox.setVisibility(View.VISIBLE);
                                break;
                            // Unlike appendMessage, this adds the message even when its text is
                            // empty, after the loading item is dropped.
                            case "conversation_choice":

                                chatBotAdapter.removeLoading(chatBotAdapter.getItemCount() - 1);

                                chatBotAdapter.addItem(currentMessage);
                                break;
                            case "conversation_choice_modal":
                                showModal(currentMessage);
                                break;
                            // After showing the message, a link type opens the URL with
                            // ACTION_VIEW after 1 s. A phone type opens the dialer with a tel: URI
                            // prefilled; ACTION_DIAL does not place the call.
                            case "trigger":
                                chatBotAdapter.removeLoading(chatBotAdapter.getItemCount() - 1);
                                chatBotAdapter.addItem(currentMessage);
                                if (currentMessage.getAdditionalParameters().getType().equals("link")) {
                                    String link = (String) currentMessage.getAdditionalParameters().getData();
                                    Handler handle = new Handler();
                                    handle.postDelayed(() -> {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(link));
                                        startActivity(intent);
                                    }, 1000);
                                } else if (currentMessage.getAdditionalParameters().getType().equals("phone")) {
                                    String phoneNo = (String) currentMessage.getAdditionalParameters().getData();
                                    Handler handle = new Handler();
                                    handle.postDelayed(() -> {
                                        Uri number = Uri.parse("tel:" + phoneNo);
                                        Intent dial = new Intent(Intent.ACTION_DIAL, number);
                                        startActivity(dial);
                                    }, 1000);
                                }
                                break;
                            // Removes every earlier item, including the greeting, and then shows
                            // this message even if its text is empty.
                            case "clear_history":
                                chatBotAdapter.clearItems();
                                chatBotAdapter.addItem(currentMessage);
                                break;
                            // Only slides with a non-empty image are kept. If none remain, nothing
                            // is added, but the loading item has already been removed.
                            case "slider":
                                chatBotAdapter.removeLoading(chatBotAdapter.getItemCount() - 1);

                                Gson gson = new Gson();
                                SliderImage slider = gson.fromJson(gson.toJson(currentMessage.getAdditionalParameters().getData()), SliderImage.class);

                                List<Slider> availableSliders = new ArrayList<>();

                                for (Slider s : slider.getSliders()) {
                                    if (s.getImage() != null && !s.getImage().isEmpty()) {
                                        availableSliders.add(s);
                                    }
                                }

                                if (!availableSliders.isEmpty()) {
                                    SliderImage actualSliders = new SliderImage.Builder()
                                            .setSliders(availableSliders)
                                            .build();
                                    chatBotAdapter.addItem(actualSliders);
                                }

                                break;
                            // A restart item follows the final message, and onRestartClick handles
                            // restarting the conversation.
                            case "terminate_conversation":
                                appendMessage(currentMessage);
                                chatBotAdapter.addItem(new ChatRestart());
                                break;
                            // Unknown notes values fall back to a plain text bubble.
                            default:
                                appendMessage(currentMessage);
                                break;
                        }

                    } else {
                        appendMessage(currentMessage);
                    }

                    // The loading placeholder between messages is removed again by the next run,
                    // through appendMessage or removeLoading.
                    messageIndex++;

                    if (messageIndex < chatMessages.size()) {
                        chatBotAdapter.addItem(new ChatLoading());
                        handler.postDelayed(messageRunnable, 2000);
                    }
                }
            }
        };
        // The first message runs synchronously. Later ones run on the Handler created above, which
        // is bound to the calling thread's Looper, so this callback has to arrive on a thread that
        // has one.
        messageRunnable.run();
    }

    @Override
    public void onPhoneCodeSelected(PhoneCode phoneCode) {
        inputChat.setText(phoneCode.getCode());
    }

    /**
     * Asks the adapter to drop the loading item at the last position, then adds the message only
     * when its text is non-null and non-empty. A message without text still clears the loading
     * item.
     */
    public void appendMessage(ChatMessage msg) {
        chatBotAdapter.removeLoading(chatBotAdapter.getItemCount() - 1);

        if (msg.getText() != null) {
            if (!msg.getText().isEmpty()) {
                chatBotAdapter.addItem(msg);
            }
        }
    }

    @Override
    public void showLoading() {
        chatBotAdapter.addItem(new ChatLoading());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is detached here and attached again only in onCreate.
        chatPresenter.detachView();
    }

    /**
     * Rebuilds both adapters from scratch, which drops the old conversation and the adapter's
     * attachments. It then starts a new chat id with init_chat.
     */
    @Override
    public void onRestartClick() {
        setupRecyclerViews();
        initChat();
    }

    /**
     * Opens the viewer on the compressed copy in the cache, not on the originally picked Uri.
     */
    @Override
    public void onImageClick(int position, Object data) {
        if (data instanceof Image) {
            AttachementViewActivity.start(getActivity(), ((Image) data).getPath());
        }
    }

    /**
     * A chat message gives one gallery entry whose media URL is the message text. Otherwise each
     * slider gives one entry, with its script as the description. position indexes into that list.
     */
    @Override
    public void onImageClick(ChatMessage chatMessage, List<Slider> sliders, int position) {
        List<Announcement> announcements = new ArrayList<>();
        if (chatMessage != null) {
            announcements.add(createAnnouncement(null, chatMessage.getText()));
        } else if (sliders != null) {
            for (Slider s : sliders) {
                announcements.add(createAnnouncement(s.getScript(), s.getImage()));
            }
        }

        NewsGalleryActivity.start(getActivity(), announcements, position);
    }


    /**
     * Builds a vertical chat list that starts with a greeting text made from the user's name, and
     * a horizontal attachment list. All earlier items and pending adapter images are discarded.
     */
    private void setupRecyclerViews() {
        chatLayoutManager = new LinearLayoutManager(getActivity());
        chatLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(chatLayoutManager);
        recyclerview.setNestedScrollingEnabled(true);

        chatBotAdapter = new ChatBotAdapter(getActivity(), new ArrayList<>());
        recyclerview.setAdapter(chatBotAdapter);
        chatBotAdapter.setListeners(this, this);
        chatBotAdapter.addText(preferences.getUserName());
        chatBotAdapter.notifyDataSetChanged();

        // Keep the last message visible when the keyboard shrinks the list
        recyclerview.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            if (bottom < oldBottom) {
                int position = chatBotAdapter.getItemCount() - 1;
                // Posting defers the scroll until after the layout pass, so the row sizes are
                // current.
                recyclerview.post(() -> {
                    View view = chatLayoutManager.findViewByPosition(position);
                    // Because the target is the last item, the layout manager stops at the end of
                    // the list, leaving that row visible at the bottom. -1000000 is used when the
                    // row has no view yet.
                    int distance = view != null ? -view.getHeight() : (-1000000);
                    chatLayoutManager.scrollToPositionWithOffset(position, distance);
                });
            }
        });

        // onChanged fires only on notifyDataSetChanged, so the list scrolls to the end only when
        // the adapter uses that whole-list refresh.
        chatBotAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int position = chatBotAdapter.getItemCount() - 1;
                ViewGroup layout = recyclerview;
                if (layout != null) {
                    layout.post(() -> {
                        View view = chatLayoutManager.findViewByPosition(position);
                        int distance = view != null ? -view.getHeight() : (-1000000);
                        chatLayoutManager.scrollToPositionWithOffset(position, distance);
                    });
                }
            }
        });

        attachmentLayoutManager = new LinearLayoutManager(getActivity());
        attachmentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview2.setLayoutManager(attachmentLayoutManager);

        attachmentAdapter = new AttachmentAdapter(getContext(), 0);
        attachmentAdapter.setListener(this);
        recyclerview2.setAdapter(attachmentAdapter);
    }

    /**
     * The picker emits the chosen Uri. Opening an input stream on it only checks that it can be
     * read, because an IOException there skips the image, and the stream is closed in finally.
     */
    private void openImageSource(Sources source) {

        RxImagePicker.with(getActivity().getFragmentManager()).requestImage(source).subscribe(uri -> {
            InputStream stream = null;
            try {
                stream = getActivity().getContentResolver().openInputStream(uri);
                handleImageSelected(uri);

            } catch (IOException e) {
                Logger.logWarning("Exception", e.toString());
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ex) {
                        // Ignore
                    }
                }
            }
        });
    }

    /**
     * Once confirmed, removes the same position from imageList, imageParts and the adapter,
     * keeping all three aligned. Cancelling changes nothing.
     */
    @Override
    public void onDeleteClick(int position, Object data) {
        DialogUtils.showConfirmDialog(getString(R.string.label_alert), getString(R.string.label_sure_delete_image), getActivity(), (dialog, which) -> {
            imageList.remove(position);
            imageParts.remove(position);
            attachmentAdapter.removeAt(position);
            attachmentAdapter.notifyDataSetChanged();
            updateAttachmentVisibility();
        }, (dialog, which) -> {

        });
    }

    /**
     * Shows the error text as a bot bubble. Going through appendMessage also clears a trailing
     * loading item, and an empty error text adds no bubble.
     */
    @Override
    public void onError(Throwable throwable) {
        Logger.logWarning("ERR", throwable.toString());
        ErrorHandler errorHandler = new ErrorHandler(getContext());
        ChatMessage errMsg = new ChatMessage();
        errMsg.setText(errorHandler.getErrorMessage(throwable));
        appendMessage(errMsg);
    }

    /**
     * Always shows the message bubble first, then lets type choose what follows.
     * complaint_list_api and account_list open ModalChatFragment, maps opens LocationChatFragment,
     * and attachments reveals the inline attachment box. Each fragment is shown 1 s later with
     * slide animations, and its results return through onModalResult or onModalClose.
     */
    @SuppressLint("CommitTransaction")
    public void showModal(ChatMessage currentMessage) {

        ModalChatFragment modalFragment = null;
        LocationChatFragment locationFragment = null;

        appendMessage(currentMessage);

        if (currentMessage.getAdditionalParameters().getType().equalsIgnoreCase("complaint_list_api")) {
            analytics.trackScreen("Complaint Status");
            List complaints = (List) currentMessage.getAdditionalParameters().getData();
            modalFragment = ModalChatFragment.newInstance("complaint", getString(R.string.label_complaint_list), complaints, false);
        }

        if (currentMessage.getAdditionalParameters().getType().equalsIgnoreCase("account_list")) {
            List accounts = (List) currentMessage.getAdditionalParameters().getData();
            modalFragment = ModalChatFragment.newInstance("account_list", getString(R.string.label_account_list), accounts, true);
        }

        if (currentMessage.getAdditionalParameters().getType().equalsIgnoreCase("maps")) {
            locationFragment = LocationChatFragment.newInstance("maps", getString(R.string.label_set_location), currentMessage.getAdditionalParameters().getData(), true);
        }


        // Pending images are reset only when the adapter still holds some. maxImages then comes
        // from the prompt, so with a max of 3 the add button hides after the third image.
        if (currentMessage.getAdditionalParameters().getType().equalsIgnoreCase("attachments")) {
            if (attachmentAdapter.getItemCount() > 0) {
                attachmentAdapter.clearImages();
                imageList.clear();
                imageParts.clear();
            }
            updateAttachmentVisibility();
            imageBox.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            dataChat = gson.fromJson(gson.toJson(currentMessage.getAdditionalParameters().getData()), DataChat.class);
            maxImages = dataChat.getValidation().getMax();
        }

        if (modalFragment != null) {
            modalFragment.setListener(this);
            if (getFragmentManager() != null) {
                Handler handler = new Handler();
                handler.postDelayed(getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.slide_in_up_normal,
                                R.anim.slide_in_down,
                                R.anim.slide_in_up_normal,
                                R.anim.slide_in_down
                        )
                        .replace(R.id.frame_container, modalFragment)
                        .addToBackStack(null)::commitAllowingStateLoss, 1000);
            }
        }

        if (locationFragment != null) {
            locationFragment.setListener(this);
            if (getFragmentManager() != null) {
                Handler handler = new Handler();
                handler.postDelayed(getFragmentManager().beginTransaction()
                        .setCustomAnimations(
                                R.anim.slide_in_up_normal,
                                R.anim.slide_in_down,
                                R.anim.slide_in_up_normal,
                                R.anim.slide_in_down
                        )
                        .replace(R.id.frame_container, locationFragment)
                        .addToBackStack(null)::commitAllowingStateLoss, 1000);
            }
        }
    }

    /**
     * The id argument becomes the description, and every entry gets the same id of 1.
     */
    private Announcement createAnnouncement(String id, String mediaUrl) {
        return new Announcement.Builder()
                .setId(1L)
                .setMediaType("image")
                .setDescription(id)
                .setMediaUrl(mediaUrl)
                .build();
    }

    /**
     * -1 sends "cancel" with the cancel label as the bubble, and 1000 sends "continue" without a
     * bubble. Any other code sends nothing.
     */
    @Override
    public void onModalClose(int requestCode) {

        String messageLabel = null;
        String message = null;

        if (requestCode == -1) {
            messageLabel = getString(R.string.label_cancel_request);
            message = "cancel";
        } else if (requestCode == 1000) {
            messageLabel = null;
            message = "continue";
        } else {
            return;
        }

        sendMessage(message, messageLabel);
    }

    /**
     * Passes the chosen value and its display text straight to sendMessage.
     */
    @Override
    public void onModalResult(String message, String messageText) {
        sendMessage(message, messageText);
    }

    /**
     * Wraps a value as a text/plain part for the multipart request.
     */
    private RequestBody textBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * With no attachments, the hint and add button are shown. Otherwise the hint is hidden, and
     * the add button hides exactly at maxImages and shows below it. For example, with a max of 3
     * the button stays for 2 images and hides at 3. A count above the maximum returns without
     * refreshing.
     */
    private void updateAttachmentVisibility() {
        if (attachmentAdapter.getItemCount() == 0) {
            textImage.setVisibility(View.VISIBLE);
            addImage.setVisibility(View.VISIBLE);

        } else {
            textImage.setVisibility(View.GONE);

            if (attachmentAdapter.getItemCount() == maxImages) {
                addImage.setVisibility(View.GONE);
            } else if (attachmentAdapter.getItemCount() < maxImages) {
                addImage.setVisibility(View.VISIBLE);
            } else {
                return;
            }
            attachmentAdapter.notifyDataSetChanged();
        }
    }
}
