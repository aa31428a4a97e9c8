// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.prop;

import java.util.Map;

import lombok.Data;

public class JobProp {

	@Data
	public static class JobDetail {
		private Destination destination;
	}

	/**
	 * Queues by name.
	 */
	@Data
	public static class Destination {
		private Map<String, Queue> queues;
	}

	@Data
	public static class Queue {
		private Map<String, String> headers;
	}
}
