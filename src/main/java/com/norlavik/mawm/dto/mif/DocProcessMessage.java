/*
 * Jackson-bound result record with six text fields under fixed JSON keys; MIFResponse carries it
 * under the docProcessMessage key.
 */
package com.norlavik.mawm.dto.mif;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Unknown incoming keys are skipped rather than failing, and null fields are omitted on output, so
 * absent codes never appear as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Data
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class DocProcessMessage {
    @JsonProperty("Message_ID")
    private String messageId;
    @JsonProperty("RESULT_CODE")
    private String resultCode;
    @JsonProperty("RESPONSE")
    private String response;
    @JsonProperty("TranLogId")
    private String tranLogId;
    @JsonProperty("RC_NO_MATCH_FOUND")
    private String rcNoMatchFound;
    @JsonProperty("RC_EXCEPTION_AT_MSG_PROC_CONFIG")
    private String rcExceptionAtMsgProcConfig;

}
