/*
 * One typed error entry in a response's exceptions list, read from JSON by key, with unknown keys
 * ignored and null fields omitted on output.
 */
package com.norlavik.mawm.dto.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ManhException {

	   	@JsonProperty("messageData")
	    private MessageData	messageData;
	    
	   	@JsonProperty("resource")
	    private String		resource;
	    
	   	@JsonProperty("messageKey")
	    private String			messageKey;

	   	@JsonProperty("message")
	    private String			message;

	   	/**
	   	 * Declared as Object, so any JSON shape found here, such as an array or a string, is kept
	   	 * as Jackson reads it.
	   	 */
	   	@JsonProperty("stackTrace")
	    private Object				stackTrace;
	    
	    
}
