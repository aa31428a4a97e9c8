/*
 * Drives IMAWMAuthService and a test Feign client built with MAWMFeignClientConfig against the
 * recording server. It checks how the token request is formed and that the token is cached until a
 * forced fetch. It checks how configured or encrypted credentials are sent and that token errors
 * become RsResponseException. For caller calls, it checks that the token and headers are sent,
 * that a 401 triggers resends with a fresh token up to a limit, that error statuses become
 * RsException, and that log level and timeouts come from settings.
 */
package com.norlavik.mawm.service.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norlavik.foundation.exception.RsException;
import com.norlavik.foundation.exception.RsResponseException;
import com.norlavik.mawm.ServerTestBase;
import com.norlavik.mawm.dto.response.MAWMResponse;
import com.norlavik.mawm.feign.MAWMFeignClientConfig;
import com.norlavik.mawm.prop.MAWMAuthProp;

import feign.Logger;
import feign.Request;
import feign.RetryableException;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.FeignClientFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The token job and a caller's MAWM calls through MAWMFeignClientConfig.
 */
class MAWMAuthTest extends ServerTestBase {

    /**
     * Test-only client. Its name is the key for the settings read back in
     * logLevelAndTimeoutsComeFromSettings, and the shared configuration supplies headers, resends
     * and error handling.
     */
    @FeignClient(name = "testItemClient", url = "${mawm.url}", configuration = MAWMFeignClientConfig.class)
    interface ItemClient {
        @GetMapping("/api/item/{id}")
        MAWMResponse<Map<String, Object>> get(@PathVariable("id") String id);

        @PostMapping("/api/item")
        MAWMResponse<Map<String, Object>> save(@RequestBody Map<String, Object> item);
    }

    @Autowired
    private IMAWMAuthService authService;

    @Autowired
    private MAWMAuthProp authProp;

    @Autowired
    private ItemClient itemClient;

    @Autowired
    private FeignClientFactory feignClientFactory;

    /**
     * Standard HTTP Basic value: base64 of user, colon and password.
     */
    private static String basic(final String user, final String password) {
        return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void fetchesTokenThenReusesItUntilForced() {
        // Argument 1 forces a new token and 0 returns the cached one, which the equal and unequal
        // results and the two recorded requests show.
        final String token = authService.getMAWMAuth(1);
        assertEquals(token, authService.getMAWMAuth(0));
        assertNotEquals(token, authService.getMAWMAuth(1));

        final List<Call> calls = callsTo("/oauth/token");
        assertEquals(2, calls.size());
        final Call call = calls.get(0);
        // Token type and access token joined by a space. For example, if the first fetch got t7,
        // TOKENS is now 8 after the forced fetch, and the expected value is bearer t7.
        assertEquals("bearer t" + (TOKENS.get() - 1), token);
        assertEquals("POST", call.method());
        // User name, password and grant type arrive as query parameters.
        assertEquals(Map.of("username", "integration", "password", "integration-pass", "grant_type", "password"),
                call.query());
        assertEquals(basic("mawm-client", "mawm-secret"), call.headers().getFirst("Authorization"));
        assertEquals("NORLAVIK", call.headers().getFirst("Organization"));
        assertEquals(MediaType.APPLICATION_FORM_URLENCODED_VALUE, call.headers().getFirst("Content-Type"));
    }

    @Test
    void sendsConfiguredAuthorizationOrDecryptedCredentials() {
        // authProp is the context's shared bean, so finally restores the shipped values for the
        // other tests in the same context.
        try {
            authProp.setAuthorization("Basic configured");
            authService.getMAWMAuth(1);
            // A non-empty authorization is sent as it is. CALLS.get(0) is this token request
            // because resetServer cleared the list.
            assertEquals("Basic configured", CALLS.get(0).headers().getFirst("Authorization"));

            // made with: printf %s enc-client | openssl enc -aes-256-cbc -pbkdf2 -salt -pass pass:test-secret-key -base64 -A
            authProp.setAuthorization("");
            // Upper case still switches decryption on, so the flag is compared ignoring case.
            authProp.setIsEncrypted("TRUE");
            authProp.setSecretKey("test-secret-key");
            // Each of the four values is openssl output that AES.decrypt turns back into the plain
            // credential asserted below.
            authProp.setClientUserName("U2FsdGVkX1//VhVPfeMs5PTDcddXs1PFo0C2GB74nfk=");
            authProp.setClientPassword("U2CyaUGoX6/k047tEbkLroOnsJoGKfv72qg2/ObU0Jo=");
            authProp.setUsername("U2FsdGVkX18oZ+HplToMb1SXiV1e+mnTAaTK8aifFoQ=");
            authProp.setPassword("U2JbiKCqP9/JS69gNWrV7fN6wEKtydgjDWXNHuo/3yB=");
            authService.getMAWMAuth(1);
            final Call call = CALLS.get(1);
            // The decrypted client pair forms the Basic header, and the decrypted user and
            // password go in the query.
            assertEquals(basic("enc-client", "enc-secret"), call.headers().getFirst("Authorization"));
            assertEquals("enc-user", call.query().get("username"));
            assertEquals("enc-pass", call.query().get("password"));
        } finally {
            authProp.setAuthorization("");
            authProp.setIsEncrypted("false");
            authProp.setSecretKey("CHANGE_ME_SECRET_KEY");
            authProp.setClientUserName("mawm-client");
            authProp.setClientPassword("mawm-secret");
            authProp.setUsername("integration");
            authProp.setPassword("integration-pass");
        }
    }

    @Test
    void wrongCredentialsEndInResponseExceptionWithServerError() {
        // Every request, token ones included, now gets 400 with an OAuth error body.
        answer = call -> new Answer(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}");
        final RsResponseException e = assertThrows(RsResponseException.class, () -> authService.getMAWMAuth(1));
        assertEquals(Map.of("error", "invalid_grant", "error_description", "Bad credentials"), e.getResponse());

        answer = call -> new Answer(401, "{\"error\":\"invalid_client\"}");
        assertEquals(Map.of("error", "invalid_client"),
                assertThrows(RsResponseException.class, () -> authService.getMAWMAuth(1)).getResponse());
        // Two requests for two fetches, so a refused token request is not resent.
        assertEquals(2, callsTo("/oauth/token").size());
    }

    @Test
    void callerCallWithExpiredTokenGetsNewTokenAndIsResent() {
        // Fetches a token now, which the answer below treats as stale for /api calls.
        final String expired = authService.getMAWMAuth(1);
        final Function<Call, Answer> tokens = answer;
        // Token requests keep the default answer. An /api call with the stale Authorization gets
        // 401, and any other gets success with data.
        answer = call -> !call.path().startsWith("/api") ? tokens.apply(call)
                : expired.equals(call.headers().getFirst("Authorization")) ? new Answer(401, "{\"success\":false}")
                : new Answer(200, "{\"success\":true,\"data\":{\"ItemId\":\"A1\"}}");

        assertEquals(Map.of("ItemId", "A1"), itemClient.get("A1").getData());
        final List<Call> calls = callsTo("/api/item/A1");
        // The first request carried the stale token. The one resend came after the client fetched
        // a new token.
        assertEquals(2, calls.size());
        final Call resent = calls.get(1);
        // The resend carries the token now cached, which differs from the stale one.
        assertEquals(authService.getMAWMAuth(0), resent.headers().getFirst("Authorization"));
        assertNotEquals(expired, authService.getMAWMAuth(0));
        assertEquals("NORLAVIK", resent.headers().getFirst("Organization"));
        assertEquals(MediaType.APPLICATION_JSON_VALUE, resent.headers().getFirst("Content-Type"));
    }

    @Test
    void callerCallGivesUpAfterTheConfiguredRetries() {
        final Function<Call, Answer> tokens = answer;
        answer = call -> call.path().startsWith("/api") ? new Answer(401, "{}") : tokens.apply(call);
        assertThrows(RetryableException.class, () -> itemClient.get("A1"));
        // One first try plus three resends. Every /api call answers 401, and after the last resend
        // the RetryableException reaches the caller.
        assertEquals(1 + 3, callsTo("/api/item/A1").size());
    }

    @Test
    void callerErrorStatusEndsInRsException() {
        final Function<Call, Answer> tokens = answer;
        answer = call -> call.path().startsWith("/api") ? new Answer(500, "{\"message\":\"down\"}") : tokens.apply(call);
        final RsException e = assertThrows(RsException.class, () -> itemClient.save(Map.of("ItemId", "A1")));
        // The exception holds the status, the raw body, the Feign method key and the request
        // object as sent.
        assertEquals(500, e.getStatus());
        assertEquals("{\"message\":\"down\"}", e.getResponse());
        // Feign's method key has the form Interface#method(ParameterTypes).
        assertEquals("ItemClient#save(Map)", e.getRsMessage());
        assertEquals(Map.of("ItemId", "A1"), e.getRequest());
    }

    @Test
    void logLevelAndTimeoutsComeFromSettings() {
        // Reads beans from the child context named testItemClient, where this client's
        // configuration is applied.
        assertEquals(Logger.Level.BASIC, feignClientFactory.getInstance("testItemClient", Logger.Level.class));
        final Request.Options options = feignClientFactory.getInstance("testItemClient", Request.Options.class);
        assertEquals(5000, options.connectTimeoutMillis());
        assertEquals(10000, options.readTimeoutMillis());
    }
}
