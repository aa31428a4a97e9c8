/*
 * Jackson-mapped reply carrying a persistent state, error type, response code and a free-form
 * details payload under fixed JSON keys; unknown incoming keys are dropped and null fields are
 * left out when written.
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
public class Response {
    @JsonProperty("Persistent_State")
    private String persistentState;
    @JsonProperty("Error_Type")
    private String errorType;
    @JsonProperty("Resp_Code")
    private String respCode;
    /**
     * Typed as Object, so Jackson reads this as plain maps, lists or scalars, and callers must
     * convert it themselves.
     */
    @JsonProperty("Response_Details")
    private Object responseDetails;
}
