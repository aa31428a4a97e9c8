/*
 * Adds headers to each outgoing Feign request. The organization id is always added. Ordinary calls
 * also get a token from the auth service and a JSON content type, while calls to the auth endpoint
 * get a form-urlencoded content type, so fetching a token never asks for a token itself.
 */
package com.norlavik.mawm.feign;

import com.norlavik.foundation.exception.RsResponseException;
import com.norlavik.mawm.prop.MAWMAuthProp;
import com.norlavik.mawm.prop.MAWMProp;
import com.norlavik.mawm.service.auth.IMAWMAuthService;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

public class MAWMFeignInterceptor implements RequestInterceptor {

    private static final String AUTHORIZATION_HEADER = "Authorization";

    @Autowired
    private MAWMAuthProp mawmAuthProp;

    @Autowired
    private MAWMProp mawmProp;

    @Autowired
    private IMAWMAuthService mawmAuthService;

    @Override
    public void apply(RequestTemplate requestTemplate) throws RsResponseException {
        // Add the organization header, and the auth token for calls other than the auth endpoint
        requestTemplate.header("Organization", mawmProp.getOrgId());

        if (!requestTemplate.request().url().contains(mawmAuthProp.getEndPoint())) {
            String token = mawmAuthService.getMAWMAuth(0);
            // Feign's header() appends values, so the old Authorization header is removed first;
            // otherwise a resend after a 401 would carry both the stale and the new token.
            requestTemplate.removeHeader(AUTHORIZATION_HEADER);
            requestTemplate.header(AUTHORIZATION_HEADER, token);
            requestTemplate.header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON_VALUE);
            requestTemplate.removeHeader(HttpHeaders.CONTENT_LENGTH);
        }else {
            requestTemplate.header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_FORM_URLENCODED_VALUE);
        }
    }

}
