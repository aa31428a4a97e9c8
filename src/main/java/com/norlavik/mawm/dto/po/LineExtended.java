/*
 * Extension block for a purchase order line that carries only a putaway type under the JSON key
 * PutawayType; unknown keys are ignored on read and a null value is omitted on write.
 */
package com.norlavik.mawm.dto.po;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LineExtended {
    @JsonProperty("PutawayType")
    private String putawayType;
}
