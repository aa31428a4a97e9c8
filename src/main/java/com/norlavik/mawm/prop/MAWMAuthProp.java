package com.norlavik.mawm.prop;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("mawm.auth")
@Data
public class MAWMAuthProp {

	/**
	 * Part of the token url; calls whose url contains it are sent without a token.
	 */
	private String endPoint;

	/**
	 * Sent as given when set, in place of the Basic header built from the client credentials.
	 */
	private String authorization;

	private String clientUserName;

	private String clientPassword;

	private String username;

	private String password;

	private String grantType;

	/**
	 * "true" when the four credentials above are AES encrypted.
	 */
	private String isEncrypted;

	/**
	 * The AES pass phrase of the encrypted credentials.
	 */
	private String secretKey;

	private boolean refreshRequired;
}
