/*
 * Reads sample payloads into the DTOs with the application's own ObjectMapper, so its configured
 * features apply, then writes them back. It compares JSON trees, so key order and spacing do not
 * matter. Other tests check that the item copy helpers give equal but distinct objects, that a
 * built order accepts lines, and that MAWMResponse without data throws from getData yet still
 * prints, compares and serialises.
 */
package com.norlavik.mawm.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.norlavik.foundation.exception.RsException;
import com.norlavik.mawm.ServerTestBase;
import com.norlavik.mawm.dto.asn.Asn;
import com.norlavik.mawm.dto.item.MAWMItem;
import com.norlavik.mawm.dto.po.MAWMData;
import com.norlavik.mawm.dto.po.MAWMPO;
import com.norlavik.mawm.dto.po.MAWMPOLine;
import com.norlavik.mawm.dto.response.MAWMResponse;
import com.norlavik.mawm.dto.response.Message;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each payload read and written back through the application's ObjectMapper keeps every key.
 */
class PayloadJsonTest extends ServerTestBase {

    /**
     * Order with one line. The keys are PascalCase, and both the order and the line carry an
     * Extended object.
     */
    private static final String PO = """
            {"data":[{"PurchaseOrderId":"P1","VendorId":"V1","OriginFacilityId":"O1","DeliveryStartDate":"2026-12-01",
            "DeliveryEndDate":"2026-12-05","Closed":false,"Canceled":true,"DestinationFacilityId":"D1",
            "Extended":{"iShipsWith":"A","ShipsWith":"B","BambooRose":"C","BRStatus":"D"},
            "PurchaseOrderLine":[{"PurchaseOrderId":"P1","PurchaseOrderLineId":"1","ItemId":"I1","OrderQuantity":4,
            "QuantityUomId":"EA","Closed":false,"Canceled":false,"Extended":{"PutawayType":"P"}}]}]}""";

    /**
     * Holds explicit nulls and the lower-camel key shippedQty among PascalCase keys. The round
     * trip passes only if nulls are written back and that key keeps its case.
     */
    private static final String ASN = """
            {"AsnId":"A1","Canceled":false,"AsnOriginTypeId":"P","DestinationFacilityId":"D1",
            "EstimatedDeliveryDate":"2026-12-17T10:30:00","OriginFacilityId":"O1","VendorId":"V1",
            "Extended":{"TransferNumber":"T1","ContainerNumber":null},
            "AsnLines":[{"AsnId":"A1","AsnLineId":"1","BatchNumber":null,"Canceled":false,"InventoryAttribute1":"X",
            "InventoryAttribute2":null,"ItemId":"I1","PurchaseOrderId":"P1","PurchaseOrderLineId":"1","QtyUomId":"EA",
            "shippedQty":3}]}""";

    /**
     * ItemCode and ItemPackage are arrays. Extended mixes strings, a decimal and a boolean, and
     * several fields are explicit nulls.
     */
    private static final String ITEM = """
            {"ItemId":"I1","Description":"Desk","PrimaryBarCode":"B1","BatchMasterValidation":null,"CpdWindowCode":null,
            "Length":1.5,"Width":2.5,"Height":3.5,"DimensionUomId":"IN","Weight":4.5,"WeightUomId":"LB","Volume":null,
            "VolumeUomId":null,"VendorId":"V1","DisplayUomId":"EA","NmfcFreightClassId":null,"TrackBatchNumber":true,
            "TrackItemAttribute1":false,"Extended":{"Department":"D","Class":"C","PalletWidth":1.5,"DropShipItem":true},
            "ItemCode":[{"ItemCodeId":"X1","Primary":true}],"ItemPackage":[{"UomId":"CS","Quantity":12.0,"Standard":true}]}""";

    /**
     * Reused inside RESPONSE, so the Message fields are checked alone and again nested.
     */
    private static final String MESSAGE = """
            {"ErrorField":"ItemId","Type":"ERROR","Description":"d","ReasonCodeOverrideTypeCode":"R","ResourceId":"I1",
            "BusinessKeys":{"ItemId":"I1"},"ErrorCode":"E1","Code":"C1","QuickInfo":false,"ShortDescription":"s"}""";

    /**
     * formatted puts MESSAGE as the single entry of messages.Message, and Size is 1 to match.
     */
    private static final String RESPONSE = """
            {"success":false,"header":{"h":1},"data":{"ItemId":"I1"},"messageKey":"k","message":"m","errors":["e"],
            "exceptions":[{"messageData":{"a":"b"},"resource":"r","messageKey":"k","message":"m","stackTrace":["x"]}],
            "messages":{"Message":[%s],"Size":1},"rootCause":"c","cloudComponent":"cc","cloudComponentHostName":"h",
            "requestUri":"/u","statusCode":"500","map":{"k":"v"}}""".formatted(MESSAGE);

    @Autowired
    private ObjectMapper mapper;

    /**
     * The tree of the source text is compared with the tree of the parsed object, with no string
     * in between. The simple name labels which type failed.
     */
    private void assertRoundTrip(final String json, final Class<?> type) throws Exception {
        assertEquals(mapper.readTree(json), mapper.valueToTree(mapper.readValue(json, type)), type.getSimpleName());
    }

    @Test
    void payloadsKeepTheirKeys() throws Exception {
        assertRoundTrip(PO, MAWMData.class);
        assertRoundTrip(ASN, Asn.class);
        assertRoundTrip(ITEM, MAWMItem.class);
        assertRoundTrip(MESSAGE, Message.class);
        assertRoundTrip(RESPONSE, MAWMResponse.class);
    }

    @Test
    void itemPartsCopyToEqualObjects() throws Exception {
        final MAWMItem item = mapper.readValue(ITEM, MAWMItem.class);
        // toExtended gives an object equal by value but a distinct instance, and toItemPackage
        // below does the same for a package.
        assertEquals(item.getExtended(), item.getExtended().toExtended());
        assertNotSame(item.getExtended(), item.getExtended().toExtended());
        assertEquals(item.getItemPackageDetails().get(0), item.getItemPackageDetails().get(0).toItemPackage());
        assertNotSame(item.getItemPackageDetails().get(0), item.getItemPackageDetails().get(0).toItemPackage());
    }

    @Test
    void orderBuiltWithoutLinesTakesLines() {
        // Built without lines, the order still hands back a list that accepts add. A null or
        // immutable default would fail here.
        final MAWMPO po = MAWMPO.builder().purchaseOrderId("P1").build();
        po.getPurchaseOrderLine().add(new MAWMPOLine());
        assertEquals(1, po.getPurchaseOrderLine().size());
    }

    @Test
    void responseWithoutDataThrowsYetPrintsComparesAndWrites() throws Exception {
        final MAWMResponse<Object> response = MAWMResponse.builder().success(false).message("none").build();
        // With no data set, getData throws, and the exception carries the whole response.
        final RsException e = assertThrows(RsException.class, response::getData);
        assertEquals("No data Available", e.getRsMessage());
        assertSame(response, e.getResponse());

        final MAWMResponse<Object> same = MAWMResponse.builder().success(false).message("none").build();
        assertTrue(response.toString().contains("message=none"));
        // Equality and hashing succeed although getData throws, so they do not go through that
        // getter.
        assertEquals(same, response);
        assertEquals(same.hashCode(), response.hashCode());
        // Writing succeeds and leaves out every unset field, so the serialiser does not reach the
        // throwing getter either.
        assertEquals("{\"success\":false,\"message\":\"none\"}", mapper.writeValueAsString(response));
    }
}
