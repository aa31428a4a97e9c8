// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.prop;

import lombok.Data;

@Data
public class RetryProp {
	private boolean retryRequired;
	private int httpMaxRetryAttempts;
	/**
	 * Milliseconds between two tries.
	 */
	private long httpRetryInterval;
}
