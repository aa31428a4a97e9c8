/*
 * Data object for one packaging level of an item: its quantity, dimensions, volume and weight,
 * each with its own unit field, plus vendor and handling details. Lombok generates the accessors,
 * the builder and both constructors. Jackson maps each field to a capitalised JSON key, ignores
 * unknown keys on read and leaves out null fields on write.
 */
package com.norlavik.mawm.dto.item;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norlavik.foundation.utility.JsonUtils;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true, value={})
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ItemPackageDetails
{
    @JsonProperty("DimensionUomId")
    private String dimensionUomId;

    @JsonProperty("StandardQuantityUomId")
    private String standardQuantityUomId;

    @JsonProperty("UomId")
    private String uomId;

    @JsonProperty("Standard")
    private Boolean standard;

    @JsonProperty("Quantity")
    private Double quantity;

    @JsonProperty("Length")
    private Double length;

    @JsonProperty("Width")
    private Double width;

    @JsonProperty("Height")
    private Double height;

    @JsonProperty("Volume")
    private Double volume;

    @JsonProperty("VolumeUomId")
    private String volumeUomId;

    @JsonProperty("Weight")
    private Double weight;

    @JsonProperty("WeightUomId")
    private String weightUomId;

    @JsonProperty("VendorId")
    private String vendorId;

    // Held as a String, unlike the Double measures above.
    @JsonProperty("UnitsPerGrab")
    private String unitsPerGrab;

    @JsonProperty("HandlingAttribute")
    private String handlingAttribute;

    // Builds a new instance of this same class by passing this object through JsonUtils
    // conversion.
    public ItemPackageDetails toItemPackage()
    {
        return JsonUtils.convertToObject(this,ItemPackageDetails.class);
    }

}
