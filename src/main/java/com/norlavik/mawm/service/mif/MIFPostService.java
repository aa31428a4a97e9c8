/*
 * Sends a message to MIF through a Feign client, choosing JSON or XML delivery from the origin
 * format. handleMifPost merges the caller's header map with the queue headers configured for the
 * job's destination. It fills in message type, company, origin id and reference id, using MIFProp
 * values where needed, then dispatches on ORIGIN_FORMAT. The JSON path inspects the reply and
 * turns any result code other than "25" into an RsException carrying the most specific error text
 * it can extract from nested payloads. The XML path sends with only an async header and ignores
 * the reply.
 */
package com.norlavik.mawm.service.mif;

import com.norlavik.foundation.aop.logger.LogEntryAndExit;
import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.logger.CustomLogger;
import com.norlavik.foundation.logger.CustomLoggerFactory;
import com.norlavik.foundation.prop.JobProp;
import com.norlavik.foundation.utility.JsonUtils;
import com.norlavik.mawm.clientservice.MIFFeignClient;
import com.norlavik.mawm.consts.MIFConstants;
import com.norlavik.mawm.dto.mif.JsonResponse;
import com.norlavik.mawm.dto.mif.JsonResponseData;
import com.norlavik.mawm.dto.mif.MIFResponse;
import com.norlavik.mawm.dto.mif.Response;
import com.norlavik.mawm.dto.mif.ResponseDetails;
import com.norlavik.mawm.prop.MIFProp;

import java.time.LocalDate;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MIFPostService {

    private final CustomLogger log = CustomLoggerFactory.getLogger(MIFPostService.class);

    @Autowired(required = false)
    private MIFFeignClient mifFeignClient;

    @Autowired(required = false)
    private MIFProp mifProp;

    @LogEntryAndExit
    public void publishXmlMessageToMIF(Object data, Map<String, String> headInfo) {
        try {
            // Any exception is rethrown as an RsException holding only the original message, so
            // the original type and cause are not carried over.
            mifFeignClient.postXml(data, headInfo);
        } catch (Exception e) {
            throw new RsException(e.getMessage());
        }
    }

    @LogEntryAndExit
    public void publishJsonMessageToMIF(Object data, Map<String, String> headInfo) {
        try {
            MIFResponse response = mifFeignClient.post(data, headInfo);
            //result code 25 means success, anything else is an error
            if (!response.getDocProcessMessage().getResultCode().equals("25")) {
                // Without a response payload only the result code can be reported.
                if (response.getDocProcessMessage().getResponse() != null) {
                    // The payload is unpacked level by level: the response, its ResponseDetails,
                    // then an embedded jsonResponse whose own ResponseDetails holds the deeper
                    // exceptionDetails.
                    JsonResponseData jsonResponseData = JsonUtils.convertToObject(response.getDocProcessMessage().getResponse(), JsonResponseData.class);
                    if (jsonResponseData.getJsonResponse().getResponse().getResponseDetails() != null) {
                        ResponseDetails responseDetails = JsonUtils.convertToObject(jsonResponseData.getJsonResponse().getResponse().getResponseDetails(), ResponseDetails.class);
                        //throw the raw response details when they can't be parsed
                        if (responseDetails == null)
                            throw new RsException(jsonResponseData.getJsonResponse().getResponse().getResponseDetails().toString());

                        // Top-level exceptionDetails wins over anything nested further down.
                        if (responseDetails.getExceptionDetails() != null)
                            throw new RsException(responseDetails.getExceptionDetails());

                        //Extract the actual error message from the jsonResponse.response.ResponseDetails.exceptionDetails
                        JsonResponse jsonResponse = JsonUtils.convertToObject(responseDetails.getJsonResponse(), JsonResponse.class);
                        if (jsonResponse != null) {
                            Response nestedResponse = JsonUtils.convertToObject(jsonResponse.getResponse(), Response.class);

                            // When nested details exist this branch always throws, with either the
                            // raw details text or the nested exceptionDetails.
                            if (nestedResponse != null && nestedResponse.getResponseDetails() != null) {
                                ResponseDetails nestedResponseDetails = JsonUtils.convertToObject(nestedResponse.getResponseDetails(), ResponseDetails.class);
                                if (nestedResponseDetails == null)
                                    throw new RsException(nestedResponse.getResponseDetails().toString());
                                throw new RsException(nestedResponseDetails.getExceptionDetails());
                            }
                        }
                    }
                    // Reached whenever the nesting yields no error text, for example when
                    // ResponseDetails is null or the inner jsonResponse does not parse.
                    throw new RsException("Please check MIF logs for failure reason");
                } else
                    throw new RsException(String.format("Result Code %s , Please check MIF logs for failure reason", response.getDocProcessMessage().getResultCode()));
            }
        } catch (RsException rs) {
            // Each RsException thrown above is rebuilt from its RS message; exceptions of other
            // types are not caught here and propagate unchanged.
            throw new RsException(rs.getRsMessage());
        }
    }

    public void handleMifPost(String outBoundQueue, JobProp.JobDetail job, Object data, Map<String, String> headInfo) {
        JobProp.Destination destination = job.getDestination();
        // Mutates the caller's map in place, so headInfo must be modifiable; null-valued entries
        // are removed before merging.
        headInfo.values().removeIf(Objects::isNull);
        // outBoundQueue must name a queue configured for this destination; its headers overwrite
        // caller entries with the same key.
        Map<String, String> headers = destination.getQueues().get(outBoundQueue).getHeaders();
        headInfo.putAll(headers);
        // filename is never forwarded, even when the queue headers set it.
        headInfo.remove("filename");
        // Message type must come from the queue configuration; a caller-supplied value is not
        // consulted and is overwritten below.
        String msgType = headers.get(MIFConstants.MIF_MSG_TYPE);
        if (msgType == null)
            throw new IllegalArgumentException("MSG_TYPE cannot be null");
        // Read after the merge, so a queue-configured ORIGIN_FORMAT beats the caller's, and the
        // MIFProp value is only the fallback.
        String originFormat = headInfo.get(MIFConstants.ORIGIN_FORMAT);
        headInfo.put(MIFConstants.MSG_TYPE, msgType);
        headInfo.put(MIFConstants.ORIG_COMPANY, mifProp.getOrigCompany());
        headInfo.put(MIFConstants.ORIGIN_FORMAT, originFormat != null ? originFormat : mifProp.getOriginFormat()
        );

        headInfo.put(MIFConstants.ORIGIN_ID, mifProp.getOriginId());
        // REFERENCE_ID copies REF_KEY_1 and is null when neither the caller nor the queue supplied
        // it.
        headInfo.put(MIFConstants.REFERENCE_ID, headInfo.get("REF_KEY_1"));
        // ORIGIN_FORMAT must be non-null here; matching ignores case, and any format other than
        // JSON or XML is neither sent nor reported as an error, only logged at debug.
        if (headInfo.get(MIFConstants.ORIGIN_FORMAT).equalsIgnoreCase("JSON")) {
            headInfo.put(MIFConstants.JSON_STREAM, MIFConstants.STREAM);
            publishJsonMessageToMIF(data, headInfo);
            log.debug("Message posted to MIF --> destinationName - {}/{}.{}, msg - {} ", "MIF", msgType, LocalDate.now().toString(), JsonUtils.convert(data));

        } else if (headInfo.get(MIFConstants.ORIGIN_FORMAT).equalsIgnoreCase("XML")) {
            // All merged headers are discarded for XML, so only the async flag reaches MIF.
            headInfo.clear();
            headInfo.put(MIFConstants.IS_ASYNC, "Yes");
            publishXmlMessageToMIF(data, headInfo);
            log.debug("Message posted to MIF --> destinationName - {}/{}.{}, msg - {} ", "MIF", msgType, LocalDate.now().toString(), JsonUtils.convert(data));
        } else
            log.debug("yet to implement for other origin formats");
    }

}
