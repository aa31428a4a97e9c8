/*
 * Turns a failed Feign response into an exception. The body is read once into a string, and a copy
 * of the response is rebuilt from those bytes so it can still be read afterwards. A 401 from any
 * URL other than the auth endpoint makes the auth service reacquire the token and is returned as a
 * RetryableException for the configured retryer. Other 4xx and 5xx statuses are thrown as an
 * RsException carrying the request, the response and the method key. Anything else goes to Feign's
 * default decoder with the copied response.
 */
package com.norlavik.mawm.feign;

import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.logger.CustomLogger;
import com.norlavik.foundation.logger.CustomLoggerFactory;
import com.norlavik.foundation.utility.FeignUtils;
import com.norlavik.mawm.prop.MAWMAuthProp;
import com.norlavik.mawm.service.auth.IMAWMAuthService;

import feign.Response;
import feign.RetryableException;
import feign.codec.ErrorDecoder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

/**
 * FeignClientErrorDecoder
 */
public class MAWMFeignClientErrorDecoder implements ErrorDecoder {
    private static final CustomLogger log = CustomLoggerFactory.getLogger(MAWMFeignClientErrorDecoder.class);

    /**
     * Feign's default decoder, reached only for statuses outside 400 to 599.
     */
    private final ErrorDecoder delegate = new Default();

    @Autowired
    private IMAWMAuthService mawmAuthService;

    @Autowired
    private MAWMAuthProp mawmAuthProp;

    public MAWMFeignClientErrorDecoder() {
    }

    @Override
    public Exception decode(String methodKey, Response response) {
        HttpHeaders responseHeaders = new HttpHeaders();
        // Values are copied into new lists so the Spring headers do not share collections with the
        // Feign response.
        response.headers().forEach((key, value) -> responseHeaders.put(key, new ArrayList<>(value)));

        // HttpStatus.valueOf throws IllegalArgumentException for a code Spring does not define,
        // before any branch below runs.
        HttpStatus status = HttpStatus.valueOf(response.status());
        String statusText = status.toString();

        // Reading the body consumes its stream, which is why copiedResponse is rebuilt from these
        // bytes for the delegate; a null body leaves responseBody null.
        String responseString = FeignUtils.getResponseBody(response);
        byte[] responseBody = null;
        if (responseString != null) {
            responseBody = responseString.getBytes(StandardCharsets.UTF_8);
        }
        Response copiedResponse = FeignUtils.cloneResponse(response, responseBody);
        log.error("Client Failure reason - {}", responseString);

        Map<String, Object> requestBody = FeignUtils.getRequestBody(response);

        // Checked before the 4xx range below. The token is reacquired, then a RetryableException
        // is returned so the retryer resends the request. A 401 from the auth endpoint itself
        // means wrong credentials and falls to the 4xx range.
        if (response.status() == HttpStatus.UNAUTHORIZED.value() && !response.request().url().contains(mawmAuthProp.getEndPoint())) {
            log.error("Token invalid/expired reacquire token");
            mawmAuthService.getMAWMAuth(1);
            return new RetryableException(HttpStatus.UNAUTHORIZED.value(), "Authentication failure", response.request().httpMethod(), null,
                    response.request());
        }

        // Client or server error response (status 400 to 499 or 500 to 599)
        if ((response.status() >= 400 && response.status() <= 499)
                || (response.status() >= 500 && response.status() <= 599)) {

            RsException rsException = new RsException(
                    new HttpClientErrorException(status, statusText, responseHeaders, responseBody, null));

            if (requestBody != null) {
                rsException.setRequest(requestBody);
            }
            if (responseString != null) {
                rsException.setResponse(responseString);
            }

            // The method key is Feign's signature of the called client method, so the exception
            // identifies which call failed.
            rsException.setRsMessage(methodKey);
            rsException.setStatus(status.value());
            // Thrown instead of returned, so this branch never yields a RetryableException and
            // never reaches the retryer.
            throw rsException;
        }

        return delegate.decode(methodKey, copiedResponse);
    }
}
