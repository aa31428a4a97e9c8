/*
 * Declares a Feign client for the host in mif.host, registered only when mif.isEnabled is true. It
 * offers a JSON post and an XML post. Both paths come from properties that have built-in defaults.
 */
package com.norlavik.mawm.clientservice;

import com.norlavik.foundation.aop.logger.LogTimeWithEntryAndExit;
import com.norlavik.foundation.exception.RsException;
import com.norlavik.mawm.dto.mif.MIFResponse;
import com.norlavik.mawm.feign.MIFFeignConfig;

import java.util.Map;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        url = "${mif.host:NA}",
        value = "MIFFeignClient",
        configuration = MIFFeignConfig.class)
@ConditionalOnProperty(value = "mif.isEnabled", havingValue = "true") // Conditional loading
public interface MIFFeignClient {

    /**
     * Sends the request object as the body and each map entry as a query parameter, then maps the
     * reply onto MIFResponse.
     */
    @PostMapping("${mif.endpoint:invoke/RouterOperations/receiveJSONDocument}")
    @LogTimeWithEntryAndExit
    MIFResponse post(@RequestBody final Object request, @RequestParam final Map<String, String> params) throws RsException;

    /**
     * The XML travels as the xmlString request parameter, not as the body, and the reply is
     * returned untyped.
     */
    @PostMapping(value = "${mif.endpointXml:invoke/RouterOperations/receiveXMLString}", consumes = MediaType.APPLICATION_XML_VALUE)
    @LogTimeWithEntryAndExit
    Object postXml(@RequestParam(name = "xmlString") Object xmlString, @RequestParam final Map<String, String> params) throws RsException;

}
