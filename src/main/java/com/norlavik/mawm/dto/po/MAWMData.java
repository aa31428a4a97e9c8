/*
 * Top-level wrapper that binds the JSON array under the key data to a list of purchase orders;
 * other keys are skipped and a null list is left out on write.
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

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MAWMData {
    @JsonProperty("data")
    List<MAWMPO> mawmpoList;
}
