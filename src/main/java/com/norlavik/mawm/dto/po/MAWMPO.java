/*
 * Jackson-mapped purchase order: its identifiers, vendor, origin and destination facilities, a
 * delivery window, closed and canceled flags, a POExtended block and its lines. Unknown keys are
 * ignored and null fields omitted when written.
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

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MAWMPO {
        @JsonProperty("PurchaseOrderId")
        private String purchaseOrderId;
        @JsonProperty("VendorId")
        private String  vendorId;
        @JsonProperty("OriginFacilityId")
        private String originFacilityId;
        /**
         * Dates stay as raw strings, so no format is checked or parsed when reading.
         */
        @JsonProperty("DeliveryStartDate")
        private String deliveryStartDate;
        @JsonProperty("DeliveryEndDate")
        private String deliveryEndDate;
        /**
         * Primitive boolean: a missing key reads as false, and since it is never null it is always
         * written.
         */
        @JsonProperty("Closed")
        private boolean closed;
        @JsonProperty("Canceled")
        private boolean canceled;
        @JsonProperty("DestinationFacilityId")
        private String destinationFacilityId;
        @JsonProperty("Extended")
        private POExtended extended;
        @JsonProperty("PurchaseOrderLine")
        @Builder.Default
        private List<MAWMPOLine> purchaseOrderLine = new ArrayList<>();
}
