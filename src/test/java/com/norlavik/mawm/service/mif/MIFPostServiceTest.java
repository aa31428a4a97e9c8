/*
 * Sends documents through MIFPostService to the recording server, using job details built in code.
 * It checks the JSON post and its query parameters, and how a rejected result code becomes
 * RsException with MIF's reason. It also checks the XML path, the refusal of a queue without
 * MSG_TYPE before any call, and the error decoder's message for a failing status.
 */
package com.norlavik.mawm.service.mif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.prop.JobProp;
import com.norlavik.foundation.utility.JsonUtils;
import com.norlavik.mawm.ServerTestBase;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MIFPostServiceTest extends ServerTestBase {

    /**
     * The tests answer RESULT_CODE 25 where the post must succeed. rejectionMessage answers 30,
     * which makes handleMifPost throw.
     */
    private static final String ACCEPTED = "{\"docProcessMessage\":{\"Message_ID\":\"1\",\"RESULT_CODE\":\"25\"}}";

    @Autowired
    private MIFPostService mifPostService;

    /**
     * Minimal job with one destination queue named out carrying the given headers. handleMifPost
     * is given that queue name.
     */
    private static JobProp.JobDetail job(final Map<String, String> headers) {
        final JobProp.Queue queue = new JobProp.Queue();
        queue.setHeaders(headers);
        final JobProp.Destination destination = new JobProp.Destination();
        destination.setQueues(Map.of("out", queue));
        final JobProp.JobDetail job = new JobProp.JobDetail();
        job.setDestination(destination);
        return job;
    }

    private String rejectionMessage(final String response) {
        // A null response leaves the RESPONSE key out, so the service has no reason to read.
        answer = call -> new Answer(200, "{\"docProcessMessage\":{\"RESULT_CODE\":\"30\""
                + (response == null ? "" : ",\"RESPONSE\":" + JsonUtils.convert(response)) + "}}");
        // Returns only the exception's message for the caller to compare.
        return assertThrows(RsException.class, () -> mifPostService.handleMifPost("out",
                job(Map.of("MSG_TYPE", "PO")), Map.of("PurchaseOrderId", "P1"), new HashMap<>())).getRsMessage();
    }

    @Test
    void postsJsonDocumentWithBuiltParameters() {
        answer = call -> new Answer(200, ACCEPTED);
        mifPostService.handleMifPost("out", job(Map.of("MSG_TYPE", "ITEM", "REF_KEY_1", "R1", "filename", "f.json")),
                Map.of("ItemId", "I1"), new HashMap<>(Map.of("caller", "c")));

        final Call call = callsTo("/invoke/RouterOperations/receiveJSONDocument").get(0);
        // The map is sent as the JSON body.
        assertEquals("{\"ItemId\":\"I1\"}", call.body());
        // The query holds the caller entry, the queue headers, msgType from MSG_TYPE, Reference_ID
        // from REF_KEY_1, the three MIF settings and jsonFormat stream. The filename header is not
        // sent.
        assertEquals(Map.of("caller", "c", "MSG_TYPE", "ITEM", "REF_KEY_1", "R1", "msgType", "ITEM",
                "origCompany", "NORLAVIK", "originFormat", "JSON", "originId", "MAWM", "Reference_ID", "R1",
                "jsonFormat", "stream"), call.query());
    }

    @Test
    void rejectedDocumentEndsInRsExceptionWithMifReason() {
        // The reason comes from Exception_Details. When Response_Details holds another
        // JsonResponse, the inner Exception_Details is used.
        assertEquals("no route", rejectionMessage(
                "{\"JsonResponse\":{\"Response\":{\"Response_Details\":{\"Exception_Details\":\"no route\"}}}}"));
        assertEquals("inner", rejectionMessage("{\"JsonResponse\":{\"Response\":{\"Response_Details\":"
                + "{\"JsonResponse\":{\"Response\":{\"Response_Details\":{\"Exception_Details\":\"inner\"}}}}}}}"));
        // Without RESPONSE, the message names the result code and points to the MIF logs.
        assertEquals("Result Code 30 , Please check MIF logs for failure reason", rejectionMessage(null));
    }

    @Test
    void postsXmlWithOnlyIsAsync() {
        answer = call -> new Answer(200, ACCEPTED);
        // originFormat XML in the headers takes the place of the JSON setting and selects the XML
        // endpoint.
        mifPostService.handleMifPost("out", job(Map.of("MSG_TYPE", "ITEM", "originFormat", "XML")), "<item id=\"I1\"/>",
                new HashMap<>(Map.of("caller", "c")));
        // Only xmlString and isAsync are sent; header and caller entries are not added on this
        // path.
        assertEquals(Map.of("xmlString", "<item id=\"I1\"/>", "isAsync", "Yes"),
                callsTo("/invoke/RouterOperations/receiveXMLString").get(0).query());
    }

    @Test
    void queueWithoutMsgTypeIsRefused() {
        final IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mifPostService.handleMifPost("out", job(Map.of()), "{}", new HashMap<>()));
        assertEquals("MSG_TYPE cannot be null", e.getMessage());
        // No request was recorded, so the check runs before anything is sent.
        assertTrue(CALLS.isEmpty());
    }

    @Test
    void errorStatusFromMifEndsInRsException() {
        answer = call -> new Answer(503, "{\"error\":\"busy\"}");
        final RsException e = assertThrows(RsException.class, () -> mifPostService.handleMifPost("out",
                job(Map.of("MSG_TYPE", "ITEM")), Map.of("ItemId", "I1"), new HashMap<>()));
        // The MIF error decoder puts the status and body into the message.
        assertTrue(e.getRsMessage().contains("503") && e.getRsMessage().contains("{\"error\":\"busy\"}"), e.getRsMessage());
    }
}
