/*
 * Carries only the inherited error flag and message, with no data payload.
 */
package com.brivotro.cris.mobile.client.entity.response;

public class BasicResponse extends BaseResponse {
}
