/*
 * Jackson-mapped record of one purchase order line, holding order and line identifiers, item,
 * quantity with its unit, closed and canceled flags, and a nested LineExtended block. Reading
 * ignores unknown JSON properties, and writing omits null fields. Lombok supplies getters, a
 * builder and both constructors, while the hand-written setters carry the same JSON names as their
 * fields, so reads and writes use one property name each.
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

/**
 * The builder needs the all-args constructor, and Jackson creates instances through the no-args
 * one before calling the setters.
 */
@Builder
@NoArgsConstructor
@SuppressWarnings("PMD.DataClass")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@AllArgsConstructor
public class MAWMPOLine {
    @Getter
    @Setter
    @JsonProperty("PurchaseOrderId")
    private String purchaseOrderId;

    @Getter
    @Setter
    @JsonProperty("PurchaseOrderLineId")
    private String purchaseOrderLineId;
    @Getter
    @Setter
    @JsonProperty("ItemId")
    private String itemId;
    @Getter
    @Setter
    @JsonProperty("OrderQuantity")
    private int orderQuantity;
    @Getter
    @Setter
    @JsonProperty("QuantityUomId")
    private String quantityUomId;
    @Getter
    @Setter
    @JsonProperty("Closed")
    private boolean closed;
    @Getter
    @Setter
    @JsonProperty("Canceled")
    private boolean canceled;
    @Getter
    @Setter
    @JsonProperty("Extended")
    private LineExtended extended;

    @JsonProperty("PurchaseOrderId")
    public void setPurchaseOrderId(final String purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    @JsonProperty("PurchaseOrderLineId")
    public void setPurchaseOrderLineId(final String purchaseOrderLineId) {
        this.purchaseOrderLineId = purchaseOrderLineId;
    }

    @JsonProperty("ItemId")
    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    @JsonProperty("OrderQuantity")
    public void setOrderQuantity(final int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    @JsonProperty("QuantityUomId")
    public void setQuantityUomId(final String quantityUomId) {
        this.quantityUomId = quantityUomId;
    }

    @JsonProperty("Closed")
    public void setClosed(final boolean closed) {
        this.closed = closed;
    }

    @JsonProperty("Canceled")
    public void setCanceled(final boolean canceled) {
        this.canceled = canceled;
    }

    @JsonProperty("Extended")
    public void setExtended(final LineExtended extended) {
        this.extended = extended;
    }
}
