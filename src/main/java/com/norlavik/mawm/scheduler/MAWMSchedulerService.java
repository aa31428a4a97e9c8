/*
 * Periodically forces a fresh auth token, and the bean only exists when mawm.auth.refreshRequired
 * is true. Each run checks the refresh flag again and calls getMAWMAuth with key 1, which skips
 * the cached token.
 */
package com.norlavik.mawm.scheduler;

import com.norlavik.mawm.prop.MAWMAuthProp;
import com.norlavik.mawm.service.auth.IMAWMAuthService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnProperty(value = "mawm.auth.refreshRequired", havingValue = "true")
public class MAWMSchedulerService {

    @Autowired(required = false)
    private IMAWMAuthService mawmAuthService;

    @Autowired
    private MAWMAuthProp mawmAuthProp;

    /**
     * The delay between the end of one run and the start of the next comes from
     * mawm.auth.refreshFrequency in milliseconds, defaulting to 0.
     */
    @Scheduled(fixedDelayString = "${mawm.auth.refreshFrequency:0}")
    public void refreshMAWMAuth() {
        try {
            if (mawmAuthProp.isRefreshRequired())
                mawmAuthService.getMAWMAuth(1);
        } catch (Exception e) {
            // Failures are only printed, so the schedule keeps running and the previously cached
            // token is left unchanged.
            e.printStackTrace();
        }

    }

}
