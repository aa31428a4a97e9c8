/*
 * Binds the organization id, organization name and an enabled flag from the mawm prefix; Lombok
 * generates the accessors, and enabled stays false unless configured.
 */
package com.norlavik.mawm.prop;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("mawm")
@Data
public class MAWMProp {

	private String orgId;

	private String organization;

	private boolean enabled =false;
}
