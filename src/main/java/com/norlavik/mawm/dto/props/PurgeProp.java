/*
 * Binds the "purge" configuration prefix to a cron expression, a retention block and SFTP purge
 * settings.
 */
package com.norlavik.mawm.dto.props;

import com.norlavik.foundation.prop.SFTPPurge;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("purge")
@SuppressWarnings("PMD.DataClass")
@Data
@EqualsAndHashCode
public class PurgeProp implements Serializable {
    private String cron;
    private Retention retentions;
    private SFTPPurge sftp;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Retention {
        /**
         * Keeps 5 when the bound configuration gives no value for item.
         */
        private int item = 5;
    }
}
