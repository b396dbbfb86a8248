package com.brivotro.cris.mobile.ui.main.fragment.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.client.entity.response.BasicResponse;
import com.brivotro.cris.mobile.client.entity.response.ProfileResponse;
import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.User;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.common.BasicResultCallback;
import com.brivotro.cris.mobile.ui.common.ProfileCallback;
import com.brivotro.cris.mobile.ui.main.LockActivity;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.ui.main.fragment.presenter.ProfilePresenter;
import com.brivotro.cris.mobile.utils.AppPaths;
import com.brivotro.cris.mobile.utils.CircleImageView;
import com.brivotro.cris.mobile.utils.DialogUtils;
import com.brivotro.cris.mobile.utils.ErrorHandler;
import com.brivotro.cris.mobile.utils.LinkTextView;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.mlsdev.rximagepicker.Sources;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import unnamed.PdpaView;
import okhttp3.RequestBody;
import unnamed.UnreadInboxListener;

/**
 * Settings screen covering profile, photo, shortcuts and unread count. It listens for profile
 * loads, logout results, request errors and unread-inbox changes.
 */
public class SettingFragment extends BaseFragment implements
    ProfileCallback,
    BasicResultCallback,
    PdpaView,
    UnreadInboxListener {

    Toolbar toolbar;

    LinkTextView changePhoto;

    ImageView back;

    TextView title;

    CardView dot;

    ImageView exit;

    LinearLayout profile_view;

    CircleImageView profilePicture;

    LinearLayout frameProfile;

    TextView linkedBill;

    TextView settlanguage;

    TextView settNotification;

    TextView prefLocation;

    ToggleButton tFinger;

    ToggleButton tPattern;

    LinearLayout frameBill;

    LinearLayout frameLanguage;

    LinearLayout frameLocation;

    LinearLayout frameFinger;

    LinearLayout framePattern;

    LinearLayout frameNotification;

    LinearLayout framePassword;

    LinearLayout frameDotUnread;

    TextView unreadInbox;

    TextView version;

    ProfilePresenter settingPresenter;
    ErrorHandler errorHandler;

    TextView tvChangePass;

    TextView tvEditProf;

    TextView tvOtherSett;

    TextView tvBillAcc;

    TextView tvPreferred;

    TextView tvDevice2;

    TextView tvDevice;

    TextView tvNoti;

    TextView tvLanguage;

    String[] cameraPermissions = { Manifest.permission.CAMERA };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildComponent().inject(this);
        // Both views are attached once per fragment instance; onStop clears the presenter.
        settingPresenter.attachProfileDetailView(this);
        settingPresenter.attachProfileView(this);
        errorHandler = new ErrorHandler(getContext());

        ((MainActivity) Objects.requireNonNull(getActivity())).setInboxAdapter(this);
    }

    /**
     * When granted, a two-item chooser opens; when denied, permission is requested again.
     */
    @Override
    public void onPermissionResult(boolean isPermitted) {
        if (isPermitted) {
            // The order here must match the indices checked below: 0 is camera, 1 is gallery.
            CharSequence[] items = { getString(R.string.label_take_photo), getString(R.string.label_choose_gallery) };

            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()), R.style.ProgressDialogCustom);
            builder.setTitle(R.string.label_attachment_dialog_title);


            builder.setItems(items, (dialog, which) -> {
                if (which == 0) {
                    MainActivity activity = (MainActivity) Objects.requireNonNull(getActivity());
                    activity.loadImage(Sources.CAMERA);
                } else
                if (which == 1) {
                    MainActivity activity = (MainActivity) Objects.requireNonNull(getActivity());
                    activity.loadImage(Sources.GALLERY);
                }

                // The dialog closes for any choice, including an index other than 0 or 1.
                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.label_cancel, (dialog, which) -> dialog.dismiss());
            builder.show();


        } else {
            permissionHelper.requestPermissions(this, cameraPermissions);
        }
    }


    /**
     * Both photo entry points make the same camera-permission request.
     */
    void onChangePhotoClicked() {
        permissionHelper.requestCameraPermissions(this, cameraPermissions);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_setting, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    void onImageChangeClicked() {
        permissionHelper.requestCameraPermissions(this, cameraPermissions);
    }

    @Override
    public void onProfileLoading() {
        showLoading();
    }

    /**
     * Only a non-error response logs out; an error response just hides the loading view.
     */
    @Override
    public void onSuccess(BasicResponse response) {
        hideLoading();
        userSession.setProfileLoading(false);

        if (!response.isError()) {
            // Session and remember-me are cleared before MainActivity restarts with the
            // "from"="logout" extra.
            userSession.setSessionActive(false);
            userSession.setRememberMe(false);
            // No shared dialog exists unless one was shown before (as WaterUsageFragment checks).
            if (DialogUtils.getDialog() != null)
                DialogUtils.getDialog().dismiss();
            DialogUtils.showMessage(response.getMessage(), getActivity());
            updateSecurityFrames();
            Intent i = new Intent(getActivity(), MainActivity.class);
            // CLEAR_TOP | CLEAR_TASK, so the settings screen is not left on the back stack.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("from", "logout");
            startActivity(i);
        }
    }

    @Override
    public void onProfileLoaded(ProfileResponse response) {
        hideLoading();
        userSession.setProfileLoading(false);
        // The session user is replaced first, so a later refreshSettings without a refetch shows
        // the same data.
        userSession.setUser(response.getData());

        updateProfileInfo(response.getData());
    }

    @Override
    public void onProfileError(Throwable e) {
        hideLoading();

        errorHandler.showError(e);
    }

    @Override
    public void onRequestError(Throwable e) {
        hideLoading();
        if (DialogUtils.getDialog() != null)
            DialogUtils.getDialog().dismiss();
        // The match is made on the lowercased message, so case does not matter.
        String message = errorHandler.getErrorMessage(e);
        // An expired session clears the stored login and returns to the main screen
        if (message.toLowerCase().contains("please login")) {
            // Clears user, linked bills, pattern lock, both shortcut flags and remember-me before
            // restarting.
            userSession.setUser(null);
            userSession.setLinkedBills(null);
            userSession.setPatternLock(null);
            userSession.setFingerprintEnabled(false);
            userSession.setPatternEnabled(false);
            userSession.setRememberMe(false);
            DialogUtils.getDialog().dismiss();
            DialogUtils.showMessage(message, getActivity());
            updateSecurityFrames();
            Intent i = new Intent(getActivity(), MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("from", "logout");
            startActivity(i);
        } else {
            // Every other error shows as a titled dialog and the session is kept.
            DialogUtils.showTitledMessage(getString(R.string.text_error), message, getActivity(), null, null);
        }
    }

    /**
     * The exit icon logs out through loadProfileDetail.
     */
    public void onExitCLicked() {
        settingPresenter.loadProfileDetail();
    }

    // Rotates or mirrors the bitmap according to its EXIF orientation value
    static Bitmap correctImageOrientation(Bitmap bitmap, int orientation) {
        // Example: 6 rotates 90 degrees and 8 rotates -90 degrees. 5 and 7 rotate and then mirror
        // horizontally. 2 only mirrors.
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2:
                matrix.setScale(-1.0F, 1.0F);
                break;
            case 3:
                matrix.setRotate(180.0F);
                break;
            case 4:
                matrix.setRotate(180.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 5:
                matrix.setRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                matrix.setRotate(90.0F);
                break;
            case 7:
                matrix.setRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                matrix.setRotate(-90.0F);
                break;
            default:
                // Values outside 2..8 return the same bitmap, not recycled.
                return bitmap;
        }
        try {
            // After a successful transform the input bitmap is recycled, so callers must use only
            // the returned one.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            Logger.logWarning("Exception", e.toString());
            // On OutOfMemoryError this returns null and leaves the input bitmap unrecycled.
            return null;
        }
    }

    /**
     * Writes PROFILE_DIR/<userId>.jpg at JPEG quality 80, replacing that user's earlier picture.
     */
    private void saveProfilePicture(Bitmap bitmap) {
        final String fname = AppPaths.PROFILE_DIR;
        FileOutputStream fos = null;
        try {
            File mFolder = new File(fname);
            if (!mFolder.exists()) {
                // Creates any missing parent folders before the file is opened.
                mFolder.mkdirs();
            }
            File mFile = new File(mFolder, userSession.getUser().getId() + ".jpg");
            fos = new FileOutputStream(mFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        }
        catch (Exception e) {
            Logger.logWarning("Exception", e.toString());
        }
        finally {
            try {
                // The stream is closed before the path is stored and reloaded, so the reload reads
                // the finished file. This block runs even when the write failed.
                if (fos != null) fos.close();
                File mFolder = new File(fname);
                File mFile = new File(mFolder, userSession.getUser().getId() + ".jpg");

                RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), mFile);
                MultipartBody.Part profilePicBody = MultipartBody.Part.createFormData("image_attachment", mFile.getName(), imageBody);

                // The stored path is what loadProfilePicture checks against.
                userSession.setProfilePicturePath(mFile.getAbsolutePath());
                loadProfilePicture();
            }
            catch (Exception e) {
                Logger.logWarning("Exception", e.toString());
            }
        }
    }

    /**
     * The picture shows only when the stored path is this user's expected file. A path saved for a
     * different user id hides it.
     */
    public void loadProfilePicture() {
        String path = userSession.getProfilePicturePath();
        if (path != null) {
            try {
                File mFolder = new File(AppPaths.PROFILE_DIR);
                File mFile = new File(mFolder, userSession.getUser().getId() + ".jpg");

                if (path.equals(mFile.getAbsolutePath())) {
                    profilePicture.setVisibility(View.VISIBLE);
                    // The raw path gets a file scheme so it can be parsed as a Uri for sampled
                    // decoding.
                    Uri uri = Uri.parse("file://"+ path);
                    Bitmap inputbitmap = Utils.decodeSampledBitmap(Objects.requireNonNull(getActivity()), uri);
                    profilePicture.setImageBitmap(inputbitmap);
                } else {
                    profilePicture.setVisibility(View.GONE);
                }
            }
            catch (Exception e) {
                // Any failure is only logged and the view keeps its current state.
                Logger.logWarning("", e.getMessage());
            }
        } else {
            profilePicture.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-null user with a non-null account list. Null bill or location lists count as 0.
     */
    private void updateProfileInfo(User user) {
        linkedBill.setText(String.valueOf(userSession.getLinkedBills() == null ? 0 : userSession.getLinkedBills().size()));
        prefLocation.setText(String.valueOf(userSession.getPreferredLocations() == null ? 0 : userSession.getPreferredLocations().size()));

        List<Account> accounts = new ArrayList<>();

        for (Account account : user.getAccounts()) {
            // The dot appears when at least one account has no nickname.
            if (account.getNickname() == null) accounts.add(account);
        }

        if (accounts.size() > 0) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
    }

    private CompoundButton.OnCheckedChangeListener logoutListener = (button, checked) -> {
        FingerprintManager fingerprintManager = Objects.requireNonNull(getActivity()).getSystemService(FingerprintManager.class);
        if (fingerprintManager != null) {
            if (!fingerprintManager.hasEnrolledFingerprints() && checked) {
                DialogUtils.showMessage(getString(R.string.label_go_setting), getActivity());
                userSession.setFingerprintEnabled(false);
            }

            if (fingerprintManager.hasEnrolledFingerprints() && checked) {
                showShortcutDialog(1);
            } else {
                DialogUtils.createDialog(getActivity());
                Dialog dialog = DialogUtils.getDialog();
                DialogUtils.getTitleView().setText(getString(R.string.label_disable_shortcut));
                DialogUtils.getDescriptionView().setText(getString(R.string.label_disable_finger));

                DialogUtils.getPositiveButton().setText(getString(R.string.label_yes));
                DialogUtils.getNegativeButton().setText(getString(R.string.label_no));

                DialogUtils.getIconView().setVisibility(View.GONE);
                DialogUtils.getDescriptionView().setGravity(Gravity.CENTER);
                DialogUtils.getNegativeButton().setOnClickListener(view -> {
                    dialog.dismiss();
                    tFinger.setChecked(true);
                    userSession.setPatternEnabled(false);
                    userSession.setFingerprintEnabled(true);
                });

                DialogUtils.getPositiveButton().setOnClickListener(view -> {
                    dialog.dismiss();
                    tFinger.setChecked(false);
                    userSession.setPatternEnabled(false);
                    userSession.setFingerprintEnabled(false);
                });
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener fingerprintListener = (button, checked) -> resetFingerprintToggle(checked);

    private void resetFingerprintToggle(boolean checked) {
        if (checked) {
            tFinger.setChecked(false);
            userSession.setFingerprintEnabled(false);
        }
    }

    /**
     * Re-read on every resume, because session state can change while another screen is on top.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshSettings();
        loadProfilePicture();
        refreshUnreadInbox();

        if (userSession.hasProfile()) {
            // The toggles react to clicks, not check changes, so setChecked here restores state
            // without opening any dialog.
            tFinger.setChecked(userSession.isFingerprintEnabled());
            tPattern.setChecked(userSession.isPatternEnabled());
        }
    }

    private void refreshUnreadInbox() {
        // The dot shows only for a count above zero.
        frameDotUnread.setVisibility((userSession.getUnreadCount() > 0) ? View.VISIBLE : View.GONE);
        unreadInbox.setText(userSession.getUnreadText());
    }

    /**
     * source 1 is fingerprint and 2 is pattern. Any other value shows an empty message, and its
     * Yes button neither acts nor dismisses.
     */
    private void showShortcutDialog(int source) {
        String title = getString(R.string.label_enable_shortcut);
        String msg = "";

        switch (source)
        {
            case 1:
                msg = getString(R.string.label_allow_log_finger);
                break;
            case 2:
                msg = getString(R.string.label_allow_log_pattern);
                break;
            default:
                break;
        }

        DialogUtils.createDialog(getActivity());
        Dialog dialog = DialogUtils.getDialog();
        DialogUtils.getIconView().setVisibility(View.GONE);
        DialogUtils.getDescriptionView().setGravity(Gravity.CENTER);
        DialogUtils.getTitleView().setText(title);
        DialogUtils.getDescriptionView().setText(msg);
        DialogUtils.getPositiveButton().setText(getString(R.string.label_yes));
        DialogUtils.getNegativeButton().setText(getString(R.string.label_no));

        DialogUtils.getNegativeButton().setOnClickListener(view -> {
            switch (source)
            {
                case 1:
                    userSession.setFingerprintEnabled(false);
                    tFinger.setChecked(false);
                    break;

                case 2:
                    userSession.setPatternEnabled(false);
                    tPattern.setChecked(false);
                    break;

                default:
                    break;
            }
            dialog.dismiss();
        });

        DialogUtils.getPositiveButton().setOnClickListener(view -> {
            switch (source)
            {
                case 1:
                    // Enrolment is checked again on confirm. A null manager takes the enable
                    // branch.
                    dialog.dismiss();
                    FingerprintManager fingerprintManager = Objects.requireNonNull(getActivity()).getSystemService(FingerprintManager.class);
                    if (fingerprintManager != null && !fingerprintManager.hasEnrolledFingerprints()) {
                        DialogUtils.showMessage(getString(R.string.label_go_setting), getActivity());
                        userSession.setFingerprintEnabled(false);
                        tFinger.setChecked(false);
                    } else {
                        userSession.setFingerprintEnabled(true);
                        tFinger.setChecked(true);
                        DialogUtils.showTitledMessage(getString(R.string.text_successful),
                            getString(R.string.label_finger_success), getActivity(), null, null);
                        // Tracked only when fingerprint is actually enabled.
                        eventTracker.trackEvent("Device Shortcut");
                    }
                    break;

                case 2:
                    // The pattern flag is not set here. onResume reads it back from the session
                    // when this screen returns.
                    LockActivity.start(getActivity());
                    dialog.dismiss();
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * Without a profile the shortcut frames are hidden too. With a profile they are left as they
     * are.
     */
    private void updateSecurityFrames() {
        if (userSession.hasProfile()) {
            setProfileVisibility(View.VISIBLE);
        } else {
            setProfileVisibility(View.GONE);
            frameFinger.setVisibility(View.GONE);
            framePattern.setVisibility(View.GONE);
        }
    }

    public void refreshSettings() {
        if (userSession.hasProfile()) {
            // The profile is refetched only when the session asks for it; otherwise the cached
            // user is shown.
            if (userSession.needsProfileRefresh()) {
                settingPresenter.loadProfile();
            }
            else {
                updateProfileInfo(userSession.getUser());
            }
        }
        else {
            // Without a profile, the preferred-locations list must be non-null here.
            prefLocation.setText(String.valueOf(userSession.getPreferredLocations().size()));
        }
        settlanguage.setText(R.string.label_language_1);
    }

    private void setProfileVisibility(int visibility) {
        exit.setVisibility(visibility);
        profile_view.setVisibility(visibility);
        frameProfile.setVisibility(visibility);
        framePassword.setVisibility(visibility);
        frameBill.setVisibility(visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 5555:
                // 5555 reloads the profile only on RESULT_OK and only when a profile exists.
                if (resultCode == Activity.RESULT_OK) {
                    if (userSession.hasProfile()) {
                        settingPresenter.loadProfile();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending presenter work is dropped when the screen stops; onResume loads again.
        settingPresenter.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title.setText(getString(R.string.label_settings).toUpperCase());
        changePhoto.setText(getString(R.string.label_change_photo));
        tvEditProf.setText(getString(R.string.label_edit_profile));
        tvChangePass.setText(getString(R.string.label_change_pwd));
        tvOtherSett.setText(getString(R.string.label_other_setting));
        tvBillAcc.setText(getString(R.string.label_linked_bill));
        tvPreferred.setText(getString(R.string.label_pref_location));
        tvDevice.setText(getString(R.string.label_device_shortcut));
        tvDevice2.setText(getString(R.string.label_device_shortcut));
        tvNoti.setText(getString(R.string.label_notification));
        tvLanguage.setText(getString(R.string.label_language_title));

        // Needs a non-null preferred-locations list.
        prefLocation.setText(String.valueOf(userSession.getPreferredLocations().size()));

        // Must run after the bound views exist, since it toggles their visibility.
        updateSecurityFrames();

        version.setText("v3.3.8");

        ((MainActivity) Objects.requireNonNull(getActivity())).setImageCallback(new MainActivity.ImageCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap, int orientation) {
                // The corrected bitmap replaces the input, which has been recycled if a transform
                // ran.
                bitmap = correctImageOrientation(bitmap, orientation);
                saveProfilePicture(bitmap);
            }

            @Override
            public void onImageError(IOException e) {
                errorHandler.showError(e);
            }
        });

        tFinger.setOnClickListener(c -> {
            // A ToggleButton flips before its click listener runs, so isChecked is the new state.
            if (tFinger.isChecked()) {
                FingerprintManager fingerprintManager = Objects.requireNonNull(getActivity()).getSystemService(FingerprintManager.class);

                if (fingerprintManager != null) {
                    // With no enrolled fingerprint only a hint shows and the flag is cleared. A
                    // null manager does nothing at all.
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        DialogUtils.showMessage(getString(R.string.label_go_setting), getActivity());
                        userSession.setFingerprintEnabled(false);
                    }

                    if (fingerprintManager.hasEnrolledFingerprints()) showShortcutDialog(1);

                }
            } else {
                // Turning off needs confirmation. Both answers switch pattern off, so the two
                // shortcuts are never on together.
                DialogUtils.createDialog(getActivity());
                Dialog dialog = DialogUtils.getDialog();
                DialogUtils.getTitleView().setText(getString(R.string.label_disable_shortcut));
                DialogUtils.getDescriptionView().setText(getString(R.string.label_disable_finger));

                DialogUtils.getPositiveButton().setText(getString(R.string.label_yes));
                DialogUtils.getNegativeButton().setText(getString(R.string.label_no));

                DialogUtils.getIconView().setVisibility(View.GONE);
                DialogUtils.getDescriptionView().setGravity(Gravity.CENTER);
                DialogUtils.getNegativeButton().setOnClickListener(v -> {
                    dialog.dismiss();
                    tFinger.setChecked(true);

                    userSession.setPatternEnabled(false);
                    userSession.setFingerprintEnabled(true);
                });

                DialogUtils.getPositiveButton().setOnClickListener(v -> {
                    dialog.dismiss();
                    tFinger.setChecked(false);

                    userSession.setPatternEnabled(false);
                    userSession.setFingerprintEnabled(false);
                });
            }
        });

        tPattern.setOnClickListener(c -> {
            // Turning on goes through the shared dialog, whose Yes opens LockActivity.
            if (tPattern.isChecked()) {
                showShortcutDialog(2);
            } else {
                DialogUtils.createDialog(getActivity());
                Dialog dialog = DialogUtils.getDialog();
                DialogUtils.getTitleView().setText(getString(R.string.label_disable_shortcut));
                DialogUtils.getDescriptionView().setText(getString(R.string.label_disable_pattern));

                DialogUtils.getPositiveButton().setText(getString(R.string.label_yes));
                DialogUtils.getNegativeButton().setText(getString(R.string.label_no));

                DialogUtils.getIconView().setVisibility(View.GONE);
                DialogUtils.getDescriptionView().setGravity(Gravity.CENTER);
                // No keeps pattern on and switches fingerprint off.
                DialogUtils.getNegativeButton().setOnClickListener(v -> {
                    dialog.dismiss();
                    tPattern.setChecked(true);

                    userSession.setPatternEnabled(true);
                    userSession.setFingerprintEnabled(false);
                });

                // Yes clears the pattern flag and the stored lock together.
                DialogUtils.getPositiveButton().setOnClickListener(v -> {
                    dialog.dismiss();
                    tPattern.setChecked(false);

                    userSession.setPatternEnabled(false);
                    userSession.setPatternLock(null);
                });
            }
        });
    }

    @Override
    public void onComplete() {
        showLoading();
    }

    @Override
    public void onUnreadInboxChanged() {
        // Called through the listener registered with MainActivity in onCreate.
        refreshUnreadInbox();
    }
}
