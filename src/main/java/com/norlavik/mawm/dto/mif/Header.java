/*
 * Three-field Jackson record mapping Source, Action_Type and Sequence_Number to Java names, with
 * Lombok builder, accessors and constructors.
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
public class Header {

    @JsonProperty("Source")
    private String source;
    @JsonProperty("Action_Type")
    private String actionType;
    /**
     * Kept as text: no numeric parsing or range check happens here.
     */
    @JsonProperty("Sequence_Number")
    private String sequenceNumber;

}
