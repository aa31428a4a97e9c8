/*
 * Obtains an access token from the auth endpoint and caches it in a static field shared by every
 * instance. getMAWMAuth returns the cached value unless none exists or key is 1. In that case it
 * reads credentials from MAWMAuthProp, decrypting them with AES when isEncrypted is true, builds a
 * Basic authorization header unless one is configured, and calls the Feign client. The reply's
 * token type and access token are joined into the cached value, so type "Bearer" and token "abc"
 * give "Bearer abc".
 */
package com.norlavik.mawm.service.auth;

import com.fasterxml.jackson.core.type.TypeReference;
import com.norlavik.foundation.aop.logger.LogEntryAndExit;
import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.exception.RsResponseException;
import com.norlavik.foundation.logger.CustomLogger;
import com.norlavik.foundation.logger.CustomLoggerFactory;
import com.norlavik.foundation.utility.JsonUtils;
import com.norlavik.mawm.clientservice.MAWMAuthFeignClient;
import com.norlavik.mawm.dto.response.MAWMAuthResponse;
import com.norlavik.mawm.prop.MAWMAuthProp;
import com.norlavik.mawm.prop.MAWMProp;
import com.norlavik.mawm.utility.AES;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.tomcat.util.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class MAWMAuthService implements IMAWMAuthService {

    /**
     * Static, so a token fetched through one call is reused by all later calls until the next
     * fetch overwrites it.
     */
    private static String authToken = null;
    private final CustomLogger log = CustomLoggerFactory.getLogger(MAWMAuthService.class);
    @Autowired
    private AES aes;
    /**
     * Working copies of the credentials, rewritten by decryptKeys on every token fetch.
     */
    private String d_clientUserName;
    private String d_clientPassword;
    private String d_userName;
    private String d_password;
    @Autowired(required = false)
    @Lazy
    private MAWMAuthFeignClient mawmAuthFeignClient;

    @Autowired
    private MAWMAuthProp mawmAuthProp;

    @Autowired
    private MAWMProp mawmProp;


    @Override
    @LogEntryAndExit
    public String getMAWMAuth(int key) {
        // Key 1 forces a new token even when one is cached; any other key fetches only while
        // nothing is cached yet.
        if (authToken != null && key != 1)
            return authToken;
        else
            return getMAWMAuthToken();
    }

    private String getMAWMAuthToken() {
        decryptKeys();
        // A configured authorization value takes precedence; the client credentials are encoded
        // only when it is null or empty.
        String authorization = mawmAuthProp.getAuthorization() != null && !mawmAuthProp.getAuthorization().isEmpty() ? mawmAuthProp.getAuthorization()
                : getAuthorization(d_clientUserName, d_clientPassword);
        String token = null;
        try {
            MAWMAuthResponse authResponse = mawmAuthFeignClient.getAccessToken(authorization, d_userName, d_password, mawmAuthProp.getGrantType()).getBody();
            token = authResponse.getAccessToken();
            token = authResponse.getTokenType() + " " + token;
            setAuthToken(token);
        } catch (RsException rre) {
            log.error("auth token couldn't be generated", rre);
            // The error body of the failed call is parsed into a map and carried by the rethrown
            // exception.
            throw new RsResponseException("Auth call failed", JsonUtils.convertToObject(rre.getResponse(), new TypeReference<Map<String, Object>>() {
            }));
        }
        return token;
    }

    public void setAuthToken(String authToken) {
        MAWMAuthService.authToken = authToken;
    }

    @LogEntryAndExit
    private String getAuthorization(String userName, String password) {
        String auth = userName + ":" + password;
        // With user "a" and password "b", "a:b" encodes to "YTpi", giving "Basic YTpi"; the false
        // flag keeps the output on a single line.
        byte[] encodedAuth = Base64.encodeBase64(auth.getBytes(StandardCharsets.US_ASCII), false);
        return "Basic " + new String(encodedAuth);
    }

    @LogEntryAndExit
    private void decryptKeys() {
        // Any value other than "true" (ignoring case), including null, leaves the credentials
        // exactly as they appear in the properties.
        if (Boolean.parseBoolean(mawmAuthProp.getIsEncrypted())) {
            d_clientUserName = aes.decrypt(mawmAuthProp.getClientUserName(), mawmAuthProp.getSecretKey());
            d_clientPassword = aes.decrypt(mawmAuthProp.getClientPassword(), mawmAuthProp.getSecretKey());
            d_userName = aes.decrypt(mawmAuthProp.getUsername(), mawmAuthProp.getSecretKey());
            d_password = aes.decrypt(mawmAuthProp.getPassword(), mawmAuthProp.getSecretKey());
        } else {
            d_clientUserName = mawmAuthProp.getClientUserName();
            d_clientPassword = mawmAuthProp.getClientPassword();
            d_userName = mawmAuthProp.getUsername();
            d_password = mawmAuthProp.getPassword();
        }
    }
}
