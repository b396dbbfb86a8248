/*
 * Holds a link and its expiry string behind getters only; the class is not Parcelable.
 */
package com.brivotro.cris.mobile.model;

public class Seamless {

        private String link;
        private String expires;

        public String getExpires() {
            return expires;
        }

        public String getLink() {
            return link;
        }


}
