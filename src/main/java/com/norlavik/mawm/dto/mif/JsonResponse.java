/*
 * Jackson wrapper that holds one Response under the key "Response". Unknown keys in the source are
 * dropped, and a null response is left out when written.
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
public class JsonResponse {
    @JsonProperty("Response")
    private Response response;
}
