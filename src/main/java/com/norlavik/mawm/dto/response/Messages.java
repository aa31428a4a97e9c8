package com.norlavik.mawm.dto.response;

import java.util.HashMap;

/**
 * Kept as sent: every key the payload holds.
 */
public class Messages extends HashMap<String, Object> {
}
