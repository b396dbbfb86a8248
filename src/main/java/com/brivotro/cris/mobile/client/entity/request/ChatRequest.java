/*
 * Collects one chat message with its chat id, driver, sender, attachment, file list, interactive
 * and login flags, user id and a street-level location. The nested Builder sets the message-side
 * fields. The location fields, from country down to the coordinates, have setters only on the
 * class itself, so they are filled on the built object. Getters read back the message content and
 * the flags.
 */
package com.brivotro.cris.mobile.client.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRequest {

    private String attachment;
    private String chat_id;
    private String driver;
    /**
     * Under Gson this field's JSON key is the literal "files[]" rather than the field name. The
     * other fields use their own names as keys.
     */
    @SerializedName("files[]")
    private List<Object> files;
    private String message;
    private String sender;
    private boolean interactive;
    private boolean isLogin;
    private String userId;
    private String country;
    private String state;
    private String city;
    private String region;
    private String street;
    private String postcode;
    /**
     * Latitude and longitude are primitives, so an unset location reads as 0.0, 0.0 rather than
     * absent.
     */
    private double latitude;
    private double longitude;

    public String getAttachment() {
        return attachment;
    }

    public String getChatId() {
        return chat_id;
    }

    public String getDriver() {
        return driver;
    }

    public List<Object> getFiles() {
        return files;
    }

    public String getMessage() {
        return message;
    }

    public boolean isInteractive() {
        return interactive;
    }

    /**
     * Reads the field isLogin, which the Builder sets through setHasLogin.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Replaces any list reference the Builder already set. The list is kept as passed, not copied.
     */
    public void setFiles(List<Object> files) {
        this.files = files;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public static class Builder {
        private final ChatRequest chatRequest;

        public Builder() {
            chatRequest = new ChatRequest();
        }

        public Builder setAttachment(String attachment) {
            chatRequest.attachment = attachment;
            return this;
        }

        public Builder setChatId(String chatId) {
            chatRequest.chat_id = chatId;
            return this;
        }

        public Builder setDriver(String driver) {
            chatRequest.driver = driver;
            return this;
        }

        public Builder setFiles(List<Object> files) {
            chatRequest.files = files;
            return this;
        }

        public Builder setHasLogin(boolean isLogin) {
            chatRequest.isLogin = isLogin;
            return this;
        }

        public Builder setInteractive(boolean interactive) {
            chatRequest.interactive = interactive;
            return this;
        }

        public Builder setMessage(String message) {
            chatRequest.message = message;
            return this;
        }

        public Builder setSender(String sender) {
            chatRequest.sender = sender;
            return this;
        }

        public Builder setUserId(String userId) {
            chatRequest.userId = userId;
            return this;
        }

        /**
         * Returns the one instance made in the constructor, so the class-level setters above can
         * still add location data after build.
         */
        public ChatRequest build() {
            return chatRequest;
        }

    }
}
