/*
 * Every setter writes through SharedPreferences.Editor.apply(), so the next getter sees the new
 * value at once while the disk write finishes in the background. Objects and lists go through the
 * injected Gson, and each read parses the stored JSON again. A returned User, Account list or
 * Region list is therefore a new object, and a change to it only lasts once it is passed back to
 * its setter. Many methods are aliases that read or write the same key, so a value set under one
 * name is what all its aliases return. Each getter falls back to its own default when nothing is
 * stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivotro.cris.mobile.model.Account;
import com.brivotro.cris.mobile.model.City;
import com.brivotro.cris.mobile.model.Region;
import com.brivotro.cris.mobile.model.User;
import com.brivotro.cris.mobile.model.complaint.ComplaintList;
import com.brivotro.cris.mobile.model.inbox.Inbox;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's session and settings store. Scalars live in SharedPreferences, objects and lists as
 * Gson JSON. The language is kept in the default preferences under "language_key", the same key
 * MembersInjectorHelper reads when it wraps a context. The component makes one instance per
 * process; model.UserSession reaches it through getInstance().
 */
public class RequestManager {

    /**
     * Name of the private file that holds every key below except KEY_LANGUAGE, which is kept in
     * the default preferences file instead.
     */
    private static final String PREFS_NAME = "session";
    private static final String KEY_LANGUAGE = "language_key";

    /**
     * These strings are the names already stored on installed devices; renaming one makes earlier
     * saved values unreachable under the new name.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_TOKEN_REGISTERED = "token_registered";
    private static final String KEY_APP_LINK = "app_link";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_USER = "user";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_LOGIN_STEP = "login_step";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_SELECTED_ACCOUNT = "selected_account";
    private static final String KEY_SELECTED_REGIONS = "selected_regions";
    private static final String KEY_UNSELECTED_REGIONS = "unselected_regions";
    private static final String KEY_SELECTED_CITY = "selected_city";
    private static final String KEY_REGION_LOADED = "region_loaded";
    private static final String KEY_PATTERN = "pattern";
    private static final String KEY_PATTERN_ENABLED = "pattern_enabled";
    private static final String KEY_PATTERN_VERIFIED = "pattern_verified";
    private static final String KEY_LOCK_REQUIRED = "lock_required";
    private static final String KEY_FINGERPRINT_ENABLED = "fingerprint_enabled";
    private static final String KEY_NOTI_WATER = "noti_water";
    private static final String KEY_NOTI_ANNOUNCEMENT = "noti_announcement";
    private static final String KEY_NOTI_BILL = "noti_bill";
    private static final String KEY_SUPPORT_HOTLINE = "support_hotline";
    private static final String KEY_CUSTOMER_PORTAL = "customer_portal";
    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_SHOW_UPDATE_INFO = "show_update_info";
    private static final String KEY_LANGUAGE_CHANGED = "language_changed";
    /**
     * Shared by setRefreshRequired and isGreenBillPending, so the two read and write one flag.
     */
    private static final String KEY_REFRESH_REQUIRED = "refresh_required";
    private static final String KEY_ENROLLING = "enrolling";
    private static final String KEY_OTP_REQUIRED = "otp_required";
    private static final String KEY_TAC_VERIFIED = "tac_verified";
    /**
     * Written by both setProfileRefreshRequired and setProfileUpdated.
     */
    private static final String KEY_PROFILE_REFRESH = "profile_refresh";
    private static final String KEY_PROFILE_LOADING = "profile_loading";
    private static final String KEY_PROFILE_PICTURE = "profile_picture";
    private static final String KEY_ACCOUNTS_LOADED = "accounts_loaded";
    private static final String KEY_ACCOUNT_UPDATED = "account_updated";
    private static final String KEY_PDPA_ACCEPTED = "pdpa_accepted";
    private static final String KEY_TOOLTIP_SHOWN = "tooltip_shown";
    private static final String KEY_SCAN_TOOLTIP = "scan_tooltip";
    private static final String KEY_INBOX_LIST = "inbox_list";
    private static final String KEY_UNREAD_COUNT = "unread_count";
    private static final String KEY_PAYMENT_ID = "payment_id";
    private static final String KEY_STATUS_TOKEN = "status_token";
    private static final String KEY_SELECTED_TAB = "selected_tab";
    private static final String KEY_HIGHLIGHT_PENDING = "highlight_pending";
    private static final String KEY_DEFAULT_VALUE = "default_value";

    /**
     * Replaced by every constructor call, so it holds the store built most recently; it stays null
     * until the first one is built.
     */
    private static RequestManager instance;

    private final SharedPreferences prefs;
    private final SharedPreferences defaultPrefs;
    private final Gson gson;

    /**
     * The context is used only to open the two preference files and is not kept in a field.
     */
    public RequestManager(Context context, Gson gson) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.gson = gson;
        // Publishing the object here is what lets getInstance work without injection; if a second
        // store is built, getInstance callers switch to it.
        instance = this;
    }

    /**
     * The instance the component built last, or null before the first injection.
     */
    public static RequestManager getInstance() {
        return instance;
    }

    // ---- helpers

    public void putBoolean(String key, boolean value) {
        // Public, so callers may write a boolean under any key, including ones not declared above,
        // into the session file.
        prefs.edit().putBoolean(key, value).apply();
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private void putJson(String key, Object value) {
        // A null value is passed to putString as null, which the Editor treats as removing the
        // key, so a later getJson on that key returns null.
        prefs.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    private <T> T getJson(String key, Type type) {
        // A missing key short-circuits to null without calling Gson; stored text that does not
        // parse as the requested type makes fromJson throw instead.
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    /**
     * Unlike getJson, this never returns null: a missing key gives a new empty list.
     */
    private List<Region> getRegionList(String key) {
        // The anonymous TypeToken subclass keeps the List<Region> element type at runtime, so Gson
        // builds Region objects rather than generic maps.
        List<Region> regions = getJson(key, new TypeToken<List<Region>>() { }.getType());
        return regions != null ? regions : new ArrayList<Region>();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Returns the store itself, so getPreferences().x() and x() do the same thing.
     */
    public RequestManager getPreferences() {
        return this;
    }

    // ---- language

    public String getLanguage() {
        // Falls back to "en" when no language has been stored yet.
        return defaultPrefs.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        // This does not touch KEY_LANGUAGE_CHANGED; that flag is set separately through
        // setLanguageChanged and lives in the session file, not the default one.
        defaultPrefs.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public void setLanguageChanged(boolean changed) {
        putBoolean(KEY_LANGUAGE_CHANGED, changed);
    }

    // ---- tokens and device

    /**
     * The API bearer token that HeaderInterceptor sends.
     */
    public String getToken() {
        // Null until saveToken has stored a value.
        return prefs.getString(KEY_TOKEN, null);
    }

    /**
     * The token of the logged-in user, cleared when the session ends. The bearer token stays: the
     * server binds a login to the device that registered with it (saveToken).
     */
    public void setToken(String token) {
        putString(KEY_USER_TOKEN, token);
    }

    public void saveToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public void saveAppLink(String appLink) {
        putString(KEY_APP_LINK, appLink);
    }

    /**
     * The messaging token that RegIntentService receives and the auth request sends.
     */
    public String getPushToken() {
        return prefs.getString(KEY_PUSH_TOKEN, null);
    }

    public void savePushToken(String token) {
        putString(KEY_PUSH_TOKEN, token);
    }

    public void setTokenRegistered(boolean registered) {
        putBoolean(KEY_TOKEN_REGISTERED, registered);
    }

    public String getDeviceId() {
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    public void setDeviceId(String deviceId) {
        putString(KEY_DEVICE_ID, deviceId);
    }

    // ---- user and login state

    public User getUser() {
        // Parses the stored JSON on every call, so repeated calls return separate User objects.
        return getJson(KEY_USER, User.class);
    }

    public void setUser(User user) {
        putJson(KEY_USER, user);
    }

    public String getUserId() {
        User user = getUser();
        // Returns "" rather than null when no user is stored; otherwise the id is turned into
        // text, e.g. an id of 42 gives "42".
        return user != null ? String.valueOf(user.getId()) : "";
    }

    public String getUserName() {
        User user = getUser();
        // Null when no user is stored, unlike getUserId.
        return user != null ? user.getFullName() : null;
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        putBoolean(KEY_LOGGED_IN, loggedIn);
    }

    /**
     * isLogin, setActive, setSessionActive, setRememberMe and getCurrentAccount all go through
     * KEY_LOGGED_IN, so, for example, setRememberMe(false) makes isLoggedIn return false.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    public void setActive(boolean active) {
        setLoggedIn(active);
    }

    public void setSessionActive(boolean active) {
        setLoggedIn(active);
    }

    public void setRememberMe(boolean remember) {
        setLoggedIn(remember);
    }

    /**
     * Whether the account tab should show the logged-in page.
     */
    public boolean getCurrentAccount() {
        return isLoggedIn();
    }

    public int getLoginStep() {
        // Starts at 0 until setLoginStep stores a value.
        return prefs.getInt(KEY_LOGIN_STEP, 0);
    }

    public void setLoginStep(int step) {
        putInt(KEY_LOGIN_STEP, step);
    }

    public boolean hasProfile() {
        // Both parts must hold: with logged_in true but the user removed by
        // setProfileLoaded(false), this returns false.
        return isLoggedIn() && getUser() != null;
    }

    public boolean isProfileLoaded() {
        return hasProfile();
    }

    public void setProfileLoaded(boolean loaded) {
        // Only false has an effect, removing the stored user; setProfileLoaded(true) writes
        // nothing, and isProfileLoaded stays derived from hasProfile.
        if (!loaded) {
            setUser(null);
        }
    }

    public boolean needsProfileRefresh() {
        return prefs.getBoolean(KEY_PROFILE_REFRESH, false);
    }

    public void setProfileRefreshRequired(boolean required) {
        putBoolean(KEY_PROFILE_REFRESH, required);
    }

    public void setProfileUpdated(boolean updated) {
        // Writes the same key as setProfileRefreshRequired, so needsProfileRefresh reports either
        // call.
        setProfileRefreshRequired(updated);
    }

    public void setProfileLoading(boolean loading) {
        putBoolean(KEY_PROFILE_LOADING, loading);
    }

    public String getProfilePicturePath() {
        return prefs.getString(KEY_PROFILE_PICTURE, null);
    }

    public void setProfilePicturePath(String path) {
        putString(KEY_PROFILE_PICTURE, path);
    }

    public void setPdpaAccepted(boolean accepted) {
        putBoolean(KEY_PDPA_ACCEPTED, accepted);
    }

    // ---- accounts

    public List<Account> getAccounts() {
        // Returns null when no accounts have been saved, unlike the region getters, which return
        // an empty list.
        return getJson(KEY_ACCOUNTS, new TypeToken<List<Account>>() { }.getType());
    }

    public void setAccounts(List<Account> accounts) {
        putJson(KEY_ACCOUNTS, accounts);
    }

    /**
     * The raw List is passed through unchecked; getAccounts later parses the stored JSON as
     * Account elements, whatever type was written.
     */
    public void setUserList(List accounts) {
        setAccounts(accounts);
    }

    /**
     * getLinkedBills, setLinkedBills and setEnrollData share KEY_ACCOUNTS with getAccounts and
     * setAccounts.
     */
    public List<Account> getLinkedBills() {
        return getAccounts();
    }

    public void setLinkedBills(List<Account> accounts) {
        setAccounts(accounts);
    }

    public void setEnrollData(List<Account> accounts) {
        setAccounts(accounts);
    }

    public void setAccountsLoaded(boolean loaded) {
        putBoolean(KEY_ACCOUNTS_LOADED, loaded);
    }

    public void setAccountUpdated(boolean updated) {
        putBoolean(KEY_ACCOUNT_UPDATED, updated);
    }

    public String getSelectedAccountNumber() {
        // Null until an account number has been selected.
        return prefs.getString(KEY_SELECTED_ACCOUNT, null);
    }

    public void setSelectedAccountNumber(String accountNumber) {
        putString(KEY_SELECTED_ACCOUNT, accountNumber);
    }

    // ---- regions

    public List<Region> getSelectedRegions() {
        return getRegionList(KEY_SELECTED_REGIONS);
    }

    public List<Region> getUnselectedRegions() {
        return getRegionList(KEY_UNSELECTED_REGIONS);
    }

    public void saveSelectedRegions(List<Region> regions) {
        putJson(KEY_SELECTED_REGIONS, regions);
    }

    public void saveUnselectedRegions(List<Region> regions) {
        putJson(KEY_UNSELECTED_REGIONS, regions);
    }

    /**
     * getRegions, getPreferredRegions and getPreferredLocations read the selected list;
     * getOtherLocations and getRemovedRegions read the unselected one.
     */
    public List<Region> getRegions() {
        return getSelectedRegions();
    }

    public List<Region> getPreferredRegions() {
        return getSelectedRegions();
    }

    public List<Region> getPreferredLocations() {
        return getSelectedRegions();
    }

    public List<Region> getOtherLocations() {
        return getUnselectedRegions();
    }

    public List<Region> getRemovedRegions() {
        return getUnselectedRegions();
    }

    /**
     * Every region the user has chosen about, selected or not.
     */
    public List<Region> getSavedRegions() {
        // Copying into a new ArrayList keeps the stored lists apart from the result. Selected
        // regions come first, then unselected ones, with no removal of duplicates: 2 selected and
        // 3 unselected give 5 entries.
        List<Region> regions = new ArrayList<>(getSelectedRegions());
        regions.addAll(getUnselectedRegions());
        return regions;
    }

    public City getSelectedCity() {
        // Null when no city has been saved.
        return getJson(KEY_SELECTED_CITY, City.class);
    }

    public void saveSelectedCity(City city) {
        putJson(KEY_SELECTED_CITY, city);
    }

    public void setRegionLoaded(boolean loaded) {
        putBoolean(KEY_REGION_LOADED, loaded);
    }

    // ---- pattern lock and fingerprint

    public String getPattern() {
        // Null until savePattern or setPatternLock stores a value; both write KEY_PATTERN.
        return prefs.getString(KEY_PATTERN, null);
    }

    public void savePattern(String pattern) {
        putString(KEY_PATTERN, pattern);
    }

    public void setPatternLock(String pattern) {
        savePattern(pattern);
    }

    public boolean isPatternEnabled() {
        return prefs.getBoolean(KEY_PATTERN_ENABLED, false);
    }

    public void setPatternEnabled(boolean enabled) {
        putBoolean(KEY_PATTERN_ENABLED, enabled);
    }

    public void setPatternVerified(boolean verified) {
        putBoolean(KEY_PATTERN_VERIFIED, verified);
    }

    public void setLockRequired(boolean required) {
        putBoolean(KEY_LOCK_REQUIRED, required);
    }

    public boolean isFingerprintEnabled() {
        return prefs.getBoolean(KEY_FINGERPRINT_ENABLED, false);
    }

    public void setFingerprintEnabled(boolean enabled) {
        putBoolean(KEY_FINGERPRINT_ENABLED, enabled);
    }

    // ---- notification switches (written by the onboarding and settings screens, read by
    // FireMsgService)

    public boolean isWaterNotificationEnabled() {
        // The three notification switches default to true, so each kind is on until it is turned
        // off; getWaterEnabled, getSocialEnabled and getBillingEnabled read these same keys.
        return prefs.getBoolean(KEY_NOTI_WATER, true);
    }

    public void setWaterNotificationEnabled(boolean enabled) {
        putBoolean(KEY_NOTI_WATER, enabled);
    }

    public boolean isAnnouncementNotificationEnabled() {
        return prefs.getBoolean(KEY_NOTI_ANNOUNCEMENT, true);
    }

    public void setAnnouncementNotificationEnabled(boolean enabled) {
        putBoolean(KEY_NOTI_ANNOUNCEMENT, enabled);
    }

    public boolean isBillNotificationEnabled() {
        return prefs.getBoolean(KEY_NOTI_BILL, true);
    }

    public void setBillNotificationEnabled(boolean enabled) {
        putBoolean(KEY_NOTI_BILL, enabled);
    }

    public boolean getWaterEnabled() {
        return isWaterNotificationEnabled();
    }

    public boolean getSocialEnabled() {
        return isAnnouncementNotificationEnabled();
    }

    public boolean getBillingEnabled() {
        return isBillNotificationEnabled();
    }

    // ---- settings from the auth response

    public void setSupportHotline(String hotline) {
        putString(KEY_SUPPORT_HOTLINE, hotline);
    }

    /**
     * Reads the key setSupportHotline writes; null before the first save.
     */
    public String getPhoneNumber() {
        return prefs.getString(KEY_SUPPORT_HOTLINE, null);
    }

    public void setCustomerPortal(String url) {
        putString(KEY_CUSTOMER_PORTAL, url);
    }

    /**
     * Reads the key setCustomerPortal writes; null before the first save.
     */
    public String getPortalUrl() {
        return prefs.getString(KEY_CUSTOMER_PORTAL, null);
    }

    public boolean isPaymentEnabled() {
        // Returns true regardless of any stored value; no key backs it.
        return true;
    }

    // ---- onboarding

    /**
     * True until onboarding has been passed; HelloActivity clears it with setHelloSeen(false).
     */
    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install counts as a first launch.
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    /**
     * The argument is stored as the first-launch value itself, so passing true makes isFirstLaunch
     * true again.
     */
    public void setHelloSeen(boolean firstLaunch) {
        putBoolean(KEY_FIRST_LAUNCH, firstLaunch);
    }

    /**
     * True until the "what's new" tour is closed on its last page.
     */
    public boolean isShowUpdateInfo() {
        // Defaults to true until setShowUpdateInfo(false) is stored.
        return prefs.getBoolean(KEY_SHOW_UPDATE_INFO, true);
    }

    public void setShowUpdateInfo(boolean show) {
        putBoolean(KEY_SHOW_UPDATE_INFO, show);
    }

    // ---- account screen flags

    public void setRefreshRequired(boolean required) {
        putBoolean(KEY_REFRESH_REQUIRED, required);
    }

    public boolean isGreenBillPending() {
        // Reads the key setRefreshRequired writes, defaulting to false.
        return prefs.getBoolean(KEY_REFRESH_REQUIRED, false);
    }

    public void setEnrolling(boolean enrolling) {
        putBoolean(KEY_ENROLLING, enrolling);
    }

    public void setOtpRequired(boolean required) {
        putBoolean(KEY_OTP_REQUIRED, required);
    }

    public void setTacVerified(boolean verified) {
        putBoolean(KEY_TAC_VERIFIED, verified);
    }

    public boolean isTooltipShown() {
        // The general tooltip defaults to not shown, while the scan tooltip below defaults to
        // enabled.
        return prefs.getBoolean(KEY_TOOLTIP_SHOWN, false);
    }

    public void setTooltipShown(boolean shown) {
        putBoolean(KEY_TOOLTIP_SHOWN, shown);
    }

    public boolean isScanTooltipEnabled() {
        return prefs.getBoolean(KEY_SCAN_TOOLTIP, true);
    }

    public void setScanTooltipEnabled(boolean enabled) {
        putBoolean(KEY_SCAN_TOOLTIP, enabled);
    }

    // ---- inbox

    public List<Inbox> getInboxList() {
        // Null when no inbox list has been saved.
        return getJson(KEY_INBOX_LIST, new TypeToken<List<Inbox>>() { }.getType());
    }

    public void setInboxList(List<Inbox> inboxList) {
        putJson(KEY_INBOX_LIST, inboxList);
    }

    public void setUnreadCount(int count) {
        putInt(KEY_UNREAD_COUNT, count);
    }

    public int getUnreadCount() {
        // Defaults to 0; getInboxCount returns the same value.
        return prefs.getInt(KEY_UNREAD_COUNT, 0);
    }

    public String getUnreadText() {
        // The count as decimal text, e.g. 5 gives "5" and no stored count gives "0"; getInboxText
        // returns the same text.
        return String.valueOf(getUnreadCount());
    }

    public int getInboxCount() {
        return getUnreadCount();
    }

    public String getInboxText() {
        return getUnreadText();
    }

    // ---- payment status (saved before leaving for the gateway, sent when checking the status)

    public void setPaymentId(String paymentId) {
        putString(KEY_PAYMENT_ID, paymentId);
    }

    public void setStatusToken(String statusToken) {
        putString(KEY_STATUS_TOKEN, statusToken);
    }

    /**
     * The payment id saved by setPaymentId.
     */
    public String getAccountNumber() {
        return prefs.getString(KEY_PAYMENT_ID, null);
    }

    /**
     * The status token saved by setStatusToken.
     */
    public String getBankId() {
        return prefs.getString(KEY_STATUS_TOKEN, null);
    }

    // ---- water info screen

    public int getSelectedTab() {
        // Tab 0 until another tab is stored.
        return prefs.getInt(KEY_SELECTED_TAB, 0);
    }

    public void setSelectedTab(int tab) {
        putInt(KEY_SELECTED_TAB, tab);
    }

    public boolean isHighlightPending() {
        // Defaults to false until setHighlightPending(true) is stored.
        return prefs.getBoolean(KEY_HIGHLIGHT_PENDING, false);
    }

    public void setHighlightPending(boolean pending) {
        putBoolean(KEY_HIGHLIGHT_PENDING, pending);
    }

    public String getQuery() {
        // Returns null regardless of any stored value.
        return null;
    }

    // ---- lists and values that nothing writes yet

    public List<ComplaintList> getComplaints() {
        // A new empty list on every call, so callers can add to it without affecting anything
        // stored.
        return new ArrayList<>();
    }

    public boolean shouldHideOtherRow() {
        // Always false; no key backs it.
        return false;
    }

    public String getFilter() {
        // Always null; no key backs it.
        return null;
    }

    public void setDefaultValue(int value) {
        putInt(KEY_DEFAULT_VALUE, value);
    }
}
