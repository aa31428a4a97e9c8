/*
 * Boots the whole context with the packaged settings. It checks that each listed bean type is
 * registered exactly once and that the property classes carry the shipped values. DirtiesContext
 * closes this context after the class, so later test classes with their own overrides do not reuse
 * it from the test context cache.
 */
package com.norlavik.mawm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norlavik.mawm.aop.MAWMExecutionAspect;
import com.norlavik.mawm.clientservice.MAWMAuthFeignClient;
import com.norlavik.mawm.clientservice.MIFFeignClient;
import com.norlavik.mawm.dto.props.Props;
import com.norlavik.mawm.dto.props.PurgeProp;
import com.norlavik.mawm.feign.MAWMRetryHandler;
import com.norlavik.mawm.prop.MAWMAuthProp;
import com.norlavik.mawm.prop.MAWMFeignProp;
import com.norlavik.mawm.prop.MAWMProp;
import com.norlavik.mawm.prop.MIFProp;
import com.norlavik.mawm.scheduler.MAWMSchedulerService;
import com.norlavik.mawm.service.auth.IMAWMAuthService;
import com.norlavik.mawm.service.mif.MIFPostService;
import com.norlavik.mawm.utility.AES;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.annotation.DirtiesContext;

/**
 * The application as shipped: every bean there and every settings block bound.
 */
@SpringBootTest
@DirtiesContext
class MAWMBaseApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void startsWithShippedSettings() {
        for (final Class<?> type : List.of(MAWMAuthFeignClient.class, MIFFeignClient.class, IMAWMAuthService.class,
                MIFPostService.class, MAWMSchedulerService.class, MAWMRetryHandler.class, MAWMExecutionAspect.class,
                AES.class)) {
            // Exactly one name per type: zero means the bean was not registered, and two would
            // make autowiring by type ambiguous. The simple name says which type failed.
            assertEquals(1, context.getBeanNamesForType(type).length, type.getSimpleName());
        }

        final MAWMProp mawm = context.getBean(MAWMProp.class);
        assertTrue(mawm.isEnabled());
        assertEquals("NORLAVIK", mawm.getOrgId());
        final MAWMFeignProp feign = context.getBean(MAWMFeignProp.class);
        // This class does not extend ServerTestBase, so the shipped URL is seen here rather than
        // the in-test server's address.
        assertEquals("http://localhost:8081", feign.getUrl());
        assertEquals(3, feign.getRetry().getHttpMaxRetryAttempts());
        // The read timeout is bound as a string here, while MAWMAuthTest reads it back as 10000 ms
        // from the built Request.Options.
        assertEquals("10000", feign.getTimeout().getRead());

        final MAWMAuthProp auth = context.getBean(MAWMAuthProp.class);
        assertEquals("oauth/token", auth.getEndPoint());
        assertEquals("mawm-client", auth.getClientUserName());
        // isEncrypted is text, shipped as "false", so the credentials are used as written.
        assertEquals("false", auth.getIsEncrypted());
        // Refresh is on as shipped. ServerTestBase turns it off so the scheduled token job adds no
        // calls of its own.
        assertTrue(auth.isRefreshRequired());

        final MIFProp mif = context.getBean(MIFProp.class);
        // One assertion compares the three MIF values in the order company, format and id.
        assertEquals(List.of("NORLAVIK", "JSON", "MAWM"), List.of(mif.getOrigCompany(), mif.getOriginFormat(), mif.getOriginId()));

        final Props props = context.getBean(Props.class);
        assertEquals(500, props.getMinimumLTLTransferSize());
        assertEquals(750, props.getMinimumLTLDeliverSize());
        // entityCreateEvent is a map keyed by entity name. If "item" were missing, get would
        // return null and this line would throw NullPointerException rather than fail an
        // assertion.
        assertTrue(props.getEntityCreateEvent().get("item").getEnabled());
        assertEquals("ITEM.CREATE", props.getEntityCreateEvent().get("item").getQueue());

        final PurgeProp purge = context.getBean(PurgeProp.class);
        // Spring cron with six fields, seconds first, so this fires every day at 02:00:00.
        assertEquals("0 0 2 * * *", purge.getCron());
        assertEquals(5, purge.getRetentions().getItem());
    }
}
