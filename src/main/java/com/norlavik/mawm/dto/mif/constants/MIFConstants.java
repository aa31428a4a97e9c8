/*
 * Shared string keys for message metadata: message type, originating company, origin id and
 * format, reference id, an async flag and stream format, referenced by name instead of repeated
 * literals.
 */
package com.norlavik.mawm.dto.mif.constants;

public class MIFConstants {
    public static final String MSG_TYPE = "msgType";
    public static final String ORIG_COMPANY = "origCompany";
    public static final String ORIGIN_ID = "originId";
    public static final String ORIGIN_FORMAT = "originFormat";
    public static String MIF_MSG_TYPE = "MSG_TYPE";
    public static final String REFERENCE_ID = "Reference_ID";
    public static final String IS_ASYNC = "isAsync";
    public static final String JSON_STREAM = "jsonFormat";
    public static final String STREAM = "stream";
}
