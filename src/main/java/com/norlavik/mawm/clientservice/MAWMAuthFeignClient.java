/*
 * Declares a Feign HTTP client that posts credentials to oauth/token under mawm.auth.url, which
 * falls back to NA when unset. It returns the token response. The bean exists only when
 * mawm.enabled is exactly true, and it uses the MAWMFeignClientConfig settings.
 */
package com.norlavik.mawm.clientservice;

import com.norlavik.foundation.aop.logger.LogTime;
import com.norlavik.mawm.dto.response.MAWMAuthResponse;
import com.norlavik.mawm.feign.MAWMFeignClientConfig;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(
        url = "${mawm.auth.url:NA}",
         name = "MAWMAuthFeignClient",
         contextId = "MAWMAuthFeignClient",
        configuration = MAWMFeignClientConfig.class)
@ConditionalOnProperty(value = "mawm.enabled", havingValue = "true")
public interface MAWMAuthFeignClient {

    /**
     * The Authorization header value is sent as given, and username, password and grant_type go as
     * request parameters, as an OAuth2 token request expects.
     */
    @PostMapping("oauth/token")
    @LogTime
    public ResponseEntity<MAWMAuthResponse> getAccessToken(
            @RequestHeader(value = "Authorization") final String authCredentials,
            @RequestParam(value = "username") final String username,
            @RequestParam(value = "password") final String password,
            @RequestParam(value = "grant_type") final String grantType);
}
