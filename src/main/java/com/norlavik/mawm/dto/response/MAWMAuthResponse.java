/*
 * Holds the two token fields read from the token reply. Any other key in the reply is ignored.
 */
package com.norlavik.mawm.dto.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

/**
 * OAuth token answer of the MAWM server.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class MAWMAuthResponse {

	@JsonProperty("access_token")
	private String accessToken;

	@JsonProperty("token_type")
	private String tokenType;
}
