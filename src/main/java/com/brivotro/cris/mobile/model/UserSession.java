/*
 * Static wrappers that pass each call straight to RequestManager.getInstance() and keep no state
 * of their own. Typed values go to named RequestManager methods. Flags and counters such as guest
 * mode, session expiry, auto login, account link, popup, app-open state and the launch count are
 * written with putBoolean or putInt under fixed string keys.
 */
package com.brivotro.cris.mobile.model;

import java.util.List;

import unnamed.RequestManager;

/**
 * Static access to the session store for code that holds no injected RequestManager. Every call
 * goes to the one RequestManager the component built, under the same keys, so both views of the
 * session agree. It must not be used before the first screen has been injected.
 */
public final class UserSession {

    /**
     * No instances; every member is static.
     */
    private UserSession() {
    }

    /**
     * Looked up again on each call rather than cached in a field.
     */
    public static RequestManager getInstance() {
        return RequestManager.getInstance();
    }

    // ---- login and user

    public static void setLoginStatus(int step) {
        // Passes the step number on to setLoginStep unchanged.
        getInstance().setLoginStep(step);
    }

    public static void setLoggedIn(boolean loggedIn) {
        getInstance().setLoggedIn(loggedIn);
    }

    public static boolean isLoggedIn() {
        return getInstance().isLoggedIn();
    }

    public static User getUser() {
        return getInstance().getUser();
    }

    public static void setUser(User user) {
        getInstance().setUser(user);
    }

    public static void setLoginData(User user) {
        // Stores the user the same way setUser does; nothing else is saved here.
        getInstance().setUser(user);
    }

    public static void setGuestMode(boolean guestMode) {
        // Flags without a typed setter are written by string key, so code that reads them must use
        // the same key text, such as guest_mode here.
        getInstance().putBoolean("guest_mode", guestMode);
    }

    public static void setSessionExpired(boolean expired) {
        getInstance().putBoolean("session_expired", expired);
    }

    public static void setAutoLogin(boolean autoLogin) {
        getInstance().putBoolean("auto_login", autoLogin);
    }

    public static void setAccountLinked(boolean linked) {
        getInstance().putBoolean("account_linked", linked);
    }

    // ---- accounts

    public static List<Account> getAccounts() {
        return getInstance().getAccounts();
    }

    public static void setAccounts(List<Account> accounts) {
        getInstance().setAccounts(accounts);
    }

    public static List<Account> getLinkedAccounts() {
        // Returns the same list as getAccounts; no filtering is done here.
        return getInstance().getAccounts();
    }

    public static void setSelectedAccount(String accountNumber) {
        getInstance().setSelectedAccountNumber(accountNumber);
    }

    // ---- pattern lock

    public static String getPattern() {
        return getInstance().getPattern();
    }

    public static void setPattern(String pattern) {
        // Stored through savePattern on the manager.
        getInstance().savePattern(pattern);
    }

    public static void setPatternEnabled(boolean enabled) {
        getInstance().setPatternEnabled(enabled);
    }

    // ---- start-up

    public static void setCount(int count) {
        // Stored as an int under the key count.
        getInstance().putInt("count", count);
    }

    public static void setPopupShown(boolean shown) {
        getInstance().putBoolean("popup_shown", shown);
    }

    public static void setAppOpened(boolean opened) {
        getInstance().putBoolean("app_opened", opened);
    }

    public static String getDeviceId() {
        return getInstance().getDeviceId();
    }

    public static void setDeviceId(String deviceId) {
        getInstance().setDeviceId(deviceId);
    }

    public static String getPushToken() {
        return getInstance().getPushToken();
    }

    public static List<Region> getSavedRegions() {
        return getInstance().getSavedRegions();
    }

    public static List<Region> getPreferredRegions() {
        return getInstance().getPreferredRegions();
    }

    public static List<Region> getRemovedRegions() {
        return getInstance().getRemovedRegions();
    }

    public static String getLanguage() {
        return getInstance().getLanguage();
    }

    public static void setSupportHotline(String hotline) {
        getInstance().setSupportHotline(hotline);
    }

    public static void setCustomerPortal(String url) {
        getInstance().setCustomerPortal(url);
    }

    public static boolean isFirstLaunch() {
        return getInstance().isFirstLaunch();
    }
}
