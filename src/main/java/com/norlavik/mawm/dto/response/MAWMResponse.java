/*
 * Generic envelope that Jackson maps a JSON reply onto, with a success flag, a typed payload,
 * message and error details, and request and host details, each under its own JSON key. Lombok
 * generates every accessor except the getter for data, which throws instead of returning null.
 */
package com.norlavik.mawm.dto.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norlavik.foundation.exception.RsException;

import java.util.HashMap;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Unknown JSON keys are skipped when reading and null fields are left out when writing, so a reply
 * with extra or absent keys still maps.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString(doNotUseGetters = true)
@EqualsAndHashCode(doNotUseGetters = true)
public class MAWMResponse<T> {

		@JsonProperty("success")
		private Boolean				success;

		@JsonProperty("header")
		private Object				header;

		@JsonProperty("data")
		private T					data;

		@JsonProperty("messageKey")
		private String				messageKey;

		@JsonProperty("message")
		private String				message;

		@JsonProperty("errors")
		private List<Object>		errors;

		@JsonProperty("exceptions")
		private List<ManhException>	exceptions;

		@JsonProperty("messages")
		private Messages			messages;

		@JsonProperty("rootCause")
		private String				rootCause;

		@JsonProperty("cloudComponent")
		private String				cloudComponent;

		@JsonProperty("cloudComponentHostName")
		private String				cloudComponentHostName;

		@JsonProperty("requestUri")
		private String				requestUri;

		@JsonProperty("statusCode")
		private String				statusCode;

		@JsonProperty("map")
		private HashMap<String, Object>	map;

		/**
		 * Replaces the Lombok getter. A null data ends in an RsException that carries this whole
		 * response, so callers never get null here. toString, equals, hashCode and JSON writing
		 * read the field instead.
		 */
		@JsonIgnore
		public T getData ()
		{
			// A catcher of the exception can still read success, message and errors from the
			// response it carries.
			if(data == null)
				throw RsException.builder().rsMessage("No data Available").response(this).build();
			return data;
		}

}
