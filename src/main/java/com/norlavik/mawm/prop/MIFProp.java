package com.norlavik.mawm.prop;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("mif")
@Data
public class MIFProp {

	private String origCompany;

	/**
	 * Used when the queue headers name no originFormat.
	 */
	private String originFormat;

	private String originId;
}
