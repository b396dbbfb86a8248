/*
 * Wraps an array of Integer district values. The array can be set through the nested Builder or
 * directly on the built object.
 */
package com.brivotro.cris.mobile.client.entity.request;

public class RegionRequest {

    /**
     * The array is stored by reference, so later changes to the caller's array show up here.
     */
    private Integer[] district;

    public Integer[] getDistrict() {
        return district;
    }

    public static class Builder {

        private final RegionRequest regionRequest;

        public Builder() {
            regionRequest = new RegionRequest();
        }

        public Builder setDistrict(Integer[] district) {
            regionRequest.district = district;
            return this;
        }

        public RegionRequest build() {
            return regionRequest;
        }

    }

    public void setDistrict(Integer[] district) {
        this.district = district;
    }
}
