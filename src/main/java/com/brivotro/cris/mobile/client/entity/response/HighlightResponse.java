/*
 * Wraps a nested Data object that holds a list of highlights and one promotion highlight. It does
 * not extend BaseResponse, so it carries no error flag or message.
 */
package com.brivotro.cris.mobile.client.entity.response;

import com.brivotro.cris.mobile.model.Highlight;

import java.util.List;

public class HighlightResponse {
        private Data data;

        public Data getData() {
                return data;
        }

        /**
         * getHighlights reads the field named highlight; promotion is a single Highlight, not a
         * list.
         */
        public static class Data {
                private List<Highlight> highlight;
                private Highlight promotion;

                public List<Highlight> getHighlights() {
                        return highlight;
                }

                public Highlight getPromotion() {
                        return promotion;
                }
        }

}
