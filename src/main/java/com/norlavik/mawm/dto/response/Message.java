/*
 * Holds one message entry from a JSON response, mapped field by field from capitalized property
 * names; unknown properties are ignored on read and null fields are left out when written.
 */
package com.norlavik.mawm.dto.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString and both constructors; the all-args
 * constructor takes the fields in declaration order, so reordering fields changes its parameter
 * order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Message {
    @JsonProperty("ErrorField")
    private String errorField;
    @JsonProperty("Type")
    private String type;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("ReasonCodeOverrideTypeCode")
    private String reasonCodeOverrideTypeCode;
    @JsonProperty("ResourceId")
    private String resourceId;
    @JsonProperty("BusinessKeys")
    private BusinessKeys businessKeys;
    @JsonProperty("ErrorCode")
    private String errorCode;
    @JsonProperty("Code")
    private String code;
    @JsonProperty("QuickInfo")
    private Boolean quickInfo;
    @JsonProperty("ShortDescription")
    private String shortDescription;

}
