// Stand-in for the company's foundation library (com.norlavik.foundation), served by no registry.
package com.norlavik.foundation.prop;

/**
 * No member of it is used in this project.
 */
public class SFTPPurge {
}
