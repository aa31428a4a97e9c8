// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.prop;

import lombok.Data;

/**
 * Milliseconds, kept as text.
 */
@Data
public class Timeout {
	private String connection;
	private String read;
}
