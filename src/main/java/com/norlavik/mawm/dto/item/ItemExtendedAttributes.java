/*
 * Jackson-mapped holder for an item's extended attributes, binding capitalized JSON keys to Java
 * fields. Lombok generates the accessors, builder and constructors. toExtended passes the object
 * through JsonUtils to get a typed result.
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

/**
 * Keys not declared below are ignored rather than failing deserialization. Fields left null are
 * omitted from serialized output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ItemExtendedAttributes {

    @JsonProperty("Department")
    private String department;
    @JsonProperty("PalletWidth")
    private Double palletWidth;
    /**
     * The JSON key "Class" is bound to extendedClass because class is a reserved word in Java.
     */
    @JsonProperty("Class")
    private String extendedClass;
    @JsonProperty("CutYieldRatio")
    private String cutYieldRatio;
    @JsonProperty("PalletLength")
    private Double palletLength;
    @JsonProperty("SqFtConvFactor")
    private Double sqFtConvFactor;
    @JsonProperty("StatusCode")
    private String statusCode;
    @JsonProperty("StackHeight")
    private String stackHeight;
    @JsonProperty("ParentItemName")
    private String parentItemName;
    @JsonProperty("VendorItemNumber")
    private String vendorItemNumber;
    /**
     * Wrapper Boolean keeps "absent" (null, omitted on output) distinct from an explicit false.
     */
    @JsonProperty("DropShipItem")
    private Boolean dropShipItem;
    @JsonProperty("SubDepartment")
    private String subDepartment;
    @JsonProperty("SampleItemName")
    private String sampleItemName;
    @JsonProperty("PackWeight")
    private Double packWeight;
    @JsonProperty("FdxItem")
    private Boolean fdxItem;
    @JsonProperty("SampleItem")
    private Boolean sampleItem;
    @JsonProperty("SkuType")
    private String skuType;
    @JsonProperty("Warranty")
    private String warranty;

    /**
     * Returns whatever JsonUtils.convertToObject yields for this instance with
     * ItemExtendedAttributes as the target type.
     */
    public ItemExtendedAttributes toExtended() {
        return JsonUtils.convertToObject(this, ItemExtendedAttributes.class);
    }

}
