/*
 * Jackson-mapped extension block of a purchase order, holding four optional string attributes
 * under fixed JSON names. Unknown properties are ignored on read, and null values are left out on
 * write.
 */
package com.norlavik.mawm.dto.po;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@NoArgsConstructor
@SuppressWarnings("PMD.DataClass")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@AllArgsConstructor
public class POExtended {
    /**
     * The field name starts with a single lowercase letter before a capital, so Lombok's accessor
     * names would not map back to this JSON name. The annotation on the field and on the setter
     * pins both sides to "iShipsWith".
     */
    @Getter
    @Setter
    @JsonProperty("iShipsWith")
    private String iShipsWith;

    @Getter
    @Setter
    @JsonProperty("ShipsWith")
    private String shipsWith;

    @Getter
    @Setter
    @JsonProperty("BambooRose")
    private String bambooRose;

    @Getter
    @Setter
    @JsonProperty("BRStatus")
    private String brStatus;

    /**
     * Declared explicitly, so Lombok generates no setter of its own for this field.
     */
    @JsonProperty("iShipsWith")
    public void setIShipsWith(final String iShipsWith) {
        this.iShipsWith = iShipsWith;
    }

    @JsonProperty("ShipsWith")
    public void setShipsWith(final String shipsWith) {
        this.shipsWith = shipsWith;
    }

    @JsonProperty("BambooRose")
    public void setBambooRose(final String bambooRose) {
        this.bambooRose = bambooRose;
    }

    @JsonProperty("BRStatus")
    public void setBrStatus(final String brStatus) {
        this.brStatus = brStatus;
    }
}
