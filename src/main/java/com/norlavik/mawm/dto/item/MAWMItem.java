/*
 * Holds one item record for JSON exchange. Jackson maps each field to the capitalized property
 * name in its annotation, while Lombok generates accessors, equals/hashCode, a builder and both
 * constructors. Nested types carry extended attributes, item codes and package details.
 */
package com.norlavik.mawm.dto.item;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MAWMItem {

    @JsonProperty("ItemId")
    private String itemId;

    @JsonProperty("Description")
    private String description;

    @JsonProperty("PrimaryBarCode")
    private String primaryBarCode;

    @JsonProperty("BatchMasterValidation")
    private String batchMasterValidation;

    @JsonProperty("CpdWindowCode")
    private String cpdWindowCode;

    /**
     * Length, width and height carry no fixed unit; their unit is whatever DimensionUomId holds,
     * so read the two together.
     */
    @JsonProperty("Length")
    private Double length;

    @JsonProperty("Width")
    private Double width;

    @JsonProperty("Height")
    private Double height;

    @JsonProperty("DimensionUomId")
    private String dimensionUomId;

    @JsonProperty("Weight")
    private Double weight;

    @JsonProperty("WeightUomId")
    private String weightUomId;

    @JsonProperty("Volume")
    private Double volume;

    @JsonProperty("VolumeUomId")
    private String volumeUomId;

    @JsonProperty("VendorId")
    private String vendorId;

    @JsonProperty("DisplayUomId")
    private String displayUomId;

    @JsonProperty("NmfcFreightClassId")
    private String nmfcFreightClassId;

    /**
     * Boxed Boolean rather than boolean, so a flag missing from the JSON stays null instead of
     * becoming false.
     */
    @JsonProperty("TrackBatchNumber")
    private Boolean trackBatchNumber;

    @JsonProperty("TrackItemAttribute1")
    private Boolean trackItemAttribute1;

    @JsonProperty("Extended")
    private ItemExtendedAttributes extended;

    @JsonProperty("ItemCode")
    private List<ItemCode> itemCode;

    /**
     * The Java name differs from the JSON key ItemPackage, so renaming the field does not change
     * serialized output.
     */
    @JsonProperty("ItemPackage")
    private List<ItemPackageDetails> itemPackageDetails;
}
