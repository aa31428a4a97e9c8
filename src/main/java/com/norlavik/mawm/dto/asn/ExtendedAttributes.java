/*
 * A Jackson data object for the Extended block of an Asn, holding transfer and container numbers.
 * Both fields use Include.ALWAYS, so they are written even when null, overriding any wider
 * non-null setting. Unknown input fields are ignored.
 */
package com.norlavik.mawm.dto.asn;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendedAttributes {

    @JsonProperty("TransferNumber")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    private String transferNumber;

    @JsonProperty("ContainerNumber")
    @JsonInclude(JsonInclude.Include.ALWAYS)
    private String containerNumber;

    public String getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(String transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }
}
