/*
 * A Jackson data object for one line of an Asn. It carries the item, batch, inventory attributes,
 * purchase order reference, quantity unit and shipped quantity. Unknown properties are ignored on
 * read. There is no NON_NULL rule here, so null fields are written as nulls under default mapper
 * settings.
 */
package com.norlavik.mawm.dto.asn;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AsnLineDto {

    @JsonProperty("AsnId")
    private String asnId;

    @JsonProperty("AsnLineId")
    private String asnLineId;

    /**
     * The explicit null matches Java's default; the field stays null until the JSON supplies a
     * value.
     */
    @JsonProperty("BatchNumber")
    private String batchNumber = null;

    /**
     * A primitive, so an absent key reads as false.
     */
    @JsonProperty("Canceled")
    private boolean canceled;

    @JsonProperty("InventoryAttribute1")
    private String inventoryAttribute1 = null;

    @JsonProperty("InventoryAttribute2")
    private String inventoryAttribute2 = null;

    @JsonProperty("ItemId")
    private String itemId;

    @JsonProperty("PurchaseOrderId")
    private String purchaseOrderId;

    @JsonProperty("PurchaseOrderLineId")
    private String purchaseOrderLineId;

    @JsonProperty("QtyUomId")
    private String qtyUomId;

    /**
     * A primitive int, so a missing key leaves it at 0.
     */
    private int shippedQty;

    public String getAsnId() {
        return asnId;
    }

    public void setAsnId(String asnId) {
        this.asnId = asnId;
    }

    public String getAsnLineId() {
        return asnLineId;
    }

    public void setAsnLineId(String asnLineId) {
        this.asnLineId = asnLineId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public String getInventoryAttribute1() {
        return inventoryAttribute1;
    }

    public void setInventoryAttribute1(String inventoryAttribute1) {
        this.inventoryAttribute1 = inventoryAttribute1;
    }

    public String getInventoryAttribute2() {
        return inventoryAttribute2;
    }

    public void setInventoryAttribute2(String inventoryAttribute2) {
        this.inventoryAttribute2 = inventoryAttribute2;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(String purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getPurchaseOrderLineId() {
        return purchaseOrderLineId;
    }

    public void setPurchaseOrderLineId(String purchaseOrderLineId) {
        this.purchaseOrderLineId = purchaseOrderLineId;
    }

    public String getQtyUomId() {
        return qtyUomId;
    }

    public void setQtyUomId(String qtyUomId) {
        this.qtyUomId = qtyUomId;
    }

    public void setShippedQty(int shippedQty) {
        this.shippedQty = shippedQty;
    }

    /**
     * The name comes from the getter annotation. The key is lowercase shippedQty for both read and
     * write, unlike every other key in this class.
     */
    @JsonProperty("shippedQty")
    public int getShippedQty() {
        return shippedQty;
    }

}
