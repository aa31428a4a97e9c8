/*
 * A Jackson data object for an Asn header and its lines. It uses capitalized JSON names such as
 * AsnId and Canceled.
 */
package com.norlavik.mawm.dto.asn;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.Set;

/**
 * Unknown incoming properties are dropped instead of failing the read, and null fields are left
 * out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Asn {

    @JsonProperty("AsnId")
    private String asnId;

    /**
     * This is a primitive, so NON_NULL never hides it. It is always written, and it reads as false
     * when absent.
     */
    @JsonProperty("Canceled")
    private boolean canceled;

    @JsonProperty("AsnOriginTypeId")
    private String asnOriginTypeId;

    @JsonProperty("DestinationFacilityId")
    private String destinationFacilityId;

    /**
     * Read and written as a string of the form year-month-dayTHH:mm:ss with no zone offset, so
     * Jackson applies its default zone, UTC, unless one is configured.
     */
    @JsonProperty("EstimatedDeliveryDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss")
    private Date estimatedDeliveryDate;

    @JsonProperty("OriginFacilityId")
    private String originFacilityId;

    @JsonProperty("VendorId")
    private String vendorId;

    /**
     * Written under the key Extended. A null value is omitted by the class-level rule, but once
     * present, its own null fields are still written.
     */
    @JsonProperty("Extended")
    private ExtendedAttributes extendedAttributes;

    /**
     * By default Jackson fills this as a HashSet, so the input order of lines is not kept.
     * AsnLineDto has no equals override, so separate line objects are never merged as duplicates.
     */
    @JsonProperty("AsnLines")
    private Set<AsnLineDto> asnLines;

    public void setAsnId(String asnId) {
        this.asnId = asnId;
    }

    public String getAsnId() {
        return asnId;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public String getAsnOriginTypeId() {
        return asnOriginTypeId;
    }

    public void setAsnOriginTypeId(String asnOriginTypeId) {
        this.asnOriginTypeId = asnOriginTypeId;
    }

    public String getDestinationFacilityId() {
        return destinationFacilityId;
    }

    public void setDestinationFacilityId(String destinationFacilityId) {
        this.destinationFacilityId = destinationFacilityId;
    }

    public Date getEstimatedDeliveryDate() {
        return estimatedDeliveryDate;
    }

    public void setEstimatedDeliveryDate(Date estimatedDeliveryDate) {
        this.estimatedDeliveryDate = estimatedDeliveryDate;
    }

    public String getOriginFacilityId() {
        return originFacilityId;
    }

    public void setOriginFacilityId(String originFacilityId) {
        this.originFacilityId = originFacilityId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public ExtendedAttributes getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(ExtendedAttributes extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    public Set<AsnLineDto> getAsnLines() {
        return asnLines;
    }

    public void setAsnLines(Set<AsnLineDto> asnLines) {
        this.asnLines = asnLines;
    }
}
