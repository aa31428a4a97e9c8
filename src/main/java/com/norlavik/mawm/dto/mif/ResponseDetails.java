/*
 * Holds the details part of a reply, an exception text and a nested JsonResponse, under the keys
 * Exception_Details and JsonResponse; unknown keys are ignored on read and null fields omitted on
 * write.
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
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ResponseDetails {
    @JsonProperty("Exception_Details")
    private String exceptionDetails;
    @JsonProperty("JsonResponse")
    private JsonResponse jsonResponse;
}
