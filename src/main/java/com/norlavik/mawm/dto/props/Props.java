/*
 * Binds the "props" configuration prefix into two minimum LTL size thresholds and a keyed set of
 * entity-create settings. Each setting holds an enabled flag and a queue name.
 */
package com.norlavik.mawm.dto.props;

import java.io.Serializable;
import java.util.HashMap;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("props")
@SuppressWarnings("PMD.DataClass")
@Data
@EqualsAndHashCode
public class Props implements Serializable {
    private double minimumLTLTransferSize;
    private double minimumLTLDeliverSize;
    private EntityCreateProp entityCreateEvent;

    /**
     * Extends HashMap so each child key under entityCreateEvent binds as one map entry, with the
     * key selecting the entity.
     */
    @Data
    @EqualsAndHashCode(callSuper = false)
    @SuppressWarnings({"PMD.EmptyOverrideAnnotation", "PMD.UselessOverridingMethod"})
    public static class EntityCreateProp extends HashMap<String, EntityCreate> {
    }

    @Data
    public static class EntityCreate {
        /**
         * Boxed, so a key without an enabled value stays null rather than false.
         */
        private Boolean enabled;
        private String queue;
    }
}
