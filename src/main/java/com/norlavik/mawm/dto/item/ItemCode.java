package com.norlavik.mawm.dto.item;

import java.util.HashMap;

/**
 * Kept as sent: every key the payload holds.
 */
public class ItemCode extends HashMap<String, Object> {
}
