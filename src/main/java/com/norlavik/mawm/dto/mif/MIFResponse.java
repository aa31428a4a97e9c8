/*
 * Top-level Jackson record with message text, put date and time, source and origin fields and a
 * nested DocProcessMessage; unknown keys are ignored and nulls omitted.
 */
package com.norlavik.mawm.dto.mif;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class MIFResponse {
    @JsonProperty("MessageString")
    private String messageString;
    /**
     * Date and time stay separate, unparsed strings.
     */
    @JsonProperty("PutDate")
    private String putDate;
    @JsonProperty("PutTime")
    private String putTime;
    @JsonProperty("docProcessMessage")
    private DocProcessMessage docProcessMessage;
    @JsonProperty("SourceURI")
    private String sourceURI;
    @JsonProperty("originId")
    private String originId;
    @JsonProperty("origCompany")
    private String origCompany;
    @JsonProperty("originFormat")
    private String originFormat;
    /**
     * Held as a String, not a boolean, so the received text is kept unchanged.
     */
    @JsonProperty("isJson")
    private String isJson;
}
