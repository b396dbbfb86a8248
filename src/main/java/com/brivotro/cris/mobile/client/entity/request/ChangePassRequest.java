/*
 * Holds the current password, the new password and its repeat, all filled in through the nested
 * Builder. Nothing here checks that the two new values match.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class ChangePassRequest {

    private String old_password;
    private String password;
    private String password_confirmation;

    public static class Builder {
        private ChangePassRequest cache;

        public Builder() {
            this.cache = new ChangePassRequest();
        }

        /**
         * The value is stored in the field old_password, so the setter's name and the field's name
         * differ.
         */
        public Builder setCurrentPassword(String current_password) {
            this.cache.old_password = current_password;
            return this;
        }

        public Builder setPassword(String password) {
            this.cache.password = password;
            return this;
        }

        public Builder setPasswordConfirmation(String password_confirmation) {
            this.cache.password_confirmation = password_confirmation;
            return this;
        }

        public ChangePassRequest build() {
            return this.cache;
        }
    }
}
