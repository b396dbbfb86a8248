/*
 * Describes the app build and the device in six strings: the app version, device id and name, OS
 * type and version, and push token. The nested Builder creates one instance up front, and each
 * setter writes one field and returns the Builder so calls can be chained.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class AuthRequest {

    private String apps_version;
    private String device_id;
    private String device_name;
    private String os_type;
    private String os_version;
    private String push_token;

    public static class Builder {
        private AuthRequest cache;

        public Builder() {
            this.cache = new AuthRequest();
        }

        public Builder setAppsVersion(String apps_version) {
            this.cache.apps_version = apps_version;
            return this;
        }

        public Builder setDeviceId(String device_id) {
            this.cache.device_id = device_id;
            return this;
        }

        public Builder setDeviceName(String device_name) {
            this.cache.device_name = device_name;
            return this;
        }

        public Builder setOsType(String os_type) {
            this.cache.os_type = os_type;
            return this;
        }

        public Builder setOsVersion(String os_version) {
            this.cache.os_version = os_version;
            return this;
        }

        public Builder setPushToken(String push_token) {
            this.cache.push_token = push_token;
            return this;
        }

        /**
         * Returns that single instance rather than a copy, so a second build() gives the same
         * object. Any field whose setter was not called stays null.
         */
        public AuthRequest build() {
            return this.cache;
        }
    }
}
